/*
 * Delivers on the calling thread with no background work: onForceLoad queries PrintApi and
 * delivers at once. A listener added on first start calls onForceLoad again on every job state
 * change until onReset removes it.
 */
package com.talrarex.jyjsetting.advancedsetting.common.print.loader;

import android.content.Context;
import android.content.Loader;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import com.talrarex.jyjsetting.advancedsetting.common.print.PrintApi;

import java.util.List;

/**
 * Loads the current print jobs and loads them again whenever a job changes state.
 */
public class PrintJobsLoader extends Loader<List<PrintJobInfo>> {
    private final PrintApi mPrintApi;
    private PrintManager.PrintJobStateChangeListener mPrintJobStateChangeListener;

    public PrintJobsLoader(Context context, PrintApi printApi) {
        super(context);
        mPrintApi = printApi;
    }

    @Override
    protected void onStartLoading() {
        // The null check keeps repeated starts from adding a second listener.
        if (mPrintJobStateChangeListener == null) {
            // The job id is ignored; any change reloads the whole list.
            mPrintJobStateChangeListener = printJobId -> onForceLoad();
            mPrintApi.addPrintJobStateChangeListener(mPrintJobStateChangeListener);
        }
        onForceLoad();
    }

    @Override
    protected void onForceLoad() {
        deliverResult(mPrintApi.getPrintJobs());
    }

    @Override
    protected void onReset() {
        if (mPrintJobStateChangeListener != null) {
            mPrintApi.removePrintJobStateChangeListener(mPrintJobStateChangeListener);
            // Nulling it lets a start after reset register a fresh listener.
            mPrintJobStateChangeListener = null;
        }
    }
}
