/*
 * Wraps the default Bluetooth adapter as a lazily created singleton that switches the radio on and
 * off, scans, pairs, connects and disconnects devices, and reports results to registered
 * listeners. registBluetoothReceiver must run first: it requests the A2DP, headset, HID host and
 * health profile proxies, which arrive asynchronously through mServiceListener, and registers
 * mReceiver for adapter and device broadcasts. A connection request is routed by the device's
 * major class to the matching profiles. A 15 second timeout and a once-per-second status poll then
 * run on mHandler until success or failure reaches the listeners. The receiver, the handler and
 * the public methods share the proxy fields, the listener fields, a poll counter and a toggle
 * flag, with no locking.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothHealth;
import android.bluetooth.BluetoothHidHost;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.jyjsetting.advancedsetting.contract.BluetoothContract;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Results are asynchronous: most public calls only start an operation, and the outcome comes back
 * through the nested callback interfaces, fed by mReceiver broadcasts and delayed mHandler
 * messages.
 */
public class BluetoothModel implements BluetoothContract.IBluetoothModel {

    public static final String TAG = BluetoothModel.class.getCanonicalName();

    /**
     * Message codes handled by mHandler; each one's obj, when used, is the BluetoothDevice
     * concerned.
     */
    private static final int MSG_DISCOVERY = 100;
    private static final int MSG_CONNECT_TIMEOUT = 101;
    private static final int MSG_REFRESH_STATUS = 102;
    private static final int MSG_CONNECT_SUCCESS = 103;
    private static final int MSG_PARIED_SUCCESS = 104;
    private static final int MSG_REFRESH_CONNECT_STATUS = 105;
    /**
     * Overall connection timeout in milliseconds, 1000 * 15 = 15000 ms, armed by connect and
     * cancelled when success or failure is reported.
     */
    private static final int CONNECT_TIME_OUT = 1000 * 15;
    /**
     * Null when the hardware has no Bluetooth; isSupportBluetooth tests exactly this, and most
     * methods return early on it.
     */
    private BluetoothAdapter mBluetoothAdapter;

    private OnStateChangeCallBack mStateChangeCallBack;
    private OnScanBluetoothCallBack mScanCallBack;
    /**
     * Scan, pair and state listeners are single slots, so setting a new one replaces the previous
     * one, while connect listeners are kept in a list.
     */
    private OnPairBluetoothCallBack mPairCallBack;

    /**
     * Every listener in this list receives each connect success or failure, including failures
     * from unrelated devices that drop their ACL link.
     */
    private List<OnConnectBluetoothCallBack> mConnectCallBacks = new ArrayList<>();
    /**
     * Profile proxies are filled in by mServiceListener some time after registBluetoothReceiver
     * and cleared when a profile service disconnects. Each helper treats null as "profile not
     * available".
     */
    private BluetoothA2dp mBluetoothA2dp;
    private BluetoothHeadset mBluetoothHeadset;
    private BluetoothHidHost mBluetoothInputDevice;
    private BluetoothHealth mBluetoothHealth;
    /**
     * Number of consecutive failed status polls since the last connect; reset to 0 when a poll
     * succeeds, the timeout fires or connect starts a new attempt.
     */
    private int mTempCount = 0;
    /**
     * Set after a successful enable or disable request and cleared one second after the adapter
     * broadcasts STATE_ON or STATE_OFF. While it is set, setEnable ignores further toggles.
     */
    private boolean isTempStatus = false;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile BluetoothContract.IBluetoothModel INSTANCE;

