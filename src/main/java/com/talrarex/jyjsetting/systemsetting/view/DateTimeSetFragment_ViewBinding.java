/*
 * Binds the date-and-time screen's views into DateTimeSetFragment, including the project's date,
 * time and number picker widgets. Save, cancel and back are given debounced listeners that all
 * call the fragment's single onViewClicked. The constructor stores each view on the target and
 * keeps its own reference only to those three clickable views. unbind clears both, and a second
 * call throws.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.DateNumberPicker;
import com.talrarex.jyjsetting.systemsetting.common.widget.NumberPickerView;
import com.talrarex.jyjsetting.systemsetting.common.widget.TimeNumberPicker;

public class DateTimeSetFragment_ViewBinding implements Unbinder {
  private DateTimeSetFragment target;

  /**
   * Only the three clickable views are kept, so unbind can remove their listeners.
   */
  private View btnDateTimeSaveView;
  private View btnDateTimeCancelView;
  private View commonBackBtnView;

  /**
   * All ten ids must exist under source with the declared classes, or the matching lookup throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public DateTimeSetFragment_ViewBinding(final DateTimeSetFragment target, View source) {
    this.target = target;

    View view;
    // Unlike the about screen's title, this title is bound without a click listener.
    target.tvGeneralDateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_general_date_time_title, "field 'tvGeneralDateTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_date_time_save, "field 'btnDateTimeSave' and method 'onViewClicked'");
    target.btnDateTimeSave = Utils.castView(view, R.id.btn_date_time_save, "field 'btnDateTimeSave'", Button.class);
    btnDateTimeSaveView = view;
    // Save, cancel and back share one handler, so onViewClicked must branch on the id of
    // clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date_time_cancel, "field 'btnDateTimeCancel' and method 'onViewClicked'");
    target.btnDateTimeCancel = Utils.castView(view, R.id.btn_date_time_cancel, "field 'btnDateTimeCancel'", Button.class);
    btnDateTimeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookup casts to the project picker classes, so the layout must declare exactly these
    // widget types at these ids.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DateNumberPicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimeNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    // The hour, minute and am/pm pickers are bound as three separate fields; nothing here links
    // them to timePicker.
    target.wHour = Utils.findRequiredViewAsType(source, R.id.w_hour, "field 'wHour'", NumberPickerView.class);
    target.wMinute = Utils.findRequiredViewAsType(source, R.id.w_minute, "field 'wMinute'", NumberPickerView.class);
    target.amPm = Utils.findRequiredViewAsType(source, R.id.am_pm, "field 'amPm'", NumberPickerView.class);
  }

  /**
   * Setting this.target to null first turns a repeated unbind into an IllegalStateException rather
   * than a second pass.
   */
  @Override
  @CallSuper
  public void unbind() {
    DateTimeSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGeneralDateTimeTitle = null;
    target.btnDateTimeSave = null;
    target.btnDateTimeCancel = null;
    target.datePicker = null;
    target.timePicker = null;
    target.commonBackBtn = null;
    target.timeLl = null;
    target.wHour = null;
    target.wMinute = null;
    target.amPm = null;

    // Each listener holds the constructor's target, so removing it is what stops later clicks from
    // reaching a fragment whose fields are already null.
    btnDateTimeSaveView.setOnClickListener(null);
    btnDateTimeSaveView = null;
    btnDateTimeCancelView.setOnClickListener(null);
    btnDateTimeCancelView = null;
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
  }
}
