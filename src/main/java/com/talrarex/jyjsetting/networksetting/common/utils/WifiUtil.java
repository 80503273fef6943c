/*
 * Static helpers that work on a WifiManager the caller passes in; the class keeps no state of its
 * own. Scan results are read and sorted strongest first. Saved networks are found by their quoted
 * SSID and can be removed. Connections go through enableNetwork, the platform connect call, or
 * that same connect call reached by reflection. DHCP integers become dotted address strings.
 * Security is mapped to the codes 0 to 3, either from scan capability strings or from saved
 * configurations. The reflective connect methods need SystemApplication.applicationContext to be
 * set before they are called.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ***************************************
 *
 * @function: Wifi工具类
 * ***************************************
 */
public class WifiUtil {
    private static final String TAG = "WifiUtil";
    /**
     * These five strings are the keys of the map that getConnectionInfo returns, so callers read
     * the map entries through these constants.
     */
    public final static String IPADDRESS = "ipAddress";
    public final static String SUBNET_MASK = "subnet_mask";
    public final static String GATEWAY = "gateway";
    public final static String DNS1 = "dns1";
    public final static String DNS2 = "dns2";
    //连接成功
    private static final String CONNECTED_WIFI_SUCCESS = "onSuccess";
    //连接失败
    private static final String CONNECTED_WIFI_FAILED = "onFailure";
    /**
     * 按照信号强度排序
     * @param results
     */
    public static void sortByLevel(ArrayList<ScanResult> results) {
        // Swaps in place so that a higher level comes first, which puts stronger signals at the
        // front. For example, levels -70, -50, -60 become -50, -70, -60 after i=0, and -50, -60,
        // -70 after i=1. The cost is O(n²) comparisons.
        for (int i = 0; i < results.size(); i++) {
            for (int j = i + 1; j < results.size(); j++) {
                if (results.get(i).level < results.get(j).level) {
                    ScanResult temp;
                    temp = results.get(i);
                    results.set(i, results.get(j));
                    results.set(j, temp);
                }
            }
        }
    }

    /**
     * 获取已经连接的WiFi信息
     *
     * @return
     */
    public static Map<String, String> getConnectionInfo(WifiManager manager) {
        DhcpInfo dhcp = manager.getDhcpInfo();
        String ipAddress = intToIp(dhcp.ipAddress);
        String netmask = intToIp(dhcp.netmask);
        String gateway = intToIp(dhcp.gateway);
        String dns1 = intToIp(dhcp.dns1);
        String dns2 = intToIp(dhcp.dns2);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(IPADDRESS, ipAddress);
        map.put(SUBNET_MASK, netmask);
        map.put(GATEWAY, gateway);
        map.put(DNS1, dns1);
        map.put(DNS2, dns2);
        return map;
    }

