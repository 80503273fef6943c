/*
 * Feeds a RecyclerView with a two-section Bluetooth device list: a header followed by the bonded
 * devices, then a header followed by the discovered but unbonded devices, with a placeholder row
 * when nothing is bonded. The owning fragment pushes data in through refreshBondList,
 * refreshAvailableList, refreshPairState, refreshConnectState and setShowLoading. Each of these
 * stores state in fields and calls notifyDataSetChanged, so every row is rebound from that shared
 * state. getItemCount, getItemViewType and onBindViewHolder must agree on one position layout, and
 * binding maps positions back to list indices with the same offsets. Clicks are forwarded to
 * optional listeners.
 */
package com.talrarex.jyjsetting.advancedsetting.adapter;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.bean.CusBluetoothDevice;
import com.talrarex.jyjsetting.advancedsetting.view.BluetoothFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BluetoothAdapter extends RecyclerView.Adapter<BluetoothAdapter.ViewHolder> {
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater mInflater;

    private Context context;
    private boolean isShow; //动画是否显示
    /**
     * item类型为已配对设备分类
     */
    public static final int ITEM_CATEGORY_PAIRED = 0;
    /**
     * Row type for one bonded device; when bonded devices exist they occupy positions 1 to
     * mBondList.size().
     */
    public static final int ITEM_DEVICE_PAIRED = 1;
    /**
     * item类型为可用设备分类
     */
    public static final int ITEM_CATEGORY_AVAILABLE = 2;
    /**
     * Row type for a discovered device; every position after the available header uses it.
     */
    public static final int ITEM_DEVICE_AVAILABLE = 3;
    /**
     * 已配对设备是否为空时的ui
     */
    public static final int ITEM_DEVICE_PAIRED_EMPTY = 4;
    /**
     * 可用蓝牙设备列表
     */
    private List<CusBluetoothDevice> mAvailableList = new ArrayList<>();
    /**
     * 已配对蓝牙设备列表
     */
    private List<BluetoothDevice> mBondList = new ArrayList<>();
    /**
     * 记录正在连接的的蓝牙设备
     */
    private BluetoothDevice mConnectDevice;
    /**
     * Last device passed to refreshPairState; refreshPairngTips compares rows with it by address
     * to show the pairing spinner while its bond state is BOND_BONDING.
     */
    private BluetoothDevice mPairDevice;
    /**
     * Applies only to the row whose address matches mConnectDevice; it is null until
     * refreshConnectState is first called, and null falls into the last else branch in
     * onBindViewHolder.
     */
    private ConnectState mConnectState;
    /**
     * Asked during binding whether a bonded device, other than mConnectDevice, is currently
     * connected.
     */
    private BluetoothFragment mFragment;

    public BluetoothAdapter(BluetoothFragment fragment, Context context) {
        this.context = context;
        mFragment = fragment;
        mInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 刷新已配对设备
     *
     * @param devices 新的蓝牙列表数据
     */
    public void refreshBondList(List<BluetoothDevice> devices) {
        // The list is cleared before copying, so a null argument leaves the bonded section empty,
        // which switches the layout to the placeholder row.
        mBondList.clear();
        if (devices != null) {
            mBondList.addAll(devices);
        }
        notifyDataSetChanged();
    }

    /**
     * 刷新可用设备列表
     *
     * @param device 蓝牙设备
     * @param rssi   信号强度
     */
    public void refreshAvailableList(BluetoothDevice device, short rssi) {
        // Bonded devices belong to the bonded section, so they are not added here; a null device
        // passes this check and is wrapped as it is.
        if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
            return;
        }
        CusBluetoothDevice cusDevice = new CusBluetoothDevice();
        cusDevice.setDevice(device);
        cusDevice.setRssi(rssi);
        // Duplicates are filtered with List.contains, which relies on CusBluetoothDevice.equals;
        // an entry that is already present keeps its first rssi and its position.
        if (!mAvailableList.contains(cusDevice)) {
            mAvailableList.add(cusDevice);
            // Sorts by rssi in descending order so the strongest signal is listed first; for
            // example rssi values -70, -45, -90 end up in the order -45, -70, -90.
            Collections.sort(mAvailableList, new Comparator<CusBluetoothDevice>() {
                @Override
                public int compare(CusBluetoothDevice t1, CusBluetoothDevice t2) {
                    if (t2.getRssi() > t1.getRssi()) {
                        return 1;
                    } else if (t2.getRssi() < t1.getRssi()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        // Notifies even when nothing was added.
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clearList() {
        // Only the two device lists are cleared; mPairDevice, mConnectDevice and mConnectState
        // keep their values.
        mBondList.clear();
        mAvailableList.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置是否显示加载动画
     *
     * @param isShow true：显示，false：不显示
     */
    public void setShowLoading(boolean isShow) {
        // Read when binding the available header: true shows the spinner and hides the refresh
        // icon, false does the reverse.
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Records the device whose pairing changed. If it is now bonded, the first available entry
     * with the same address is removed by a linear search; this method does not add it to
     * mBondList, which changes only through refreshBondList. Devices in any other state stay
     * listed and get the pairing spinner through refreshPairngTips.
     */
    public void refreshPairState(BluetoothDevice device) {
        mPairDevice = device;
        if (mPairDevice != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
            /*从可用设备中移除已配对的设备*/
            int pos = -1;
            for (int i = 0; i < mAvailableList.size(); i++) {
                if (mAvailableList.get(i).getDevice().getAddress().equals(device.getAddress())) {
                    pos = i;
                    break;
                }
            }
            // pos stays -1 when no entry matches, so nothing is removed.
            if (pos != -1) {
                mAvailableList.remove(pos);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 刷新连接状态
     *
     * @param device        正在连接的设备
     * @param connectedFlag 连接状态
     */
    public void refreshConnectState(BluetoothDevice device, ConnectState connectedFlag) {
        // Only one device's connection state is kept; each call replaces the previous device and
        // state.
        mConnectState = connectedFlag;
        mConnectDevice = device;
        notifyDataSetChanged();
    }

    /**
     * Maps a position to a row type. With no bonded devices: 0 is the paired header, 1 the
     * placeholder, 2 the available header, and 3 and up are available devices. With for example 2
     * bonded devices: 0 is the header, 1 and 2 are bonded devices, 3 (size + 1) is the available
     * header, and 4 and up are available devices.
     */
    @Override
    public int getItemViewType(int position) {
        if (mBondList.size() == 0) {
            if (position == 0) {
                return ITEM_CATEGORY_PAIRED;
            } else if (position == 1) {
                //ui显示为已配对设备列表为空
                return ITEM_DEVICE_PAIRED_EMPTY;
            } else if (position == 2) {
                return ITEM_CATEGORY_AVAILABLE;
            } else {
                return ITEM_DEVICE_AVAILABLE;
            }
        } else {
            if (position == 0) {
                return ITEM_CATEGORY_PAIRED;
            } else if (position > 0 && position < mBondList.size() + 1) {
                return ITEM_DEVICE_PAIRED;
            } else if (position == mBondList.size() + 1) {
                return ITEM_CATEGORY_AVAILABLE;
            } else {
                return ITEM_DEVICE_AVAILABLE;
            }
        }
    }

    /**
     * Both headers share one layout, the placeholder has its own, and both device types share the
     * device layout.
     */
    @Override
    public BluetoothAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId;
        if (viewType == ITEM_CATEGORY_PAIRED || viewType == ITEM_CATEGORY_AVAILABLE) {
            resId = R.layout.item_bluetooth_category;
        } else if (viewType == ITEM_DEVICE_PAIRED_EMPTY) {
            resId = R.layout.item_bluetooth_list_empty;
        } else {
            resId = R.layout.item_bluetooth_device;
        }
        View view = mInflater.inflate(resId, parent, false);
        // The view type is stored as the tag before the ViewHolder is built, because the
        // ViewHolder constructor reads this tag to decide which child views to look up.
        view.setTag(viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case ITEM_CATEGORY_PAIRED:
                holder.mTvCategory.setText(getContext().getResources().getString(R.string.advance_bluetooth_category_connected));
                // Visibility is changed only when bonded devices exist; with an empty bonded list
                // the header's spinner and refresh icon stay as the reused view had them.
                if (mBondList.size() != 0) {
                    holder.mRlParent.setVisibility(View.VISIBLE);
                    showLoading(holder.mPbLoading, false);
                    showRefresh(holder.mIvRefresh, false);
                }
                break;
            case ITEM_DEVICE_PAIRED:
                // Position 0 is the header, so bonded device i sits at position i + 1.
                final BluetoothDevice bondDevice = mBondList.get(position - 1);

                setDeviceName(bondDevice, holder.mTvName);

                setBluetoothMajor(bondDevice, holder.mIvMajor);

                // The listener captures the adapter position at bind time, not the index in
                // mBondList.
                setOnItemClick(holder.itemView, bondDevice, position);

                // Resets the spinner and the settings button first, because the holder may come
                // from another bonded row; the branches below override them as needed.
                holder.mLoading.setVisibility(View.GONE);
                holder.mBtnSetting.setVisibility(View.VISIBLE);

                //判断是否为正在连接的设备
                if (mConnectDevice != null && mConnectDevice.getAddress().equals(bondDevice.getAddress())) {
                    Log.e(getClass().getCanonicalName(), "onBindViewHolder: mConnectState = " + mConnectState + " , name = " + bondDevice.getName());
                    // For the device being connected, the row follows mConnectState: CONNECTING
                    // shows only the spinner, CONNECTED shows the connected tip and the disconnect
                    // button, and DISCONNECTING, DISCONNECTED or null hide the tip and the
                    // disconnect button.
                    if (mConnectState == ConnectState.CONNECTING) {
                        holder.mBtnDisconnect.setVisibility(View.GONE);
                        holder.mLoading.setVisibility(View.VISIBLE);
                        holder.mTvTips.setVisibility(View.GONE);
                        holder.mBtnSetting.setVisibility(View.GONE);
                    } else if (mConnectState == ConnectState.CONNECTED) {
                        holder.mTvTips.setVisibility(View.VISIBLE);
                        holder.mBtnDisconnect.setVisibility(View.VISIBLE);
                        holder.mTvTips.setText(getContext().getResources().getString(R.string.bluetooth_connected));
                        holder.mBtnSetting.setVisibility(View.VISIBLE);
                    } else if (mConnectState == ConnectState.DISCONNECTING) {
                        holder.mBtnDisconnect.setVisibility(View.GONE);
                        holder.mTvTips.setVisibility(View.GONE);
                        holder.mBtnSetting.setVisibility(View.VISIBLE);
                    } else {
                        holder.mBtnDisconnect.setVisibility(View.GONE);
                        holder.mTvTips.setVisibility(View.GONE);
                        holder.mBtnSetting.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Other bonded devices ask the fragment for their live connection status.
                    boolean isConnected = mFragment.isConnect(bondDevice);
                    //非刚连接的设备，判断其已连接的状态
                    if (isConnected) {
                        holder.mTvTips.setVisibility(View.VISIBLE);
                        holder.mTvTips.setText(getContext().getResources().getString(R.string.bluetooth_connected));
                        holder.mBtnDisconnect.setVisibility(View.VISIBLE);
                        Log.e(getClass().getCanonicalName(), "onBindViewHolder:  bondDevice.isConnected() = true , name = " + bondDevice.getName());
                    } else {
                        holder.mBtnDisconnect.setVisibility(View.GONE);
                        holder.mTvTips.setVisibility(View.GONE);
                    }
                }
                //点击蓝牙设置按钮回调
                holder.mBtnSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSettingClickListener != null) {
                            mSettingClickListener.onSettingClick(bondDevice, position);
                        }
                    }
                });
                //点击蓝牙断开连接按钮回调
                holder.mBtnDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mSettingClickListener != null) {
                            mSettingClickListener.onDisconnectClick(bondDevice);
                        }
                    }
                });
                break;
            case ITEM_CATEGORY_AVAILABLE:
                holder.mTvCategory.setText(getContext().getResources().getString(R.string.advance_bluetooth_category_available));
                // 显示是否正在刷新列表
                showLoading(holder.mPbLoading, isShow);
                // 显示刷新图标
                showRefresh(holder.mIvRefresh, !isShow);
                break;
            case ITEM_DEVICE_PAIRED_EMPTY:
                //不做绑定数据
                break;
            case ITEM_DEVICE_AVAILABLE:
                // Available devices get no settings or disconnect button.
                holder.mBtnSetting.setVisibility(View.GONE);
                holder.mBtnDisconnect.setVisibility(View.GONE);
                int index;
                // Converts the position to an index in mAvailableList. With no bonded devices
                // three rows come first, so index = position - 3 and position 3 gives 0. Otherwise
                // the header, the bonded rows and the second header come first, so with 2 bonded
                // devices position 4 gives 4 - 2 - 2 = 0.
                if (mBondList.size() == 0) {
                    index = position - 3;
                } else {
                    //已配对设备不为空时位置计算
                    index = position - mBondList.size() - 2;
                }
                BluetoothDevice device = mAvailableList.get(index).getDevice();
                setDeviceName(device, holder.mTvName);

                setBluetoothMajor(device, holder.mIvMajor);

                setOnItemClick(holder.itemView, device, position);

                refreshPairngTips(holder.mLoading, device);
                break;
            default:
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes no space in the header.
     */
    private void showLoading(SpinKitView pbLoading, boolean isShow) {
        if (isShow) {
            Log.d(getClass().getCanonicalName(), "showLoading: 显示搜索加载动画 ");
            pbLoading.setVisibility(View.VISIBLE);
        } else {
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The listener reads mOnRefreshClickListener at click time, so a listener set later is still
     * used; hiding the icon leaves the old listener attached.
     */
    private void showRefresh(ImageView iconRefresh, boolean show) {
        if (show) {
            iconRefresh.setVisibility(View.VISIBLE);
            iconRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnRefreshClickListener != null) {
                        mOnRefreshClickListener.onRefresh();
                    }
                }
            });
        } else {
            iconRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the row's spinner only when its address matches mPairDevice and that device's bond
     * state, read at bind time, is BOND_BONDING; every other row hides it, which also resets
     * reused views.
     */
    private void refreshPairngTips(RelativeLayout loading, BluetoothDevice device) {
        if (mPairDevice != null && mPairDevice.getAddress().equals(device.getAddress())) {
            if (mPairDevice.getBondState() == BluetoothDevice.BOND_BONDING) {
                loading.setVisibility(View.VISIBLE);
            } else {
                loading.setVisibility(View.GONE);
            }
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * 设置item的点击监听
     *
     * @param view   item布局
     * @param device 蓝牙设备
     */
    private void setOnItemClick(View view, final BluetoothDevice device, final int position) {
        // mItemClickListener is read at click time, so clicks made before a listener is set do
        // nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(device, position);
                }
            }
        });
    }

    /**
     * 设置蓝牙设备名称
     *
     * @param device 蓝牙设备
     * @param tvName item标题显示控件
     */
    private void setDeviceName(BluetoothDevice device, TextView tvName) {
        // Uses the alias when it is non-empty, otherwise the name, and falls back to the address,
        // so a device with neither alias nor name still shows its address.
        String aliasName = device.getAlias();
        if (aliasName != null && !TextUtils.isEmpty(aliasName)) {
            tvName.setText(aliasName);
        } else {
            String name = TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName();
            tvName.setText(name);
        }
    }

    /**
     * 设置蓝牙设备图标
     *
     * @param device  蓝牙设备
     * @param ivMajor item图标显示控件
     */
    private void setBluetoothMajor(BluetoothDevice device, ImageView ivMajor) {
        // Without a BluetoothClass the icon is left unchanged, which on a reused row can be the
        // previous device's icon.
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass == null) {
            return;
        }
        int major = bluetoothClass.getMajorDeviceClass();
        Log.e(getClass().getCanonicalName(), "setBluetoothMajor: bluetooth name = " + device.getAlias() + " ,  major " + major + "  ,  device = " + bluetoothClass.getDeviceClass());
        Log.e(getClass().getCanonicalName(), "bluetooth  AUDIO = " + bluetoothClass.hasService(BluetoothClass.Service.AUDIO));
        // Picks an icon by major class, refined by the full device class for peripherals and
        // audio/video; audio/video devices other than loudspeakers get the headset icon, and
        // unmatched classes get the generic Bluetooth icon.
        switch (major) {
            case BluetoothClass.Device.Major.COMPUTER://电脑设备
                ivMajor.setImageResource(R.mipmap.icon_pc);
                break;
            case BluetoothClass.Device.Major.PHONE://手机
                ivMajor.setImageResource(R.mipmap.icon_mobile_phone);
                break;
            case BluetoothClass.Device.Major.PERIPHERAL://周边设备
                if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.PERIPHERAL_KEYBOARD) {
                    ivMajor.setImageResource(R.mipmap.icon_keyboard);
                } else if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.PERIPHERAL_POINTING) {
                    ivMajor.setImageResource(R.mipmap.icon_mouse);
                } else {
                    ivMajor.setImageResource(R.mipmap.icon_bluetooth);
                }
                break;
            case BluetoothClass.Device.Major.AUDIO_VIDEO://音频视频设置
                if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER)
                    ivMajor.setImageResource(R.mipmap.icon_sound);
                else ivMajor.setImageResource(R.mipmap.icon_headset);
                break;
            default:
                ivMajor.setImageResource(R.mipmap.icon_bluetooth);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Matches the layout of getItemViewType: two headers plus a placeholder when nothing is
        // bonded. For example 0 bonded and 4 available gives 7 rows, and 2 bonded and 4 available
        // gives 8.
        if (mBondList.size() == 0) {
            return mAvailableList.size() + 1 + 2;
        } else {
            return mAvailableList.size() + mBondList.size() + 2;
        }
    }

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * 设置item点击设置按钮监听
     */
    public void setOnSettingClickListener(OnSettingClickListener settingClickListener) {
        this.mSettingClickListener = settingClickListener;
    }

    /**
     * 设置刷新按钮监听
     */
    public void setOnRefreshClickListener(OnRefreshClickListener refreshClickListener) {
        this.mOnRefreshClickListener = refreshClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    /**
     * Holds the child views of one row. Header holders fill only the category fields; every other
     * type, including the placeholder, looks up the device fields. The fields not looked up stay
     * null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvTips;
        private ImageView mIvMajor;
        private Button mBtnSetting;

        private Button mBtnDisconnect;
        private RelativeLayout mRlParent;
        private TextView mTvCategory;
        private SpinKitView mPbLoading;

        RelativeLayout mLoading;
        ImageView mIvRefresh;

        public ViewHolder(View view) {
            super(view);
            // Unboxing the tag requires onCreateViewHolder to set it before this constructor runs.
            int type = (Integer) view.getTag();
            if (type == ITEM_CATEGORY_PAIRED || type == ITEM_CATEGORY_AVAILABLE) {
                mRlParent = (RelativeLayout) view.findViewById(R.id.rl_category_parent);
                mTvCategory = (TextView) view.findViewById(R.id.tv_category_tips);
                mPbLoading = view.findViewById(R.id.pb_loading);
                mIvRefresh = view.findViewById(R.id.iv_refresh);
            } else {
                mTvName = view.findViewById(R.id.tv_device_name);
                mTvTips = view.findViewById(R.id.tv_device_tips);
                mIvMajor = view.findViewById(R.id.iv_device_category);
                mBtnSetting = view.findViewById(R.id.iv_device_setting);
                mBtnDisconnect = view.findViewById(R.id.btn_disconnect);
                mLoading = view.findViewById(R.id.rl_loading);
            }
        }
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private BluetoothAdapter.OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BluetoothDevice device, int position);
    }

    /**
     * 蓝牙设置监听
     */
    private OnSettingClickListener mSettingClickListener;

    /**
     * Callbacks for the two buttons on a bonded device row.
     */
    public interface OnSettingClickListener {
        void onSettingClick(BluetoothDevice device, int position);

        void onDisconnectClick(BluetoothDevice device);
    }

    public enum ConnectState {//连接状态
        /**
         * 连接中
         */
        CONNECTING,
        /**
         * 已连接
         */
        CONNECTED,
        /**
         * 断开中
         */
        DISCONNECTING,
        /**
         * 未连接
         */
        DISCONNECTED
    }


    /**
     * 刷新列表监听
     */
    private OnRefreshClickListener mOnRefreshClickListener;

    public interface OnRefreshClickListener {
        void onRefresh();
    }
}
