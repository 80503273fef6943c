/*
 * Controls the device's Wi-Fi hotspot by calling hidden WifiManager, WifiConfiguration and
 * ConnectivityManager members, mostly through reflection. configAp is the main path: it switches
 * station Wi-Fi off, builds a config, stops a running hotspot through closeWifiAp, writes band and
 * channel, stores the config and restarts the hotspot only if it was running before. getAPInfo
 * reads the stored config back into a string map under the SSID, ALLOWEDKEY, PASSWORD and APBAND
 * keys. Most methods catch reflection failures and return false or null instead of throwing.
 * updateTetherState sorts tethering interface names into a simple Wi-Fi status code.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.jyjsetting.common.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WifiApMgr {

    public static final String TAG = "WifiApMgr";

    /**
     * Keys of the map built by getAPInfo.
     */
    public static final String SSID = "SSID";
    public static final String ALLOWEDKEY = "ALLOWEDKEY";
    public static final String PASSWORD = "PASSWORD";
    public static final String APBAND = "APBAND";


    public static final int WIFI_AP_STATE_FAILED     = 14;
    public static final int WIFI_AP_STATE_DISABLING  = 10;
    public static final int WIFI_AP_STATE_DISABLED   = 11;
    public static final int WIFI_AP_STATE_ENABLING   = 12;
    public static final int WIFI_AP_STATE_ENABLED    = 13;


    //2.4G热点默认信道
    private static final int WIFI_AP_2_4G_CHANNEL		= 9;
    //5G热点默认信道
    private static final int WIFI_AP_5G_CHANNEL			= 149;

    /**
     * 判断热点是否已开启
     *
     * @param context
     * @return
     */
    public static boolean isApOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service reads as hotspot off.
        if (wifimanager == null) {
            return false;
        }
        try {
            // isWifiApEnabled is hidden, so it is looked up by reflection; any lookup or
            // invocation failure also reads as off.
            Method method = wifimanager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifimanager);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 配置热点，仅在热点原本已开启并重新打开时返回true
     *
     * @param context
     * @param ssid
     * @param psw
     * @param index
     * @param band {0:2.4G  1:5G}
     * @return
     */


    public static boolean configAp(final Context context, String ssid, String psw, int index, int band) {
        // A null or empty SSID is rejected before any radio state is touched.
        if(TextUtils.isEmpty(ssid)){
            return false;
        }
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }

        WifiConfiguration wifiConfig = ServerWifiMgr.createWifiCfg(ssid, psw, index);
        // Whether the hotspot was running decides both whether it is restarted below and whether
        // the method returns true.
        boolean isOpen = isApOn(context);
        if (isOpen) {
            closeWifiAp(context);
        }

        try {
            // 5 GHz is chosen only when the device reports dual-band and band is exactly 1; any
            // other band value, for example 2, falls to 2.4 GHz on channel 9. apBand and apChannel
            // are hidden fields, so they are set reflectively.
            if ((boolean) mWifiManager.getClass().getMethod("isDualBandSupported").invoke(mWifiManager)
                    && (band == 1)) {//支持5G;
                wifiConfig.getClass().getField("apBand").setInt(wifiConfig, 1);
                wifiConfig.getClass().getField("apChannel").setInt(wifiConfig, WIFI_AP_5G_CHANNEL);
            } else {
                wifiConfig.getClass().getField("apBand").setInt(wifiConfig, 0);
                wifiConfig.getClass().getField("apChannel").setInt(wifiConfig, WIFI_AP_2_4G_CHANNEL);
            }

            // The config is stored even when the hotspot was off; in that case the method ends
            // with false, not an error.
            mWifiManager.getClass()
                    .getMethod("setWifiApConfiguration", WifiConfiguration.class)
                    .invoke(mWifiManager, wifiConfig);
            if (isOpen) {//打开热点
                // From O on, the restart runs on an io thread after a 1000 ms delay and the method
                // returns true at once, so true means a restart was scheduled, not that it
                // succeeded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Observable.empty().delay(1000, TimeUnit.MILLISECONDS).doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            try {
                                setWiFiApEnable_O(context, true);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }).subscribeOn(Schedulers.io()).subscribe();
                } else {
                    // Before O the hidden setWifiApEnabled starts the hotspot directly with the
                    // new config.
                    mWifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                            .invoke(mWifiManager, wifiConfig, true);
                }
                return true;
            }
        } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.i(TAG,"=====Exception=="+e.getMessage());
        }

        // Reached when the hotspot was off beforehand or when any reflective step failed.
        return false;
    }
    /**
     * 关闭热点
     *
     * @param context
     */
    public static void closeWifiAp(Context context) {
        // Does nothing unless isApOn reports the hotspot as running.
        if (isApOn(context)) {
            WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifimanager == null) {
                return;
            }
            try {
                // Only API level 26 uses stopSoftAp; every other level disables through
                // setWifiApEnabled with the currently stored config.
                if (Build.VERSION.SDK_INT == 26) {//8.0关闭热点
                    Method methodStopTethering = wifimanager.getClass().getDeclaredMethod("stopSoftAp");
                    methodStopTethering.invoke(wifimanager);
                } else {
                    WifiConfiguration config = getWifiConfiguration(wifimanager);
                    Method method2 = wifimanager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                    method2.invoke(wifimanager, config, false);
                }
            } catch (NullPointerException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取热点信息
     *
     * @param context
     * @return
     */
    public static Map<String, String> getAPInfo(Context context) {
        //wifi数据
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiConfiguration config = getWifiConfiguration(wifimanager);
            Map<String, String> APInfo = new HashMap<>();
            APInfo.put(SSID, config.SSID);
            // Bit 0 of allowedKeyManagement marks an open network, so the password is reported
            // empty. Every other key management setting, not only WPA2, is reported as 4 with the
            // stored pre-shared key.
            if (config.allowedKeyManagement.get(0)) {
                APInfo.put(ALLOWEDKEY, "0"); // KeyMgmt.NONE);
                APInfo.put(PASSWORD, "");
            } else {
                APInfo.put(ALLOWEDKEY, "4"); // KeyMgmt.WPA2_PSK);
                APInfo.put(PASSWORD, config.preSharedKey);
            }
            Field field = config.getClass().getField("apBand");
            field.setAccessible(true);
            int apBand = field.getInt(config);
            // A band of 0 is logged as 2.4GHz and any other value as 5GHz. The map keeps the raw
            // number as text, for example "1".
            LogUtils.i(TAG, "当前热点频段：" + (apBand == 0 ? "2.4GHz" : "5GHz"));
            APInfo.put(APBAND, "" + apBand);
            return APInfo;
        } catch (NoSuchMethodException | IllegalAccessException | NoSuchFieldException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Callers get null when reflection fails and must check for it.
        return null;
    }

    private static WifiConfiguration getWifiConfiguration(WifiManager wifimanager) throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException {
        WifiConfiguration config;
        // getMethod finds only public members, including inherited ones; the hidden getter returns
        // the saved hotspot configuration.
        Method method = wifimanager.getClass().getMethod("getWifiApConfiguration");
        method.setAccessible(true);
        config = (WifiConfiguration) method.invoke(wifimanager);
        return config;
    }

    /**
     * 打开热点
     *
     * @param context
     * @return
     */
    public static boolean openAp(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (manager == null) {
                return false;
            }
            // API 26 starts the hotspot through tethering; other levels pass a null config to
            // setWifiApEnabled. True only means the call was issued without an exception, and any
            // exception gives false.
            if (Build.VERSION.SDK_INT == 26) {
                setWiFiApEnable_O(context, true);
            } else {
                Method method = manager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
                method.invoke(manager, null, true);
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * Delegates to the shared ServerWifiMgr instance.
     */
    public static String getIpAddress(Context context) {
        return ServerWifiMgr.getInstance(context).getCurrentIpAddress();
    }

    /**
     * 判断设备是否支持5g功能
     *
     * @param context
     * @return
     */
    public static boolean isWifiSupport5g(Context context) {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // isDualBandSupported is hidden. Each failure kind logs its own marker, 1 to 3, and
            // then yields false.
            boolean isDualBand = (boolean) mWifiManager.getClass().getMethod("isDualBandSupported")
                    .invoke(mWifiManager);
            LogUtils.i(TAG, "=====isDualBandSupported = " + isDualBand + "====");
            return isDualBand;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            LogUtils.i(TAG,"=====Exception=1=="+e.getMessage());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            LogUtils.i(TAG,"=====Exception=2=="+e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtils.i(TAG,"=====Exception=3=="+e.getMessage());
        }
        return false;
    }


    /**
     * Calls ConnectivityManager's startTethering and stopTethering directly with TYPE_MOBILE as
     * the tethering type. For startTethering the false argument turns off the provisioning UI. The
     * callback only logs, so callers cannot learn whether tethering started.
     */
    public static void setWiFiApEnable_O(final Context context, boolean enable){
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(enable)
        {
            connectivityManager.startTethering(ConnectivityManager.TYPE_MOBILE, false, new ConnectivityManager.OnStartTetheringCallback(){
                @Override
                public void onTetheringStarted() {
                    Log.d(TAG, "onTetheringStarted");
                }

                @Override
                public void onTetheringFailed() {
                    Log.d(TAG, "onTetheringFailed");
                }
            });
        }
        else
        {
            connectivityManager.stopTethering(ConnectivityManager.TYPE_MOBILE);
        }
    }

    /**
     * 更新tether 状态
     * @return 1: wifi接口可用, 2: wifi接口已共享, 0: 其他
     */
    public static Integer updateTetherState(Context context, Object[] available, Object[] tethered) {
        // Each element of available and tethered is cast to String and must be an interface name;
        // a non-String element throws ClassCastException. Names are tested against the tetherable
        // Wi-Fi patterns the system reports.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String[] wifiRegexs = cm.getTetherableWifiRegexs();

        boolean wifiAvailable = false;
        boolean wifiTethered = false;

        int len = available.length;
        for (int i = 0; i < len; i++) {
            String s = (String)available[i];
            for (String regex : wifiRegexs) {
                // String.matches needs the whole name to match the pattern, not just a part of it.
                if (s.matches(regex)) {
                    wifiAvailable = true;
                }
            }
        }

        len = tethered.length;
        for (int i = 0; i < len; i++) {
            String s = (String) tethered[i];
            for (String regex : wifiRegexs) {
                if (s.matches(regex)) {
                    wifiTethered = true;
                }
            }
        }

        // Available takes precedence. With pattern wlan\d, available ["wlan0"] gives 1 even if
        // tethered also holds "wlan0", available [] with tethered ["wlan0"] gives 2, and no match
        // gives 0.
        if (wifiAvailable) {
            return 1;
        }
        if (wifiTethered){
            return 2;
        }

        return 0;
    }
}
