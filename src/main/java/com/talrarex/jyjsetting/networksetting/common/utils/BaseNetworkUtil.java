/*
 * Puts network and hotspot control behind one lazily built NetworkUtil singleton. Ethernet
 * switching, the dual-AP hotspot path and hotspot details go through the static middleware AIDL
 * interface on SystemApplication. Wi-Fi on/off and the connectivity checks use the platform
 * WifiManager and ConnectivityManager. Most hotspot operations first ask whether dual-AP is
 * supported, then call either the middleware's Ap2 methods or WifiApMgr. Middleware calls catch
 * RemoteException and NullPointerException (a null interface included) and log them, so callers
 * get false, an empty map or no effect instead of an exception.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;
import com.talrarex.jyjsetting.networksetting.common.constant.Constant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BaseNetworkUtil {
    public static final String TAG = "NetworkUtil";
    /**
     * Holds the NetworkUtil subclass. It is volatile so that the double-checked locking in
     * getInstance publishes a fully built object to other threads.
     */
    private static volatile NetworkUtil instance;
    /**
     * Copied once from SystemApplication.applicationContext when the singleton is built, so that
     * field must already be set before the first getInstance call.
     */
    private Context mContext;
    /**
     * SSID, ALLOWEDKEY, PASSWORD and APBAND are the keys of the map that getAPInfo returns.
     */
    public final static String SSID = "SSID";
    public final static String ALLOWEDKEY = "ALLOWEDKEY";
    public final static String PASSWORD = "PASSWORD";
    public final static String APBAND = "APBAND";
    public final static String MOSTCONNECT = "MOSTCONNECT";

    /**
     * Key-management codes. getAPInfo reports only 0 or 4, configAp maps every value other than 0
     * to 4 for the middleware, and createWifiCfg branches on all three.
     */
    public static final int WIFICIPHER_NOPASS = 0;
    public static final int WIFICIPHER_WEP = 1;
    public static final int WIFICIPHER_WPA = 4;

    /**
     * getInstance is the path that builds the one NetworkUtil, which reaches this constructor
     * through super.
     */
    protected BaseNetworkUtil() {
        mContext = SystemApplication.applicationContext;
    }

    /**单例模式，获取instance实例
     * @return
     */
    public static NetworkUtil getInstance(){
        // The unlocked check avoids locking on every call. The second check inside the lock stops
        // two threads that both saw null from each building an instance.
        if(instance==null){
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new NetworkUtil();
                }
            }
        }
        return instance;
    }

    public boolean getEthernetEnable(){
        boolean enabled = false;
        try {
            // A null middleware interface throws NullPointerException here, which is caught, so
            // the method reports false instead of failing.
            enabled = SystemApplication.mMiddleWareAidlInterface.getEthernetEnable();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public void setEthernetEnable(boolean enabled){
        try {
            // Both branches pass the flag through unchanged. Failures are only logged, so callers
            // cannot tell whether the change took effect.
            if (!enabled){
                SystemApplication.mMiddleWareAidlInterface.setEthernetEnable(false);
            }else{
                SystemApplication.mMiddleWareAidlInterface.setEthernetEnable(true);
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    //----------------------------------WIFI--------------------------------

    /**获取是否打开Wifi
     * @return Wifi是否打开
     */
    public boolean getWifiEnable() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**打开或关闭Wifi
     * @param enabled Wifi状态，T:打开wifi F:关闭wifi
     */
    public void setWifiEnable(boolean enabled){
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // The platform result is only logged and not returned, so callers must re-read
        // getWifiEnable to confirm the change.
        boolean isSuccess = wifiManager.setWifiEnabled(enabled);
        Log.d("------wifi------", "setWifiEnable: isSuccess = " + isSuccess);
    }

    /**检查Wifi连接状态:未连接，wifi连接，移动网络连接，以太网络连接
     * @param context 上下文
     * @return 连接状态码
     */
    public int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo 返回当前活动的默认数据网络的详细信息
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // A null active network, or an active network of any type other than ethernet, Wi-Fi or
        // mobile, falls through to TYPE_NOT_CONNECTED.
        if (activeNetwork != null) {
            //网络类型，ConnectivityManager.TYPE_WIFI表示wifi,ConnectivityManager.TYPE_MOBILE表示移动网络
            if (activeNetwork.getType()== ConnectivityManager.TYPE_ETHERNET) {
                return Constant.TYPE_ETHERNET;
            } else if (activeNetwork.getType()==ConnectivityManager.TYPE_WIFI) {
                return Constant.TYPE_WIFI;
            } else if (activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE) {
                return Constant.TYPE_MOBILE;
            }
        }
        return Constant.TYPE_NOT_CONNECTED;
    }


//----------------------------------------WiFi AP--------------------------------

    public static final int WIFI_AP_2_4G_CHANNEL = 9;
    public static final int WIFI_AP_5G_CHANNEL = 149;
    /**
     * Compared against getWifiAp2State. Only 13 counts as on, in both getWifiApEnable and
     * configAp.
     */
    public static final int WIFI_AP_STATE_DISABLING = 10;
    public static final int WIFI_AP_STATE_DISABLED = 11;
    public static final int WIFI_AP_STATE_ENABLING = 12;
    public static final int WIFI_AP_STATE_ENABLED = 13;
    public static final int WIFI_AP_STATE_FAILED = 14;

    public boolean isWifi2Support() {

        // Defaults to false, so a missing or failing middleware sends callers down the WifiApMgr
        // path.
        boolean wifi2Support = false;
        try {
            wifi2Support = SystemApplication.mMiddleWareAidlInterface.isWifi2Support();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return wifi2Support;
    }

    /**
     * 获取热点是否打开
     * @return true : 打开状态
     *         false：关闭状态
     */
    public boolean getWifiApEnable() {
        boolean wifiApState = false;
        boolean wifi2Support = isWifi2Support();
        if (wifi2Support)
        {
            try {
                // Only the exact ENABLED state counts as on; ENABLING (12) and every other state
                // give false.
                wifiApState = SystemApplication.mMiddleWareAidlInterface.getWifiAp2State() == WIFI_AP_STATE_ENABLED;
            } catch (NullPointerException | RemoteException e) {
                e.printStackTrace();
            }
        }else{
            wifiApState = WifiApMgr.isApOn(mContext);
        }
        return wifiApState;
    }

    public void setWifiApEnable() {
        if (isWifi2Support())
        {
            try {
                SystemApplication.mMiddleWareAidlInterface.openWifiAp2();
            } catch (NullPointerException | RemoteException e) {
                e.printStackTrace();
            }
        }else{
            WifiApMgr.openAp(mContext);
        }
    }

    public void setWifiApDisable() {
        if (isWifi2Support())
        {
            try {
                SystemApplication.mMiddleWareAidlInterface.disableWifiAp2();
            } catch (NullPointerException | RemoteException e) {
                e.printStackTrace();
            }
        }else{
            WifiApMgr.closeWifiAp(mContext);
        }
    }

//----------------------------------网络连接--------------------------------

    /**获取当前默认活动数据网络的详细信息
     * @param context 上下文
     * @return 默认数据网络的信息码
     */
    public int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo 返回当前活动的默认数据网络的详细信息
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Three outcomes: the platform ConnectivityManager type when the active network is
        // available, -2 when it exists but is unavailable, and -1 when there is none.
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isAvailable()) {
                return activeNetworkInfo.getType();
            } else {
                return -2;
            }
        }
        return -1;
    }

    /**判断网络是否可用
     * @param context 上下文
     * @return 网络连接状态，T:可用, F:不可用
     */
    public boolean isConnect(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                // Needs both isConnected and the CONNECTED state. A null context or a null manager
                // also gives false.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取热点SSID，加密模式以及密码
     * @return 返回map
     */
    public Map<String,String> getAPInfo(){
        try {
            // The dual-AP path builds the map from middleware values. Key mode 0 gives ALLOWEDKEY
            // "0" and PASSWORD "", while any other mode gives "4" plus the stored password.
            // Channel 149 gives APBAND "1" and channel 9 gives "0".
            if (SystemApplication.mMiddleWareAidlInterface.isWifi2Support()){
                Map<String,String> bundle = new HashMap<>();
                bundle.put(SSID, SystemApplication.mMiddleWareAidlInterface.getWifiAp2SSID());
                if (SystemApplication.mMiddleWareAidlInterface.getWifiAp2AllowedKeyManagement() == WIFICIPHER_NOPASS){
                    bundle.put(ALLOWEDKEY, String.valueOf(WIFICIPHER_NOPASS));
                    bundle.put(PASSWORD, "");
                }else{
                    bundle.put(ALLOWEDKEY, String.valueOf(WIFICIPHER_WPA));
                    bundle.put(PASSWORD, SystemApplication.mMiddleWareAidlInterface.getWifiAp2Password());
                }
                bundle.put(APBAND, SystemApplication.mMiddleWareAidlInterface.getWifiAp2apChannle()> 14 ? "1" : "0");  //1 5Ghz
                return bundle;
            }else{
                // Without dual-AP support, details come from WifiApMgr only while the hotspot is
                // on. Otherwise, and on any caught exception, an empty map is returned.
                if (getWifiApEnable()){
                    return WifiApMgr.getAPInfo(mContext);
                }
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    public void configAp( String apName, String passward, int allowedkey, boolean is5Ghzhot) {
        LogUtils.d(TAG,"configAp: " + is5Ghzhot);
        // A null or empty name returns before anything is touched.
        if (TextUtils.isEmpty(apName)) {
            return;
        }
        try {
            boolean wifi2Support = SystemApplication.mMiddleWareAidlInterface.isWifi2Support();
            Log.d(TAG, "configAp: " + wifi2Support);
            if (wifi2Support)
            {
                // A running Ap2 hotspot is disabled first, then re-enabled with the new name,
                // password, key mode and channel.
                int wifiApState = SystemApplication.mMiddleWareAidlInterface.getWifiAp2State();
                if (wifiApState == WIFI_AP_STATE_ENABLED) {
                    SystemApplication.mMiddleWareAidlInterface.disableWifiAp2();
                }
                int realAllowedKeyManagement = allowedkey==WIFICIPHER_NOPASS ? 0 : WIFICIPHER_WPA;
                int hotAp_channel = is5Ghzhot ? WIFI_AP_5G_CHANNEL : WIFI_AP_2_4G_CHANNEL;
                SystemApplication.mMiddleWareAidlInterface.enableWifiAp2(apName, passward, realAllowedKeyManagement, hotAp_channel);
            }else {

                // The fallback passes band argument 1 for 5 GHz and 2 otherwise to WifiApMgr, then
                // opens the hotspot with the new settings.
                if (is5Ghzhot){
                    WifiApMgr.configAp(mContext, apName, passward, allowedkey, 1);
                }else {
                    WifiApMgr.configAp(mContext, apName, passward, allowedkey, 2);
                }
                WifiApMgr.openAp(mContext);
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a fresh WifiConfiguration and clears all five bit sets before the type branch fills
     * them. A type other than 0, 1 or 4 yields a config with only the SSID set.
     */
    static WifiConfiguration createWifiCfg(String ssid, String password, int type)
    {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID= ssid;

        if (type == WIFICIPHER_NOPASS){
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }else if (type == WIFICIPHER_WEP){
            config.hiddenSSID=true;
            // The WEP key is wrapped in double quotes, so the password abc is stored as "abc" with
            // the quotes included. The SSID and the WPA key are stored as given.
            config.wepKeys[0]="\""+password+"\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        }else if (type == WIFICIPHER_WPA){
            config.preSharedKey = password;
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            // 4: WPA2_PSK
            config.allowedKeyManagement.set(4);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    public boolean openAp()
    {
        boolean isOpen;
        try {
            // The stored AP details are read before the dual-AP check, so a null middleware ends
            // in false even on the reflection path.
            WifiManager wifiManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);
            String apName = SystemApplication.mMiddleWareAidlInterface.getWifiAp2SSID();
            String passward = SystemApplication.mMiddleWareAidlInterface.getWifiAp2Password();
            int allowedkey = SystemApplication.mMiddleWareAidlInterface.getWifiAp2AllowedKeyManagement();
            LogUtils.d(TAG,"current allowedKeyManagement is "+allowedkey);
            boolean wifi2Support = isWifi2Support();
            if (wifi2Support)
            {
                LogUtils.d(TAG,"current wifi support double ap");
                // Reconfigures with the stored SSID, password, key mode and band.
                configAp(apName, passward, allowedkey, SystemApplication.mMiddleWareAidlInterface.getWifiAp2apChannle() > 14);
            }else {
                // Calls the hidden WifiManager method by reflection with a null config. If the
                // method is absent, the NoSuchMethodException is caught and false is returned.
                Method setWifiApEnabled = wifiManager.getClass().getMethod(
                        "setWifiApEnabled", WifiConfiguration.class, boolean.class);
                setWifiApEnabled.invoke(wifiManager, null, true);
            }
            // True only means no exception was thrown, not that the hotspot actually came up.
            isOpen = true;
        } catch (NullPointerException | RemoteException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            isOpen = false;
            LogUtils.e(TAG, e.getMessage());
        }

        return isOpen;
    }

    public void openAPWithName() {
        String mHotspotName = Settings.System.getString(mContext.getContentResolver(), Constant.KEY_HOT_SPOT_NAME);
        // No saved name is treated as first use. The name comes from a system property, with
        // getDefaultHotSpotName as its fallback, and a fixed default password with WPA key mode on
        // 2.4 GHz is configured. Otherwise the existing hotspot is just switched on.
        if (mHotspotName == null || "".equals(mHotspotName)) {
            String defaultName = SystemPropertiesUtil.get("ro.product.def.ap_name", getDefaultHotSpotName());
            NetworkUtil.getInstance().configAp(defaultName, "123456789", WIFICIPHER_WPA, false);
        } else {
            //使用原来的方案
             NetworkUtil.getInstance().setWifiApEnable();
        }
    }

    protected String getDefaultHotSpotName() {
        String ethernetMacAddr = "";
        try {
            ethernetMacAddr =  SystemApplication.mMiddleWareAidlInterface.getEthernetMacAddr();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // A null MAC becomes empty text. Anything that does not split into exactly six
        // colon-separated parts takes the random branch.
        String[] all_mac_array = (ethernetMacAddr == null ? "" : ethernetMacAddr).split(":");
        if (all_mac_array.length < 1 || all_mac_array.length != 6){
            // Math.random()*9+1 lies in [1,10), the cast gives 1 to 9, and that is multiplied by
            // 1000, so names run from IWB1000 to IWB9000 in steps of 1000.
            return "IWB"+ (int)(Math.random() * 9 + 1) * 1000;
        }else{
            // Uses the last two MAC octets as written, so 00:11:22:33:44:55 gives IWB4455.
            return "IWB" + all_mac_array[all_mac_array.length - 2]
                    + all_mac_array[all_mac_array.length - 1];
        }
    }

}
