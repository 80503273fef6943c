/*
 * Handles boot-completed broadcasts, either the platform action or a custom action string, by
 * queueing work on a main-looper Handler. That work starts SettingsService and, for one customer
 * build, fills in a default device name built from the Ethernet MAC. The Handler is created on the
 * first broadcast and reads the Context stored in mContext, so onReceive sets mContext before any
 * message is sent. Separately, every broadcast this receiver gets makes an enabled Bluetooth
 * adapter discoverable with a timeout of Integer.MAX_VALUE seconds.
 */
package com.talrarex.jyjsetting.common.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.service.SettingsService;

/**
 * @Description 系统启动广播监听，此处拉起定制的SettingsService服务
 */
public class BootOrShutDownReceiver extends BroadcastReceiver {
    private static final String TAG = "BootOrShutDownReceiver";

    /**
     * Message codes for the Handler below; each case in handleMessage matches one of these values.
     */
    private final int BOOT_SETTINGSERVICE_CODE = 2;
    private final int DEFAULT_START_AP = 3;
    private final int SET_DEFAULT_DEVICE_NAME = 4;

    private static final String BOOT_COMPLETE = "com.talrarex.android.BOOT_COMPLETED";
    /**
     * Latest Context passed to onReceive. The Handler reads it when a message runs and skips the
     * message while it is null.
     */
    private Context mContext;

    private Handler handler = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive: action:" + action);
        mContext = context;
        // Creates the Handler only on the first call, so later broadcasts to the same instance
        // reuse it and share one message queue.
        initHandler();

        if (BOOT_COMPLETE.equals(action) || Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // The service start and the device-name step are queued without delay. They run in the
            // order sent, on the main thread, after onReceive returns.
            handler.sendEmptyMessage(BOOT_SETTINGSERVICE_CODE);
            handler.sendEmptyMessageDelayed(DEFAULT_START_AP, 500);
            handler.sendEmptyMessage(SET_DEFAULT_DEVICE_NAME);
        }

        //蓝牙已开启时保持一直可被发现
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Runs for every received action, not just boot. A null adapter means the device has no
        // Bluetooth, and a disabled adapter is left alone.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.setDiscoverableTimeout(java.time.Duration.ofSeconds(Integer.MAX_VALUE));
            bluetoothAdapter.setScanMode(23);
        }
    }

    private void initHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    // Guards against a message arriving before onReceive has stored a Context.
                    if (mContext == null) {
                        return;
                    }
                    switch (msg.what) {
                        case BOOT_SETTINGSERVICE_CODE:
                            // Uses an explicit Intent. If the service is already running,
                            // startService only delivers another start request.
                            Intent intentSettingService = new Intent(mContext, SettingsService.class);
                            mContext.startService(intentSettingService);
                            break;

                        case SET_DEFAULT_DEVICE_NAME:
                            // Fills the name only when the user_device_name setting is null or
                            // empty and ro.product.customer.code equals one specific customer
                            // code. An existing name is therefore never overwritten.
                            String device_name = Settings.System.getString(mContext.getContentResolver(), "user_device_name");
                            //特定客户设置默认设备名称为：Android TV xxxx
                            if ("TCL".equals(android.os.SystemProperties.get("ro.product.customer.code")) && (device_name == null || device_name.isEmpty())) {

                                String macAddress = null;
                                try {
                                    // A RemoteException leaves macAddress null, which falls
                                    // through to the bare default name.
                                    macAddress = SystemApplication.mMiddleWareAidlInterface.getEthernetMacAddr();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }

                                String suffix = "Android TV";
                                if (macAddress != null && !macAddress.isEmpty()) {
                                    // Example: MAC 00:11:22:AA:BB:CC becomes 001122AABBCC, and its
                                    // last four characters BBCC are appended with no separator,
                                    // giving Android TVBBCC. A MAC with fewer than four characters
                                    // after stripping colons keeps the plain Android TV.
                                    String mac_substring = macAddress.replace(":", "");
                                    if (mac_substring.length() >= 4) {
                                        suffix = "Android TV" + mac_substring.substring(mac_substring.length() - 4);
                                    }
                                }
                                // Writes the result back to the same setting, so the next boot
                                // sees a non-empty name and skips this branch.
                                Settings.System.putString(mContext.getContentResolver(), "user_device_name", suffix);

                            }
                            break;
                    }
                }
            };
        }
    }
}
