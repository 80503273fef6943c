/*
 * Connects BasePowerStatusFragment's fields to its inflated layout and sends clicks to its
 * onViewClicked. The constructor looks up each bound id in the given view, casts the view to the
 * field's type and assigns it. It also attaches click listeners to the back, save, cancel, add and
 * standby edit views. unbind reverses this once: it nulls the fields, removes the listeners and
 * drops its own reference, so each construction allows one unbind and a second call throws.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.NestedListView;

public class BasePowerStatusFragment_ViewBinding implements Unbinder {
  private BasePowerStatusFragment target;

  /**
   * Views that get click listeners are kept here so that unbind can remove those listeners; views
   * bound only as fields need no such reference.
   */
  private View commonBackBtnView;
  private View btnPowerStatusSaveView;
  private View btnPowerStatusCancelView;
  private View addButtonView;
  private View standbyEditIvView;

  @UiThread
  public BasePowerStatusFragment_ViewBinding(final BasePowerStatusFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field and method when the id is missing
    // from the layout, so removing a bound id from the layout breaks binding at once.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    // Clicks pass through a debouncing listener, which drops a click that follows too closely
    // after one already handled, and are then forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSystemPowerStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_power_status_title, "field 'tvSystemPowerStatusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_power_status_save, "field 'btnPowerStatusSave' and method 'onViewClicked'");
    target.btnPowerStatusSave = Utils.castView(view, R.id.btn_power_status_save, "field 'btnPowerStatusSave'", Button.class);
    btnPowerStatusSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_power_status_cancel, "field 'btnPowerStatusCancel' and method 'onViewClicked'");
    target.btnPowerStatusCancel = Utils.castView(view, R.id.btn_power_status_cancel, "field 'btnPowerStatusCancel'", Button.class);
    btnPowerStatusCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned; findRequiredViewAsType also checks that the found view is of
    // the stated class.
    target.powerOnConfigRg = Utils.findRequiredViewAsType(source, R.id.power_on_config_rg, "field 'powerOnConfigRg'", RadioGroup.class);
    target.systemSleepConfigRg = Utils.findRequiredViewAsType(source, R.id.system_sleep_config_rg, "field 'systemSleepConfigRg'", RadioGroup.class);
    target.powerOnConfigRl = Utils.findRequiredViewAsType(source, R.id.power_on_config_rl, "field 'powerOnConfigRl'", RelativeLayout.class);
    target.systemSleepConfigRl = Utils.findRequiredViewAsType(source, R.id.system_sleep_config_rl, "field 'systemSleepConfigRl'", RelativeLayout.class);
    target.standBySwitchBtn = Utils.findRequiredViewAsType(source, R.id.stand_by_switch_btn, "field 'standBySwitchBtn'", SwitchCompat.class);
    target.temperatureSwitchBtn = Utils.findRequiredViewAsType(source, R.id.temperature_switch_btn, "field 'temperatureSwitchBtn'", SwitchCompat.class);
    target.autoOnOffSwitchBtn = Utils.findRequiredViewAsType(source, R.id.auto_on_off_switch_btn, "field 'autoOnOffSwitchBtn'", SwitchCompat.class);
    target.standbyInfoRl = Utils.findRequiredViewAsType(source, R.id.standby_info_rl, "field 'standbyInfoRl'", RelativeLayout.class);
    target.standbyInfo = Utils.findRequiredViewAsType(source, R.id.standby_info, "field 'standbyInfo'", TextView.class);
    target.autoOnoOffTimeRl = Utils.findRequiredViewAsType(source, R.id.auto_on_off_time_rl, "field 'autoOnoOffTimeRl'", RelativeLayout.class);
    target.switchingMachineLayout = Utils.findRequiredViewAsType(source, R.id.switching_machine_layout, "field 'switchingMachineLayout'", LinearLayout.class);
    target.lvSwitchingMachine = Utils.findRequiredViewAsType(source, R.id.lv_switching_machine, "field 'lvSwitchingMachine'", NestedListView.class);
    target.temperature_rl = Utils.findRequiredViewAsType(source, R.id.temperature_rl, "field 'temperature_rl'", RelativeLayout.class);
    target.powerStatusSv = Utils.findRequiredViewAsType(source, R.id.power_status_sv, "field 'powerStatusSv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_to, "field 'addButton' and method 'onViewClicked'");
    target.addButton = Utils.castView(view, R.id.ll_add_to, "field 'addButton'", LinearLayout.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addImage = Utils.findRequiredViewAsType(source, R.id.iv_add_to, "field 'addImage'", ImageView.class);
    // standby_edit_iv has no field in the fragment; it is bound only to deliver its clicks.
    view = Utils.findRequiredView(source, R.id.standby_edit_iv, "method 'onViewClicked'");
    standbyEditIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePowerStatusFragment target = this.target;
    // Clearing target before anything else makes any second unbind throw instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvSystemPowerStatusTitle = null;
    target.btnPowerStatusSave = null;
    target.btnPowerStatusCancel = null;
    target.powerOnConfigRg = null;
    target.systemSleepConfigRg = null;
    target.powerOnConfigRl = null;
    target.systemSleepConfigRl = null;
    target.standBySwitchBtn = null;
    target.temperatureSwitchBtn = null;
    target.autoOnOffSwitchBtn = null;
    target.standbyInfoRl = null;
    target.standbyInfo = null;
    target.autoOnoOffTimeRl = null;
    target.switchingMachineLayout = null;
    target.lvSwitchingMachine = null;
    target.temperature_rl = null;
    target.powerStatusSv = null;
    target.addButton = null;
    target.addImage = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // the fragment reachable after unbind.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    btnPowerStatusSaveView.setOnClickListener(null);
    btnPowerStatusSaveView = null;
    btnPowerStatusCancelView.setOnClickListener(null);
    btnPowerStatusCancelView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    standbyEditIvView.setOnClickListener(null);
    standbyEditIvView = null;
  }
}
