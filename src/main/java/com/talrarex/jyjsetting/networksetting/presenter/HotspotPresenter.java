/*
 * Drives the hotspot screen by passing configuration and QR-code settings to a
 * HotspotDataSourceImpl and streaming connected devices to the view through an Rx subscription. It
 * also keeps two lists of the devices blocked and unblocked during the current editing session.
 * Each blacklist change reaches the model at once; removeCancelDevices replays the lists in
 * reverse to undo the session, while clearBackUpDevices keeps the changes.
 */
package com.talrarex.jyjsetting.networksetting.presenter;

import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;
import com.talrarex.jyjsetting.networksetting.contract.HotspotContract;
import com.talrarex.jyjsetting.networksetting.model.HotspotDataSourceImpl;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotspotPresenter<V extends HotspotContract.IHotspotView> implements HotspotContract.IHotspotPresenter {
    private V mView;
    private HotspotDataSourceImpl mModel;
    private Disposable apDeviceSubscribe;
    private List<DeviceBean> addBlackBeans = new ArrayList<>();
    private List<DeviceBean> removeBlackBeans = new ArrayList<>();

    public HotspotPresenter(V view) {
        this.mView = view;
        init();
    }

    @Override
    public void init() {
        mModel = new HotspotDataSourceImpl();
    }

    @Override
    public void saveConfig(String SSID, String password, int band, boolean hasSetPassword, String key) {
        // Because the post is sticky, an EventBus subscriber that registers after this call still
        // receives the refresh signal; the loading state is shown only after the model has the new
        // config.
        EventBus.getDefault().postSticky("hotspot_refresh_switch");
        mModel.saveConfig(SSID, password, band, hasSetPassword, key);
        mView.showLoading(true);
    }

    @Override
    public boolean getQrCodeStatus() {
        return mModel.getQrCodeStatus();
    }

    @Override
    public void setQrCodeStatus(boolean isOpen) {
        mModel.setQrCodeStatus(isOpen);
    }

    @Override
    public void onDestroy() {
        if(apDeviceSubscribe != null && !apDeviceSubscribe.isDisposed()){
            apDeviceSubscribe.dispose();
        }
    }

    @Override
    public String getAPInfo(String key) {
        return mModel.getAPInfo(key);
    }

    @Override
    public void getDeviceList() {
       // The subscription is kept so that onDestroy can dispose it; each emitted list goes
       // straight to the view.
       apDeviceSubscribe = mModel.getDeviceList().subscribe(list -> mView.updateDeviceList(list));

    }

    @Override
    public void getDeviceBlackList() {
        mView.updateDeviceBlackList(mModel.getDeviceBlackList());
    }

    @Override
    public void addToBlacklist(DeviceBean deviceBean) {
        addBlackBeans.add(deviceBean);
        // A device unblocked earlier in this session and now blocked again is dropped from the
        // blocked list, so undoing the session does not unblock it.
        if(removeBlackBeans != null && removeBlackBeans.size() > 0 && removeBlackBeans.contains(deviceBean)){
            addBlackBeans.remove(deviceBean);
        }

        mModel.addDeviceToBlacklist(deviceBean);
        updateDeviceListView();
    }

    @Override
    public void removeFromBlacklist(DeviceBean deviceBean) {
        removeBlackBeans.add(deviceBean);
        if(addBlackBeans != null && addBlackBeans.size() > 0 && addBlackBeans.contains(deviceBean)){
            removeBlackBeans.remove(deviceBean);
        }

        mModel.removeDeviceFromBlacklist(deviceBean);
        updateDeviceListView();
    }

    /**
     * Undo trace: after blocking A, addBlackBeans is [A]. The first loop calls
     * removeFromBlacklist(A), which adds A to removeBlackBeans and then removes it again because
     * addBlackBeans holds A. Only the model changes, and the list being iterated is left alone.
     * The second loop mirrors this, and both lists end empty.
     */
    @Override
    public boolean removeCancelDevices() {
        if(addBlackBeans != null && addBlackBeans.size() > 0){
            for (DeviceBean deviceBean : addBlackBeans){
                removeFromBlacklist(deviceBean);
            }
            addBlackBeans.clear();
        }
        if(removeBlackBeans != null && removeBlackBeans.size() > 0){
            for (DeviceBean deviceBean : removeBlackBeans){
                addToBlacklist(deviceBean);
            }
            removeBlackBeans.clear();
        }
        return true;
    }

    /**
     * Drops the pending changes without touching the model, so the applied blacklist stays as it
     * is.
     */
    @Override
    public void clearBackUpDevices() {
        if(addBlackBeans != null && addBlackBeans.size() > 0){
            addBlackBeans.clear();
        }
        if(removeBlackBeans != null && removeBlackBeans.size() > 0){
            removeBlackBeans.clear();
        }
    }

    private void updateDeviceListView(){
        mView.updateDeviceBlackList(mModel.getDeviceBlackList());
    }

    @Override
    public boolean getHotspotEnable() {
        return false;
    }


}
