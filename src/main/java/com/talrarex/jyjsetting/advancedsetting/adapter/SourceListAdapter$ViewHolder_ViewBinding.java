/*
 * Binds the single radio button of a SourceListAdapter row holder by looking up its view ID in the
 * inflated row, and clears that reference on unbind.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class SourceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SourceListAdapter.ViewHolder target;

  @UiThread
  public SourceListAdapter$ViewHolder_ViewBinding(SourceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.commonRadioBtn = Utils.findRequiredViewAsType(source, R.id.common_radio_btn, "field 'commonRadioBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceListAdapter.ViewHolder target = this.target;
    // Unbind may run only once per binding, because the target is nulled on the next line and a
    // second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRadioBtn = null;
  }
}
