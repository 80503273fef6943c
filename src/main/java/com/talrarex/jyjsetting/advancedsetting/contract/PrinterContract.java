/*
 * Declares a presenter that rebuilds the print service rows and switches one service, and a view
 * that takes those rows, the discovered printers and a bare refresh call.
 */
package com.talrarex.jyjsetting.advancedsetting.contract;

import android.print.PrinterInfo;

import com.talrarex.jyjsetting.advancedsetting.common.print.PrintServiceInfo;
import com.talrarex.jyjsetting.advancedsetting.presenter.PrinterPresenter;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;

import java.util.List;

/**
 * Pairs the printer screen's presenter and view.
 */
public interface PrinterContract {

    interface IPrinterPresenter extends IBasePresenter {
        void updateServicesPreferences();
        /**
         * The service is named by a String, not a ComponentName.
         */
        void setServiceEnable(String serviceName, boolean isEnable);
    }

    interface IPrinterView extends IBaseView<PrinterPresenter> {
        void updatePrintDevice();
        void updatePrintServiceRv(List<PrintServiceInfo> services);
        void updatePrintDeviceRv(List<PrinterInfo> printers);
    }
}
