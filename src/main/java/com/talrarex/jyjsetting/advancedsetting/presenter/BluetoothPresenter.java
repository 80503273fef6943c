/*
 * Presents Bluetooth settings by forwarding each request to the model returned by
 * BluetoothModel.getInstance(), which is looked up on every call rather than stored. Only two
 * results are pushed back to the view: the support check and the bonded device list, and both are
 * skipped when the view reference is null. Scan, pair, state and connect events reach the UI
 * through callbacks that the caller registers here. Those callbacks are handed straight to the
 * model, so this presenter keeps none of them itself.
 */
package com.talrarex.jyjsetting.advancedsetting.presenter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.talrarex.jyjsetting.advancedsetting.contract.BluetoothContract;
import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;

import java.util.List;

public class BluetoothPresenter<V extends BluetoothContract.IBluetoothView> implements BluetoothContract.IBluetoothPresenter {

    /**
     * Used only for the two push-style results; every other method returns the model's answer
     * directly to its caller.
     */
    private V mView;       //V View层的基类

    public BluetoothPresenter(V mView) {
        this.mView = mView;
        init();
    }

    @Override
    public void init() {

    }

    /**
     * The caller's Context goes straight to the model; the presenter records nothing about the
     * registration, so undo it with unregistBluetoothReceiver.
     */
    @Override
    public void registBluetoothReceiver(Context context) {
        BluetoothModel.getInstance().registBluetoothReceiver(context);
    }

    @Override
    public void unregistBluetoothReceiver(Context context) {
        BluetoothModel.getInstance().unregistBluetoothReceiver(context);
    }

    /**
     * Support is reported through a view callback rather than a return value, so nothing is
     * delivered while mView is null.
     */
    @Override
    public void checkSupportBluetooth() {
        boolean supportBluetooth = BluetoothModel.getInstance().isSupportBluetooth();
        if (mView!=null) {
            mView.isSupportBluetooth(supportBluetooth);
        }
    }

    @Override
    public String getName() {
        return BluetoothModel.getInstance().getName();
    }

    @Override
    public void setBluetoothSwitch(boolean enable) {
        BluetoothModel.getInstance().setEnable(enable);
    }

    @Override
    public boolean isEnable() {
        return BluetoothModel.getInstance().isEnable();
    }

    /**
     * Each callback setter stores nothing locally; the object is passed to the model unchanged.
     */
    @Override
    public void setOnStateChangeCallBack(BluetoothModel.OnStateChangeCallBack onStateChangeCallBack) {
        BluetoothModel.getInstance().setOnStateChangeCallBack(onStateChangeCallBack);
    }

    @Override
    public void setOnScanBluetoothCallBack(BluetoothModel.OnScanBluetoothCallBack onScanBluetoothCallBack) {
        BluetoothModel.getInstance().setOnScanBluetoothCallBack(onScanBluetoothCallBack);
    }

    /**
     * Fetches the bonded devices synchronously and delivers them through bondedDeviceCallBack,
     * with the same null-view guard as checkSupportBluetooth.
     */
    @Override
    public void getBondedDevices() {
        List<BluetoothDevice> bondedDevices = BluetoothModel.getInstance().getBondedDevices();
        if (mView!=null) {
            mView.bondedDeviceCallBack(bondedDevices);
        }
    }

    /**
     * The boolean comes from the model as is; this presenter neither waits for scan results nor
     * collects them.
     */
    @Override
    public boolean startDiscovery() {
        return BluetoothModel.getInstance().startDiscovery();
    }

    @Override
    public boolean cancelDiscovery() {
        return BluetoothModel.getInstance().cancelDiscovery();
    }

    @Override
    public void setOnPairBluetoothCallBack(BluetoothModel.OnPairBluetoothCallBack onPairBluetoothCallBack) {
        BluetoothModel.getInstance().setOnPairBluetoothCallBack(onPairBluetoothCallBack);
    }

    @Override
    public void startPair(BluetoothDevice device) {
        BluetoothModel.getInstance().startPair(device);
    }

    @Override
    public void cancelPair(BluetoothDevice device) {
        BluetoothModel.getInstance().cancelPair(device);
    }

    /**
     * Listeners are added and removed by reference, so pass the same instance to
     * removeOnConnectBluetoothCallBack as was added here.
     */
    @Override
    public void addOnConnectBluetoothCallBack(BluetoothModel.OnConnectBluetoothCallBack onConnectBluetoothCallBack) {
        BluetoothModel.getInstance().addOnConnectBluetoothCallBack(onConnectBluetoothCallBack);
    }

    @Override
    public void removeOnConnectBluetoothCallBack(BluetoothModel.OnConnectBluetoothCallBack onConnectBluetoothCallBack) {
        BluetoothModel.getInstance().removeOnConnectBluetoothCallBack(onConnectBluetoothCallBack);
    }

    @Override
    public void connect(BluetoothDevice device) {
        BluetoothModel.getInstance().connect(device);
    }

    @Override
    public void connectA2DP(BluetoothDevice device) {
        BluetoothModel.getInstance().connectA2DP(device);
    }

    /**
     * Each is*Connected query forwards one device to the model and returns its answer unchanged,
     * without touching the view.
     */
    @Override
    public boolean isA2DPConnected(BluetoothDevice device) {
        return BluetoothModel.getInstance().isA2DPConnected(device);
    }

    @Override
    public boolean isHeadSetConnected(BluetoothDevice device) {
        return BluetoothModel.getInstance().isHeadSetConnected(device);
    }

    @Override
    public boolean isHealthConnected(BluetoothDevice device) {
        return BluetoothModel.getInstance().isHealthConnected(device);
    }

    @Override
    public boolean isInputDeviceConnected(BluetoothDevice device) {
        return BluetoothModel.getInstance().isInputDeviceConnected(device);
    }

    @Override
    public boolean disconnectA2DP(BluetoothDevice device) {
        return BluetoothModel.getInstance().disconnectA2DP(device);
    }

    /**
     * A generic disconnect whose result comes from the model; the A2DP case has its own
     * disconnectA2DP.
     */
    @Override
    public boolean disconnect(BluetoothDevice device) {
        return BluetoothModel.getInstance().disconnect(device);
    }
}
