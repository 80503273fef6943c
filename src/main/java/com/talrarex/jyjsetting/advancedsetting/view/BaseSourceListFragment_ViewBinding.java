/*
 * Connects BaseSourceListFragment's annotated view fields to the views in its inflated layout, and
 * later disconnects them. The constructor looks up each id under the given root and casts it,
 * failing at once if a view is missing or has the wrong type. unbind nulls the same fields and may
 * run only once per binding.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class BaseSourceListFragment_ViewBinding implements Unbinder {
  private BaseSourceListFragment target;

  @UiThread
  public BaseSourceListFragment_ViewBinding(BaseSourceListFragment target, View source) {
    // Kept so unbind knows which fragment to clear and can tell whether it already did.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent, so a layout
    // mismatch shows up at bind time rather than as a null later.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.sourceChannelOnPlugInRg = Utils.findRequiredViewAsType(source, R.id.source_channel_on_plug_in_rg, "field 'sourceChannelOnPlugInRg'", RadioGroup.class);
    target.sourceListNameEditIv = Utils.findRequiredViewAsType(source, R.id.source_list_name_edit_iv, "field 'sourceListNameEditIv'", ImageView.class);
    target.sourceAutoWakeUpSwitchBtn = Utils.findRequiredViewAsType(source, R.id.source_auto_wake_up_switch_btn, "field 'sourceAutoWakeUpSwitchBtn'", SwitchCompat.class);
    target.sourceAutoWakeUpTips = Utils.findRequiredViewAsType(source, R.id.source_auto_wake_up_tips, "field 'sourceAutoWakeUpTips'", TextView.class);
    target.sourceListRv = Utils.findRequiredViewAsType(source, R.id.source_list_rv, "field 'sourceListRv'", RecyclerView.class);
    target.sourceNameRv = Utils.findRequiredViewAsType(source, R.id.source_name_rv, "field 'sourceNameRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSourceListFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding a reference to the fragment.
    this.target = null;

    target.subTitleTv = null;
    target.sourceChannelOnPlugInRg = null;
    target.sourceListNameEditIv = null;
    target.sourceAutoWakeUpSwitchBtn = null;
    target.sourceAutoWakeUpTips = null;
    target.sourceListRv = null;
    target.sourceNameRv = null;
  }
}
