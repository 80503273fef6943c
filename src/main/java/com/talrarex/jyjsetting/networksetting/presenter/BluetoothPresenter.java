/*
 * Presenter that keeps its view and the application context; the constructor calls init, which is
 * empty, so construction does no further work.
 */
package com.talrarex.jyjsetting.networksetting.presenter;

import android.content.Context;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.networksetting.contract.BluetoothContract;

public class BluetoothPresenter<V extends BluetoothContract.IBluetoothView> implements BluetoothContract.IBluetoothPresenter {
    private V mView;
    private Context mContext;

    public BluetoothPresenter(V v) {
        this.mView = v;
        // Reads the static application context at construction time rather than taking a context
        // from the view.
        this.mContext = SystemApplication.applicationContext;
        init();
    }

    @Override
    public void init() {

    }
}
