/*
 * Lists print services and discovered printers for the printer page. initModel must run after
 * construction, because it takes the Activity from the view and builds the model, and every other
 * method uses those fields. enable starts loader 1 on the Activity's LoaderManager; its results
 * flow through onLoadFinished to the view, and disable destroys the loader.
 */
package com.talrarex.jyjsetting.advancedsetting.presenter;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.print.PrinterInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Filter;
import android.widget.Filterable;

import com.talrarex.jyjsetting.advancedsetting.common.print.PrintServiceInfo;
import com.talrarex.jyjsetting.advancedsetting.common.print.loader.PrintersLoader;
import com.talrarex.jyjsetting.advancedsetting.contract.PrinterContract;
import com.talrarex.jyjsetting.advancedsetting.model.PrinterDataSource;
import com.talrarex.jyjsetting.advancedsetting.model.PrinterDataSourceImpl;
import com.talrarex.jyjsetting.advancedsetting.view.PrinterFragment;
import com.talrarex.jyjsetting.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PrinterPresenter<V extends PrinterContract.IPrinterView> implements Filterable, LoaderManager.LoaderCallbacks<List<PrinterInfo>>,PrinterContract.IPrinterPresenter {

    private static final String TAG = "PrinterPresenter";

    private V mView;       //V View层的基类

    private PrinterDataSource mModel; // Model层的基类
    private Activity mActivity; //Activity的实例

    public PrinterPresenter(V mView) {
        this.mView = mView;
        init();
    }

    public void initModel() {
        // Casts the view, so it must be a PrinterFragment that is attached, letting getActivity()
        // return its Activity.
        mActivity = ((PrinterFragment)mView).getActivity();
        mModel = new PrinterDataSourceImpl(mActivity);
    }

    @Override
    public void init() {

    }

    @Override
    public void updateServicesPreferences() {
        List<PrintServiceInfo> printServiceInfoList = mModel.getPrintServiceInfoList();
        // The list is read synchronously from the model and handed to the view in one step.
        mView.updatePrintServiceRv(printServiceInfoList);
    }

    @Override
    public void setServiceEnable(String serviceName, boolean isEnable) {
        mModel.setServiceEnable(serviceName,isEnable);
    }

    public void enable() {
        // The id 1 must match the id checked in onCreateLoader. initLoader reuses an existing
        // loader with that id instead of creating a second one.
        mActivity.getLoaderManager().initLoader(1, null, this);
    }

    public void disable() {
        mActivity.getLoaderManager().destroyLoader(1);
    }

    @Override
    public @NonNull  Loader<List<PrinterInfo>> onCreateLoader(int id, @Nullable Bundle args) {
        LogUtils.d(TAG, "onCreateLoader");
        if (id == 1) {
            return new PrintersLoader(mActivity);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<List<PrinterInfo>> loader, List<PrinterInfo> printers) {
        mView.updatePrintDeviceRv(printers);
    }

    /**
     * Sends an empty list when the loader is reset, e.g. after disable destroys it, so the view
     * drops its old printers.
     */
    @Override
    public void onLoaderReset(Loader<List<PrinterInfo>> loader) {
        LogUtils.d(TAG, "onLoaderReset: ");
        mView.updatePrintDeviceRv(new ArrayList<PrinterInfo>());
    }

    @Override
    public Filter getFilter() {
        LogUtils.d(TAG, "getFilter: ");
        return null;
    }

}
