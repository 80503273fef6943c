/*
 * Shows the Wi-Fi network list screen and keeps it current by re-running a scan every 10 seconds
 * while Wi-Fi is on. The presenter does the scanning and connecting and pushes results back
 * through updateWifiList. Wi-Fi state changes arrive as GlobalEvent posts on the main thread. The
 * isNeedRefreshData flag decides whether an incoming scan result is applied: connect actions clear
 * it and connected, failed or disconnected events set it again. EventBus registration in
 * onCreateView must be matched by the unregister in onDestroyView, and the scan loop is cancelled
 * in onStop.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.AnimateUtil;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.networksetting.adapter.WifiAdapter;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiItemDecoration;
import com.talrarex.jyjsetting.networksetting.contract.WlanContract;
import com.talrarex.jyjsetting.networksetting.presenter.WlanPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WlanFragment extends BaseFragment<WlanPresenter> implements WlanContract.IWlanView {

    private static final String TAG = "WlanFragment";

    @BindView(R.id.tv_wlan_title)
    TextView tvWifiTitle;
    @BindView(R.id.iv_wifi_scan)
    ImageView ivScan;
    @BindView(R.id.ll_wifi_list)
    LinearLayout llWifiList;
    @BindView(R.id.rv_wifi_list)
    RecyclerView rvWifiList;
    @BindView(R.id.iv_add_wifi)
    ImageView ivAddWifi;
    @BindView(R.id.rl_wlan_not_open)
    RelativeLayout rlNotOpen;

    private WifiAdapter mAdapter;

    private RotateAnimation rotateAnimation;

    /**
     * Gates the scan loop and the handling of scan results; false while a connection attempt is in
     * progress, so the list is not rescanned or rebuilt during it.
     */
    private boolean isNeedRefreshData = true;

    /**
     * Created on the thread that constructs the fragment, so the scan loop runs on that thread's
     * looper.
     */
    private final Handler mHandler = new Handler();

    // 扫描间隔
    private static final int WIFI_SCAN_INTERVAL_CAP_MILLIS = 10 * 1000;

    /**
     * Self-rescheduling scan loop: each run may scan, then queues itself again 10 seconds later
     * until onStop or a Wi-Fi-disabled event removes it.
     */
    private final Runnable mRefreshWifiAccessPoints = new Runnable() {
        @Override
        public void run() {
            // The shared-preferences flag defaults to true, so the first run after it is cleared,
            // or when it was never written, forces a refresh once and then turns the flag off.
            if ((boolean) SPUtil.get(mContext, "is_refresh_from_menu_checked", true)) {
                isNeedRefreshData = true;
                SPUtil.put(mContext, "is_refresh_from_menu_checked", false);
            }
            if (isNeedRefreshData) {
                startScan();
            }
            // Removing before posting keeps at most one pending copy of the loop, even if another
            // path has just posted it.
            mHandler.removeCallbacks(mRefreshWifiAccessPoints);
            mHandler.postDelayed(mRefreshWifiAccessPoints, WIFI_SCAN_INTERVAL_CAP_MILLIS);
        }
    };
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.setting_network_wlan_layout, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The guard avoids registering twice if the view is recreated while the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    @Override
    public WlanPresenter setPresenter() {
        return new WlanPresenter(this);
    }

    @Override
    public void init() {
        // With Wi-Fi off, no scan loop is started; it only starts later through the scan button or
        // EVENT_WIFI_STATE_ENABLED.
        if (mPresenter.getWifiEnable()) {
            Log.d(TAG, "init: wifi enable refresh list.");
            mHandler.removeCallbacks(mRefreshWifiAccessPoints);
            // The first run happens on a later looper pass, after the adapter below has been
            // attached.
            mHandler.post(mRefreshWifiAccessPoints);
        } else {
            Log.d(TAG, "init: wifi disabled show empty.");
            showEmptyView(true);
        }

        mAdapter = new WifiAdapter(mContext);
        mAdapter.setOnWifiClickListener(new WifiAdapter.OnWifiClickListener() {
            @Override
            public void onClickItemSaved(WifiBean wifiBean) {
                LogUtils.d(TAG, "connect saved wifi");
                mPresenter.connectSavedWifi(wifiBean);
            }

            @Override
            public void onForgetWifiItem(int position) {
                LogUtils.d(TAG, "forget saved wifi");
                mPresenter.forgetWifiFromList(position);
            }

            @Override
            public void onConnectOpenWifi(WifiBean wifiBean) {
                LogUtils.d(TAG, "connect open wifi");
                // Clearing the flag makes the scan loop and EVENT_WIFI_SCAN_RESULT skip their work
                // until a connected, error or disconnected event sets it back.
                isNeedRefreshData = false;
                mPresenter.connectOpenWifi(wifiBean);
            }

            @Override
            public void onConnectEncryptWifi(WifiBean wifiBean) {
                LogUtils.d(TAG, "connect encrypt wifi");
                isNeedRefreshData = false;
                mPresenter.connectEncryptWifi(wifiBean);
            }

            @Override
            public void onModifyEncryptWifi(WifiBean wifiBean) {
                LogUtils.d(TAG, "modify encrypt wifi");
                isNeedRefreshData = false;
                mPresenter.modifyEncryptWifi(wifiBean);
            }
        });
        rvWifiList.setLayoutManager(new LinearLayoutManager(mContext));
        rvWifiList.setAdapter(mAdapter);
        if (getResources().getBoolean(R.bool.tcl_white_version)) {
            rvWifiList.addItemDecoration(new WifiItemDecoration(getResources().getDimension(R.dimen.y5)));
        }
    }

    /**
     * true hides the list and disables the scan button; false shows the list. rlNotOpen is
     * null-checked because it may be cleared after unbind.
     */
    public void showEmptyView(boolean show) {
        if (rlNotOpen != null) {
            rlNotOpen.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        ivScan.setClickable(!show);
        llWifiList.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The spinner always starts, but the scan is only requested when Wi-Fi is on; the spinner
     * stops on the next applied scan result or on Wi-Fi being disabled.
     */
    public void startScan() {
        startScanAnimation(true);
        if (mPresenter != null && mPresenter.getWifiEnable()) {
            mPresenter.scanWifiList();
        }
    }

    public void startScanAnimation(boolean isStart) {
        if (ivScan != null) {
            if (isStart) {
                ivScan.setClickable(false);
                // One animation instance is created lazily and reused on every scan.
                if (rotateAnimation == null) {
                    rotateAnimation = AnimateUtil.getRotateAnimation(800);
                }
                ivScan.startAnimation(rotateAnimation);
            } else {
                ivScan.setClickable(true);
                ivScan.clearAnimation();
            }
        }
    }

    @Override
    public void updateWifiList(List<WifiBean> wifiBeanList) {
        // An empty or null result does not clear the adapter; the previous list stays visible and
        // another scan is requested instead.
        if (wifiBeanList == null || wifiBeanList.isEmpty()) {
            if (mPresenter != null && mPresenter.getWifiEnable()) {
                mPresenter.scanWifiList();
            }
        } else {
            mAdapter.setData(wifiBeanList);
        }
    }

    @OnClick({R.id.iv_wifi_scan, R.id.iv_add_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wifi_scan://点击刷新
                // A manual refresh forces the flag on and runs the loop at once, which also
                // restarts the 10-second timer.
                isNeedRefreshData = true;
                mHandler.removeCallbacks(mRefreshWifiAccessPoints);
                mHandler.post(mRefreshWifiAccessPoints);
                break;
            case R.id.iv_add_wifi:
                // Asks the host to switch to the "network_wlan_setting" screen with integer
                // parameter 2.
                ChangeFragmentEvent changeFragmentEvent = new ChangeFragmentEvent("network_wlan_setting");
                changeFragmentEvent.setHasParam(true);
                changeFragmentEvent.setIntParam(2);
                EventBus.getDefault().post(changeFragmentEvent);
                break;
        }
    }

    /**
     * Delivered on the main thread, so view and handler calls here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalEvent globalEvent) {
        if (globalEvent != null) {
            LogUtils.d(TAG, "onEvent globalEvent.getEvent()=" + globalEvent.getEvent());

            switch (globalEvent.getEvent()) {
                case GlobalEvent.EVENT_WIFI_STATE_ENABLED://wifi可用
                    isNeedRefreshData = true;
                    mHandler.removeCallbacks(mRefreshWifiAccessPoints);
                    mHandler.post(mRefreshWifiAccessPoints);
                    break;
                case GlobalEvent.EVENT_WIFI_STATE_DISABLED://wifi不可用
                    // Stopping the loop here means no scans are attempted until
                    // EVENT_WIFI_STATE_ENABLED posts it again.
                    mHandler.removeCallbacks(mRefreshWifiAccessPoints);
                    startScanAnimation(false);
                    showEmptyView(true);
                    break;
                case GlobalEvent.EVENT_WIFI_SCAN_RESULT://扫描结果可用
                    //如果设置界面刚进入或者手动点击过刷新 收到这个事件后刷新页面数据
                    if ((boolean) SPUtil.get(mContext, "is_refresh_from_menu_checked", true)) {
                        isNeedRefreshData = true;
                        SPUtil.put(mContext, "is_refresh_from_menu_checked", false);
                    }
                    // Only while refreshing is allowed does a result stop the spinner, rebuild the
                    // list through the presenter and show the list.
                    if (isNeedRefreshData) {
                        startScanAnimation(false);
                        mPresenter.handleScanResult();
                        showEmptyView(false);
                    }
                    break;
                case GlobalEvent.EVENT_WIFI_CONNECTING://wifi连接中
                    // Each intermediate connecting state suppresses refreshes and passes the
                    // matching DetailedState to the presenter.
                    isNeedRefreshData = false;
                    mPresenter.handleWifiConnecting(NetworkInfo.DetailedState.CONNECTING);
                    break;
                case GlobalEvent.EVENT_WIFI_AUTHENTICATING://wifi 身份验证
                    isNeedRefreshData = false;
                    mPresenter.handleWifiConnecting(NetworkInfo.DetailedState.AUTHENTICATING);
                    break;
                case GlobalEvent.EVENT_WIFI_OBTAINING_IPADDR://获取IP
                    isNeedRefreshData = false;
                    mPresenter.handleWifiConnecting(NetworkInfo.DetailedState.OBTAINING_IPADDR);
                    break;
                case GlobalEvent.EVENT_WIFI_CONNECTED://wifi已连接
                    // Refreshing resumes and the list scrolls to the top before the presenter
                    // updates it.
                    isNeedRefreshData = true;
                    if (rvWifiList != null) {
                        rvWifiList.smoothScrollToPosition(0);
                    }
                    mPresenter.handleWifiConnected();
                    break;
                case GlobalEvent.EVENT_WIFI_PASSWORD_ERROR://wifi连接失败
                    // A password error ends the attempt, so scanning and result handling resume.
                    isNeedRefreshData = true;
                    mPresenter.handleWifiConnectError();
                    break;
                case GlobalEvent.EVENT_WIFI_DISCONNECTED://wifi断开
                    Log.d(TAG, "onEvent: EVENT_WIFI_DISCONNECTED");
                    isNeedRefreshData = true;
                    mPresenter.handleWifiConnecting(NetworkInfo.DetailedState.DISCONNECTED);
                    break;
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the loop and every other queued message; within this class the loop restarts only
        // through init, the scan button or EVENT_WIFI_STATE_ENABLED.
        mHandler.removeCallbacks(mRefreshWifiAccessPoints);
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; later code that reaches them must null-check, as showEmptyView
        // and startScanAnimation do for some views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
