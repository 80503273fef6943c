/*
 * Connects WlanFragment to its inflated layout by looking up each annotated view by id, assigning
 * it to the fragment's field and routing clicks on the scan and add buttons to onViewClicked. The
 * clickable views are also kept here so that unbind can remove their listeners after clearing the
 * fragment's fields.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class WlanFragment_ViewBinding implements Unbinder {
  private WlanFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field is nulled.
   */
  private View ivWifiScanView;
  private View ivAddWifiView;

  @UiThread
  public WlanFragment_ViewBinding(final WlanFragment target, View source) {
    this.target = target;

    target.tvWifiTitle = Utils.findRequiredViewAsType(source, R.id.tv_wlan_title, "field 'tvWifiTitle'", TextView.class);
    View view;
    // Fails with the given description if the id is absent from the layout, so a layout change
    // that drops this view breaks binding at once.
    view = Utils.findRequiredView(source, R.id.iv_wifi_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_wifi_scan, "field 'ivScan'", ImageView.class);
    ivWifiScanView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWifiList = Utils.findRequiredViewAsType(source, R.id.ll_wifi_list, "field 'llWifiList'", LinearLayout.class);
    target.rvWifiList = Utils.findRequiredViewAsType(source, R.id.rv_wifi_list, "field 'rvWifiList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_wifi, "field 'ivAddWifi' and method 'onViewClicked'");
    target.ivAddWifi = Utils.castView(view, R.id.iv_add_wifi, "field 'ivAddWifi'", ImageView.class);
    ivAddWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNotOpen = Utils.findRequiredViewAsType(source, R.id.rl_wlan_not_open, "field 'rlNotOpen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlanFragment target = this.target;
    // A second call throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiTitle = null;
    target.ivScan = null;
    target.llWifiList = null;
    target.rvWifiList = null;
    target.ivAddWifi = null;
    target.rlNotOpen = null;

    ivWifiScanView.setOnClickListener(null);
    ivWifiScanView = null;
    ivAddWifiView.setOnClickListener(null);
    ivAddWifiView = null;
  }
}
