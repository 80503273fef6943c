/*
 * Shows a RecyclerView list of scanned Wi-Fi networks. Each row has a name, a status line and a
 * signal icon, plus an expandable info panel and connect or modify buttons. setData copies the
 * given WifiBean list into the adapter's own list and refreshes it. onBindViewHolder classifies
 * each bean with getItemType and getCapabilitiType, builds the status text through the isSaved and
 * capabilities fields that setConnectState fills, then applies colors and icons. Clicks are
 * classified again at click time and either toggle the panel and buttons or call
 * OnWifiClickListener. The panel state is stored back in the bean so later rebinds keep it.
 */
package com.talrarex.jyjsetting.networksetting.adapter;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * wifi设置列表适配器
 */
public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder>{

    private static final String TAG = "WifiAdapter";

    private final Context mContext;
    private List<WifiBean> wifiBeanList;
    private OnWifiClickListener mWifiClickListener;
    /**
     * Obtained from the application context. It is read only for rows in the connecting type, to
     * show the live connection state.
     */
    private WifiManager wifiManager;

    /**
     * Maps each NetworkInfo.DetailedState to its localized label. It is filled once in the
     * constructor, and a state not listed here yields null from the lookup.
     */
    private HashMap<NetworkInfo.DetailedState, String> stateMap = new HashMap<>();

    /**
     * Item types returned by getItemType and getCapabilitiType. TYPE_NOPWD and TYPE_NEEDPWD come
     * from the scan's security flags; the others come from the bean's connect code or its saved
     * configuration.
     */
    private static final int TYPE_CONNECTED=11;//已连接
    private static final int TYPE_CONFIGED = 12;//已配置
    private static final int TYPE_NOPWD = 13;//无加密
    private static final int TYPE_NEEDPWD=14;//需要密码
    private static final int TYPE_CONNECTING = 15;//连接中
    private static final int TYPE_PWD_ERROR = 16; // 密码错误
    private static final int TYPE_AUTHENTICATING = 17;//认证中
    private static final int TYPE_OBTAINING_IPADDR = 18;//获取IP
    private static final int TYPE_DISCONNECTED = 19;//未连接
    /**
     * Scratch text for the row being bound. onBindViewHolder resets both fields to empty, and
     * setConnectState may fill them with the saved prefix and the security label that go into the
     * status line.
     */
    private String isSaved = "";
    private String capabilities = "";

    public WifiAdapter(Context mContext) {
        this.mContext = mContext;
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiBeanList = new ArrayList<>();
        stateMap.put(NetworkInfo.DetailedState.IDLE, mContext.getString(R.string.state_IDLE));
        stateMap.put(NetworkInfo.DetailedState.SCANNING, mContext.getString(R.string.state_SCANNING));
        stateMap.put(NetworkInfo.DetailedState.CONNECTING, mContext.getString(R.string.state_CONNECTING));
        stateMap.put(NetworkInfo.DetailedState.AUTHENTICATING, mContext.getString(R.string.state_AUTHENTICATING));
        stateMap.put(NetworkInfo.DetailedState.OBTAINING_IPADDR, mContext.getString(R.string.state_OBTAINING_IPADDR));
        stateMap.put(NetworkInfo.DetailedState.CONNECTED, mContext.getString(R.string.state_CONNECTED));
        stateMap.put(NetworkInfo.DetailedState.SUSPENDED, mContext.getString(R.string.state_SUSPENDED));
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTING, mContext.getString(R.string.state_DISCONNECTING));
        stateMap.put(NetworkInfo.DetailedState.DISCONNECTED, mContext.getString(R.string.state_DISCONNECTED));
        stateMap.put(NetworkInfo.DetailedState.FAILED, mContext.getString(R.string.state_FAILED));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_network_wifi_item,
                parent, false);
        return new ViewHolder(itemView, mWifiClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        WifiBean wifiBean = wifiBeanList.get(position);
        // A null bean returns before any view is touched, so the recycled row keeps whatever it
        // showed before.
        if (wifiBean == null) {
            LogUtils.d(TAG, "[WifiAdapter]: wifi bean is null, so #onBindViewHolder will return");
            return;
        }
        ScanResult scanResult = wifiBean.getScanResult();
        // 1、隐藏或让显示的wifi连接信息项
        if (wifiBean.isShowInfo()) {
            // Restores the panel state that showOrHideInfo stored in the bean, since a recycled
            // holder may still carry another row's visibility.
            holder.rlWifiInfo.setVisibility(View.VISIBLE);
            holder.lineWifi2.setVisibility(View.VISIBLE);
        } else {
            holder.rlWifiInfo.setVisibility(View.GONE);
            holder.lineWifi2.setVisibility(View.GONE);
        }
        // 2、 获取wifi名称
        holder.tvWifiName.setText(scanResult.SSID);
        holder.tvInfoSSID.setText(scanResult.SSID);


        int type = getItemType(position);
        // Holds a string resource id. Types that set no other id, such as unsaved secured
        // networks, keep the encrypt text.
        int state = R.string.encrypt_str;
        // The reset is needed because these fields outlive each bind; without it, the previous
        // row's saved prefix or security label would leak into this row.
        isSaved = "";
        capabilities = "";
        // Connecting rows get their security label filled here, because the switch below only sets
        // their state text.
        if (TYPE_CONNECTING == type) {
            setConnectState(wifiBean);
        }
        // Saved networks are split by security. Open ones show the open label, while secured ones
        // keep encrypt_str plus the prefix and label from setConnectState. For example, a saved
        // "[WPA2-PSK-CCMP][ESS]" row reads: saved label, comma, encrypt text, a space, then
        // "WPA2".
        if (type == TYPE_CONFIGED ){
            switch (getCapabilitiType(wifiBean)){
                case TYPE_NOPWD ://无加密
                    capabilities = mContext.getString(R.string.network_wlan_encrypt_type);
                    state = R.string.open_str;
                    break;
                case TYPE_NEEDPWD:
                    setConnectState(wifiBean);
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case TYPE_CONNECTED:
                    setConnectState(wifiBean);
                    state = R.string.connected_str;
                    break;
                case TYPE_NOPWD:
                    capabilities = mContext.getString(R.string.network_wlan_encrypt_type);
                    state = R.string.open_str;
                    break;
                case TYPE_NEEDPWD:
                    setConnectState(wifiBean);
                    break;
                case TYPE_CONNECTING:
                    state = R.string.connecting_str;
                    break;
                case TYPE_PWD_ERROR:
                    state = R.string.network_wlan_connect_error_str;
                    setConnectState(wifiBean);
                    break;
                case TYPE_AUTHENTICATING:
                    state = R.string.wifi_connect_state_authenticating;
                    break;
                case TYPE_OBTAINING_IPADDR:
                    state = R.string.wifi_connect_state_obtaining_ip_addr;
                    break;
                case TYPE_DISCONNECTED:
                    // Disconnected rows take their text from the configuration's disable reason.
                    state = getDisableReason(wifiBean.getWifiConfiguration());
                    break;

            }
        }
        // 3、设置颜色
        if (type == TYPE_CONNECTED){
            holder.tvWifiName.setTextColor(mContext.getColor(R.color.select_blue));
            holder.tvWifiState.setTextColor(mContext.getColor(R.color.select_blue));
        } else {
            holder.tvWifiName.setTextColor(mContext.getResources().getColor(R.color.tv_main_color));
            holder.tvWifiState.setTextColor(mContext.getResources().getColor(R.color.tv_main_color));
        }
        // 4、设置连接信息。
        if (state == R.string.connecting_str) {
            String mState = stateMap.get(WifiUtil.getConnectState(wifiManager));
            holder.tvWifiState.setText(mState);
            holder.tvInfoState.setText(mState);
        } else {
            // Connected rows show only the connected text. Other rows use prefix, state text, a
            // space and the label, so an authenticating row, whose prefix and label are both
            // empty, prints its state text followed by one space.
            if (state == R.string.connected_str){
                holder.tvWifiState.setText(mContext.getResources().getString(state));
            } else {
                holder.tvWifiState.setText(String.format("%s%s %s",isSaved , mContext.getResources().
                        getString(state), capabilities));
            }
            holder.tvInfoState.setText(mContext.getResources().getString(state));
        }

        holder.tvInfoSecurity.setText(String.format("%s", capabilities));

        // 5、设置图标
        if (getCapabilitiType(wifiBean) == TYPE_NOPWD) {
            holder.ivWifiSign.setImageResource(R.drawable.wifi_level_open_selector);
        } else {
            holder.ivWifiSign.setImageResource(R.drawable.wifi_level_encrypt_selector);
        }
        holder.ivWifiSign.setImageLevel(WifiUtil.calculateSignalLevel(scanResult.level, 5));

        // 6、设置wifi信号强度
        holder.tvInfoLevel.setText(WifiUtil.getWifiLevelString(mContext, scanResult.level));

        holder.rlItem.setTag(position);
        holder.itemView.setTag(position);
    }

    // 根据网络选择的禁用原因返回对应的状态文字
    private int getDisableReason(WifiConfiguration cfg){
        // Only configurations whose status is 1 or 2 (WifiConfiguration.Status DISABLED and
        // ENABLED) are examined; a null configuration or any other status shows the saved text.
        // Reasons 1, 3, and 4 or 5 map to specific failure texts, and any other reason also falls
        // back to saved.
        if(cfg==null||(cfg.status!=2&&cfg.status!=1))
            return R.string.wifi_connect_state_saved;
        int reason = cfg.getNetworkSelectionStatus().getNetworkSelectionDisableReason();
        switch (reason){
            case 1:
                return R.string.wifi_disabled_generic;
            case 3:
                return R.string.wifi_disabled_password_failure;
            case 4:
            case 5:
                return R.string.wifi_disabled_network_failure;
            default:
                break;
        }
        return R.string.wifi_connect_state_saved;
    }

    public void setData(List<WifiBean> data) {
        // Null data is ignored and triggers no refresh.
        if (data != null) {
            int newSize = data.size();
            LogUtils.i(TAG, "=======wifiList size==" + newSize);
            int oldSize = wifiBeanList.size();
            // Reuses the existing list: it overwrites the common indices, appends any extras and
            // trims the tail. For example, with 5 old and 3 new, indices 0–2 are set, then index 4
            // and then index 3 are removed. Removing from the end keeps the remaining indices
            // valid, and empty data clears the list.
            if (oldSize == 0) {
                wifiBeanList.addAll(data);
            } else {
                for (int i = 0; i < (oldSize < newSize ? oldSize : newSize); i++)
                    wifiBeanList.set(i, data.get(i));
                if (newSize > oldSize) {//变多
                    for (int i = oldSize; i < newSize; i++)
                        wifiBeanList.add(data.get(i));
                } else if (newSize < oldSize) {//变少
                    for (int i = oldSize; i > newSize; i--)
                        wifiBeanList.remove(i - 1);
                }
            }
                // Every non-null update ends in a full refresh, with no per-item change
                // notifications.
                notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return wifiBeanList.size();
    }

    /**
     * 设置wifi监听器
     */
    public void setOnWifiClickListener(OnWifiClickListener wifiClickListener){
        // Holders receive the listener only when onCreateViewHolder creates them, so holders
        // created before this call keep the earlier value.
        this.mWifiClickListener = wifiClickListener;
    }

    /**
     * 获取wifi后台状态：TYPE_CONNECTED已连接，TYPE_CONFIGED已配置，
     * TYPE_NOPWD无加密，TYPE_NEEDPWD需要账号密码方式连接，TYPE_CONNECTING正在连接中
     */
    private int getItemType(int position) {

        // A position outside the list returns TYPE_NEEDPWD instead of throwing.
        if (wifiBeanList.size() > position)
        {
            WifiBean wifiBean = wifiBeanList.get(position);
            LogUtils.d(TAG, "wifiBean.getConnect()=" + wifiBean.getConnect());
            // Connect codes are checked before the saved configuration, so a saved network that is
            // in progress or failing shows that state. The codes map as 5 connecting, 3
            // authenticating, 4 obtaining IP, 7 disconnected and 6 password error.
            if (wifiBean.getConnect() == 5) {
                return TYPE_CONNECTING;
            }
            if (wifiBean.getConnect() == 3) {
                return TYPE_AUTHENTICATING;
            }
            if (wifiBean.getConnect() == 4) {
                return TYPE_OBTAINING_IPADDR;
            }

            if (wifiBean.getConnect() == 7) {
                return TYPE_DISCONNECTED;
            }

            if (wifiBean.getConnect()==6) {
                return TYPE_PWD_ERROR;
            }
            //判断是否已连接
            if (position == 0 && wifiBean.getConnect()==1) {
                return TYPE_CONNECTED;
            }
            // Any other saved network is TYPE_CONFIGED regardless of security; onBindViewHolder
            // then asks getCapabilitiType separately.
            if (wifiBean.getWifiConfiguration() != null) {
                return TYPE_CONFIGED;
            }
            return getCapabilitiType(wifiBean);
        }
        else
        {
            return TYPE_NEEDPWD;
        }
    }

    /**
     * 网络加密类型
     * @return TYPE_NEEDPWD加密（WPA、WEP、EAP等），TYPE_NOPWD无加密
     */
    private int getCapabilitiType(WifiBean wifiBean){
        // Missing capabilities count as secured. Any WPA, WEP, 802.1x or EAP marker means a
        // password is needed, and the WPA check also matches WPA2. A plain "[ESS]" yields
        // TYPE_NOPWD.
        String capabilities = wifiBean.getScanResult().capabilities;
        if (capabilities == null)
            return TYPE_NEEDPWD ;
        if (capabilities.contains("WPA")||capabilities.contains("wpa")||
                capabilities.contains("WEP")||capabilities.contains("wep")||
                capabilities.contains("802.1x")||capabilities.contains("EAP")||
                capabilities.contains("eap")) { //加密
            return TYPE_NEEDPWD;
        } else {
            return TYPE_NOPWD;
        }
    }

    /**
     * 设置已连接项，已配置项的加密类型
     */
    private void setConnectState(WifiBean wifiBean){

        // Returns early if either scratch field is null.
        if (isSaved == null || capabilities == null)
            return;
        // 判断是否已保存的wifi网络
        if (wifiBean.getWifiConfiguration() != null) {
            // The saved prefix is the saved label followed by the comma resource, and it is placed
            // before the state text.
            isSaved = mContext.getString(R.string.state_has_saved) + mContext.getResources().getString(R.string.network_comma);
        }
        // This local copy of the scan's capabilities shadows the field, so the field is written
        // through this.capabilities.
        String  capabilities = wifiBean.getScanResult().capabilities;
        if (capabilities == null)
            return;
        // EAP is checked first, so "[WPA2-EAP-CCMP]" gives "EAP". Because "WPA2-" does not contain
        // "WPA-", "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" gives "WPA/WPA2" and "[WPA2-PSK-CCMP]" alone
        // gives "WPA2". Flags matching none of these leave the label empty.
        if (capabilities.contains("EAP")||capabilities.contains("eap")||capabilities.contains("802.1x")) {
            this.capabilities = "EAP";
        } else if ((capabilities.contains("WPA-") || capabilities.contains("wpa-")) && (capabilities.contains("WPA2-") || capabilities.contains("wpa2-"))) {
            this.capabilities = "WPA/WPA2";
        } else if ((capabilities.contains("WPA-") || capabilities.contains("wpa-")) && capabilities.contains("WPA2-") == false && capabilities.contains("wpa2-") == false) {
            this.capabilities = "WPA";
        } else if ((capabilities.contains("WPA2-") || capabilities.contains("wpa2-")) && capabilities.contains("WPA-") == false && capabilities.contains("wpa-") == false) {
            this.capabilities = "WPA2";
        } else if (capabilities.contains("WEP") || capabilities.contains("wep") ) {
            this.capabilities = "WEP";
        }
    }

    /**
     * 自定义ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_root)
        RelativeLayout rlItem;

        @BindView(R.id.tv_wifi_name)
        TextView tvWifiName;

        @BindView(R.id.tv_wifi_state)
        TextView tvWifiState;

        @BindView(R.id.iv_wifi_sign)
        ImageView ivWifiSign;

        @BindView(R.id.rl_wifi_info)
        RelativeLayout rlWifiInfo;

        @BindView(R.id.tv_info_ssid)
        TextView tvInfoSSID;

        @BindView(R.id.tv_info_state)
        TextView tvInfoState;

        @BindView(R.id.tv_info_security)
        TextView tvInfoSecurity;

        @BindView(R.id.tv_info_level)
        TextView tvInfoLevel;

        @BindView(R.id.btn_wifi_forget)
        Button btnWifiForget;

        @BindView(R.id.btn_wifi_modify)
        Button btnWifiModify;

        @BindView(R.id.btn_wifi_connect)
        Button btnWifiConnect;

        @BindView(R.id.line_wifi_2)
        View lineWifi2;

        OnWifiClickListener wifiListener;

        public ViewHolder(View itemView, OnWifiClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.wifiListener = listener;
        }

        @OnClick({R.id.rl_item_root, R.id.btn_wifi_forget, R.id.btn_wifi_modify, R.id.btn_wifi_connect})
        public void onViewClicked(View view) {
            // Clicks on a holder that has no current adapter position, for example one being
            // removed, are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The type is recomputed from the current list at click time, so it reflects the
            // latest setData.
            int type = getItemType(getAdapterPosition());
            LogUtils.e(TAG, "click View  itemType  =   " + type);
            switch (view.getId()) {
                case R.id.rl_item_root: //item 整体点击事件
                    // Saved rows show the modify button and report the bean to the listener, and
                    // WEP ones also toggle the panel. Rows in progress or connected show modify
                    // and toggle the panel, as do error and disconnected rows. Unsaved open and
                    // secured rows show connect and toggle the panel.
                    if (type == TYPE_CONFIGED ){
                        showModifyBtn();
                        wifiListener.onClickItemSaved(wifiBeanList.get(getAdapterPosition()));
                        String capabilities = wifiBeanList.get(getAdapterPosition()).getScanResult().capabilities;
                        if (capabilities.contains("WEP") || capabilities.contains("wep") ) {
                            showModifyBtn();
                            showOrHideInfo();
                        }
                    } else if ((type == TYPE_OBTAINING_IPADDR) || (type == TYPE_AUTHENTICATING) || (type == TYPE_CONNECTED)  || (type == TYPE_CONNECTING)) {
                        //修改或删除WiFi连接
                        //也要显示连接信息，而不仅仅是修改或删除更好。
                        showModifyBtn();
                        showOrHideInfo();
                    } else if (type == TYPE_NOPWD) {
                        showConnectBtn();
                        showOrHideInfo();
                    } else if (type == TYPE_NEEDPWD) {
                        //显示连接按钮和显示/隐藏wlan连接信息项
                        showConnectBtn();
                        showOrHideInfo();
                    } else if ((type == TYPE_PWD_ERROR) || (type == TYPE_DISCONNECTED)){
                        showModifyBtn();
                        showOrHideInfo();
                    }
                    break;

                case R.id.btn_wifi_forget://忘记wifi连接
                    // Forget reports the position, not the bean.
                    wifiListener.onForgetWifiItem(getAdapterPosition());
                    break;

                case R.id.btn_wifi_connect://连接wifi
                    // Only open and unsaved secured rows dispatch a connect; every other type
                    // ignores this button.
                    if (type == TYPE_NOPWD) {
                        wifiListener.onConnectOpenWifi(wifiBeanList.get(getAdapterPosition()));
                    } else if (type == TYPE_NEEDPWD) {
                        wifiListener.onConnectEncryptWifi(wifiBeanList.get(getAdapterPosition()));
                    }
                    break;

                case R.id.btn_wifi_modify://修改wifi连接信息
                    wifiListener.onModifyEncryptWifi(wifiBeanList.get(getAdapterPosition()));
                    break;
                default:
                    break;
            }
        }

        // 显示wifi连接按钮
        private void showConnectBtn() {
            // The connect and modify buttons are shown one at a time; showModifyBtn does the
            // reverse.
            btnWifiConnect.setVisibility(View.VISIBLE);
            btnWifiModify.setVisibility(View.GONE);
        }

        // 显示修改wifi连接按钮（如：修改wifi连接信息、删除wifi。）
        private void showModifyBtn() {
            btnWifiConnect.setVisibility(View.GONE);
            btnWifiModify.setVisibility(View.VISIBLE);
        }

        // 显示/隐藏wifi连接信息项目
        private void showOrHideInfo() {
            // Flips the panel and writes the flag into the bean, so onBindViewHolder restores the
            // same state after the row is recycled.
            if (rlWifiInfo.getVisibility() == View.VISIBLE) { //如果目前显示就置为隐藏
                rlWifiInfo.setVisibility(View.GONE);
                lineWifi2.setVisibility(View.GONE);
                wifiBeanList.get(getAdapterPosition()).setShowInfo(false);
            } else { //否者隐藏显示它
                rlWifiInfo.setVisibility(View.VISIBLE);
                lineWifi2.setVisibility(View.VISIBLE);
                wifiBeanList.get(getAdapterPosition()).setShowInfo(true);
            }
        }
    }

    /**
     * wifi列表点击监听
     *  onConnectOpenWifi 连接无加密的wifi
     *  onConnectEncryptWifi 连接加密的wifi
     *  onModifyEncryptWifi 修改wifi连接
     *  onForgetWifiItem 忘记wifi
     *  onClickItemSaved 点击已保存的wifi
     */
    public interface OnWifiClickListener{
        /**
         * Called from onViewClicked with the bean at the clicked position; only onForgetWifiItem
         * receives the position instead.
         */
        void onConnectOpenWifi(WifiBean wifiBean);

        void onConnectEncryptWifi(WifiBean wifiBean);

        void onModifyEncryptWifi(WifiBean wifiBean);

        void onForgetWifiItem(int position);

        void onClickItemSaved(WifiBean wifiBean);
    }
}
