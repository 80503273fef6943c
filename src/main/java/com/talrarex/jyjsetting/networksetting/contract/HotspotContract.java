package com.talrarex.jyjsetting.networksetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;
import com.talrarex.jyjsetting.networksetting.presenter.HotspotPresenter;

import java.util.List;

/**
 * ***************************************
 *
 * @function: 热点设置
 * ***************************************
 */
public interface HotspotContract {
    /**
     * saveConfig takes ssid, pwd, then encryptType, not the order its doc lists. onDestroy is
     * declared here on top of IBasePresenter. Blacklist add and remove each take the DeviceBean
     * itself.
     */
    interface IHotspotPresenter extends IBasePresenter {
        void onDestroy();
        /**
         * 获取已连接的设备列表
         */
        void getDeviceList();

        /**
         * 获取黑名单列表
         */
        void getDeviceBlackList();

        /**
         * 加入黑名单
         *
         * @param deviceBean
         */
        void addToBlacklist(DeviceBean deviceBean);

        /**
         * 从黑名单中移除
         *
         * @param deviceBean
         */
        void removeFromBlacklist(DeviceBean deviceBean);
        //移除已取消设备
        boolean removeCancelDevices();
        //无设备链接且不在黑名单列表内设备 清除本地系统黑名单备份
        void clearBackUpDevices();

        /**
         * 热点设置
         *
         * @param ssid
         * @param encryptType
         * @param pwd
         * @param hasOpenQr
         * @param ipType
         */
        void saveConfig(String ssid, String pwd, int encryptType, boolean hasOpenQr, String ipType);

        /**
         * 获取二维码可用性
         *
         * @return
         */
        boolean getQrCodeStatus();

        /**
         * 设置二维码可用性
         *
         * @param enable
         */
        void setQrCodeStatus(boolean enable);

        /**
         * 获取热点信息
         *
         * @param msg
         * @return
         */
        String getAPInfo(String msg);

        /**
         * 获取热点可用性
         *
         * @return
         */
        boolean getHotspotEnable();
    }

    /**
     * Device and blacklist updates take the full list each time. showEmptyView and
     * showSaveModeView take no data.
     */
    interface IHotspotView extends IBaseView<HotspotPresenter> {
        /**
         * 更新连接设备的列表
         *
         * @param deviceList
         */
        void updateDeviceList(List<DeviceBean> deviceList);

        /**
         * 更新黑名单列表
         *
         * @param deviceBlackList
         */
        void updateDeviceBlackList(List<DeviceBean> deviceBlackList);

        /**
         * 显示加载中
         * @param loading
         */
        void showLoading(boolean  loading);

        /**
         * 显示空列表视图
         */
        void  showEmptyView();

        /**
         * 显示保存模式
         */
        void  showSaveModeView();
    }
}
