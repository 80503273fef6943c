/*
 * Connects a TimeZoneAdapter.ViewHolder's city name and zone text fields to their row views, and
 * sets both fields back to null on unbind.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class TimeZoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeZoneAdapter.ViewHolder target;

  @UiThread
  public TimeZoneAdapter$ViewHolder_ViewBinding(TimeZoneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is absent from the row or is not a TextView; the quoted field name goes
    // into the message.
    target.timezoneCityName = Utils.findRequiredViewAsType(source, R.id.timezone_city_name, "field 'timezoneCityName'", TextView.class);
    target.timezoneCityZone = Utils.findRequiredViewAsType(source, R.id.timezone_city_zone, "field 'timezoneCityZone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeZoneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind throw.
    this.target = null;

    target.timezoneCityName = null;
    target.timezoneCityZone = null;
  }
}
