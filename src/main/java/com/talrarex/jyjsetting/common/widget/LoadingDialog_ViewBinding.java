/*
 * Binds LoadingDialog's two annotated fields to their views by id and clears them again on unbind.
 * Each view is looked up as required, so a missing id or the wrong view type fails at bind time
 * instead of leaving a null field.
 */
package com.talrarex.jyjsetting.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // With no source view given, lookups run against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // The quoted description names the field in the error that is raised when the view is missing.
    target.spinkLoading = Utils.findRequiredViewAsType(source, R.id.spinkLoading, "field 'spinkLoading'", SpinKitView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // The target reference is dropped on the first unbind, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinkLoading = null;
    target.tvLoading = null;
  }
}
