/*
 * Answers network status queries for a view, covering connection type, whether the network is
 * connected, and keyed Wi-Fi and Ethernet details. It forwards each call unchanged to a
 * NetworkStatusDataSourceImpl that is built in init, which the constructor calls.
 */
package com.talrarex.jyjsetting.networksetting.presenter;

import android.content.Context;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.networksetting.contract.NetworkStatusContract;
import com.talrarex.jyjsetting.networksetting.model.NetworkStatusDataSourceImpl;

public class NetworkStatusPresenter<V extends NetworkStatusContract.INetworkStatusView>
        implements NetworkStatusContract.INetworkStatusPresenter {
    private V mView;
    private NetworkStatusDataSourceImpl mModel;
    private Context mContext;

    public NetworkStatusPresenter(V view) {
        this.mView = view;
        this.mContext = SystemApplication.applicationContext;
        init();
    }

    @Override
    public void init() {
        mModel = new NetworkStatusDataSourceImpl();
    }

    @Override
    public boolean isEthernetType() {
        return mModel.isEthernetType();
    }

    @Override
    public boolean isWifiType() {
        return mModel.isWifiType();
    }

    /**
     * The key passes through as given; the model decides which keys it recognises and what it
     * returns.
     */
    @Override
    public String getWifiInfo(String key) {
        return mModel.getWifiInfo(key);
    }

    @Override
    public String getEthernetInfo(String key) {
        return mModel.getEthernetInfo(key);
    }

    @Override
    public boolean isNetworkConnect() {
        return mModel.isNetworkConnect();
    }
}
