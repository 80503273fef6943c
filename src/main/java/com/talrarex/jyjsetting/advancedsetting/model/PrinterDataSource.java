/*
 * Declares listing the installed print services and turning one on or off by its flattened
 * component name.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import com.talrarex.jyjsetting.advancedsetting.common.print.PrintServiceInfo;

import java.util.List;

public interface PrinterDataSource {
    List<PrintServiceInfo> getPrintServiceInfoList();
    void setServiceEnable(String componentName,boolean serviceEnable);
}
