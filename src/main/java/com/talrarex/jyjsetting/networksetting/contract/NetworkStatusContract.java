/*
 * Declares a presenter that answers queries about the current network for a view that adds nothing
 * to IBaseView. The methods return plain strings and booleans directly, so the view reads them
 * synchronously and has no update callbacks.
 */
package com.talrarex.jyjsetting.networksetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.networksetting.presenter.NetworkStatusPresenter;

/**
 * ***************************************
 *
 * @function: 网络状态
 * ***************************************
 */
public interface NetworkStatusContract {
    /**
     * The two info getters take a message string and return a string. The three boolean checks
     * report the connection type and whether any network is connected.
     */
    interface INetworkStatusPresenter extends IBasePresenter {
        /**
         * 获取WiFi信息
         *
         * @param msg
         * @return
         */
        String getWifiInfo(String msg);

        /**
         * 获取以太网信息
         *
         * @param msg
         * @return
         */
        String getEthernetInfo(String msg);

        /**
         * 是否WiFi模式
         *
         * @return
         */
        boolean isWifiType();

        /**
         * 是否以太网模式
         *
         * @return
         */
        boolean isEthernetType();

        /**
         * 是否连接网络
         *
         * @return
         */
        boolean isNetworkConnect();
    }

    /**
     * Typed to the concrete NetworkStatusPresenter.
     */
    interface INetworkStatusView extends IBaseView<NetworkStatusPresenter> {
    }
}
