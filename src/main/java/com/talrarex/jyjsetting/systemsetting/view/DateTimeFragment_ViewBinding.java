/*
 * Binds DateTimeFragment's eight view fields to views found by id in the inflated layout, and
 * routes clicks on the two edit icons to target.onViewClicked. The two clickable views are also
 * kept in fields of their own, so unbind can detach their listeners after it clears the target's
 * fields. unbind may run only once: a second call throws because target is already null.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class DateTimeFragment_ViewBinding implements Unbinder {
  private DateTimeFragment target;

  private View view2131230852;

  private View view2131231227;

  @UiThread
  public DateTimeFragment_ViewBinding(final DateTimeFragment target, View source) {
    this.target = target;

    View view;
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    // findRequiredView fails if the id is missing, then castView checks that the view is an
    // ImageView; the view is also saved so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.date_time_edit_iv, "field 'dateTimeEditIv' and method 'onViewClicked'");
    target.dateTimeEditIv = Utils.castView(view, R.id.date_time_edit_iv, "field 'dateTimeEditIv'", ImageView.class);
    view2131230852 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession and passes the clicked
    // view on, and onViewClicked tells the two icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeConfigRg = Utils.findRequiredViewAsType(source, R.id.time_config_rg, "field 'timeConfigRg'", RadioGroup.class);
    target.dateConfigRg = Utils.findRequiredViewAsType(source, R.id.date_config_rg, "field 'dateConfigRg'", RadioGroup.class);
    target.timeZoneTv = Utils.findRequiredViewAsType(source, R.id.time_zone_tv, "field 'timeZoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_zone_edit_iv, "field 'timeZoneEditIv' and method 'onViewClicked'");
    target.timeZoneEditIv = Utils.castView(view, R.id.time_zone_edit_iv, "field 'timeZoneEditIv'", ImageView.class);
    view2131231227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.autoUpdateTimeSwitchCompat = Utils.findRequiredViewAsType(source, R.id.auto_update_time_switch_compat, "field 'autoUpdateTimeSwitchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.dateTimeTv = null;
    target.dateTimeEditIv = null;
    target.timeConfigRg = null;
    target.dateConfigRg = null;
    target.timeZoneTv = null;
    target.timeZoneEditIv = null;
    target.autoUpdateTimeSwitchCompat = null;

    // The listeners are detached so the views no longer reach the fragment through them.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131231227.setOnClickListener(null);
    view2131231227 = null;
  }
}
