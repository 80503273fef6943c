/*
 * Binds the nine views of a PrinterFragment layout into the fragment's fields, failing at once if
 * an id is missing or a view has the wrong type. No click listeners are attached here. unbind sets
 * the same fields back to null and may run only once.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;

public class PrinterFragment_ViewBinding implements Unbinder {
  private PrinterFragment target;

  @UiThread
  public PrinterFragment_ViewBinding(PrinterFragment target, View source) {
    this.target = target;

    // Each lookup casts to the declared widget class, so a layout whose view type changes fails
    // here with a message naming the field.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.printerServiceRv = Utils.findRequiredViewAsType(source, R.id.printer_service_rv, "field 'printerServiceRv'", RecyclerView.class);
    target.progressSpinKitView = Utils.findRequiredViewAsType(source, R.id.progress_spin_kit_view, "field 'progressSpinKitView'", SpinKitView.class);
    target.printerDeviceRv = Utils.findRequiredViewAsType(source, R.id.printer_device_rv, "field 'printerDeviceRv'", RecyclerView.class);
    target.printerServiceClosedLl = Utils.findRequiredViewAsType(source, R.id.printer_service_closed_ll, "field 'printerServiceClosedLl'", RelativeLayout.class);
    target.advancePrinterTipsLl = Utils.findRequiredViewAsType(source, R.id.advance_printer_tips_ll, "field 'advancePrinterTipsLl'", LinearLayout.class);
    target.printerServiceLl = Utils.findRequiredViewAsType(source, R.id.printer_service_ll, "field 'printerServiceLl'", LinearLayout.class);
    target.printerDeviceRl = Utils.findRequiredViewAsType(source, R.id.printer_device_rl, "field 'printerDeviceRl'", RelativeLayout.class);
    target.printerNoDeviceRl = Utils.findRequiredViewAsType(source, R.id.printer_no_device_rl, "field 'printerNoDeviceRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's helpers see null fields, which is why its show methods check for
    // null before changing visibility.
    target.subTitleTv = null;
    target.printerServiceRv = null;
    target.progressSpinKitView = null;
    target.printerDeviceRv = null;
    target.printerServiceClosedLl = null;
    target.advancePrinterTipsLl = null;
    target.printerServiceLl = null;
    target.printerDeviceRl = null;
    target.printerNoDeviceRl = null;
  }
}
