/*
 * Binds the time-zone screen's views into a TimeZoneFragment's fields and routes clicks on back,
 * save and cancel to its onViewClicked, which switches on the view id. The other six views are
 * bound as typed fields only. unbind nulls all nine fields, detaches the three listeners, and may
 * run only once.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.indexbar.CustomIndexBar;

/**
 * target is the bound/unbound flag: the constructor sets it and unbind clears it.
 */
public class TimeZoneFragment_ViewBinding implements Unbinder {
   private TimeZoneFragment target;
   /**
    * Only the three clickable views are kept here, so unbind can remove their listeners.
    */
   private View view7f0900d6;
   private View view7f09004b;
   private View view7f090037;

   /**
    * Must run on the UI thread. Each lookup throws IllegalStateException naming the field if its
    * id is missing from source or the view has the wrong type, so a mismatched layout fails when
    * the fragment binds.
    */
   @UiThread
   public TimeZoneFragment_ViewBinding(TimeZoneFragment target, View source) {
      this.target = target;
      View clickView = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
      target.commonBackBtn = Utils.castView(clickView, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
      this.view7f0900d6 = clickView;
      // ButterKnife's debouncing listener ignores a click that arrives while another is still
      // pending, then calls onViewClicked with the pressed view.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // A plain typed lookup with no click method, so nothing is stored in this class for it.
      target.tvGeneralDateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_general_date_time_title, "field 'tvGeneralDateTimeTitle'", TextView.class);
      clickView = Utils.findRequiredView(source, R.id.btn_date_time_save, "field 'btnDateTimeSave' and method 'onViewClicked'");
      target.btnDateTimeSave = Utils.castView(clickView, R.id.btn_date_time_save, "field 'btnDateTimeSave'", Button.class);
      this.view7f09004b = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.btn_date_time_cancel, "field 'btnDateTimeCancel' and method 'onViewClicked'");
      target.btnDateTimeCancel = Utils.castView(clickView, R.id.btn_date_time_cancel, "field 'btnDateTimeCancel'", Button.class);
      this.view7f090037 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The remaining five views are looked up and cast in one call each; none gets a listener.
      target.timeZoneRv = Utils.findRequiredViewAsType(source, R.id.time_zone_rv, "field 'timeZoneRv'", RecyclerView.class);
      target.timeZoneSearchEt = Utils.findRequiredViewAsType(source, R.id.time_zone_search_et, "field 'timeZoneSearchEt'", EditText.class);
      target.timeZoneIndex = Utils.findRequiredViewAsType(source, R.id.time_zone_index, "field 'timeZoneIndex'", CustomIndexBar.class);
      target.searchEmptyView = Utils.findRequiredViewAsType(source, R.id.search_empty_view, "field 'searchEmptyView'", TextView.class);
      target.systemTimezoneClearBtn = Utils.findRequiredViewAsType(source, R.id.system_timezone_clear_btn, "field 'systemTimezoneClearBtn'", ImageView.class);
   }

   @CallSuper
   public void unbind() {
      TimeZoneFragment target = this.target;
      if (target != null) {
         // Clearing target first is what makes a repeated call reach the else branch.
         this.target = null;
         target.commonBackBtn = null;
         target.tvGeneralDateTimeTitle = null;
         target.btnDateTimeSave = null;
         target.btnDateTimeCancel = null;
         target.timeZoneRv = null;
         target.timeZoneSearchEt = null;
         target.timeZoneIndex = null;
         target.searchEmptyView = null;
         target.systemTimezoneClearBtn = null;
         this.view7f0900d6.setOnClickListener(null);
         this.view7f0900d6 = null;
         this.view7f09004b.setOnClickListener(null);
         this.view7f09004b = null;
         this.view7f090037.setOnClickListener(null);
         this.view7f090037 = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
