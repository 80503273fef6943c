/*
 * Declares the contract between the WLAN list screen and its presenter. The presenter runs scans,
 * handles scan results and connection state changes, and connects to or forgets networks described
 * by WifiBean. The view's only callback is updateWifiList, so scan and state handling can reach
 * the screen only as a fresh list.
 */
package com.talrarex.jyjsetting.networksetting.contract;

import android.net.NetworkInfo;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.presenter.WlanPresenter;

import java.util.List;

/**
 * ***************************************
 *
 * @function: WLAN
 * ***************************************
 */
public interface WlanContract {
    /**
     * The methods are grouped as follows. Scan and result handling come first, then the connected,
     * connecting and error handlers, which receive the platform DetailedState, then the connect,
     * modify and forget actions for a WifiBean. All of them return void.
     */
    interface IWlanPresenter extends IBasePresenter {
        /**
         * 扫描
         */
        void scanWifiList();

        /**
         * 处理扫描结果
         */
        void handleScanResult();

        /**
         * 处理已连接
         */
        void handleWifiConnected();

        /**
         * 处理正在连接
         *
         * @param state
         */
        void handleWifiConnecting(NetworkInfo.DetailedState state);

        /**
         * 处理连接失败
         */
        void handleWifiConnectError();

        /**
         * 连接wifi，加密
         *
         * @param bean
         */
        void connectEncryptWifi(WifiBean bean);

        /**
         * 已保存的WiFi点击
         * @param
         */
        void connectSavedWifi(WifiBean bean);

        /**
         * 连接开放的WiFi
         *
         * @param bean
         */
        void connectOpenWifi(WifiBean bean);

        /**
         * 修改的连接密码
         *
         * @param bean
         */
        void modifyEncryptWifi(WifiBean bean);

        /**
         * forget Wifi
         *
         * @param
         */
        void forgetWifiFromList(int ssid);
    }
    /**
     * Typed to the concrete WlanPresenter, and it receives complete WifiBean lists and not
     * single-item changes.
     */
    interface IWlanView extends IBaseView<WlanPresenter> {

        /**
         * 更新列表
         * @param list
         */
        void updateWifiList(List<WifiBean> list);
    }
}
