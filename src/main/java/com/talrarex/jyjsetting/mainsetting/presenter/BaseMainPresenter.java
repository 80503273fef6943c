/*
 * Drives the main settings screen. It fetches each section's item list from SubItemDataSourceImpl,
 * pushes it to the view, maps item keys to pages through FragmentUtils, and turns switch toggles
 * into network and Bluetooth calls. Construction registers it on EventBus and, for a MainActivity
 * view, registers a Bluetooth state receiver, so onDetach and cancleReceiver are needed to undo
 * both. Page-change, item-refresh, network-state and hotspot events arrive on the main thread and
 * update the view. A Handler's delayed messages connect the hotspot timeout and the delayed
 * Bluetooth refresh to the switch and event handlers. The hotspot flags in preferences are shared
 * with the item source.
 */
package com.talrarex.jyjsetting.mainsetting.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;
import com.talrarex.jyjsetting.advancedsetting.view.PrinterFragment;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.event.UpdateItemEvent;
import com.talrarex.jyjsetting.common.utils.FragmentUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.generalsetting.view.WallpaperFragment;
import com.talrarex.jyjsetting.mainsetting.contract.MainContract;
import com.talrarex.jyjsetting.mainsetting.model.SubItemDataSource;
import com.talrarex.jyjsetting.mainsetting.model.SubItemDataSourceImpl;
import com.talrarex.jyjsetting.mainsetting.view.MainActivity;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;
import com.talrarex.jyjsetting.networksetting.view.WlanFragment;
import com.talrarex.jyjsetting.systemsetting.view.DateTimeFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Generic over the view type so subclasses can use a narrower view interface. mView is the target
 * of every UI update.
 */
public class BaseMainPresenter<V extends MainContract.IMainView> implements MainContract.IMainPresenter {

    private static final String TAG = "BaseMainPresenter";

    private SubItemDataSource mModel;

    public V mView;


    protected Context mContext;

    /**
     * Filled by getNetworkSettingItem and read by updateDefaultNetworkItem, which must therefore
     * run after it.
     */
    private List<SubItemBean> networkSettingItem;

    /**
     * init runs inside the constructor, so mView must be set first, because initBluetoothBraodcast
     * checks its type.
     */
    public BaseMainPresenter(V view) {
        mView = view;
        init();
    }

    /**
     * Called from the delayed MSG_REFRESH_BLUETOOTH_SWITCH message, so after a disable request the
     * switch shows the adapter's real state.
     */
    public void refreshBluetoothSwitch() {
        boolean enable = BluetoothModel.getInstance().isEnable();
        mView.updateBluetoothSelectPos(enable);
    }