    private BluetoothModel() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * The first call constructs the instance, and with it mHandler, so the calling thread needs a
     * Looper because the no-argument Handler constructor binds to the current thread's Looper.
     */
    public static BluetoothContract.IBluetoothModel getInstance() {
        if (INSTANCE == null) {
            synchronized (BluetoothModel.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BluetoothModel();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Runs all delayed work of the model: the connection timeout, the status poll, deferred
     * success reports and the toggle-flag reset.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_DISCOVERY) {
                startDiscovery();
            } else if (msg.what == MSG_CONNECT_TIMEOUT) {

                // Timeout path: stop polling and reset the counter before reporting, so no poll
                // can later report success for the abandoned attempt.
                Log.e(TAG, "mHandler: bluetooth 蓝牙连接超时！！");
                mTempCount = 0;
                removeMessages(MSG_REFRESH_CONNECT_STATUS);

                BluetoothDevice device = (BluetoothDevice) msg.obj;
                connectFailed(device, "timeout");

            } else if (msg.what == MSG_CONNECT_SUCCESS) {
                Log.e(TAG, "mHandler: bluetooth 蓝牙连接成功！！");
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                connectSuccess(device);
            } else if (msg.what == MSG_REFRESH_STATUS) {
                isTempStatus = false;
                Log.e(getClass().getCanonicalName(), "onSwitchChange2222222222: -----test-----  isTempStatus = " + isTempStatus);
            } else if (msg.what == MSG_PARIED_SUCCESS) {
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                if (mPairCallBack != null)
                    mPairCallBack.onBondSuccess(device);
            } else if (msg.what == MSG_REFRESH_CONNECT_STATUS) {
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                boolean connect = isConnect(device);
                Log.d(TAG, "handleMessage: 是否连接成功  = " + connect);
                // A successful poll reports success, which also cancels the timeout, and stops
                // further polls.
                if (connect){
                    connectSuccess(device);
                    mTempCount = 0;
                    removeMessages(MSG_REFRESH_CONNECT_STATUS);
                }else{
                    mTempCount ++ ;
                    if (mTempCount > 20){
                        mTempCount = 0;
                        connectFailed(device, "timeout");
                    }else {
                        Message temp = new Message();
                        temp.what = MSG_REFRESH_CONNECT_STATUS;
                        temp.obj = device;
                        sendMessageDelayed(temp,1000);
                    }
                }

            }

        }
    };

