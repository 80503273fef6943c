/*
 * Binds LangInputFragment's subtitle text and its two RecyclerViews by id from an inflated layout,
 * failing when any is missing, and registers no click listeners. unbind sets those three fields
 * and its own target to null, so calling it a second time throws IllegalStateException.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class LangInputFragment_ViewBinding implements Unbinder {
  private LangInputFragment target;

  @UiThread
  public LangInputFragment_ViewBinding(LangInputFragment target, View source) {
    this.target = target;

    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.languageRv = Utils.findRequiredViewAsType(source, R.id.language_rv, "field 'languageRv'", RecyclerView.class);
    target.inputRv = Utils.findRequiredViewAsType(source, R.id.input_rv, "field 'inputRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LangInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.languageRv = null;
    target.inputRv = null;
  }
}
