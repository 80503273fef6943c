/*
 * Mediates between the Wi-Fi list view and a WifiDataSourceImpl built on the application context.
 * The handle callbacks for scan result, connecting, connected and connect error each update the
 * model's state and then push the full bean list to the view. Open and saved networks are
 * connected directly through the model. Encrypted networks instead post a ChangeFragmentEvent that
 * opens the "network_wlan_setting" screen with the chosen network.
 */
package com.talrarex.jyjsetting.networksetting.presenter;

import android.content.Context;
import android.net.NetworkInfo;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;
import com.talrarex.jyjsetting.networksetting.contract.WlanContract;
import com.talrarex.jyjsetting.networksetting.model.WifiDataSource;
import com.talrarex.jyjsetting.networksetting.model.WifiDataSourceImpl;

import org.greenrobot.eventbus.EventBus;

public class WlanPresenter<V extends WlanContract.IWlanView> implements WlanContract.IWlanPresenter {
    private V mView;
    private WifiDataSource mModel;
    private Context mContext;
    private static final String TAG = "WlanPresenter";

    public WlanPresenter(V view) {
        this.mView = view;
        this.mContext = SystemApplication.applicationContext;
        init();
    }

    @Override
    public void init() {
        mModel = new WifiDataSourceImpl(mContext);
    }

    /**
     * As with the Ethernet presenter, the enabled flag comes from the NetworkUtil singleton, not
     * from the model.
     */
    public boolean getWifiEnable() {
        return NetworkUtil.getInstance().getWifiEnable();
    }

    @Override
    public void scanWifiList() {
        // Only starts the scan; the results reach the view later, when handleScanResult is called.
        mModel.startScan();
    }

    @Override
    public void handleScanResult() {
        // Both refresh steps run before the list is read, so the view receives the list after the
        // model has rebuilt it; getWifiBeans is called a second time only for logging.
        mModel.refreshWifiList();
        mModel.refreshWifiListAtFirst();
        mView.updateWifiList(mModel.getWifiBeans());
        LogUtils.d(TAG,"mModel.getWifiBeans()=" +mModel.getWifiBeans());
    }

    @Override
    public void handleWifiConnecting(NetworkInfo.DetailedState detailedState) {
        LogUtils.d(TAG, "handleWifiConnecting");
        // The detailed state is passed to the model, which marks the connecting entry before the
        // list is pushed again.
        mModel.refreshConnectingState(detailedState);
        mView.updateWifiList(mModel.getWifiBeans());
    }

    @Override
    public void handleWifiConnectError() {
        LogUtils.d(TAG, "handleWifiConnectError");
        mModel.refreshPasswordErrorState();
        mView.updateWifiList(mModel.getWifiBeans());
    }

    @Override
    public void handleWifiConnected() {
        LogUtils.d(TAG, "handleWifiConnected");
        mModel.refreshConnectedState();
        mView.updateWifiList(mModel.getWifiBeans());
    }

    @Override
    public void connectSavedWifi(WifiBean wifiBean) {
        mModel.connectSavedWifi(wifiBean);
    }

    @Override
    public void forgetWifiFromList(int position) {
        // The position is handed to the model unchanged; afterwards the view receives the model's
        // current list.
        mModel.forgetWifiFromList(position);
        mView.updateWifiList(mModel.getWifiBeans());
    }

    @Override
    public void connectOpenWifi(WifiBean wifiBean) {
        mModel.connectOpenWifi(wifiBean);
    }

    @Override
    public void connectEncryptWifi(WifiBean wifiBean) {
        // The int parameter tells the settings screen the purpose of the request: 0 here for
        // connecting and 1 in modifyEncryptWifi for editing. The bean travels as the raw
        // parameter, with hasParam set.
        ChangeFragmentEvent<WifiBean> dataChangeFragmentEvent = new ChangeFragmentEvent<>("network_wlan_setting");
        dataChangeFragmentEvent.setHasParam(true);
        dataChangeFragmentEvent.setRawParam(wifiBean);
        dataChangeFragmentEvent.setIntParam(0);
        EventBus.getDefault().post(dataChangeFragmentEvent);
    }

    @Override
    public void modifyEncryptWifi(WifiBean wifiBean) {
        ChangeFragmentEvent<WifiBean> dataChangeFragmentEvent = new ChangeFragmentEvent<>("network_wlan_setting");
        dataChangeFragmentEvent.setHasParam(true);
        dataChangeFragmentEvent.setRawParam(wifiBean);
        dataChangeFragmentEvent.setIntParam(1);
        EventBus.getDefault().post(dataChangeFragmentEvent);
    }
}
