/*
 * Connects seven view fields of a SourceListFragment to the views with matching ids in an inflated
 * layout, and clears them again later. The constructor looks up each view with
 * Utils.findRequiredViewAsType. That call fails with an exception naming the field if an id is
 * absent or the view has another type, so the layout must hold all seven. unbind can run only once
 * per binding: it drops its own reference first, so a second call throws.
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

public class SourceListFragment_ViewBinding implements Unbinder {

    private SourceListFragment target;

    @UiThread
    public SourceListFragment_ViewBinding(SourceListFragment target, View view) {
        this.target = target;

        target.subTitleTv = Utils.findRequiredViewAsType(view, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
        target.sourceChannelOnPlugInRg = Utils.findRequiredViewAsType(view, R.id.source_channel_on_plug_in_rg, "field 'sourceChannelOnPlugInRg'", RadioGroup.class);
        target.sourceListNameEditIv = Utils.findRequiredViewAsType(view, R.id.source_list_name_edit_iv, "field 'sourceListNameEditIv'", ImageView.class);
        target.sourceAutoWakeUpSwitchBtn = Utils.findRequiredViewAsType(view, R.id.source_auto_wake_up_switch_btn, "field 'sourceAutoWakeUpSwitchBtn'", SwitchCompat.class);
        target.sourceAutoWakeUpTips = Utils.findRequiredViewAsType(view, R.id.source_auto_wake_up_tips, "field 'sourceAutoWakeUpTips'", TextView.class);
        target.sourceListRv = Utils.findRequiredViewAsType(view, R.id.source_list_rv, "field 'sourceListRv'", RecyclerView.class);
        target.sourceNameRv = Utils.findRequiredViewAsType(view, R.id.source_name_rv, "field 'sourceNameRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SourceListFragment target = this.target;
        // target doubles as the still-bound flag; a null here means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding its old views after the
        // binding is released; any later read of these fields gets null.
        target.subTitleTv = null;
        target.sourceChannelOnPlugInRg = null;
        target.sourceListNameEditIv = null;
        target.sourceAutoWakeUpSwitchBtn = null;
        target.sourceAutoWakeUpTips = null;
        target.sourceListRv = null;
        target.sourceNameRv = null;
    }
}
