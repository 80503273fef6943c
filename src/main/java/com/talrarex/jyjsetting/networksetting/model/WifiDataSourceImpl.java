/*
 * Keeps the Wi-Fi list that the settings screen shows, built from the latest scan results, and
 * moves rows to the top as the connection changes. refreshWifiList rebuilds the list: it drops
 * blank and repeated SSIDs, sorts by signal level, and links each scan result to a saved
 * configuration with the same quoted SSID and security type. The refresh*State methods and
 * refreshWifiListAtFirst then find the row whose SSID matches the current connection, set its
 * connect code and move it to the head; the first three re-sort the list by level before
 * searching. The list object is shared with callers through getWifiBeans, and the connect and
 * forget methods act on the rows in it.
 */
package com.talrarex.jyjsetting.networksetting.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiConfig;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiManagerImpl;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WifiDataSourceImpl implements WifiDataSource {

    private static final String TAG = "WifiDataSourceImpl";
    private WifiManager wifiManager;
    private Context context;
    /**
     * Rows in display order; cleared and refilled by refreshWifiList, reordered in place by the
     * refresh methods, and handed out as this same object by getWifiBeans.
     */
    private LinkedList<WifiBean> wifiBeans;
    /**
     * Scratch list of SSIDs already kept during clearReNameWifi; it is cleared at the start of
     * each call.
     */
    private List<String> ssidName;

    public WifiDataSourceImpl(Context context) {
        // The stored context is the application-wide one, while the Wi-Fi service comes from the
        // passed context; isWifiConnected later uses the stored one.
        this.context = SystemApplication.applicationContext;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiBeans = new LinkedList<>();
        ssidName = new ArrayList<>();

    }

    @Override
    public void startScan() {
        if (wifiManager != null) {
            // Only asks the system to scan; results are read later by refreshWifiList, so a
            // refresh right after this call may still see the previous scan.
            wifiManager.startScan();
        }
    }

    @Override
    public boolean refreshWifiList() {

        boolean isSuccessful = false;

        ArrayList<ScanResult> scanResults = WifiUtil.getScanResults(wifiManager);
        if (scanResults == null) {
            LogUtils.e(TAG, "scanResults is null ");
            // Returning here leaves wifiBeans untouched, so the list keeps its previous rows.
            return false;
        }

        //去重,防止相同名称的wifi显示多个item
        clearReNameWifi(scanResults);

        // get saved wifi
        // 获取已保存Wifi列表
        List<WifiConfiguration> wifiConfigurations = WifiUtil.getConfiguredNetworks(wifiManager);
        //根据信号强度排序
        WifiUtil.sortByLevel(scanResults);

        // Clearing drops every connect code set earlier; the refresh*State methods must run again
        // to mark the connected row.
        wifiBeans.clear();

        // if get saved wifi is null, we add wifiBean to list directly
        if (wifiConfigurations == null) {
            for (ScanResult scanResult : scanResults) {
                // Rows whose SSID is too long are skipped, not truncated.
                if (!validateSsidLength(scanResult.SSID)) {
                    continue;
                }

                WifiBean wifiBean = new WifiBean(scanResult);
                wifiBeans.add(wifiBean);
            }

        } else {
            for (ScanResult scanResult : scanResults) {
                LogUtils.i(TAG, "SSID: " + scanResult.SSID + " capabilities: " + scanResult.capabilities);

                if (!validateSsidLength(scanResult.SSID)) {
                    continue;
                }

                WifiBean wifiBean = new WifiBean(scanResult);

                for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
                    // 查找已保存Wifi中有无此Wifi(SSID与加密方式均相同)，如果有则赋值。
                    if (("\"" + scanResult.SSID + "\"").equals(wifiConfiguration.SSID)) {
                        // A saved entry with the same name but a different security type is not
                        // linked, so an open and a secured network sharing a name stay apart; the
                        // first entry matching both wins.
                        if (WifiUtil.getSecurity(scanResult.capabilities) == WifiUtil.getSecurity(wifiConfiguration)) {
                            wifiBean.setWifiConfiguration(wifiConfiguration);
                            break;
                        }
                    }
                }

                wifiBeans.add(wifiBean);
            }
        }
        LogUtils.i(TAG, "=======size: " + wifiBeans.size());
        // Success means at least one row survived filtering; a scan holding only blank or overlong
        // SSIDs returns false.
        if (wifiBeans.size()!=0){
            isSuccessful = true;
        }
        return isSuccessful;
    }

    /**
     * 指定SSID的最大长度不能超过32个字节
     */
    private boolean validateSsidLength(String ssid) {
        if(ssid == null) {
            return false;
        }
        int ssidLength = 0;
        // Counts one unit per ASCII character and two per other character: "abc" gives 3, 16
        // non-ASCII characters give 32 and pass, 17 give 34 and fail.
        for (int i = 0; i < ssid.length(); i++) {
            char c = ssid.charAt(i);
            if (c < 0x80) {
                ssidLength++;
            } else {
                ssidLength += 2;
            }
        }

        return ssidLength <= 32;
    }

    @Override
    public void connectSavedWifi(WifiBean wifiBean) {
        WifiConfiguration wifiConfiguration = wifiBean.getWifiConfiguration();
        if (wifiConfiguration != null) {
            WifiUtil.connectWifi(wifiManager, wifiConfiguration);
        }
    }

    @Override
    public void forgetWifiFromList(int position) {

        // Only the upper bound is checked, so position must be non-negative.
        if (wifiBeans != null && wifiBeans.size() > position) {
            // The saved network is removed by the row's SSID before the row itself goes, so the
            // index still points at the intended row; later rows then shift up by one.
            WifiUtil.removeNetwork(wifiManager, wifiBeans.get(position).getScanResult().SSID);
            wifiBeans.remove(position);
       }
    }

    @Override
    public void connectOpenWifi(WifiBean wifiBean) {
        ScanResult scanResult = wifiBean.getScanResult();
        if (scanResult != null) {
            // Builds a config with no password and security 0, turns it into a system
            // WifiConfiguration through the shared WifiManagerImpl instance, and adds it; nothing
            // happens when the row has no scan result.
            WifiConfig wifiConfig = new WifiConfig();
            wifiConfig.setSsid(scanResult.SSID);
            wifiConfig.setPassword("");
            wifiConfig.setSecurity(0);   //WifiConfiguration.KeyMgmt.NONE
            WifiManagerImpl manager = WifiManagerImpl.getSingleton();
            WifiConfiguration wifiConfiguration = manager.getWifiConfiguration(wifiConfig);
            WifiUtil.addNetwork(wifiManager, wifiConfiguration);
        }
    }

    /**
     * 过滤重名及SSID为空的Wifi热点
     */
    @Override
    public void clearReNameWifi(ArrayList<ScanResult> scanResultList) {
        ssidName.clear();
        ArrayList<ScanResult> clearData = new ArrayList<>();
        for (ScanResult scanResult : scanResultList) {
            // Only the first non-empty occurrence of each SSID is kept; null, empty and later
            // repeats are collected. Because this runs before sorting, the kept duplicate is the
            // first in scan order, not the strongest.
            if (!ssidName.contains(scanResult.SSID) && null != scanResult.SSID && !"".equals(scanResult.SSID)) {
                ssidName.add(scanResult.SSID);
            } else {
                clearData.add(scanResult);
            }
        }
        // Removing after the loop avoids changing the list while it is being iterated.
        scanResultList.removeAll(clearData);
    }

    @Override
    public boolean connectWifiConfiguration() {
       // Adds only the first row that has a saved configuration and returns that result; false
       // when no row has one.
       for (WifiBean wifiBean : wifiBeans){
                WifiConfiguration wifiConfiguration = wifiBean.getWifiConfiguration();
                if (wifiConfiguration!=null){
                    return  WifiUtil.addNetwork(wifiManager,wifiConfiguration);
                }
             }
        return false;
        }

    @Override
    public void refreshConnectingState(NetworkInfo.DetailedState state) {
        // 根据connectionInfo中的SSID查找list中相应被点击的Wifi
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // Rows are re-sorted by level before the search, which also resets codes as described in
        // sortByLevel.
        sortByLevel(wifiBeans);

        WifiBean targetWifiBean = null;
        for (WifiBean wifiBean : wifiBeans) {
            // The connection SSID comes quoted, so the scan SSID is wrapped before comparing.
            if (connectionInfo.getSSID().equals("\"" + wifiBean.getScanResult().SSID + "\"")) {
                targetWifiBean = wifiBean;
                break;
            }
        }

        if (targetWifiBean != null) {
            // Removed here and added back at the head after updating, so the network being
            // connected is shown first.
            wifiBeans.remove(targetWifiBean);
            // States not listed leave the row's code as it is after sorting.
            switch (state) {
                case AUTHENTICATING:
                    targetWifiBean.setConnect(3);
                    break;
                case OBTAINING_IPADDR:
                    targetWifiBean.setConnect(4);
                    break;
                case CONNECTING:
                    targetWifiBean.setConnect(5);
                    break;
                case CONNECTED:
                    targetWifiBean.setConnect(1);
                    break;
                case DISCONNECTED:
                    targetWifiBean.setConnect(7);
                    break;
            }

            WifiConfiguration targetWifiConfiguration = targetWifiBean.getWifiConfiguration();
            if (targetWifiConfiguration != null) {
                // Swaps in the system's current saved entry with the same quoted SSID; if none
                // matches or the system returns null, the row keeps its old configuration.
                List<WifiConfiguration> savedWifiConfigurations = WifiUtil.getConfiguredNetworks(wifiManager);
                for (WifiConfiguration wifiConfiguration : savedWifiConfigurations != null ? savedWifiConfigurations : new ArrayList<WifiConfiguration>()) {
                    // seek WifiConfiguration in saved WifiConfiguration list
                    if (targetWifiConfiguration.SSID.equals(wifiConfiguration.SSID)) {
                        targetWifiConfiguration = wifiConfiguration;
                        break;
                    }
                }
            }
            LogUtils.i(TAG, "======refreshConnectingState======" + targetWifiBean.getScanResult().SSID + " , detailedState = " + state);
            targetWifiBean.setWifiConfiguration(targetWifiConfiguration);
            wifiBeans.addFirst(targetWifiBean);
        }






    }

    @Override
    public void refreshPasswordErrorState() {
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        sortByLevel(wifiBeans);
        // 根据connectionInfo中的SSID查找list中相应的Wifi将其提到列表第1项并设置连接状态为“密码错误“
        WifiBean targetWifiBean = null;
        for (WifiBean wifiBean : wifiBeans) {
            if (connectionInfo.getSSID().equals("\"" + wifiBean.getScanResult().SSID + "\"")) {
                targetWifiBean = wifiBean;
                break;
            }
        }

        if (targetWifiBean != null) {
            wifiBeans.remove(targetWifiBean);
            LogUtils.i(TAG, "======refreshPasswordErrorState======" + targetWifiBean.getScanResult().SSID);
            // Same search and move as refreshConnectingState, but with the fixed code 6 and no
            // configuration lookup.
            targetWifiBean.setConnect(6);
            wifiBeans.addFirst(targetWifiBean);
        }


    }

    @Override
    public void refreshConnectedState() {
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        sortByLevel(wifiBeans);
        // 根据connectionInfo中的SSID查找list中相应的Wifi将其提到列表第1项并设置连接状态为“已连接“
        WifiBean targetWifiBean = null;
        for (WifiBean wifiBean : wifiBeans) {
            if (connectionInfo.getSSID().equals("\"" + wifiBean.getScanResult().SSID + "\"")) {
                targetWifiBean = wifiBean;
                break;
            }
        }

        if (targetWifiBean != null) {
            wifiBeans.remove(targetWifiBean);
            targetWifiBean.setConnect(1);

            ScanResult scanResult = targetWifiBean.getScanResult();
            // 已处于连接wifi状态，但该Wifi还没有对应的已保存配置时，从系统中查找
            if (targetWifiBean.getWifiConfiguration() == null) {
                // Only a row without a configuration is filled from the system's saved networks by
                // SSID; an existing link is kept.
                targetWifiBean.setWifiConfiguration(WifiUtil.isExists(wifiManager, scanResult.SSID));
            }
            wifiBeans.addFirst(targetWifiBean);
        }
    }

    @Override
    public void isWifiConnected(WifiInfo wifiinfo, WifiBean wifiBean) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
        NetworkInfo mWiFiNetInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo.State wifiInfo = mWiFiNetInfo.getState();
        // All checks must hold: the active network exists, is available and is Wi-Fi, the Wi-Fi
        // network is CONNECTED, and the passed info has an SSID; otherwise the row's code is left
        // unchanged.
        boolean isWifiConnected = mActiveNetInfo != null
                && mActiveNetInfo.isAvailable()
                && mActiveNetInfo.getType() == ConnectivityManager.TYPE_WIFI
                && wifiInfo == NetworkInfo.State.CONNECTED
                && wifiinfo.getSSID() != null;
        if (isWifiConnected) {
            LogUtils.i(TAG,"=====1=="+wifiBean.getScanResult().SSID);
            wifiBean.setConnect(1);
        }
    }

    /**
     * 将搜索出的Wifi列表根据强度等级排序，并重置连接状态
     */
    private void sortByLevel(List<WifiBean> list) {
        // For each index, every later row with a higher level is swapped in, so the strongest
        // remaining row lands there: levels -70, -50, -60 become -50, -70, -60 at i = 0, then -50,
        // -60, -70 at i = 1.
        for (int i = 0; i < list.size(); i++) {
            // The row at index i is reset before the swaps at that index, so a row swapped into i
            // afterwards is not reset by this line.
            list.get(i).setConnect(0);
            for (int j = i + 1; j < list.size(); ++j) {
                // 按level冒泡排序：高者在前
                if (list.get(i).getScanResult().level < list.get(j).getScanResult().level) {
                    WifiBean temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }

    }

    @Override
    public boolean connectWifiConfiguration(int position) {
        // Delegates the position straight to WifiUtil; it is not checked against wifiBeans here.
        return WifiUtil.addNetwork(wifiManager,position);
    }

    private WifiInfo phoneCurrentWifiInfo;
    @Override
    public boolean refreshWifiListAtFirst() {
        /** 记录当前已连接Wifi的information */
        phoneCurrentWifiInfo = wifiManager.getConnectionInfo();
        if (phoneCurrentWifiInfo != null) {
            WifiBean currWifiBean = null;
            for (WifiBean wifiBean : wifiBeans) {
                if (("\"" + wifiBean.getScanResult().SSID + "\"").equals(phoneCurrentWifiInfo.getSSID())) {
                    // May set code 1 on the matched row; unlike the refresh*State methods, the
                    // list is not re-sorted first, so other rows keep their order and codes.
                    isWifiConnected(phoneCurrentWifiInfo, wifiBean);
                    currWifiBean = wifiBean;
                    break;
                }
            }

            if (currWifiBean != null) {
                wifiBeans.remove(currWifiBean);
                wifiBeans.addFirst(currWifiBean);
                // True only when a row matches the current SSID; an empty list gives false.
                return true;
            }
        }
        return false;

    }

    @Override
    public LinkedList<WifiBean> getWifiBeans() {
        // Returns the live list, so changes made by either side are seen by the other.
        return wifiBeans;
    }

    public WifiInfo getWifiInfo() {
        return phoneCurrentWifiInfo;
    }
}
