/*
 * Turns Wi-Fi, scan, signal, supplicant, hotspot and tethering broadcasts into GlobalEvent codes
 * and posts them on EventBus. onReceive matches the action against one branch per broadcast type,
 * builds at most one event and posts it sticky at the end. Only a wrong-password event is posted
 * non-sticky, and that path returns early. Hotspot broadcasts also update the SPUtil flags
 * hotspot_opening and hotspot_editor and mirror the state into the system setting wifi_ap_status.
 */
package com.talrarex.jyjsetting.networksetting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WifiReceiver extends BroadcastReceiver {
    private static final String TAG = "WifiReceiver";
    public static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    /**
     * Compared with the wifi_state extra of the hotspot broadcasts; any other value, including the
     * -1 default used when the extra is missing, goes to the unknown case.
     */
    public static final int WIFI_AP_STATE_DISABLING = 10;
    public static final int WIFI_AP_STATE_DISABLED = 11;
    public static final int WIFI_AP_STATE_ENABLING = 12;
    public static final int WIFI_AP_STATE_ENABLED = 13;
    public static final int WIFI_AP_STATE_FAILED = 14;
    public static final String EXTRA_WIFI_AP_STATE = "wifi_state";
    public static final String WIFI_AP2_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP2_STATE_CHANGED";
    /**
     * These extra keys are reused as the keys of the map posted with ACTION_TETHER_STATE_CHANGED,
     * so subscribers read the lists by these constants.
     */
    public static final String EXTRA_AVAILABLE_TETHER = "availableArray";
    public static final String EXTRA_ACTIVE_TETHER = "tetherArray";
    public static final String EXTRA_ERRORED_TETHER = "erroredArray";
    private Context mContext;
    /**
     * Taken from the application context and read only when a Wi-Fi network reaches CONNECTED, to
     * attach its SSID.
     */
    private WifiManager mWifiManger;

    @Override
    public void onReceive(Context context, Intent intent) {
        GlobalEvent globalEvent = null;
        String action = intent.getAction();
        LogUtils.d(TAG, "onReceive action=" + action);
        // This branch sits outside the else-if chain below; when it does not return, no later
        // branch matches the action, so nothing is posted.
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)){
            SupplicantState supl_state=((SupplicantState)intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE));
            int err_code=intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR,-1);
            //密码错误
            if (err_code==WifiManager.ERROR_AUTHENTICATING){
                if (supl_state.equals(SupplicantState.DISCONNECTED)){
                    // post instead of postSticky means only subscribers already registered see it,
                    // and a later subscriber is not told about an old password error.
                    EventBus.getDefault().post(new GlobalEvent<>(GlobalEvent.EVENT_WIFI_PASSWORD_ERROR));
                    return;
                }
            }
        }
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra defaults to WIFI_STATE_UNKNOWN, which gives the same event as the
            // default case.
            switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN)) {
                //关闭
                case WifiManager.WIFI_STATE_DISABLED:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_DISABLED);
                    break;
                //开启
                case WifiManager.WIFI_STATE_ENABLED:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_ENABLED);
                    break;

                case WifiManager.WIFI_STATE_UNKNOWN:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_UNKNOWN);
                    break;

                //正在开启
                case WifiManager.WIFI_STATE_ENABLING:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_ENABLING);
                    break;

                //正在关闭
                case WifiManager.WIFI_STATE_DISABLING:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_DISABLING);
                    break;

                default:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_UNKNOWN);
                    break;
            }
        }else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)){
            globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_SCAN_RESULT);
        }else if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast without NetworkInfo, or for a non-Wi-Fi type, leaves globalEvent null.
            if (networkInfo!=null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Detailed states not listed here, such as IDLE, SCANNING or FAILED, are reported
                // as EVENT_WIFI_STATE_UNKNOWN.
                switch (networkInfo.getDetailedState()) {
                    //正在认证
                    case AUTHENTICATING:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AUTHENTICATING);
                        break;
                    //正在获取IP
                    case OBTAINING_IPADDR:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_OBTAINING_IPADDR);
                        break;
                    //网络正常连接
                    case CONNECTED:
                        WifiInfo wifiInfo =mWifiManger.getConnectionInfo();
                        // The SSID comes from the current connection info, not from the broadcast,
                        // and travels as the event param.
                        String ssId= wifiInfo.getSSID();
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_CONNECTED);
                        globalEvent.setParam(ssId);
                        break;
                    //暂停连接
                    case SUSPENDED:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_SUSPENDED);
                        break;
                    //正在断开连接
                    case DISCONNECTING:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_DISCONNECTING);
                        break;
                    //断开连接
                    case DISCONNECTED:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_DISCONNECTED);
                        break;
                    //正在连接
                    case CONNECTING:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_CONNECTING);
                        break;
                    default:
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_STATE_UNKNOWN);
                        break;
                }
            }
        } else if(WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_RSSI_CHANGED);

        } else if(WIFI_AP_STATE_CHANGED_ACTION.equals(action)||WIFI_AP2_STATE_CHANGED_ACTION.equals(action)) {
            int wifiApStatus = intent.getIntExtra(EXTRA_WIFI_AP_STATE, -1);
            switch (wifiApStatus) {
                case WIFI_AP_STATE_DISABLED:
                    // hotspot_opening is cleared only once the hotspot settles as disabled or
                    // enabled.
                    SPUtil.put(mContext, "hotspot_opening", false);
                    // While hotspot_editor is true, the disabled event is suppressed, but the
                    // setting is still written. For example, with the flag true, DISABLED (11)
                    // writes "false" and posts nothing. The following ENABLED (13) clears the flag
                    // and posts EVENT_WIFI_AP_STATE_ENABLED.
                    if(!(boolean)(SPUtil.get(mContext, "hotspot_editor", false))){
                        globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_DISABLED);
                    }
                    // 将wifi ap状态写入SettingProvider
                    Settings.System.putString(mContext.getContentResolver(),
                            "wifi_ap_status", "false");
                    break;
                case WIFI_AP_STATE_ENABLED:
                    SPUtil.put(mContext, "hotspot_opening", false);

                    // Clearing the flag here means only a disable that comes before an enable is
                    // hidden; later disables are reported again.
                    SPUtil.put(mContext, "hotspot_editor", false);
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_ENABLED);
                    // 将wifi ap状态写入SettingProvider
                    Settings.System.putString(mContext.getContentResolver(),
                            "wifi_ap_status", "true");

                    break;
                case WIFI_AP_STATE_DISABLING:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_DISABLING);
                    break;
                case WIFI_AP_STATE_ENABLING:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_ENABLING);
                    break;
                case WIFI_AP_STATE_FAILED:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_FAILED);
                    // 将wifi ap状态写入SettingProvider
                    Settings.System.putString(mContext.getContentResolver(),
                            "wifi_ap_status", "false");
                    break;
                // Also reached when the wifi_state extra is absent, so such a broadcast records
                // the hotspot as off.
                default:
                    globalEvent = new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_UNKNOWN);
                    // 将wifi ap状态写入SettingProvider
                    Settings.System.putString(mContext.getContentResolver(),
                            "wifi_ap_status", "false");
                    break;
            }
        } else if("android.net.conn.TETHER_STATE_CHANGED".equals(action)){
            //获取当前可用的网络共享接口列表
            ArrayList<String> available = intent.getStringArrayListExtra(EXTRA_AVAILABLE_TETHER);
            //获取当前正在共享的网络接口列表
            ArrayList<String> active = intent.getStringArrayListExtra(EXTRA_ACTIVE_TETHER);
            //获取共享出错的网络接口列表
            ArrayList<String> errored = intent.getStringArrayListExtra(EXTRA_ERRORED_TETHER);
            // A list is null when the broadcast lacks that extra, and the map then holds null
            // under that key.
            Map param = new HashMap<>();
            param.put(EXTRA_AVAILABLE_TETHER,available);
            param.put(EXTRA_ACTIVE_TETHER,active);
            param.put(EXTRA_ERRORED_TETHER,errored);

            globalEvent = new GlobalEvent<>(GlobalEvent.ACTION_TETHER_STATE_CHANGED,param);
        }
        if (globalEvent != null) {
            // EventBus keeps only the latest sticky event of each class, so this replaces any
            // earlier sticky GlobalEvent for subscribers that register later.
            EventBus.getDefault().postSticky(globalEvent);
        }

    }

    public WifiReceiver(Context context) {
        super();
        // mWifiManger is set before registerReceiver, so it is ready if a CONNECTED broadcast
        // arrives straight away.
        mWifiManger = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The context passed in, not the application context, is used for SPUtil, Settings and
        // unregistering, so it must be the context this receiver is registered on.
        this.mContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);

        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        filter.addAction(WifiReceiver.WIFI_AP2_STATE_CHANGED_ACTION);
        filter.addAction(WifiReceiver.WIFI_AP_STATE_CHANGED_ACTION);
        filter.addAction("android.net.conn.TETHER_STATE_CHANGED");

        // Sticky system broadcasts among these actions, such as WIFI_STATE_CHANGED_ACTION, reach
        // onReceive right after this call, so construction posts the current state.
        context.registerReceiver(this, filter);
    }

    public void unregisterWifiReceiver() {
        // Android throws IllegalArgumentException if the receiver is no longer registered, so call
        // this once per instance.
        mContext.unregisterReceiver(this);
    }

}
