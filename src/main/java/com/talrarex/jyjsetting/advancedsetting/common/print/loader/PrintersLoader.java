package com.talrarex.jyjsetting.advancedsetting.common.print.loader;

import android.content.Context;
import android.content.Loader;
import android.print.PrintManager;
import android.print.PrinterDiscoverySession;
import android.print.PrinterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovers printers through the enabled print services and delivers the printer list each time it
 * changes. Discovery runs while the loader is started; the session is destroyed on reset. Without
 * the printing feature there is no session and nothing is delivered.
 */
public class PrintersLoader extends Loader<List<PrinterInfo>> {
    private PrinterDiscoverySession mDiscoverySession;

    public PrintersLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (mDiscoverySession == null) {
            PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
            mDiscoverySession = printManager != null ? printManager.createPrinterDiscoverySession() : null;
            if (mDiscoverySession == null) {
                return;
            }
            mDiscoverySession.setOnPrintersChangeListener(
                    () -> deliverResult(new ArrayList<>(mDiscoverySession.getPrinters())));
        }
        if (!mDiscoverySession.getPrinters().isEmpty()) {
            deliverResult(new ArrayList<>(mDiscoverySession.getPrinters()));
        }
        if (!mDiscoverySession.isPrinterDiscoveryStarted()) {
            mDiscoverySession.startPrinterDiscovery(null);
        }
    }

    @Override
    protected void onStopLoading() {
        if (mDiscoverySession != null && mDiscoverySession.isPrinterDiscoveryStarted()) {
            mDiscoverySession.stopPrinterDiscovery();
        }
    }

    @Override
    protected void onReset() {
        onStopLoading();
        if (mDiscoverySession != null) {
            mDiscoverySession.destroy();
            mDiscoverySession = null;
        }
    }
}
