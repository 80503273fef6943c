/*
 * Fills the NetworkStatusFragment's annotated view fields from its inflated layout and clears them
 * again on unbind. It sets no listeners, so unbind only nulls fields.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class NetworkStatusFragment_ViewBinding implements Unbinder {
  private NetworkStatusFragment target;

  @UiThread
  public NetworkStatusFragment_ViewBinding(NetworkStatusFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing from source or the view has
    // another class, so a layout lacking any of these nine ids fails at bind time.
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'tvStatusTitle'", TextView.class);
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.tv_status_type_show, "field 'tvConnectType'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_status_ip_show, "field 'tvIp'", TextView.class);
    target.tvDefaultGateway = Utils.findRequiredViewAsType(source, R.id.tv_status_dg_show, "field 'tvDefaultGateway'", TextView.class);
    target.tvSubnetMask = Utils.findRequiredViewAsType(source, R.id.tv_status_sm_show, "field 'tvSubnetMask'", TextView.class);
    target.tvDns1 = Utils.findRequiredViewAsType(source, R.id.tv_status_dns1_show, "field 'tvDns1'", TextView.class);
    target.tvDns2 = Utils.findRequiredViewAsType(source, R.id.tv_status_dns2_show, "field 'tvDns2'", TextView.class);
    target.rlDisconnect = Utils.findRequiredViewAsType(source, R.id.rl_network_status_disconnect, "field 'rlDisconnect'", RelativeLayout.class);
    target.llNetWorkInfo = Utils.findRequiredViewAsType(source, R.id.ll_network_status_content, "field 'llNetWorkInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkStatusFragment target = this.target;
    // A binding can be released once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so anything that reads them later, such as
    // a pending refresh, must already be stopped.
    target.tvStatusTitle = null;
    target.tvConnectType = null;
    target.tvIp = null;
    target.tvDefaultGateway = null;
    target.tvSubnetMask = null;
    target.tvDns1 = null;
    target.tvDns2 = null;
    target.rlDisconnect = null;
    target.llNetWorkInfo = null;
  }
}
