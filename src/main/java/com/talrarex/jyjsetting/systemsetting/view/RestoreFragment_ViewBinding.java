/*
 * Binds RestoreFragment's subtitle, restore, confirm, cancel and spinner views from its layout and
 * sends clicks on the three buttons to the fragment's onViewClicked. The button views are held
 * again in this object's fields so unbind can detach their listeners after nulling the fragment's
 * fields. Any id missing from the layout makes construction fail, and unbind works only once.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;

public class RestoreFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which makes it the guard against a second unbind.
     */
    private RestoreFragment target;

    /**
     * Same view as btnRestore, kept here so its listener can be removed even after the fragment's
     * field is cleared.
     */
    private View view7f080060;

    private View view7f080062;

    private View view7f080061;

    @UiThread
    public RestoreFragment_ViewBinding(final RestoreFragment target, View source) {
        this.target = target;

        View view;
        target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btnRestore' and method 'onViewClicked'");
        target.btnRestore = Utils.castView(view, R.id.btn_restore, "field 'btnRestore'", Button.class);
        view7f080060 = view;
        // All three buttons call the one fragment handler, which branches on the clicked view's
        // id; debouncing drops a repeat click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressSpinKitView = Utils.findRequiredViewAsType(source, R.id.progress_spin_kit_view, "field 'progressSpinKitView'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.btn_restore_confirm, "field 'btnRestoreConfirm' and method 'onViewClicked'");
        target.btnRestoreConfirm = Utils.castView(view, R.id.btn_restore_confirm, "field 'btnRestoreConfirm'", Button.class);
        view7f080062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore_cancel, "field 'btnRestoreCancel' and method 'onViewClicked'");
        target.btnRestoreCancel = Utils.castView(view, R.id.btn_restore_cancel, "field 'btnRestoreCancel'", Button.class);
        view7f080061 = view;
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
        RestoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything means a repeated call fails at the check above.
        this.target = null;

        target.subTitleTv = null;
        target.btnRestore = null;
        target.progressSpinKitView = null;
        target.btnRestoreConfirm = null;
        target.btnRestoreCancel = null;

        // Listeners are removed after the fragment fields are nulled; that works because these
        // fields still hold the views.
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
        view7f080062.setOnClickListener(null);
        view7f080062 = null;
        view7f080061.setOnClickListener(null);
        view7f080061 = null;
    }
}
