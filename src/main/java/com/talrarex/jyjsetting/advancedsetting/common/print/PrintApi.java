/*
 * Gives callers a plain list of job infos and a way to attach or detach job-state listeners, all
 * through one manager resolved in the constructor. Each method checks that manager for null first,
 * so with no print service the list comes back empty and listener calls do nothing.
 * PrintJobsLoader reads the jobs and registers its listener through this class.
 */
package com.talrarex.jyjsetting.advancedsetting.common.print;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the print jobs of all apps of the current user. Without the printing feature the
 * framework gives no manager, and there are no jobs.
 */
public class PrintApi {
    private final PrintManager mPrintManager;

    public PrintApi(Activity activity) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // Null when the activity gives no print service; every method below relies on this null.
        mPrintManager = printManager != null
                ? printManager.getGlobalPrintManagerForUser(Process.myUserHandle().getIdentifier())
                : null;
    }

    public List<PrintJobInfo> getPrintJobs() {
        List<PrintJobInfo> printJobInfos = new ArrayList<>();
        if (mPrintManager == null) {
            return printJobInfos;
        }
        for (PrintJob printJob : mPrintManager.getPrintJobs()) {
            printJobInfos.add(printJob.getInfo());
        }
        return printJobInfos;
    }

    public void addPrintJobStateChangeListener(PrintManager.PrintJobStateChangeListener listener) {
        if (mPrintManager != null) {
            mPrintManager.addPrintJobStateChangeListener(listener);
        }
    }

    public void removePrintJobStateChangeListener(PrintManager.PrintJobStateChangeListener listener) {
        if (mPrintManager != null) {
            mPrintManager.removePrintJobStateChangeListener(listener);
        }
    }
}
