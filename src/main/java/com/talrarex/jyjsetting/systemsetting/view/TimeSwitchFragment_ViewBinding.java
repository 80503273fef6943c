/*
 * Binds the time-switch screen's views into a TimeSwitchFragment and wires up their clicks, then
 * undoes all of it on unbind. The constructor looks up each view by id under the given root and
 * stores it in the fragment's field. For clickable views it also keeps its own reference, so the
 * listener can be removed later. Every click listener forwards to the fragment's single onClick,
 * so that method gets the pressed view and must tell the seven day labels and four action views
 * apart by it. The fragment's fields are valid only between construction and unbind, and unbind
 * may be called only once.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.TimeNumberPicker;
import com.talrarex.jyjsetting.systemsetting.common.widget.WheelView;

/**
 * Implements ButterKnife's Unbinder. The target field doubles as the bound/unbound flag: the
 * constructor sets it and unbind clears it first thing.
 */
public class TimeSwitchFragment_ViewBinding implements Unbinder {
   private TimeSwitchFragment target;
   /**
    * These view fields keep every clickable view so unbind can detach its listener. The day labels
    * and the title are also stored in the fragment, but the back, cancel and save buttons are
    * referenced only here.
    */
   private View view7f0904fb;
   private View view7f0904f4;
   private View view7f0904fd;
   private View view7f0904f6;
   private View view7f0904f8;
   private View view7f0904ff;
   private View view7f090500;
   private View view7f0900d6;
   private View view7f09004b;
   private View view7f090037;
   private View view7f0907d5;

   /**
    * Must run on the UI thread. findRequiredView throws IllegalStateException naming the quoted
    * field and method if an id is absent from source, and castView throws if the view is not a
    * TextView. So a layout missing any of these views fails at bind time rather than later.
    */
   @UiThread
   public TimeSwitchFragment_ViewBinding(TimeSwitchFragment target, View source) {
      this.target = target;
      View dayView = Utils.findRequiredView(source, R.id.tw_monday, "field 'twOpenMonday' and method 'onClick'");
      target.twOpenMonday = Utils.castView(dayView, R.id.tw_monday, "field 'twOpenMonday'", TextView.class);
      this.view7f0904fb = dayView;
      // ButterKnife's debouncing listener drops a click that arrives while a previous one is still
      // being handled, then calls doClick, which here hands the view to the fragment.
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // dayView is reused for each lookup. The previous view is already held in its own field, so
      // overwriting the local loses nothing.
      dayView = Utils.findRequiredView(source, R.id.tw_tuesday, "field 'twOpenTuesday' and method 'onClick'");
      target.twOpenTuesday = Utils.castView(dayView, R.id.tw_tuesday, "field 'twOpenTuesday'", TextView.class);
      this.view7f0904f4 = dayView;
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      dayView = Utils.findRequiredView(source, R.id.tw_wednesday, "field 'twOpenWednesdaye' and method 'onClick'");
      target.twOpenWednesdaye = Utils.castView(dayView, R.id.tw_wednesday, "field 'twOpenWednesdaye'", TextView.class);
      this.view7f0904fd = dayView;
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      dayView = Utils.findRequiredView(source, R.id.tw_thursday, "field 'twOpenThursday' and method 'onClick'");
      target.twOpenThursday = Utils.castView(dayView, R.id.tw_thursday, "field 'twOpenThursday'", TextView.class);
      this.view7f0904f6 = dayView;
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      dayView = Utils.findRequiredView(source, R.id.tw_friday, "field 'twOpenFriday' and method 'onClick'");
      target.twOpenFriday = Utils.castView(dayView, R.id.tw_friday, "field 'twOpenFriday'", TextView.class);
      this.view7f0904f8 = dayView;
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      dayView = Utils.findRequiredView(source, R.id.tw_saturday, "field 'twOpenSaturday' and method 'onClick'");
      target.twOpenSaturday = Utils.castView(dayView, R.id.tw_saturday, "field 'twOpenSaturday'", TextView.class);
      this.view7f0904ff = dayView;
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      dayView = Utils.findRequiredView(source, R.id.tw_sunday, "field 'twOpenSunday' and method 'onClick'");
      target.twOpenSunday = Utils.castView(dayView, R.id.tw_sunday, "field 'twOpenSunday'", TextView.class);
      this.view7f090500 = dayView;
      dayView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The picker and wheel are bound as typed fields without listeners, so no reference is kept
      // here and unbind only nulls them in the fragment.
      target.timeOnPicker = Utils.findRequiredViewAsType(source, R.id.w_time, "field 'timeOnPicker'", TimeNumberPicker.class);
      target.mPowerSwitch = Utils.findRequiredViewAsType(source, R.id.wv_power_switch, "field 'mPowerSwitch'", WheelView.class);
      View actionView = Utils.findRequiredView(source, R.id.tv_common_title, "field 'subTitleTv' and method 'onClick'");
      target.subTitleTv = Utils.castView(actionView, R.id.tv_common_title, "field 'subTitleTv'", TextView.class);
      this.view7f0907d5 = actionView;
      actionView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The back, cancel and save buttons have no fragment field; they are bound only so their
      // clicks reach onClick.
      actionView = Utils.findRequiredView(source, R.id.common_back_btn, "method 'onClick'");
      this.view7f0900d6 = actionView;
      actionView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      actionView = Utils.findRequiredView(source, R.id.btn_common_cancel, "method 'onClick'");
      this.view7f09004b = actionView;
      actionView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The source parameter itself is reused for the last lookup, so after this line it points at
      // the save button, not the root; any lookup added below would search inside that button.
      source = Utils.findRequiredView(source, R.id.btn_common_save, "method 'onClick'");
      this.view7f090037 = source;
      source.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @CallSuper
   public void unbind() {
      TimeSwitchFragment target = this.target;
      if (target != null) {
         // Clearing target first makes any second call take the else branch.
         this.target = null;
         target.twOpenMonday = null;
         target.twOpenTuesday = null;
         target.twOpenWednesdaye = null;
         target.twOpenThursday = null;
         target.twOpenFriday = null;
         target.twOpenSaturday = null;
         target.twOpenSunday = null;
         target.timeOnPicker = null;
         target.mPowerSwitch = null;
         target.subTitleTv = null;
         this.view7f0904fb.setOnClickListener(null);
         this.view7f0904fb = null;
         this.view7f0904f4.setOnClickListener(null);
         this.view7f0904f4 = null;
         this.view7f0904fd.setOnClickListener(null);
         this.view7f0904fd = null;
         this.view7f0904f6.setOnClickListener(null);
         this.view7f0904f6 = null;
         this.view7f0904f8.setOnClickListener(null);
         this.view7f0904f8 = null;
         this.view7f0904ff.setOnClickListener(null);
         this.view7f0904ff = null;
         this.view7f090500.setOnClickListener(null);
         this.view7f090500 = null;
         this.view7f0907d5.setOnClickListener(null);
         this.view7f0907d5 = null;
         this.view7f0900d6.setOnClickListener(null);
         this.view7f0900d6 = null;
         this.view7f09004b.setOnClickListener(null);
         this.view7f09004b = null;
         this.view7f090037.setOnClickListener(null);
         this.view7f090037 = null;
      } else {
         // A repeated unbind is reported as an error instead of being silently ignored.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