    /**
     * ip地址转成字符串
     *
     * @param ip
     * @return
     */
    private static String intToIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + (ip >> 24 & 0xff);
    }

    /**
     * 获取周围的WiFi
     * @param manager
     * @return
     */
    public static ArrayList<ScanResult> getScanResults(WifiManager manager) {
        // The cast succeeds only when the list that is returned is really an ArrayList. A null
        // result passes through as null.
        return (ArrayList<ScanResult>) manager.getScanResults();
    }

    /**
     * 获取已保存的WiFi配置
     * @param manager
     * @return
     */
    public static List<WifiConfiguration> getConfiguredNetworks(WifiManager manager) {
        return manager.getConfiguredNetworks();
    }

    /**
     * Enables a network that is already saved, by its id. The true argument disables the other
     * networks, so the device tries only this one. The boolean comes straight from enableNetwork.
     */
    public static boolean addNetwork(WifiManager manager,int netId){
        return manager.enableNetwork(netId, true);
    }
    /**
     * 添加一个网络并连接
     *
     * @param config
     */
    public static boolean addNetwork(WifiManager manager,WifiConfiguration config) {
        // addNetwork returns -1 when the config is rejected. That id goes directly to
        // enableNetwork, whose result is what the caller gets.
        int wcgId = manager.addNetwork(config);
        //连接
        return manager.enableNetwork(wcgId, true);
    }

    /**
     *
     * @param wifiManager
     * @param config
     */
    public static void connectWifi(WifiManager wifiManager, WifiConfiguration config) {
        LogUtils.d(TAG, "connectWifi: " + "---------------------------------");
        // The listener only logs, so the caller has no way to learn whether the connection
        // succeeded.
        wifiManager.connect(config, new WifiManager.ActionListener() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "onSuccess: ");
            }

            @Override
            public void onFailure(int i) {
                LogUtils.d(TAG, "onFailure: ");
            }
        });
    }

    /**
     * 通过反射去调用系统的 wifiManager.connect方法去连接wifi
     * @param wifiManager   WifiManager
     * @param config  WifiConfiguration
     * @return
     */
    public static boolean connectWifiByInvoke(WifiManager wifiManager, WifiConfiguration config) {
        // The result is true once the reflective connect call returns without throwing. The real
        // outcome arrives later through the proxy and is only logged. A null config, or any lookup
        // or invoke exception, yields false.
        LogUtils.d(TAG, "<-----------------------------start to connect wifi----------------------------->");
        if (config != null) {
            //原理就是利用反射调用连接wifi的方法连接wifi
            try {
                //获取ActionListener接口类型的Class
                Class actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
                //创建连接wifi意图 的 接口动态代理对象
                InvocationHandler mInvocationHandler = new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        //检测连接wifi方法名字
                        String methodName = method.getName();
                        // The proxy answers onSuccess with true and onFailure with false. Any
                        // other method called on the proxy, such as an Object method, also gets
                        // false.
                        if (CONNECTED_WIFI_SUCCESS.equals(methodName)) {
                            LogUtils.d(TAG, "wifi has connected successful.");
                            return true;
                        } else if (CONNECTED_WIFI_FAILED.equals(methodName)) {
                            LogUtils.d(TAG, "wifi has connected failed...");
                            return false;
                        }
                        return false;
                    }
                };
                // The proxy is built with the application's class loader, so
                // SystemApplication.applicationContext must be non-null at this point.
                Object o = Proxy.newProxyInstance(SystemApplication.applicationContext.getClassLoader(),
                        new Class[]{actionListener}, mInvocationHandler);
                //获得class对象
                Class wifiManagerClazz = wifiManager.getClass();
                //根据方法名和参数类型获取connect方法
                Method connectMethod = wifiManagerClazz.getDeclaredMethod("connect", WifiConfiguration.class, actionListener);
                //connect的监听参数是接口类型，传入实现了该接口的动态代理对象
                connectMethod.invoke(wifiManager, config, o);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 添加网络及连接
     *  通过反射去调用系统的 wifiManager.connect方法去连接wifi
     * @param wifiManager   WifiManager
     * @param config  WifiConfiguration
     * @return
     */
    public static boolean addWifiAndConnectByInvoke(WifiManager wifiManager, WifiConfiguration config) {
        // Follows the same steps as connectWifiByInvoke and returns the same results. It calls
        // only connect and makes no separate addNetwork call.
        LogUtils.d(TAG, "<-----------------------------start to add wifi----------------------------->");
        if (config != null) {
            //原理就是利用反射调用连接wifi的方法连接wifi
            try {
                //获取ActionListener接口类型的Class
                Class actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
                //创建连接wifi意图 的 接口动态代理对象
                InvocationHandler mInvocationHandler = new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        //检测连接wifi方法名字
                        String methodName = method.getName();
                        if (CONNECTED_WIFI_SUCCESS.equals(methodName)) {
                            LogUtils.d(TAG, "wifi has connected successful.");
                            return true;
                        } else if (CONNECTED_WIFI_FAILED.equals(methodName)) {
                            LogUtils.d(TAG, "wifi has connected failed...");
                            return false;
                        }
                        return false;
                    }
                };
                // getDeclaredMethod searches only the runtime class of wifiManager and not its
                // superclasses. A connect method that is only inherited makes this throw, and the
                // method then returns false.
                Object o = Proxy.newProxyInstance(SystemApplication.applicationContext.getClassLoader(),
                        new Class[]{actionListener}, mInvocationHandler);
                //获得class对象
                Class wifiManagerClazz = wifiManager.getClass();
                //根据方法名和参数类型获取connect方法
                Method connectMethod = wifiManagerClazz.getDeclaredMethod("connect", WifiConfiguration.class, actionListener);
                //connect的监听参数是接口类型，传入实现了该接口的动态代理对象
                connectMethod.invoke(wifiManager, config, o);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 断开当前连接的网络
     * */
    public static void disconnectWifi(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // disconnect is called only when getConnectionInfo returned an object.
        if (wifiInfo != null) {
            wifiManager.disconnect();
        }
    }


    /**
     * 移除Wifi
     * @param ssid
     */
    public static void removeNetwork(WifiManager wifiManager,String ssid) {
        // Only the first saved configuration whose quoted SSID matches is removed.
        // saveConfiguration then writes the removal to storage. An SSID with no match changes
        // nothing.
        WifiConfiguration isExists = isExists(wifiManager, ssid);
        if (isExists != null) {
            wifiManager.removeNetwork(isExists.networkId);
            wifiManager.saveConfiguration();
        }
    }

    /**
     * 判断是否存在同一个SSID
     *
     * @param ssid
     * @return
     */
    public static WifiConfiguration isExists(WifiManager wifiManager,String ssid) {

        // Saved configurations keep their SSID wrapped in double quotes, so ssid Home matches SSID
        // "\"Home\"". A null list or no match returns null.
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs != null) {
            for (WifiConfiguration existingConfig : existingConfigs) {
                LogUtils.d(TAG, "isExists: " + existingConfig.SSID);
                LogUtils.d(TAG, "isExists: " + "\"" + ssid + "\"");
                if (("\"" + ssid + "\"").equals(existingConfig.SSID)) {
                    return existingConfig;
                }
            }
        }
        return null;
    }
    /**
     * 获取当前连接WiFi的信号等级
     * @param manager
     * @return
     */
    public static int calculateSignalLevel(WifiManager manager) {
        int rssi = manager.getConnectionInfo().getRssi();
        // Uses 4 levels, so the result is in the range 0 to 3.
        return WifiManager.calculateSignalLevel(rssi, 4);
    }

    /**
     *
     * @param rssi
     * @param numLevels
     * @return
     */
    public static int calculateSignalLevel(int rssi, int numLevels) {
        return WifiManager.calculateSignalLevel(rssi, numLevels);
    }


    public static String getWifiLevelString(Context context, int rssi) {
        String levelArr[] = context.getResources().getStringArray(R.array.level_arr);
        // The index is 0 to 3, so the level_arr resource must have at least four entries.
        return levelArr[calculateSignalLevel(rssi, 4)];
    }

    /**
     * 连接状态
     * @param mWifiManager
     * @return
     */
    public static NetworkInfo.DetailedState getConnectState(WifiManager mWifiManager) {
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        SupplicantState state = connectionInfo.getSupplicantState();
        // Maps the supplicant state of the current connection to a NetworkInfo.DetailedState.
        return WifiInfo.getDetailedStateOf(state);
    }

    /**
     * 根据扫描结果的capabilities获取加密方式
     * @param capabilities
     * @return
     */
    public static int getSecurity(String capabilities) {
        // The order of the checks matters. EAP is tested first, so "[WPA2-EAP-CCMP]" gives 3 even
        // though it also contains WPA. "[WPA2-PSK-CCMP][ESS]" gives 2 and "[ESS]" gives 0.
        // capabilities must not be null.
        if (capabilities.contains("EAP") || capabilities.contains("eap") || capabilities.contains("802.1x")) {
            return 3;//EAP
        } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
            return 1;//WEP
        } else if (capabilities.contains("WPA-PSK") || capabilities.contains("WPA2-PSK")) {
            return 2;//PSK
        } else {
            return 0;//opened
        }
    }

    /**
     * 获取加密方式
     *
     * @param config
     * @return
     */
    public static int getSecurity(WifiConfiguration config) {
        // Uses the same codes as the String overload, so a scan result and a saved configuration
        // can be compared directly. PSK is tested first, then EAP or 802.1X. A config with none of
        // these counts as WEP only if wepKeys[0] is set, and as open otherwise.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        return (config.wepKeys[0] != null) ?1:0;
    }
}
