/*
 * Read-only network status page showing the connection type, IP address, gateway, subnet mask and
 * DNS servers of a Wi-Fi or Ethernet link, or a disconnected panel. init reads the state from the
 * presenter and then schedules itself again through a Handler, so the page refreshes every five
 * seconds for as long as the view exists. onDestroyView stops that loop, releases the view
 * bindings and unregisters from EventBus.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.networksetting.contract.NetworkStatusContract;
import com.talrarex.jyjsetting.networksetting.presenter.NetworkStatusPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NetworkStatusFragment extends BaseFragment<NetworkStatusPresenter> implements NetworkStatusContract.INetworkStatusView {
    @BindView(R.id.sub_title_tv)
    TextView tvStatusTitle;
    @BindView(R.id.rl_network_status_disconnect)
    RelativeLayout rlDisconnect;
    @BindView(R.id.ll_network_status_content)
    LinearLayout llNetWorkInfo;
    @BindView(R.id.tv_status_type_show)
    TextView tvConnectType;
    @BindView(R.id.tv_status_ip_show)
    TextView tvIp;
    @BindView(R.id.tv_status_dg_show)
    TextView tvDefaultGateway;
    @BindView(R.id.tv_status_sm_show)
    TextView tvSubnetMask;
    @BindView(R.id.tv_status_dns1_show)
    TextView tvDns1;
    @BindView(R.id.tv_status_dns2_show)
    TextView tvDns2;
    private Unbinder unbinder;

    private final String TAG = "NetworkStatusFragment";

    /**
     * Created in an instance initializer with the no-argument Handler constructor, so it posts to
     * the looper of the thread that constructs the fragment.
     */
    private Handler freshStatus;

    private int FRESH_WAHT = 0x01;
    private int FRESH_DELAY = 1000 * 5;   //5S后刷新页面数据

    {
        freshStatus = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                init();
                // init has already removed and reposted the refresh message. Repeating that here
                // still leaves exactly one pending message, so the refresh never doubles in rate.
                freshStatus.removeMessages(FRESH_WAHT);
                freshStatus.sendEmptyMessageDelayed(FRESH_WAHT, FRESH_DELAY);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_network_status_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated view creation from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public NetworkStatusPresenter setPresenter() {
        return new NetworkStatusPresenter(this);
    }

    @Override
    public void init() {
        tvStatusTitle.setText(mContext.getResources().getString(R.string.network_status));
        // When connected but neither Wi-Fi nor Ethernet, the content panel is hidden.
        if (mPresenter.isNetworkConnect()) {
            rlDisconnect.setVisibility(View.GONE);
            llNetWorkInfo.setVisibility(View.VISIBLE);
            if (mPresenter.isWifiType()) {
                showWifiConnectInfo();
            } else if (mPresenter.isEthernetType()) {
                showEthernetConnectInfo();
            } else {
                llNetWorkInfo.setVisibility(View.GONE);
            }
        } else {
            showEmptyInfo();
        }

        // Every init call, including the first, replaces any pending refresh with one due
        // FRESH_DELAY (5000 ms) from now.
        freshStatus.removeMessages(FRESH_WAHT);
        freshStatus.sendEmptyMessageDelayed(FRESH_WAHT, FRESH_DELAY);
    }

    public void showEmptyInfo() {
        rlDisconnect.setVisibility(View.VISIBLE);
        llNetWorkInfo.setVisibility(View.GONE);
    }

    public void showWifiConnectInfo() {
        tvConnectType.setText(mContext.getString(R.string.network_status_wlan_connect));
        // Both show methods fill the same five text views with the same five keys, reading from
        // different presenter sources.
        tvIp.setText(mPresenter.getWifiInfo("ipAddress"));
        tvDefaultGateway.setText(mPresenter.getWifiInfo("defaultGateway"));
        tvSubnetMask.setText(mPresenter.getWifiInfo("subnetMask"));
        tvDns1.setText(mPresenter.getWifiInfo("dns1"));
        tvDns2.setText(mPresenter.getWifiInfo("dns2"));
    }

    public void showEthernetConnectInfo() {
        tvConnectType.setText(mContext.getString(R.string.network_status_ethernet_connect));
        tvIp.setText(mPresenter.getEthernetInfo("ipAddress"));
        tvDefaultGateway.setText(mPresenter.getEthernetInfo("defaultGateway"));
        tvSubnetMask.setText(mPresenter.getEthernetInfo("subnetMask"));
        tvDns1.setText(mPresenter.getEthernetInfo("dns1"));
        tvDns2.setText(mPresenter.getEthernetInfo("dns2"));
    }

    /**
     * Only logs the received event and changes no view state.
     */
    @Subscribe
    public void onEvent(GlobalEvent event) {
        if (event != null) {
            Log.d(TAG, "onEvent: event = " + event.getEvent());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d(TAG, "onDestroyView: ");
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Clearing the pending refresh stops the loop. Without it, init would run after unbind and
        // touch the nulled views.
        freshStatus.removeCallbacksAndMessages(null);
    }
}
