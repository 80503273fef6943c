/*
 * Connects each view field of a PrintServiceAdapter ViewHolder to its child view in the row
 * layout, and clears those fields again on unbind. The constructor resolves every field through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. The
 * description string names the field in that error.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class PrintServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintServiceAdapter.ViewHolder target;

  @UiThread
  public PrintServiceAdapter$ViewHolder_ViewBinding(PrintServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts to the class given, so the layout's views must have these types.
    target.printerServiceName = Utils.findRequiredViewAsType(source, R.id.printer_service_name, "field 'printerServiceName'", TextView.class);
    target.printerServiceSwitchCompat = Utils.findRequiredViewAsType(source, R.id.printer_service_switch_compat, "field 'printerServiceSwitchCompat'", SwitchCompat.class);
    target.bigPrinterServiceName = Utils.findRequiredViewAsType(source, R.id.big_printer_service_name, "field 'bigPrinterServiceName'", TextView.class);
    target.printerServiceDelBtn = Utils.findRequiredViewAsType(source, R.id.printer_service_del_btn, "field 'printerServiceDelBtn'", Button.class);
    target.printerServiceDelRl = Utils.findRequiredViewAsType(source, R.id.printer_service_del_rl, "field 'printerServiceDelRl'", RelativeLayout.class);
    target.printerServiceInfo = Utils.findRequiredViewAsType(source, R.id.printer_service_info, "field 'printerServiceInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintServiceAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of doing nothing; the fields
    // are then nulled so the holder no longer references its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printerServiceName = null;
    target.printerServiceSwitchCompat = null;
    target.bigPrinterServiceName = null;
    target.printerServiceDelBtn = null;
    target.printerServiceDelRl = null;
    target.printerServiceInfo = null;
  }
}
