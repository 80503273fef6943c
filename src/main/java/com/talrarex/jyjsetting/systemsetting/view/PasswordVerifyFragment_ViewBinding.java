/*
 * Connects PasswordVerifyFragment's fields to views in its inflated layout and routes clicks from
 * the back, save and cancel buttons to the fragment's single onViewClicked method. The constructor
 * does every lookup at once, and the three clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. The constructor must run first, and unbind
 * works only once, since it clears the target reference it checks.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class PasswordVerifyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null here means the bindings were already
     * released.
     */
    private PasswordVerifyFragment target;

    /**
     * Kept only so unbind can remove the click listener from the back button; it holds the same
     * view as commonBackBtn.
     */
    private View view7f080076;
    private View view7f08005c;
    private View view7f08005b;

    @UiThread
    public PasswordVerifyFragment_ViewBinding(final PasswordVerifyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception carrying this description if the layout lacks
        // the id, so every id bound here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
        target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
        view7f080076 = view;
        // The three clickable views share one handler, and the fragment tells them apart by the
        // view passed in; the debouncing listener drops a repeat click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSecurityPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_security_password_title, "field 'tvSecurityPasswordTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_password_save, "field 'btnPasswordSave' and method 'onViewClicked'");
        target.btnPasswordSave = Utils.castView(view, R.id.btn_password_save, "field 'btnPasswordSave'", Button.class);
        view7f08005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_password_cancel, "field 'btnPasswordCancel' and method 'onViewClicked'");
        target.btnPasswordCancel = Utils.castView(view, R.id.btn_password_cancel, "field 'btnPasswordCancel'", Button.class);
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.systemPasswordTips = Utils.findRequiredViewAsType(source, R.id.system_password_tips, "field 'systemPasswordTips'", TextView.class);
        target.passwordLengthTips = Utils.findRequiredViewAsType(source, R.id.password_length_tips, "field 'passwordLengthTips'", TextView.class);
        target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.show_msg_tv, "field 'showMsgTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordVerifyFragment target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so that the check above rejects any later call.
        this.target = null;

        target.commonBackBtn = null;
        target.tvSecurityPasswordTitle = null;
        target.btnPasswordSave = null;
        target.btnPasswordCancel = null;
        target.systemPasswordTips = null;
        target.passwordLengthTips = null;
        target.showMsgTv = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // fragment, from views that may outlive it.
        view7f080076.setOnClickListener(null);
        view7f080076 = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
    }
}
