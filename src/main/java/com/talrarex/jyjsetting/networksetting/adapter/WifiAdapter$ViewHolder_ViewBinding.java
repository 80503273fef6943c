/*
 * Wires a WifiAdapter.ViewHolder to the views of one inflated row and later undoes that wiring.
 * The constructor looks up each view by id, stores it in the holder's package-visible fields, and
 * attaches a debouncing click listener to the four clickable views. All four listeners route to
 * the holder's single onViewClicked method. unbind clears both the holder fields and those
 * listeners, and it can succeed only once per binding.
 */
package com.talrarex.jyjsetting.networksetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class WifiAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private WifiAdapter.ViewHolder target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners after the
     * holder's own fields have been cleared.
     */
    private View rlItemClick;
    private View btnForgetClick;
    private View btnModifyClick;
    private View btnConnectClick;

    @UiThread
    public WifiAdapter$ViewHolder_ViewBinding(final WifiAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredView throws with a message naming the field and method if the id is absent
        // from the row, so the row layout must contain every id used in this constructor.
        View view1 = Utils.findRequiredView(view, R.id.rl_item_root, "field 'rlItem' and method 'onViewClicked'");
        target.rlItem = Utils.castView(view1, R.id.rl_item_root, "field 'rlItem'", RelativeLayout.class);
        rlItemClick = view1;
        // The row root and the forget, modify and connect buttons share one handler, and
        // onViewClicked tells them apart by view id. DebouncingOnClickListener suppresses rapid
        // repeat clicks, so a double tap does not fire the handler twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvWifiName = Utils.findRequiredViewAsType(view, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
        target.tvWifiState = Utils.findRequiredViewAsType(view, R.id.tv_wifi_state, "field 'tvWifiState'", TextView.class);
        target.ivWifiSign = Utils.findRequiredViewAsType(view, R.id.iv_wifi_sign, "field 'ivWifiSign'", ImageView.class);
        target.rlWifiInfo = Utils.findRequiredViewAsType(view, R.id.rl_wifi_info, "field 'rlWifiInfo'", RelativeLayout.class);
        target.tvInfoSSID = Utils.findRequiredViewAsType(view, R.id.tv_info_ssid, "field 'tvInfoSSID'", TextView.class);
        target.tvInfoState = Utils.findRequiredViewAsType(view, R.id.tv_info_state, "field 'tvInfoState'", TextView.class);
        target.tvInfoSecurity = Utils.findRequiredViewAsType(view, R.id.tv_info_security, "field 'tvInfoSecurity'", TextView.class);
        target.tvInfoLevel = Utils.findRequiredViewAsType(view, R.id.tv_info_level, "field 'tvInfoLevel'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_wifi_forget, "field 'btnWifiForget' and method 'onViewClicked'");
        target.btnWifiForget = Utils.castView(view2, R.id.btn_wifi_forget, "field 'btnWifiForget'", Button.class);
        btnForgetClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_wifi_modify, "field 'btnWifiModify' and method 'onViewClicked'");
        target.btnWifiModify = Utils.castView(view3, R.id.btn_wifi_modify, "field 'btnWifiModify'", Button.class);
        btnModifyClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.btn_wifi_connect, "field 'btnWifiConnect' and method 'onViewClicked'");
        target.btnWifiConnect = Utils.castView(view4, R.id.btn_wifi_connect, "field 'btnWifiConnect'", Button.class);
        btnConnectClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // lineWifi2 is held as a plain View, so no cast is needed.
        target.lineWifi2 = Utils.findRequiredView(view, R.id.line_wifi_2, "field 'lineWifi2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WifiAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlItem = null;
        target.tvWifiName = null;
        target.tvWifiState = null;
        target.ivWifiSign = null;
        target.rlWifiInfo = null;
        target.tvInfoSSID = null;
        target.tvInfoState = null;
        target.tvInfoSecurity = null;
        target.tvInfoLevel = null;
        target.btnWifiForget = null;
        target.btnWifiModify = null;
        target.btnWifiConnect = null;
        target.lineWifi2 = null;

        // Listener removal uses the views stored in this binding, which stay valid even though the
        // holder fields were nulled above.
        rlItemClick.setOnClickListener(null);
        rlItemClick = null;
        btnForgetClick.setOnClickListener(null);
        btnForgetClick = null;
        btnModifyClick.setOnClickListener(null);
        btnModifyClick = null;
        btnConnectClick.setOnClickListener(null);
        btnConnectClick = null;
    }
}
