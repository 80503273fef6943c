package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

/**
 * Binds UDiskLockFragment's three views; the password edit icon calls onViewClicked.
 */
public class UDiskLockFragment_ViewBinding implements Unbinder {
  private UDiskLockFragment target;

  private View uDiskLockPasswordEditIvView;

  @UiThread
  public UDiskLockFragment_ViewBinding(final UDiskLockFragment target, View source) {
    this.target = target;

    View view;
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.uDiskLockSwitchCompat = Utils.findRequiredViewAsType(source, R.id.u_disk_lock_switch_compat, "field 'uDiskLockSwitchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.u_disk_lock_password_edit_iv, "field 'uDiskLockPasswordEditIv' and method 'onViewClicked'");
    target.uDiskLockPasswordEditIv = Utils.castView(view, R.id.u_disk_lock_password_edit_iv, "field 'uDiskLockPasswordEditIv'", ImageView.class);
    uDiskLockPasswordEditIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UDiskLockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.uDiskLockSwitchCompat = null;
    target.uDiskLockPasswordEditIv = null;

    uDiskLockPasswordEditIvView.setOnClickListener(null);
    uDiskLockPasswordEditIvView = null;
  }
}