    @Override
    public void init() {
        // Pairs with the unregister call in onDetach; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        mContext = SystemApplication.applicationContext;
        mModel = new SubItemDataSourceImpl();
        initBluetoothBraodcast();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSubItemClick(List<SubItemBean> data, int pos) {

        // pos must be a valid index into data. Only the item's key decides which page is shown.
        SubItemBean subItemBean = data.get(pos);
        String key = subItemBean.getKey();
        Fragment fragment = FragmentUtils.initFragment(key);
        mView.updateFragment(fragment);
        // 点击切换fragment
    }

    /**
     * 初始化网络子选项菜单
     */
    @Override
    public void getNetworkSettingItem() {
        networkSettingItem = mModel.getNetworkSettingItem();
        mView.updateRvData(networkSettingItem);
    }

    @Override
    public void getGeneralSettingItem() {
        List<SubItemBean> systemSettingItem = mModel.getGeneralSettingItem();
        mView.updateRvData(systemSettingItem);
    }

    @Override
    public void getAdvanceSettingItem() {
        List<SubItemBean> advanceSettingItem = mModel.getAdvanceSettingItem();
        mView.updateRvData(advanceSettingItem);
    }

    /**
     * 初始化系统子选项菜单
     */
    @Override
    public void getSystemSettingItem() {
        List<SubItemBean> systemSettingItem = mModel.getSystemSettingItem();
        mView.updateRvData(systemSettingItem);
    }

    /**
     * 网络设置默认页，选中第一个已打开的项，没有则显示WLAN
     */
    @Override
    public void updateDefaultNetworkItem() {
        // Selects the first switched-on item in list order and opens its page. For example, with
        // WLAN off and Ethernet on, the Ethernet page opens. If no item is on, the WLAN page is
        // shown and the selection is not updated.
        for (SubItemBean item : networkSettingItem) {
            if (item.isCheckStatus()) {
                Fragment fragment = FragmentUtils.initFragment(item.getKey());
                mView.updateFragment(fragment);
                mView.updateSelectPos(item.getKey(), item.isCheckStatus());
                return;
            }
        }
        WlanFragment wlanFragment = new WlanFragment();
        mView.updateFragment(wlanFragment);
    }


    @Override
    public void updateDefaultGeneralItem() {
        WallpaperFragment wallpaperFragment = new WallpaperFragment();
        mView.updateFragment(wallpaperFragment);
    }


    /**
     * 高级设置默认选中项
     */
    @Override
    public void updateDefaultAdvanceItem() {
        PrinterFragment powerStatusFragment = new PrinterFragment();
        mView.updateFragment(powerStatusFragment);
    }

    @Override
    public void updateDefaultSystemItem() {
        DateTimeFragment dateTimeFragment = new DateTimeFragment();
        mView.updateFragment(dateTimeFragment);
    }


    /**
     * 根据事件切换fragment，可带参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeFragmentEvent(ChangeFragmentEvent changeFragmentEvent) {
        // Events that carry a parameter build the page from the whole event rather than from the
        // key alone.
        Fragment fragment;
        if (changeFragmentEvent.isHasParam()) {
            fragment = FragmentUtils.initParamFragment(changeFragmentEvent);
        } else {
            fragment = FragmentUtils.initFragment(changeFragmentEvent.getKey());
        }
        mView.updateFragment(fragment);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateItemEvent(UpdateItemEvent updateItemEvent) {
        String key = updateItemEvent.getKey();
        // Only the OTA update item is handled: reloading the system list rewrites its tip flag
        // from preferences. Other keys are ignored. A switch on a String calls hashCode, so a null
        // key would throw.
        switch (key) {
            case "system_systemUpdate":
                // 更新是否检测到OTA版本更新了
                List<SubItemBean> systemSettingItem = mModel.getSystemSettingItem();
                mView.updateRvData(systemSettingItem);
                break;
        }
    }

    /**
     * 左侧适配器的子选项开关，点击事件
     */
    @Override
    public void onSwitchChange(boolean status, String key) {

        // Bluetooth and the overridable ball hook are tried first; each returns true when it has
        // handled the key, which ends processing here.
        if (onSwitchChangeBluetooth(status, key)) {
            return;
        }

        if (onSwitchChangeBall(status, key)){
            return;
        }

        boolean curEthernet = NetworkUtil.getInstance().getEthernetEnable();
        boolean curAP = NetworkUtil.getInstance().getWifiApEnable();
        boolean curWifi = NetworkUtil.getInstance().getWifiEnable();

        // True when the network section is the one open. Only then are the selection and the page
        // changed, while the radios change either way.
        boolean curMenuChecked = mView.getSelectStatus() == R.id.network_setting;
        LogUtils.d(TAG, "onSwitchChange: " + status + "----" + key
                + " , " + curEthernet + "  ,  wifiEnable = " + curWifi + "  ,  isCurItem = " + curMenuChecked);

        // 有线与WLAN互斥，打开一个则关闭另一个
        if ("network_ethernet".equals(key)) {
            // 点击有线按钮
            if (status && !curEthernet) {
                // Turning Ethernet on while it is off: because Ethernet and WLAN are exclusive,
                // WLAN is disabled if it is on, otherwise only its switch is cleared, and then
                // Ethernet is enabled. A request to turn on something already on does nothing.
                if (curMenuChecked)
                    mView.updateSelectPos("network_ethernet", true);
                if (curWifi) // wifi打开了
                    NetworkUtil.getInstance().setWifiEnable(false);
                else
                    mView.updateCurrentWifiStatus(false);
                NetworkUtil.getInstance().setEthernetEnable(true);
                if (curMenuChecked)
                    EventBus.getDefault().post(new ChangeFragmentEvent<>("network_ethernet"));
            } else if (!status) {// 关闭有线
                if (curMenuChecked)
                    mView.updateSelectPos("network_ethernet", false);
                NetworkUtil.getInstance().setEthernetEnable(false);
                mView.updateCurrentEthernetStatus(false);
            }
        } else if ("network_hotspot".equals(key)) {
            if (status && !curAP) {
                if (curMenuChecked)
                    mView.updateSelectPos("network_hotspot", true);
                // When isWifi2Support is false, WLAN is turned off before the hotspot opens.
                if (!NetworkUtil.getInstance().isWifi2Support() && curWifi) //WIFI关闭
                    NetworkUtil.getInstance().setWifiEnable(false);

                NetworkUtil.getInstance().openAPWithName();
                if (curMenuChecked)
                    EventBus.getDefault().post(new ChangeFragmentEvent<>("network_hotspot"));
                // Marks the hotspot as opening, which makes the item source build its switch
                // disabled, and disables the switch now. A 10-second MSG_TIME_OUT re-enables it
                // and clears the flags if no AP enabled or disabled event arrives first. The
                // sticky event lets subscribers that register later still see the enabling state.
                SPUtil.put(mContext, "hotspot_opening", true);
                Log.d(TAG, "onSwitchChange: --------test---------");
                mView.enableCurrentHotSpotStatus(false);
                mHandler.removeMessages(MSG_TIME_OUT);
                mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, 10000);
                EventBus.getDefault().postSticky(new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_ENABLING));
            } else if (!status) {
                // Turning the hotspot off uses the same flag, disabled switch and 10-second
                // timeout as turning it on.
                SPUtil.put(mContext, "hotspot_opening", false);
                if (curMenuChecked)
                    mView.updateSelectPos("network_hotspot", false);
                NetworkUtil.getInstance().setWifiApDisable();
                if (!NetworkUtil.getInstance().isWifi2Support())
                    mView.updateCurrentWifiStatus(false);
                mView.enableCurrentHotSpotStatus(false);
                mHandler.removeMessages(MSG_TIME_OUT);
                mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, 10000);
                EventBus.getDefault().postSticky(new GlobalEvent<>(GlobalEvent.EVENT_WIFI_AP_STATE_DISABLING));
            }
        } else if ("network_wlan".equals(key)) { // 点击wifi按钮
            if (status && !curWifi) {
                if (curMenuChecked)
                    mView.updateSelectPos("network_wlan", true);
                if (curEthernet) // 有线打开了
                    NetworkUtil.getInstance().setEthernetEnable(false);
                else // 有线未打开
                    mView.updateCurrentEthernetStatus(false);
                // When isWifi2Support is false, the hotspot is shut down before WLAN is enabled.
                if (!NetworkUtil.getInstance().isWifi2Support()) // 关闭热点
                    NetworkUtil.getInstance().setWifiApDisable();
                NetworkUtil.getInstance().setWifiEnable(true);
                SPUtil.put(mContext, "is_refresh_from_menu_checked", true); //手动刷新UI
                if (curMenuChecked)
                    EventBus.getDefault().post(new ChangeFragmentEvent<>("network_wlan"));
            } else if (!status) { //wifi关闭
                if (curMenuChecked)
                    mView.updateSelectPos("network_wlan", false);
                NetworkUtil.getInstance().setWifiEnable(false);
                mView.updateCurrentWifiStatus(false);
            }
        }
    }

    /**
     * Hook for subclasses: returning true marks the key as handled. This base version never claims
     * a key.
     */
    public boolean onSwitchChangeBall(boolean status,String key){
        return false;
    }


    /**
     * 网络状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangedEvent(GlobalEvent event) {
        if (event == null) return;
        switch (event.getEvent()) {
            case GlobalEvent.EVENT_CONNECT_SUCCESSED:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_CONNECT_SUCCESSED" + event.getEvent());
                break;

            // ENABLING is handled like ENABLED, so the switches flip as soon as the change starts.
            // Turning WLAN on clears the Ethernet switch, and also the hotspot switch when
            // isWifi2Support is false.
            case GlobalEvent.EVENT_WIFI_STATE_ENABLED:
            case GlobalEvent.EVENT_WIFI_STATE_ENABLING:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_WIFI_STATE_ENABLED" + event.getEvent());
                mView.updateCurrentWifiStatus(true);
                mView.updateCurrentEthernetStatus(false);
                if (!NetworkUtil.getInstance().isWifi2Support())
                    mView.updateCurrentHotSpotStatus(false);
                break;
            case GlobalEvent.EVENT_WIFI_STATE_DISABLED:
            case GlobalEvent.EVENT_WIFI_STATE_DISABLING:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_WIFI_STATE_DISABLED" + event.getEvent());
                mView.updateCurrentWifiStatus(false);
                break;
            case GlobalEvent.EVENT_ETHERNET_OPEN:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_ETHERNET_OPEN" + event.getEvent());
                mView.updateCurrentEthernetStatus(true);
                mView.updateCurrentWifiStatus(false);
                break;
            case GlobalEvent.EVENT_ETHERNET_CLOSE:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_ETHERNET_CLOSE" + event.getEvent());
                mView.updateCurrentEthernetStatus(false);
                break;
            case GlobalEvent.EVENT_WIFI_AP_STATE_DISABLED:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_WIFI_AP_STATE_DISABLED" + event.getEvent());
                // A final AP state ends the wait. removeCallbacksAndMessages(null) drops every
                // queued message, including any pending Bluetooth refresh, and the hotspot switch
                // is enabled again.
                mHandler.removeMessages(MSG_TIME_OUT);
                mHandler.removeCallbacksAndMessages(null);
                mView.enableCurrentHotSpotStatus(true);
                mView.updateCurrentHotSpotStatus(false);
                break;
            case GlobalEvent.EVENT_WIFI_AP_STATE_ENABLED:
                LogUtils.d(TAG, "onNetworkChangedEvent: EVENT_WIFI_AP_STATE_ENABLED" + event.getEvent());
                mHandler.removeMessages(MSG_TIME_OUT);
                mHandler.removeCallbacksAndMessages(null);
                mView.enableCurrentHotSpotStatus(true);
                mView.updateCurrentHotSpotStatus(true);
                if (!NetworkUtil.getInstance().isWifi2Support())
                    mView.updateCurrentWifiStatus(false);// 刷新WIFI开关
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String it) {
        // Other code can post this string to disable the hotspot switch and restart the 10-second
        // timeout.
        if ("hotspot_refresh_switch".equals(it)) {
            mView.enableCurrentHotSpotStatus(false);
            mHandler.removeMessages(MSG_TIME_OUT);
            mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT, 10000);
        }
    }

    /**
     * Both what codes are handled by mHandler. MSG_REFRESH_BLUETOOTH_SWITCH is public, so other
     * classes can post it.
     */
    private static final int MSG_TIME_OUT = 100;   // 10s超时开关
    public static final int MSG_REFRESH_BLUETOOTH_SWITCH = 101; // 刷新蓝牙开关状态
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (MSG_TIME_OUT == msg.what) {
                SPUtil.put(mContext, "hotspot_editor", false);
                SPUtil.put(mContext, "hotspot_opening", false);
                mView.enableCurrentHotSpotStatus(true);  // 热点切换超时
                EventBus.getDefault().postSticky("hotspot_refresh_ui");
            } else if (MSG_REFRESH_BLUETOOTH_SWITCH == msg.what) {
                refreshBluetoothSwitch();
            }

        }
    };

    /**
     * Unregisters only if registration happened, since unregistering an unknown receiver throws.
     * The context should be the activity the receiver was registered on.
     */
    public void cancleReceiver(Context context) {
        if (isRegisBule) {
            context.unregisterReceiver(buleBroadReceiver);
        }
    }

    private boolean isRegisBule = false;
    private BroadcastReceiver buleBroadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (!BluetoothModel.getInstance().isSupportBluetooth()) {
                return;
            }

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:// 监听蓝牙状态改变
                    // Reads the adapter's current state. On a final ON or OFF, any delayed refresh
                    // is cancelled because the broadcast has already delivered the result.
                    int state = BluetoothModel.getInstance().getBluetoothAdapter().getState();
                    switch (state) {
                        case BluetoothAdapter.STATE_ON: // 打开
                            mHandler.removeMessages(MSG_REFRESH_BLUETOOTH_SWITCH);
                            mView.updateCurrentBluetoothStatus(true);
                            break;
                        case BluetoothAdapter.STATE_OFF: //关闭
                            mHandler.removeMessages(MSG_REFRESH_BLUETOOTH_SWITCH);
                            mView.updateCurrentBluetoothStatus(false);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 注册蓝牙广播
     */
    private void initBluetoothBraodcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙开关状态
        // Only a MainActivity view gets the receiver, so other view types never receive Bluetooth
        // switch updates from it.
        if (mView instanceof MainActivity) {
            ((Activity) mView).registerReceiver(buleBroadReceiver, intentFilter);
            isRegisBule = true;
        }
    }

    /**
     * 左侧蓝牙开关点击处理，返回是否已处理
     */
    private boolean onSwitchChangeBluetooth(boolean status, String key) {
        // Turning Bluetooth on calls setEnable and shows its return value on the switch at once.
        // Turning it off while the advanced section is open defers the switch refresh and returns
        // without a page change. In the other cases the Bluetooth page opens when the advanced
        // section is current. Requests that match the current state only refresh the switch.
        if ("advance_bluetooth".equals(key)) {
            boolean enable = BluetoothModel.getInstance().isEnable();
            boolean curMenuChecked = mView.getSelectStatus() == R.id.advance_setting;
            if (status) { // 点击蓝牙设置按钮
                if (!enable) { // 蓝牙未打开
                    boolean isSuccess = BluetoothModel.getInstance().setEnable(true);

                    Log.e(this.getClass().getCanonicalName(), "onSwitchChange: -----test-----" + "  isSuccess = " + isSuccess);
                    if (curMenuChecked)
                        mView.updateBluetoothSelectPos(isSuccess);
                } else {
                    // 蓝牙已开启，只刷新界面
                    if (curMenuChecked)
                        mView.updateBluetoothSelectPos(true);
                }
            } else {
                if (enable) { // 蓝牙已打开
                    Log.e(this.getClass().getCanonicalName(), "onSwitchChange: 111111 -----test-----" + "  setEnable = false");
                    BluetoothModel.getInstance().setEnable(false);
                    if (curMenuChecked) {
                        // 关闭蓝牙需要时间，延时刷新开关状态
                        mHandler.removeMessages(MSG_REFRESH_BLUETOOTH_SWITCH);
                        // Replaces any earlier pending refresh, so one check runs 1200 ms after
                        // the last toggle, giving the adapter time to turn off.
                        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_BLUETOOTH_SWITCH, 1200);
                        return true;
                    }
                } else {
                    // 蓝牙已关闭，只刷新界面
                    if (curMenuChecked)
                        mView.updateBluetoothSelectPos(false);
                }
            }

            if (curMenuChecked) {
                EventBus.getDefault().post(new ChangeFragmentEvent<>("advance_bluetooth"));
                Log.e(this.getClass().getCanonicalName(), "onSwitchChange: -----test-----" + "  ChangeFragmentEvent");
            }
            return true;
        } else {
            return false;
        }
    }

}
