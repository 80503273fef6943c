/*
 * Connects a LangInputAdapter.ViewHolder's commonRadioBtn field to the radio button inside a row
 * view, and sets that field back to null on unbind.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class LangInputAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LangInputAdapter.ViewHolder target;

  @UiThread
  public LangInputAdapter$ViewHolder_ViewBinding(LangInputAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no common_radio_btn view or it is not a
    // RadioButton; the quoted field name goes into that error.
    target.commonRadioBtn = Utils.findRequiredViewAsType(source, R.id.common_radio_btn, "field 'commonRadioBtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LangInputAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRadioBtn = null;
  }
}
