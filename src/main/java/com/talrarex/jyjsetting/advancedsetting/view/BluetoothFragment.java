/*
 * Runs the Bluetooth settings screen, which has a panel area (unsupported, off, loading or device
 * list) and an edit panel for one chosen device. init registers a broadcast receiver through the
 * presenter and subscribes this fragment to its state, scan, pair and connect callbacks. Each
 * callback either swaps the visible panels or pushes device changes into the RecyclerView adapter.
 * onResume reads whether Bluetooth is on using a background thread, then shows the list or the off
 * panel and starts or cancels discovery. Row taps pair or connect a device, and the settings icon
 * opens the edit panel, whose buttons rename, toggle audio, forget or close.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.adapter.BluetoothAdapter;
import com.talrarex.jyjsetting.advancedsetting.adapter.BluetoothAdapter.ConnectState;
import com.talrarex.jyjsetting.advancedsetting.contract.BluetoothContract;
import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;
import com.talrarex.jyjsetting.advancedsetting.presenter.BluetoothPresenter;
import com.talrarex.jyjsetting.common.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class BluetoothFragment extends BaseFragment<BluetoothPresenter> implements BluetoothContract.IBluetoothView,
        BluetoothModel.OnStateChangeCallBack, BluetoothModel.OnScanBluetoothCallBack,
        BluetoothModel.OnConnectBluetoothCallBack, BluetoothModel.OnPairBluetoothCallBack,
        BluetoothAdapter.OnItemClickListener, BluetoothAdapter.OnSettingClickListener,
        BluetoothAdapter.OnRefreshClickListener {

    /**
     * Bundle keys under which startFileManagerByPath stores the x and y values it derives from the
     * screen size.
     */
    public static final String KEY_X_LOCATION = "xLocation";
    public static final String KEY_Y_LOCATION = "yLocation";
    /**
     * Names used to build the explicit file-manager intent and its extras bundle in
     * startFileManagerByPath.
     */
    private static final String ACTITON_FROM_NOTE = "action_from_note";
    private static final String JYJ_FILEMANAGER_PACKAGE_NAME = "com.talrarex.filemanager";
    private static final String JYJ_FILEMANAGER_MAIN_CLASS = "com.talrarex.filemanager.ui.view.PagesMainActivity";
    private static final String PARAM_BUNDLE = "param_bundle";
    private static final String EXTRA_DIR_PATH = "directory_path";
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.cb_internet_access)
    CheckBox mCbInternetAccess;
    @BindView(R.id.common_back_btn)
    ImageView mIvBack;
    @BindView(R.id.rv_bluetooth)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bluetooth_list)
    LinearLayout mLlList;
    @BindView(R.id.rl_bluetooth_not_open)
    RelativeLayout mRlNotOpen;
    @BindView(R.id.rl_bluetooth_loading)
    RelativeLayout mRlLoading;
    @BindView(R.id.rl_bluetooth_not_support)
    RelativeLayout mRlNotSupport;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.sub_title_tv)
    TextView mTvTitle;
    @BindView(R.id.tv_use_for)
    TextView mTvUseFor;
    @BindView(R.id.tvLoading)
    TextView mTvLoading;
    @BindView(R.id.et_bluetooth_name)
    EditText mEtBluetoothName;
    @BindView(R.id.ll_setting_title)
    LinearLayout mSettingTitle;
    @BindView(R.id.ll_setting_content)
    LinearLayout mSettingContent;
    @BindView(R.id.btn_receive_file)
    Button mReceiveFile;
    /**
     * Set by the ignore button and consumed by the next onBondFail, which then treats the lost
     * bond as a forget rather than a failed pairing.
     */
    private boolean isForget = false;
    /**
     * Mirrors whether the edit panel is shown; refreshEditState keeps it in step and onResume only
     * logs it.
     */
    private boolean isEdit = false;
    private BluetoothAdapter mBluetoothAdapter;
    private Unbinder mUnbinder;
    /**
     * Device whose pairing is in progress; while non-null, onItemClick refuses to start a second
     * pairing until onBondSuccess or onBondFail clears it.
     */
    private BluetoothDevice mPairDevice;
    /**
     * Device currently open in the edit panel; the save and ignore buttons act on it and do
     * nothing while it is still null.
     */
    private BluetoothDevice mTempDevice;
    /**
     * Handle to the onResume subscription, disposed in onDestroyView so a late result cannot reach
     * unbound views.
     */
    private Disposable mDisposable;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_advance_bluetooth_layout, container, false);
        // The unbinder is released in onDestroyView, after which the bound view fields must not be
        // used.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public BluetoothPresenter setPresenter() {
        return new BluetoothPresenter(this);
    }

    @Override
    public void init() {
        // The scan, bond and connect callbacks write to mBluetoothAdapter, which is only created
        // by initRecyclerView at the end of this method.
        mPresenter.registBluetoothReceiver(getContext());
        mPresenter.checkSupportBluetooth();
        mPresenter.setOnStateChangeCallBack(this);
        mPresenter.setOnScanBluetoothCallBack(this);
        mPresenter.setOnPairBluetoothCallBack(this);
        mPresenter.addOnConnectBluetoothCallBack(this);
        initRecyclerView();
        initEdittextListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getClass().getCanonicalName(), "onResume: isEdit = " + isEdit);
        // isEnable runs on a new thread, while the result is observed on the main thread because
        // refreshSwitchState changes views; onError is empty, so a failed read leaves the panels
        // unchanged.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            emitter.onNext(mPresenter.isEnable());
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>
                () {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Boolean aBoolean) {
                refreshSwitchState(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        // Only the connect callback is removed here; the state, scan and pair callbacks were
        // installed through setters and stay set.
        mPresenter.removeOnConnectBluetoothCallBack(this);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        Log.d(getClass().getCanonicalName(), "onDestroyView");
    }

    @Override
    public void onDestroy() {
        // Pairs with the receiver registration made in init.
        mPresenter.unregistBluetoothReceiver(getContext());
        super.onDestroy();
    }

    private void initRecyclerView() {
        mBluetoothAdapter = new BluetoothAdapter(this, getContext());
        // Stable ids plus a null item animator let the frequent notifyDataSetChanged calls redraw
        // rows without change animations.
        mBluetoothAdapter.setHasStableIds(true);
        mBluetoothAdapter.setOnSettingClickListener(this);
        mBluetoothAdapter.setOnRefreshClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mBluetoothAdapter);
        mBluetoothAdapter.setOnItemClickListener(this);
    }

    private void initEdittextListener() {
        mEtBluetoothName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // Save is enabled only for a non-empty name, so clearing the field disables it.
                mBtnSave.setEnabled(!TextUtils.isEmpty(name));
            }
        });
    }

    @Override
    public void isSupportBluetooth(boolean support) {
        // When Bluetooth is unsupported, every other panel is hidden; otherwise only the local
        // name is filled in and panel visibility is left to onResume and the state callbacks.
        if (!support) {
            mRlNotSupport.setVisibility(View.VISIBLE);
            mRlNotOpen.setVisibility(View.GONE);
            mRlLoading.setVisibility(View.GONE);
            mLlList.setVisibility(View.GONE);
        } else {
            mTvName.setText(mPresenter.getName());
        }
    }

    @Override
    public void bondedDeviceCallBack(List<BluetoothDevice> bluetoothDevices) {
        mBluetoothAdapter.refreshBondList(bluetoothDevices);
    }

    /**
     * Leaves edit mode first, then picks the list or off panel, then starts or cancels discovery
     * to match the enabled flag.
     */
    private void refreshSwitchState(boolean enable) {
        refreshEditState(false);
        refreshEmptyView(enable);
        if (enable) {
            mPresenter.startDiscovery();
        } else {
            mPresenter.cancelDiscovery();
        }
    }

    private void refreshEmptyView(boolean enable) {
        mRlNotSupport.setVisibility(View.GONE);
        // Runs after refreshEditState(false), which always shows the list, so this is what hides
        // the list again when Bluetooth is off.
        mRlNotOpen.setVisibility(enable ? View.GONE : View.VISIBLE);
        mRlLoading.setVisibility(View.GONE);
        mLlList.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNameChange() {
        mTvName.setText(mPresenter.getName());
    }

    @Override
    public void onOpened() {
        refreshSwitchState(true);
    }

    @Override
    public void onOpening() {
        mRlNotSupport.setVisibility(View.GONE);
        mRlNotOpen.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.VISIBLE);
        mTvLoading.setText(getString(R.string.advance_bluetooth_loading));
        mLlList.setVisibility(View.GONE);
    }

    @Override
    public void onCloseed() {
        refreshSwitchState(false);
        mBluetoothAdapter.refreshPairState(null);
        mBluetoothAdapter.refreshConnectState(null, ConnectState.DISCONNECTED);
    }

    @Override
    public void onClosing() {
        // Leaving edit mode shows the list, so the list is emptied and then hidden below in favour
        // of the closing message.
        refreshEditState(false);
        mBluetoothAdapter.clearList();
        mRlNotSupport.setVisibility(View.GONE);
        mRlNotOpen.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.VISIBLE);
        mTvLoading.setText(getString(R.string.advance_bluetooth_closing));
        mLlList.setVisibility(View.GONE);
    }

    @Override
    public void onScanStarted() {
        // A new scan turns on the row spinner, clears the rows and re-requests bonded devices,
        // which come back through bondedDeviceCallBack.
        mBluetoothAdapter.setShowLoading(true);
        mBluetoothAdapter.clearList();
        mPresenter.getBondedDevices();
    }

    @Override
    public void onScanning(BluetoothDevice device, short rssi) {
        mBluetoothAdapter.refreshAvailableList(device, rssi);
    }

    @Override
    public void onScanFinished() {
        mBluetoothAdapter.setShowLoading(false);
    }

    @Override
    public void onBonding(BluetoothDevice device) {
        mBluetoothAdapter.refreshPairState(device);
    }

    @Override
    public void onBondSuccess(BluetoothDevice device) {
        mPairDevice = null;
        mBluetoothAdapter.refreshPairState(device);
        // After bonding, the bonded list is fetched again and the row is marked CONNECTED or
        // DISCONNECTED from the live profile check in isConnect.
        mPresenter.getBondedDevices();
        mBluetoothAdapter.refreshConnectState(device, isConnect(device) ? ConnectState.CONNECTED : ConnectState
                .DISCONNECTED);
    }

    @Override
    public void onBondFail(BluetoothDevice bluetoothDevice) {
        mPairDevice = null;
        // On the forget path the device returns to the available list with a fixed rssi of -100
        // and the flag is cleared; on an ordinary failure only its pair state is refreshed.
        if (isForget) {
            mPresenter.getBondedDevices();
            mBluetoothAdapter.refreshAvailableList(bluetoothDevice, (short) -100);
            isForget = false;
        } else {
            mBluetoothAdapter.refreshPairState(bluetoothDevice);
        }
    }

    @Override
    public void onBondRequest() {
    }

    @Override
    public void onConnectSuccess(BluetoothDevice bluetoothDevice) {
        Log.e(getClass().getCanonicalName(), "onBindViewHolder: onConnectSuccess device = " + bluetoothDevice
                .getName() + " , isConnect = " + isConnect(bluetoothDevice));
        mBluetoothAdapter.refreshConnectState(bluetoothDevice, ConnectState.CONNECTED);
    }

    @Override
    public void onConnectFail(BluetoothDevice bluetoothDevice, String state) {
        Log.e(getClass().getCanonicalName(), "onBindViewHolder: onConnectFail device = " + bluetoothDevice.getName() +
                " , isConnect = " + isConnect(bluetoothDevice) + " , reason = " + state);
        // A reason of "failed" always maps to DISCONNECTED; any other reason re-checks the
        // profile, so for example a "timeout" while the headset profile still reports connected
        // yields CONNECTED.
        mBluetoothAdapter.refreshConnectState(bluetoothDevice, TextUtils.equals("failed", state) ? ConnectState
                .DISCONNECTED : isConnect(bluetoothDevice) ? ConnectState.CONNECTED : ConnectState.DISCONNECTED);
    }

    @Override
    public void onItemClick(BluetoothDevice device, int position) {
        Log.e(getClass().getCanonicalName(), "onBindViewHolder: device = " + device.getName() + " , isConnect = " +
                isConnect(device) + " , " + device.isConnected());
        // An unbonded device is paired unless another pairing is pending, and a bonded device that
        // is not connected is marked CONNECTING and connected. A device in BOND_BONDING, or one
        // already connected, is ignored.
        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            if (mPairDevice != null) {
                return;
            }
            mPairDevice = device;
            mPresenter.startPair(device);
        } else if (device.getBondState() == BluetoothDevice.BOND_BONDED && !isConnect(device)) {
            mBluetoothAdapter.refreshConnectState(device, ConnectState.CONNECTING);
            mPresenter.connect(device);
        }
    }

    @Override
    public void onSettingClick(BluetoothDevice device, int position) {
        // Keeps the device for the edit buttons, opens the edit panel and shows the use-for row
        // and checkbox only for audio/video devices. With a null class, their visibility stays as
        // last set.
        mTempDevice = device;
        refreshEditState(true);
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (bluetoothClass != null) {
            if (bluetoothClass.getMajorDeviceClass() != BluetoothClass.Device.Major.AUDIO_VIDEO) {
                mTvUseFor.setVisibility(View.GONE);
                mCbInternetAccess.setVisibility(View.GONE);
            } else {
                mTvUseFor.setVisibility(View.VISIBLE);
                mCbInternetAccess.setVisibility(View.VISIBLE);
            }
        }
        // The checkbox starts from the current A2DP connection state of the device.
        mCbInternetAccess.setChecked(mPresenter.isA2DPConnected(device));
        // The label falls back from alias to name to hardware address; with alias and name both
        // empty, the address is shown.
        String title = device.getAlias();
        if (TextUtils.isEmpty(title)) {
            title = device.getName();
        }
        mEtBluetoothName.setText(TextUtils.isEmpty(title) ? device.getAddress() : title);
        refreshEditName(device);
    }

    @Override
    public void onRefresh() {
        mPresenter.startDiscovery();
    }

    @OnClick({R.id.common_back_btn, R.id.btn_cancel, R.id.btn_ingore, R.id.btn_save, R.id.btn_receive_file})
    public void onClickView(View view) {
        String dirPath = null;
        switch (view.getId()) {
            case R.id.btn_save:
                // The alias is set from the field, which the text watcher keeps non-empty whenever
                // save is enabled. A checked box connects generally when the headset profile is
                // down, or A2DP when it is up, and an unchecked box disconnects A2DP.
                String name = mEtBluetoothName.getText().toString();
                if (mTempDevice != null) {
                    mTempDevice.setAlias(name);
                    if (mCbInternetAccess.isChecked()) {
                        if (!mPresenter.isHeadSetConnected(mTempDevice)) {
                            mPresenter.connect(mTempDevice);
                        } else {
                            mPresenter.connectA2DP(mTempDevice);
                        }
                    } else {
                        mPresenter.disconnectA2DP(mTempDevice);
                    }
                    refreshEditState(false);
                }
                break;
            case R.id.btn_receive_file:
                // Builds the receive folder under external storage from a string resource and
                // creates it if missing. It then opens the file manager there and finishes the
                // host activity whether or not the file manager launched.
                dirPath = Environment.getExternalStorageDirectory().getPath() + getString(R.string
                        .file_path_bluetooth);
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                startFileManagerByPath(mContext, dirPath, false);
                getActivity().finish();
                break;
            case R.id.btn_ingore:
                // Ignore removes the bond and sets isForget, so the onBondFail that follows moves
                // the device back to the available list.
                if (mTempDevice != null) {
                    mPresenter.cancelPair(mTempDevice);
                    refreshEditState(false);
                    isForget = true;
                }
                break;
            case R.id.btn_cancel:
            // The cancel and back buttons both just close the edit panel.
            case R.id.common_back_btn:
                refreshEditState(false);
                break;
            default:
                break;
        }
    }

    /**
     * The name field is editable only while the device is connected. Save stays visible when the
     * device is connected, or when it is disconnected but audio/video, since save can then connect
     * it through the checkbox.
     */
    private void refreshEditName(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        if (isConnect(device)) {
            mEtBluetoothName.setEnabled(true);
            mBtnSave.setVisibility(View.VISIBLE);
        } else {
            mEtBluetoothName.setEnabled(false);
            if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major
                    .AUDIO_VIDEO) {
                mBtnSave.setVisibility(View.VISIBLE);
            } else {
                mBtnSave.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The false branch does not touch the unsupported, loading or off panels, so callers such as
     * refreshSwitchState set them afterwards. The final notifyDataSetChanged redraws the rows for
     * the new mode.
     */
    private void refreshEditState(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            mTvTitle.setText(getString(R.string.advance_bluetooth_setting_title));
            mIvBack.setVisibility(View.VISIBLE);
            mReceiveFile.setVisibility(View.GONE);
            mRlNotSupport.setVisibility(View.GONE);
            mRlLoading.setVisibility(View.GONE);
            mRlNotOpen.setVisibility(View.GONE);
            mLlList.setVisibility(View.GONE);
            mSettingTitle.setVisibility(View.VISIBLE);
            mSettingContent.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText(getString(R.string.network_bluetooth));
            mIvBack.setVisibility(View.GONE);
            mReceiveFile.setVisibility(View.VISIBLE);
            mLlList.setVisibility(View.VISIBLE);
            mSettingTitle.setVisibility(View.GONE);
            mSettingContent.setVisibility(View.GONE);
        }
        mBluetoothAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the profile to check from the major device class. Computer devices and unlisted
     * classes use the headset profile, and health devices use the health profile. Peripherals use
     * the input-device profile, or the headset profile when they advertise the audio service. A
     * null class counts as not connected.
     */
    public boolean isConnect(BluetoothDevice bluetoothDevice) {
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        if (bluetoothClass == null) {
            return false;
        }
        boolean isConnect = false;
        switch (bluetoothClass.getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.COMPUTER:
                isConnect = mPresenter.isHeadSetConnected(bluetoothDevice);
                break;
            case BluetoothClass.Device.Major.HEALTH:
                isConnect = mPresenter.isHealthConnected(bluetoothDevice);
                break;
            case BluetoothClass.Device.Major.PERIPHERAL:
                boolean headSetConnect = bluetoothClass.hasService(BluetoothClass.Service.AUDIO) ? mPresenter
                        .isHeadSetConnected(bluetoothDevice) : false;
                isConnect = mPresenter.isInputDeviceConnected(bluetoothDevice) || headSetConnect;
                break;
            default:
                isConnect = mPresenter.isHeadSetConnected(bluetoothDevice);
                break;
        }
        return isConnect;
    }

    @Override
    public void onDisconnectClick(BluetoothDevice bluetoothDevice) {
        // The row moves to DISCONNECTING only when the presenter reports that the disconnect was
        // issued; a false result leaves the row as it was.
        if (mPresenter.disconnect(bluetoothDevice)) {
            mBluetoothAdapter.refreshConnectState(bluetoothDevice, ConnectState.DISCONNECTING);
        }
    }

    private void startFileManagerByPath(Context context, String path, boolean fromNote) {
        // The intent names the file-manager activity directly, carries the folder path and flag in
        // a nested bundle, and runs in a new task with CLEAR_TOP.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ComponentName componentName = new ComponentName(JYJ_FILEMANAGER_PACKAGE_NAME, JYJ_FILEMANAGER_MAIN_CLASS);
        intent.setComponent(componentName);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DIR_PATH, path);
        bundle.putBoolean(ACTITON_FROM_NOTE, fromNote);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        // The offsets come from the default display size: for example, 1920x1080 gives x = 919 and
        // y = 344, and a screen narrower than 1001 pixels gives a negative x.
        int xLocation = dm.widthPixels - 1001;
        int yLocation = dm.heightPixels - 736;
        bundle.putInt(KEY_X_LOCATION, xLocation);
        bundle.putInt(KEY_Y_LOCATION, yLocation);
        intent.putExtra(PARAM_BUNDLE, bundle);
        // The activity is started only if resolveActivity finds it; when it is not installed
        // nothing happens and no exception is thrown.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info != null) {
            context.startActivity(intent);
        }
    }

}
