/*
 * Contract for the Wi-Fi model: scanning and keeping a LinkedList of WifiBean, connecting by list
 * index or to saved or open networks, forgetting entries, updating items from connected,
 * connecting and password-error events, and renaming duplicate scan results.
 */
package com.talrarex.jyjsetting.networksetting.model;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;

import java.util.ArrayList;
import java.util.LinkedList;

public interface WifiDataSource {

    LinkedList<WifiBean> getWifiBeans();

    void startScan();

    boolean refreshWifiList();
    boolean refreshWifiListAtFirst();

    // 连接WiFi
    boolean connectWifiConfiguration(int index);
    // 连接已保存的wifi
    void connectSavedWifi(WifiBean wifiBean);
    // 连接无密码的wifi
    void connectOpenWifi(WifiBean wifiBean);
    // 忘记无线保留记录
    void forgetWifiFromList(int index);

    void refreshConnectedState();
    void refreshConnectingState(NetworkInfo.DetailedState detailedState);
    void refreshPasswordErrorState();
    boolean connectWifiConfiguration();


    // 搜索添加重复的wifi，需要添加编号，同时改名
    void clearReNameWifi(ArrayList<ScanResult> mScanResultList);

    // item显示的最新状态
    void isWifiConnected(WifiInfo mConnectedWifiInfo, WifiBean wifiBean);

}