    /**
     * Decides whether a device is connected by looking only at the profile that fits its major
     * class: health devices use the health proxy, peripherals use HID or, when they advertise
     * audio, the headset profile, and every other class uses the headset profile alone. A2DP is
     * not consulted, so an audio device counts as connected only once its headset profile is
     * connected. A device with no class reports false.
     */
    private boolean isConnect(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass == null) return false;
        boolean isConnected = false;
        int major = bluetoothClass.getMajorDeviceClass();
        switch (major) {
            case BluetoothClass.Device.Major.HEALTH ://健康
                isConnected = isHealthConnected(device);
                break;
            case BluetoothClass.Device.Major.PERIPHERAL ://外设
                boolean hasHeadSet = false;
                if (bluetoothClass.hasService(BluetoothClass.Service.AUDIO)) {
                    hasHeadSet = isHeadSetConnected(device);
                }
                // For a peripheral, either the HID link or the audio headset link is enough.
                isConnected = isInputDeviceConnected(device) || hasHeadSet;
                break;
            default:
                isConnected = isHeadSetConnected(device);
                break;
        }
        return isConnected;
    }

    @Override
    public BluetoothAdapter getBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    @Override
    public void registBluetoothReceiver(Context context) {
        getProfileProxy(context);

        IntentFilter intentFilter = new IntentFilter();
        // 监听蓝牙打开状态
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 监听蓝牙名字修改状态
        intentFilter.addAction(BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED);
        // 通知蓝牙搜索结果
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        // Discovery started, found and finished feed OnScanBluetoothCallBack.
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // 监听扫描模式改变
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        // 配对
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        // 配对状态改变
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // 广播通知连接情况
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // ACL link events drive the connect success and failure reports.
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        context.registerReceiver(mReceiver, intentFilter);

        // A fresh registration starts with no toggle pending.
        isTempStatus = false;
    }

    @Override
    public void unregistBluetoothReceiver(Context context) {
        closeProfileProxy();
        if (mReceiver != null)
            context.unregisterReceiver(mReceiver);
        isTempStatus = false;
    }

    @Override
    public boolean isSupportBluetooth() {
        return mBluetoothAdapter != null;
    }

    @Override
    public String getName() {
        // With no adapter the name is an empty string. Otherwise an empty adapter name falls back
        // to the adapter's address.
        if (!isSupportBluetooth()) return "";
        String name = mBluetoothAdapter.getName();
        String address = mBluetoothAdapter.getAddress();
        return TextUtils.isEmpty(name) ? address : name;
    }

    @Override
    public boolean isEnable() {
        // Any exception from the adapter query is printed and treated as disabled.
        try {
            return isSupportBluetooth() && mBluetoothAdapter.isEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setOnStateChangeCallBack(OnStateChangeCallBack callBack) {
        this.mStateChangeCallBack = callBack;

    }

    @Override
    public boolean setEnable(boolean enable) {
        Log.e(getClass().getCanonicalName(), "onSwitchChange: " + "void" + " -----test-----  setEnable = " + enable);
        if (!isSupportBluetooth()) return false;
        Log.e(getClass().getCanonicalName(), "onSwitchChange: -----test-----  isTempStatus = " + isTempStatus);
        if (isTempStatus) {
            Log.d(getClass().getCanonicalName(), "onSwitchChange: -----test-----  isEnable() = " + isEnable());
            return isEnable();
        }
        // Any running scan is stopped before the radio is turned off.
        if (!enable) {
            cancelDiscovery();
        }
        boolean isSuccess = false;
        if (enable) {
            isSuccess = mBluetoothAdapter.enable();
        } else {
            isSuccess = mBluetoothAdapter.disable();
        }
        // Only an accepted request starts the debounce window; a refused one leaves setEnable
        // usable at once.
        isTempStatus = isSuccess;
        return isSuccess;
    }

    @Override
    public void setOnScanBluetoothCallBack(OnScanBluetoothCallBack callBack) {
        this.mScanCallBack = callBack;
    }

    @Override
    public List<BluetoothDevice> getBondedDevices() {
        // Returns null, not an empty list, when Bluetooth is unsupported; otherwise a new list
        // copied from the adapter's bonded set, so callers may modify it.
        if (!isSupportBluetooth()) return null;
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();

        return new ArrayList<>(bondedDevices);
    }

    @Override
    public boolean startDiscovery() {
        if (!isSupportBluetooth()) return false;
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }

        return mBluetoothAdapter.startDiscovery();
    }

    @Override
    public boolean cancelDiscovery() {
        if (!isSupportBluetooth()) return true;
        if (mBluetoothAdapter.isDiscovering()) {
            return mBluetoothAdapter.cancelDiscovery();
        }
        return true;
    }

    @Override
    public void setOnPairBluetoothCallBack(OnPairBluetoothCallBack callBack) {
        this.mPairCallBack = callBack;
    }

    @Override
    public void startPair(BluetoothDevice device) {
        if (!isSupportBluetooth()) return;
        if (device == null) {
            throw new NullPointerException(" bluetooth device is null ");
        }
        cancelDiscovery();
        int bondState = device.getBondState();
        if (bondState == BluetoothDevice.BOND_NONE) {
            boolean isSuccess = device.createBond();
            Log.e(TAG, "startPair: bluetooth 开始配对中....  isSuccess = " + isSuccess);
        }
    }

    @Override
    public void cancelPair(BluetoothDevice device) {
        if (!isSupportBluetooth()) return;
        if (device == null) {
            throw new NullPointerException(" bluetooth device is null ");
        }
        if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
            device.cancelBondProcess();
        }
        int bondState = device.getBondState();
        if (bondState != BluetoothDevice.BOND_NONE) {
            disconnect(device);
            mHandler.postDelayed(() -> {
                boolean isSuccess = device.removeBond();
                Log.e(TAG, "startPair: bluetooth 取消配对中....  isSuccess = " + isSuccess);
            }, 1000);

        }
    }

    @Override
    public void addOnConnectBluetoothCallBack(OnConnectBluetoothCallBack callBack) {
        // Null listeners are ignored here, while removal rejects null with an exception; the same
        // listener added twice is called twice.
        if (callBack == null) return;
        mConnectCallBacks.add(callBack);
    }

    @Override
    public void removeOnConnectBluetoothCallBack(OnConnectBluetoothCallBack callBack) {
        if (callBack == null) throw new NullPointerException("callback is null.");

        mConnectCallBacks.remove(callBack);
        // Removing any listener also stops a running connection status poll, for whichever device
        // it was polling.
        mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
    }

    /**
     * All four proxies share one listener, which tells them apart by the profile id passed to
     * onServiceConnected.
     */
    private void getProfileProxy(Context context) {
        if (mBluetoothAdapter == null || context == null) return;
        mBluetoothAdapter.getProfileProxy(context, mServiceListener, BluetoothProfile.A2DP);//2
        mBluetoothAdapter.getProfileProxy(context, mServiceListener, BluetoothProfile.HEADSET);//1
        mBluetoothAdapter.getProfileProxy(context, mServiceListener, BluetoothProfile.HID_HOST);//4
        mBluetoothAdapter.getProfileProxy(context, mServiceListener, BluetoothProfile.HEALTH);//3
    }

    /**
     * Each profile's proxy is handed back with whatever reference is currently stored, null
     * included.
     */
    private void closeProfileProxy() {
        if (mBluetoothAdapter == null) return;
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, mBluetoothA2dp);
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HID_HOST, mBluetoothInputDevice);
        mBluetoothAdapter.closeProfileProxy(BluetoothProfile.HEALTH, mBluetoothHealth);
    }

    /**
     * 连接蓝牙 HEADSET
     */
    private void connectHEADSET(BluetoothDevice device) {
        // With no headset proxy bound yet the request is dropped and only logged; connect still
        // arms its timeout, so the caller later gets a timeout failure.
        if (mBluetoothHeadset == null) {
            Log.e(TAG, "bluetooth connectProfile 连接蓝牙失败 mBluetoothHeadset is null");
            return;
        }
        // Priority is raised through the A2DP proxy before connecting, so it has effect only when
        // A2DP is bound too.
        setPriority(device, BluetoothProfile.PRIORITY_ON);
        boolean isSuccess = mBluetoothHeadset.connect(device);
        // After requesting the headset connection, also asks the headset profile to open its audio
        // link.
        mBluetoothHeadset.connectAudio();
        Log.e(TAG, "bluetooth connectA2DP 连接蓝牙 isSuccess = " + isSuccess);
    }

    /**
     * 连接蓝牙 HID
     */
    private void connectInputDevice(BluetoothDevice device) {
        if (mBluetoothInputDevice == null) {
            Log.e(TAG, "bluetooth connectProfile 连接蓝牙失败 mBluetoothInputDevice is null");
            return;
        }
        setPriority(device, BluetoothProfile.PRIORITY_ON);
        boolean isSuccess = mBluetoothInputDevice.connect(device);
        Log.e(TAG, "bluetooth mBluetoothInputDevice 连接蓝牙 isSuccess = " + isSuccess);
    }

    /**
     * 连接蓝牙 健康
     */
    private void connectHealth(BluetoothDevice device) {
        // The health profile is connected reflectively by looking up a declared
        // connect(BluetoothDevice) method on the proxy's runtime class; any lookup or invocation
        // failure is printed and swallowed.
        if (mBluetoothHealth == null) {
            Log.e(TAG, "bluetooth connectProfile 连接蓝牙失败 mBluetoothHealth is null");
            return;
        }
        setPriority(device, BluetoothProfile.PRIORITY_ON);

        try {
            Method method = mBluetoothHealth.getClass().getDeclaredMethod("connect", BluetoothDevice.class);
            method.setAccessible(true);
            method.invoke(mBluetoothHealth, device);
            Log.e(TAG, "bluetooth mBluetoothHealth 连接蓝牙 ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connectA2DP(BluetoothDevice device) {
        if (mBluetoothA2dp == null) {
            Log.e(TAG, "bluetooth connectA2DP 连接蓝牙失败 mBluetoothA2dp is null");
            return;
        }
        setPriority(device, BluetoothProfile.PRIORITY_ON);
        boolean isSuccess = mBluetoothA2dp.connect(device);
        Log.e(TAG, "bluetooth connectA2DP 连接蓝牙 isSuccess = " + isSuccess);
    }

    /**
     * Sets a device's profile priority by calling setPriority(BluetoothDevice, int) on
     * BluetoothA2dp reflectively. It does nothing without an A2DP proxy and prints any reflection
     * failure. Every connect helper raises it to PRIORITY_ON and the A2DP, health and HID
     * disconnect helpers lower it to PRIORITY_OFF.
     */
    public void setPriority(BluetoothDevice device, int priority) {
        if (mBluetoothA2dp == null)
            return;
        try {
            Method setPriority = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            setPriority.invoke(mBluetoothA2dp, device, priority);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connect(BluetoothDevice device) {
        if (!isSupportBluetooth() || !isEnable() || device == null) return;
        // Discovery is stopped so the scan does not compete with the connection attempt.
        cancelDiscovery();

        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass == null) return;
        int major = bluetoothClass.getMajorDeviceClass();
        // Profiles are chosen by major class. For example, an AUDIO_VIDEO speaker gets headset
        // then A2DP, a keyboard-like PERIPHERAL gets HID only, and a PERIPHERAL that also
        // advertises the audio service gets HID, headset and A2DP.
        switch (major) {
            case BluetoothClass.Device.Major.AUDIO_VIDEO: // 音频视频
                connectHEADSET(device);
                connectA2DP(device);
                break;
            case BluetoothClass.Device.Major.COMPUTER: // 电脑;
            case BluetoothClass.Device.Major.PHONE: // 电话;
                connectHEADSET(device);
                break;
            case BluetoothClass.Device.Major.PERIPHERAL ://外设
                connectInputDevice(device);
                if (bluetoothClass.hasService(BluetoothClass.Service.AUDIO)) {
                    connectHEADSET(device);
                    connectA2DP(device);
                }
                break;
            case BluetoothClass.Device.Major.HEALTH ://健康
                connectHealth(device);
                break;
            default:
                connectHEADSET(device);
                break;
        }
        // Only one timeout is pending at a time: a new connect replaces the previous device's
        // timeout.
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
        Message message = new Message();
        message.what = MSG_CONNECT_TIMEOUT;
        message.obj = device;
        mHandler.sendMessageDelayed(message, CONNECT_TIME_OUT);

        //每秒刷新连接状态
        mHandler.removeMessages(MSG_REFRESH_CONNECT_STATUS);
        mTempCount = 0;
        Message tempMessage = new Message();
        tempMessage.what = MSG_REFRESH_CONNECT_STATUS;
        tempMessage.obj = device;
        // The first poll runs immediately; later ones repost themselves once a second from the
        // handler.
        mHandler.sendMessage(tempMessage);


    }

    @Override
    public boolean isA2DPConnected(BluetoothDevice device) {
        if (mBluetoothA2dp == null) {
            return false;
        }
        int a2dpState = mBluetoothA2dp.getConnectionState(device);
        return a2dpState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isHeadSetConnected(BluetoothDevice device) {
        // The state is read twice, once for the log and once for the result; a missing proxy
        // counts as STATE_DISCONNECTED.
        if (mBluetoothHeadset != null) {
            int state = mBluetoothHeadset.getConnectionState(device);
            Log.d(TAG, "isHeadSetConnected: state = " + state);
        }
        int headSetState = mBluetoothHeadset != null ? mBluetoothHeadset.getConnectionState(device) : BluetoothProfile.STATE_DISCONNECTED;

        return headSetState == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isHealthConnected(BluetoothDevice device) {
        if (mBluetoothHealth == null) return false;

        int state = mBluetoothHealth.getConnectionState(device);
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isInputDeviceConnected(BluetoothDevice device) {
        if (mBluetoothInputDevice == null) return false;
        int state = mBluetoothInputDevice.getConnectionState(device);
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Closes the headset audio link before dropping the headset connection; returns false without
     * a proxy.
     */
    private boolean disconnectHEADSET(BluetoothDevice device) {
        if (mBluetoothHeadset == null) return false;
        mBluetoothHeadset.disconnectAudio();
        return mBluetoothHeadset.disconnect(device);
    }

    @Override
    public boolean disconnectA2DP(BluetoothDevice device) {
        if (mBluetoothA2dp == null) return false;
        setPriority(device, BluetoothProfile.PRIORITY_OFF);
        return mBluetoothA2dp.disconnect(device);
    }

    /**
     * Mirrors connectHealth: a reflective disconnect(BluetoothDevice) on the health proxy,
     * returning true only when the invocation itself did not throw.
     */
    private boolean disconnectHealth(BluetoothDevice device) {
        if (mBluetoothHealth == null) return false;
        setPriority(device, BluetoothProfile.PRIORITY_OFF);
        try {
            Method method = mBluetoothHealth.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
            method.setAccessible(true);
            method.invoke(mBluetoothHealth, device);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean disconnectInputDevice(BluetoothDevice device) {
        if (mBluetoothInputDevice == null) return false;
        setPriority(device, BluetoothProfile.PRIORITY_OFF);
        return mBluetoothInputDevice.disconnect(device);
    }

    @Override
    public boolean disconnect(BluetoothDevice device) {

        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass == null) return false;
        boolean isSuccess = false;
        int major = bluetoothClass.getMajorDeviceClass();
        switch (major) {
            case BluetoothClass.Device.Major.PHONE: // 电话;
            case BluetoothClass.Device.Major.COMPUTER: // 电脑;
                isSuccess = disconnectHEADSET(device);
                break;
            case BluetoothClass.Device.Major.AUDIO_VIDEO: // 音频视频
                boolean c1 = disconnectHEADSET(device);
                // Non-short-circuit & makes both the headset and the A2DP disconnect run even if
                // the first fails; the result is true only if both succeed.
                isSuccess = disconnectA2DP(device) & c1;
                break;
            case BluetoothClass.Device.Major.HEALTH: // 健康
                isSuccess = disconnectHealth(device);
                break;
            case BluetoothClass.Device.Major.PERIPHERAL ://外设
                boolean hasHeadSet = false;
                if (bluetoothClass.hasService(BluetoothClass.Service.AUDIO)) {
                    // Both audio disconnects run, and hasHeadSet stays false for a peripheral
                    // without the audio service. The && in the next step therefore gives true only
                    // when HID and both audio profiles disconnected, so a HID-only device reports
                    // false.
                    hasHeadSet = disconnectHEADSET(device) & disconnectA2DP(device);
                }
                isSuccess = disconnectInputDevice(device) && hasHeadSet;
                break;
            default:
                isSuccess = disconnectHEADSET(device);
                break;
        }
        return isSuccess;
    }

    /**
     * Notifies every connect listener in list order and then cancels the pending timeout. This can
     * be reached from both the status poll and the delayed ACL_CONNECTED message, so a listener
     * may see success more than once for one attempt.
     */
    private void connectSuccess(BluetoothDevice device) {

        if (mConnectCallBacks != null && mConnectCallBacks.size() > 0) {

            for (int i = 0; i < mConnectCallBacks.size(); i++) {

                mConnectCallBacks.get(i).onConnectSuccess(device);
            }
        }

        removeConnectTimeOutMessage();
    }

    /**
     * Reports the failure reason ("timeout" or "failed") to every listener and cancels the
     * timeout. A status poll still pending keeps running.
     */
    private void connectFailed(BluetoothDevice device, String msg) {
        for (int i = 0; i < mConnectCallBacks.size(); i++) {
            mConnectCallBacks.get(i).onConnectFail(device, msg);
        }
        removeConnectTimeOutMessage();
    }

    private void removeConnectTimeOutMessage() {
        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
    }

    /**
     * Stores each bound proxy under its typed field; onServiceDisconnected clears the same field,
     * after which the connect and check helpers for that profile act as if it were absent.
     */
    private BluetoothProfile.ServiceListener mServiceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {

            if (profile == BluetoothProfile.HEADSET) {
                Log.e(TAG, "bluetooth onServiceConnected HEADSET 绑定服务 ");
                mBluetoothHeadset = (BluetoothHeadset) proxy;
            } else if (profile == BluetoothProfile.A2DP) {
                Log.e(TAG, "bluetooth onServiceConnected A2DP 绑定服务 ");
                mBluetoothA2dp = (BluetoothA2dp) proxy;
            } else if (profile == BluetoothProfile.HID_HOST) {
                Log.e(TAG, "bluetooth onServiceConnected INPUT_DEVICE 绑定服务 ");
                mBluetoothInputDevice = (BluetoothHidHost) proxy;
            } else if (profile == BluetoothProfile.HEALTH) {
                Log.e(TAG, "bluetooth onServiceConnected HEALTH 绑定服务 ");
                mBluetoothHealth = (BluetoothHealth) proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.HEADSET) {
                mBluetoothHeadset = null;
            } else if (profile == BluetoothProfile.A2DP) {
                mBluetoothA2dp = null;
            } else if (profile == BluetoothProfile.HID_HOST) {
                mBluetoothInputDevice = null;
            } else if (profile == BluetoothProfile.HEALTH) {
                mBluetoothHealth = null;
            }
        }
    };

    /**
     * Dispatches adapter and device broadcasts to the listener slots and the handler. The device
     * extra is present only on device actions and is null for adapter state, name and discovery
     * actions.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.e(TAG, "onReceive: bluetooth  蓝牙广播返回 ACTION = " + action + " , device = " + device);

            if (action == null) return;
            switch (action) {
                case BluetoothAdapter.ACTION_LOCAL_NAME_CHANGED: //蓝牙名字修改
                    if (mStateChangeCallBack != null)
                        mStateChangeCallBack.onNameChange();
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙打开状态
                    // The state is read back from the adapter rather than from the intent extras.
                    int wifiState = mBluetoothAdapter.getState();

                    Log.e(TAG, "onReceive: ------test------ bluetooth  state change " + wifiState);
                    switch (wifiState) {
                        case BluetoothAdapter.STATE_TURNING_ON://11 打开中
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onOpening();
                            break;
                        case BluetoothAdapter.STATE_ON://12 打开
                            // Clears the toggle debounce one second after the radio has finished
                            // turning on.
                            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, 1000);
                            //设置蓝牙可见性
                            mBluetoothAdapter.setDiscoverableTimeout(java.time.Duration.ofSeconds(Integer.MAX_VALUE));
                            mBluetoothAdapter.setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onOpened();

                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:// 13 关闭中
                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onClosing();
                            break;
                        case BluetoothAdapter.STATE_OFF: // 10 关闭
                            mHandler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, 1000);
                            // On power-off the discoverable timeout is cut to one second and the
                            // mode dropped to connectable only.
                            mBluetoothAdapter.setDiscoverableTimeout(java.time.Duration.ofSeconds(1));
                            mBluetoothAdapter.setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE);

                            if (mStateChangeCallBack != null)
                                mStateChangeCallBack.onCloseed();

                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED://开始查找蓝牙
                    if (mScanCallBack != null) {
                        mScanCallBack.onScanStarted();
                    }
                    Log.e(TAG, "onReceive: bluetooth  开始查找蓝牙...");
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED://结束查找蓝牙
                    if (mScanCallBack != null) {
                        mScanCallBack.onScanFinished();
                    }
                    Log.e(TAG, "onReceive: bluetooth  蓝牙查找结束...");
                    break;
                case BluetoothDevice.ACTION_FOUND://发现蓝牙
                    // Bundle.getShort yields 0 when the RSSI extra is missing.
                    short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                    if (mScanCallBack != null) {
                        mScanCallBack.onScanning(device, rssi);
                    }
                    Log.e(TAG, "onReceive: bluetooth  发现设备 rssi = " + rssi);
                    break;
                case BluetoothDevice.ACTION_PAIRING_REQUEST://配对请求
                    // The pairing listener is given no device, but a request without one throws.
                    if (device == null) throw new NullPointerException("bluetooth device is null.");
                    if (mPairCallBack != null)
                        mPairCallBack.onBondRequest();

                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED://配对状态改变
                    // The bond state comes from the device itself, not the intent extra. BOND_NONE
                    // is reported as failure, covering both refused pairing and bonds removed by
                    // cancelPair.
                    int bondState = device.getBondState();
                    switch (bondState) {
                        case BluetoothDevice.BOND_NONE://10
                            if (mPairCallBack != null)
                                mPairCallBack.onBondFail(device);

                            Log.e(TAG, "bluetooth 取消配对");
                            break;
                        case BluetoothDevice.BOND_BONDING://11
                            if (mPairCallBack != null)
                                mPairCallBack.onBonding(device);

                            Log.e(TAG, "bluetooth 配对中...");
                            break;
                        case BluetoothDevice.BOND_BONDED://12
                            // Success is not reported at once but through MSG_PARIED_SUCCESS one
                            // second later.
                            Message message = new Message();
                            message.what = MSG_PARIED_SUCCESS;
                            message.obj = device;
                            mHandler.sendMessageDelayed(message, 1000);
                            Log.e(TAG, "bluetooth 配对成功");
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED://已连接
                    // The headset profile state is checked immediately when the ACL link appears.
                    boolean headset = isHeadSetConnected(device);
                    Log.e(TAG, "bluetooth 连接成功广播通知 " + headset + " , name = " + device.getName());
                    BluetoothClass bluetoothClass = device.getBluetoothClass();
                    if (bluetoothClass != null) {
                        int major = bluetoothClass.getMajorDeviceClass();
                        switch (major) {
                            case BluetoothClass.Device.Major.COMPUTER: // 电脑
                            case BluetoothClass.Device.Major.PHONE: // 电话
                                // A computer or phone whose headset profile is not connected is
                                // disconnected again, and no success is scheduled for it.
                                if (!headset) {
                                    disconnect(device);
                                    return;
                                }
                                break;
                        }
                    }
                    // A pending success message for any device is replaced, so a burst of
                    // ACL_CONNECTED events produces one report two seconds after the last one.
                    mHandler.removeMessages(MSG_CONNECT_SUCCESS);
                    Message message = new Message();
                    message.what = MSG_CONNECT_SUCCESS;
                    message.obj = device;
                    mHandler.sendMessageDelayed(message, 2 * 1000);

                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED://已断开连接
                    // Any device dropping its ACL link is reported as a failure to all connect
                    // listeners, whether or not connect was called for it.
                    connectFailed(device, "failed");
                    Log.e(TAG, "bluetooth 连接失败广播通知");
                    break;
            }
        }
    };

    /**
     * Receives adapter power transitions from ACTION_STATE_CHANGED and local name changes.
     */
    public interface OnStateChangeCallBack {
        void onOpened();//已打开

        void onCloseed();//已关闭

        void onOpening();//打开中

        void onClosing();//关闭中

        void onNameChange();
    }

    /**
     * Receives discovery start, each found device with its RSSI, and discovery end.
     */
    public interface OnScanBluetoothCallBack {
        void onScanStarted();

        void onScanning(BluetoothDevice device, short rssi);

        void onScanFinished();
    }

    /**
     * Receives pairing progress; onBondSuccess arrives one second after the bond completes.
     */
    public interface OnPairBluetoothCallBack {
        void onBondRequest();

        void onBonding(BluetoothDevice device);

        void onBondFail(BluetoothDevice device);

        void onBondSuccess(BluetoothDevice device);
    }

    /**
     * Receives connection results; the msg argument of onConnectFail is "timeout" or "failed".
     */
    public interface OnConnectBluetoothCallBack {
        void onConnectSuccess(BluetoothDevice device);

        void onConnectFail(BluetoothDevice device, String msg);
    }
}
