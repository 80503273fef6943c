/*
 * Contract for the hotspot model: saving and reading soft-AP settings, polling connected devices
 * minus the blacklist, reading the raw lease lines and station MACs that polling combines, keeping
 * the MAC blacklist, and a QR code visibility flag.
 */
package com.talrarex.jyjsetting.networksetting.model;

import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;

import io.reactivex.Observable;

import java.util.List;

public interface HotspotDataSource {
    // 保存编辑中的信息
    void saveConfig(String ssid, String psw, int security, boolean hiddenSSID, String deviceNums);

    // 获取wifi热点的信息
    String getAPInfo(String key);

    // 定时刷新已连接设备的列表（不含黑名单中的设备）
    Observable<List<DeviceBean>> getDeviceList();

    // 从共享首选项中获取黑名单
    List<DeviceBean> getDeviceBlackList();

    // 获取Hotspot热点已连接设备的列表，/data/misc/dhcp/dnsmasq.leases文件
    List<String> getConnectedDevicesInfo();

    // 获取Hotspot热点当前连接设备的mac地址列表（iw station dump）
    List<String> getCurrentDevicesInfo();

    // 把已连接的设备添加到黑名单，并写入到共享首选项中
    void addDeviceToBlacklist(DeviceBean bean);

    // 从黑名单中移除
    void removeDeviceFromBlacklist(DeviceBean bean);

    // 二维码显示状态
    boolean getQrCodeStatus();

    /**
     * Counterpart of getQrCodeStatus; both use the same stored flag.
     */
    void setQrCodeStatus(boolean enable);
}
