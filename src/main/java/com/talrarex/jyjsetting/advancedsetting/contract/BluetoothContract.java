/*
 * Declares the Bluetooth page's model, presenter and view. The presenter repeats most model calls
 * under the same names. Where the model returns support or bonded devices, the presenter's
 * checkSupportBluetooth and getBondedDevices return nothing, and the view declares
 * isSupportBluetooth and bondedDeviceCallBack to take those results. State, scan and pair
 * callbacks are set one at a time, while connection callbacks use an add and remove pair.
 */
package com.talrarex.jyjsetting.advancedsetting.contract;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;
import com.talrarex.jyjsetting.advancedsetting.presenter.BluetoothPresenter;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;

import java.util.List;

/**
 * Pairs the Bluetooth screen's model, presenter and view.
 */
public interface BluetoothContract {

    interface IBluetoothModel {
        BluetoothAdapter getBluetoothAdapter();
        /**
         * Takes a Context; pass the same one to unregistBluetoothReceiver, since Android
         * unregisters a receiver only on the context that registered it.
         */
        void registBluetoothReceiver(Context context);
        void unregistBluetoothReceiver(Context context);
        boolean isSupportBluetooth();
        String getName();
        boolean isEnable();
        void setOnStateChangeCallBack(BluetoothModel.OnStateChangeCallBack callBack);
        /**
         * Returns a boolean, while the presenter's setBluetoothSwitch returns nothing.
         */
        boolean setEnable(boolean enable);
        void setOnScanBluetoothCallBack(BluetoothModel.OnScanBluetoothCallBack callBack);
        List<BluetoothDevice> getBondedDevices();
        boolean startDiscovery();
        boolean cancelDiscovery();
        void setOnPairBluetoothCallBack(BluetoothModel.OnPairBluetoothCallBack callBack);
        void startPair(BluetoothDevice device);
        void cancelPair(BluetoothDevice device);
        /**
         * remove takes a callback object, so keep the one that was passed to add.
         */
        void addOnConnectBluetoothCallBack(BluetoothModel.OnConnectBluetoothCallBack callBack);
        void removeOnConnectBluetoothCallBack(BluetoothModel.OnConnectBluetoothCallBack callBack);
        /**
         * Connecting and disconnecting come in a plain and an A2DP form, and each is...Connected
         * check names one profile.
         */
        void connectA2DP(BluetoothDevice device);
        void connect(BluetoothDevice device);
        boolean isA2DPConnected(BluetoothDevice device);
        boolean isHeadSetConnected(BluetoothDevice device);
        boolean isHealthConnected(BluetoothDevice device);
        boolean isInputDeviceConnected(BluetoothDevice device);
        boolean disconnectA2DP(BluetoothDevice device);
        boolean disconnect(BluetoothDevice device);
    }

    /**
     * Has no getBluetoothAdapter or isSupportBluetooth; support is asked through
     * checkSupportBluetooth.
     */
    interface IBluetoothPresenter extends IBasePresenter {
        void registBluetoothReceiver(Context context);
        void unregistBluetoothReceiver(Context context);
        void checkSupportBluetooth();
        String getName();
        void setBluetoothSwitch(boolean enable);
        boolean isEnable();
        void setOnStateChangeCallBack(BluetoothModel.OnStateChangeCallBack onStateChangeCallBack);
        void setOnScanBluetoothCallBack(BluetoothModel.OnScanBluetoothCallBack onScanBluetoothCallBack);
        void getBondedDevices();
        boolean startDiscovery();
        boolean cancelDiscovery();
        void setOnPairBluetoothCallBack(BluetoothModel.OnPairBluetoothCallBack onPairBluetoothCallBack);
        void startPair(BluetoothDevice device);
        void cancelPair(BluetoothDevice device);
        void addOnConnectBluetoothCallBack(BluetoothModel.OnConnectBluetoothCallBack onConnectBluetoothCallBack);
        void removeOnConnectBluetoothCallBack(BluetoothModel.OnConnectBluetoothCallBack onConnectBluetoothCallBack);
        void connect(BluetoothDevice device);
        void connectA2DP(BluetoothDevice device);
        boolean isA2DPConnected(BluetoothDevice device);
        boolean isHeadSetConnected(BluetoothDevice device);
        boolean isHealthConnected(BluetoothDevice device);
        boolean isInputDeviceConnected(BluetoothDevice device);
        boolean disconnectA2DP(BluetoothDevice device);
        boolean disconnect(BluetoothDevice device);
    }

    /**
     * Typed on the concrete BluetoothPresenter, not on IBluetoothPresenter.
     */
    interface IBluetoothView extends IBaseView<BluetoothPresenter> {
        void isSupportBluetooth(boolean support);
        void bondedDeviceCallBack(List<BluetoothDevice> bluetoothDevices);
    }
}
