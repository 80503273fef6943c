/*
 * A LoaderManager calls onCreateLoader to build a PrintJobsLoader over the shared PrintApi, then
 * onLoadFinished on each delivery and onLoaderReset on teardown. The controller's list mirrors
 * only the latest delivery.
 */
package com.talrarex.jyjsetting.advancedsetting.common.print.controller;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.print.PrintJobInfo;

import com.talrarex.jyjsetting.advancedsetting.common.print.PrintApi;
import com.talrarex.jyjsetting.advancedsetting.common.print.loader.PrintJobsLoader;
import com.talrarex.jyjsetting.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader callbacks for the print jobs; keeps the last loaded list.
 */
public class PrintJobsController implements LoaderManager.LoaderCallbacks<List<PrintJobInfo>> {
    private static final String TAG = "PrintJobsController";

    private final Activity mActivity;
    private final PrintApi mPrintApi;
    /**
     * Owned here and refilled in place, so it never shares the list a loader delivered.
     */
    private final List<PrintJobInfo> mPrintJobs = new ArrayList<>();

    public PrintJobsController(Activity activity, PrintApi printApi) {
        mActivity = activity;
        mPrintApi = printApi;
    }

    @Override
    public Loader<List<PrintJobInfo>> onCreateLoader(int id, Bundle args) {
        // id and args are ignored, so any id gets a new PrintJobsLoader.
        return new PrintJobsLoader(mActivity, mPrintApi);
    }

    @Override
    public void onLoadFinished(Loader<List<PrintJobInfo>> loader, List<PrintJobInfo> printJobs) {
        // Clear then addAll replaces the contents: 3 old jobs followed by a delivery of 1 leave
        // exactly 1.
        mPrintJobs.clear();
        mPrintJobs.addAll(printJobs);
        LogUtils.d(TAG, "onLoadFinished: print jobs = " + mPrintJobs.size());
    }

    @Override
    public void onLoaderReset(Loader<List<PrintJobInfo>> loader) {
        mPrintJobs.clear();
    }
}
