/*
 * Connects BaseDateTimeSetFragment's fields and click handler to the inflated layout and undoes
 * that on unbind. The constructor looks up ten views by id and assigns them into the fragment. The
 * save, cancel and back views also receive debounced listeners that forward to onViewClicked, and
 * those three views are kept in fields. unbind may run once: it drops the target, nulls all ten
 * fields and removes the three listeners, and a second call throws.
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

/*
 * 类描述：日期时间界面类
 */
public class BaseDateTimeSetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null here as its already-unbound marker.
   */
  private BaseDateTimeSetFragment target;

  /**
   * Holds the back view so unbind can remove its listener; the next two fields hold the cancel and
   * save views.
   */
  private View view2131230838;

  private View view2131230798;

  private View view2131230799;

  @UiThread
  public BaseDateTimeSetFragment_ViewBinding(final BaseDateTimeSetFragment target, View source) {
    this.target = target;

    View view;
    // The title has no click handler and is only assigned; the fragment sets its text in init.
    target.tvGeneralDateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_general_date_time_title, "field 'tvGeneralDateTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_date_time_save, "field 'btnDateTimeSave' and method 'onViewClicked'");
    target.btnDateTimeSave = Utils.castView(view, R.id.btn_date_time_save, "field 'btnDateTimeSave'", Button.class);
    view2131230799 = view;
    // Debounced clicks on save, cancel and back all reach the single onViewClicked, which branches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date_time_cancel, "field 'btnDateTimeCancel' and method 'onViewClicked'");
    target.btnDateTimeCancel = Utils.castView(view, R.id.btn_date_time_cancel, "field 'btnDateTimeCancel'", Button.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each picker is cast to the widget class its field declares, so a layout view of another type
    // fails here at binding time.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DateNumberPicker.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimeNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.wHour = Utils.findRequiredViewAsType(source, R.id.w_hour, "field 'wHour'", NumberPickerView.class);
    target.wMinute = Utils.findRequiredViewAsType(source, R.id.w_minute, "field 'wMinute'", NumberPickerView.class);
    target.amPm = Utils.findRequiredViewAsType(source, R.id.am_pm, "field 'amPm'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDateTimeSetFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // cleared view fields.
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

    // Detaching the listeners stops the three released views from forwarding clicks to a fragment
    // whose view is destroyed.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
