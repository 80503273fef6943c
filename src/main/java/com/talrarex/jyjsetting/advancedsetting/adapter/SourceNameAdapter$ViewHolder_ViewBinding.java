/*
 * Looks up the four views of a SourceNameAdapter row holder in the inflated row and assigns them
 * to its fields, and clears all four fields again on unbind.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class SourceNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SourceNameAdapter.ViewHolder target;

  @UiThread
  public SourceNameAdapter$ViewHolder_ViewBinding(SourceNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.customName = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customName'", TextView.class);
    target.customNameEditText = Utils.findRequiredViewAsType(source, R.id.custom_name_edit_text, "field 'customNameEditText'", EditText.class);
    // The divider is fetched as a plain View, so this lookup has no type cast, unlike the three
    // lookups above it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceNameAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.customName = null;
    target.customNameEditText = null;
    target.lineView = null;
  }
}
