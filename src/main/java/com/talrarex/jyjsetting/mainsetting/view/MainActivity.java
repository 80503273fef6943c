/*
 * Runs a floating settings window made of three parts: a left column of four category rows whose
 * selected state lives in mainLl, a RecyclerView of sub-items that MainPresenter fills through
 * updateRvData, and a frame that shows the chosen sub-page fragment. The launch intent and each
 * new intent may carry a "param_bundle" that sets the window position and a "model" string that
 * picks the starting category and sub-item. The window position also defines the rectangle passed
 * to TouchUtil. That rectangle is set on init, on attach and on new intents, and removed on
 * detach, on stop, on destroy and when the task moves to back. Outside touches and back presses
 * move the task to back, while the close broadcast finishes the activity.
 */
package com.talrarex.jyjsetting.mainsetting.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseActivity;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.KeyBoardUtil;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.common.utils.TouchUtil;
import com.talrarex.jyjsetting.common.utils.WindowUtils;
import com.talrarex.jyjsetting.common.widget.SettingItemView;
import com.talrarex.jyjsetting.mainsetting.adapter.SubItemAdapter;
import com.talrarex.jyjsetting.mainsetting.config.Config;
import com.talrarex.jyjsetting.mainsetting.contract.MainContract;
import com.talrarex.jyjsetting.mainsetting.presenter.MainPresenter;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;
import com.talrarex.jyjsetting.networksetting.receiver.EthernetReceiver;
import com.talrarex.jyjsetting.networksetting.receiver.WifiReceiver;
import com.talrarex.jyjsetting.networksetting.view.WlanFragment;
import com.talrarex.jyjsetting.networksetting.view.WlanSettingFragment;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.IMainView {

    private final String TAG = "MainActivity";
    @BindView(R.id.network_setting)
    SettingItemView networkSetting;
    @BindView(R.id.general_setting)
    SettingItemView generalSetting;
    @BindView(R.id.advance_setting)
    SettingItemView advanceSetting;
    @BindView(R.id.system_setting)
    SettingItemView systemSetting;
    @BindView(R.id.sub_item_rv)
    RecyclerView subItemRv;
    @BindView(R.id.sub_frame_layout)
    FrameLayout subFrameLayout;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    private Unbinder unbinder;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    private SubItemAdapter mSubItemAdapter;

    private EthernetReceiver ethernetReceiver;
    private WifiReceiver wifiReceiver;

    /**
     * Starting values only; each run of initWindowParam overwrites them with dimension resources,
     * or with bundle values when a bundle is present.
     */
    private int xLocation = 48;
    private int yLocation = 334;
    /**
     * The "model" string from the latest bundle, or null when no bundle was given; initRecycleView
     * uses it to choose the category and sub-item to open.
     */
    private String modelExtra;

    private MoveToBackReceiver moveToBackReceiver;
    /**
     * Holds the WlanFragment that is hidden while a WlanSettingFragment sits on top of it.
     * Fragments are pushed only when the stack is empty, so it holds at most one.
     */
    private Stack<Fragment> mStack = new Stack<>();

    /**
     * Static and bound to the main looper, so it is shared by every instance; onStop removes both
     * delayed runnables from it.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int setContentView() {
        return R.layout.setting_main_activity_layout;
    }

    @Override
    protected void beforeInit() {
        initWindowParam();
        // For any customer code other than this one, the window stops being touch-modal and asks
        // for outside touches, which reach onTouchEvent as ACTION_OUTSIDE.
        if (!"TCL".equals(SystemProperties.get("ro.product.customer.code", ""))) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
        LogUtils.d(TAG, "onCreate beforeInit : x: " + xLocation + " y: " + yLocation + " modelExtra " + modelExtra);
    }

    private void initWindowParam() {
        // The default position comes from dimension resources. A bundle replaces both coordinates,
        // and Bundle.getInt yields 0 for a missing key, so a bundle without "xLocation" puts the
        // window at x=0.
        xLocation = (int) getResources().getDimension(R.dimen.x460);
        yLocation = (int) getResources().getDimension(R.dimen.y180);
        Bundle bundle = getIntent().getBundleExtra("param_bundle");
        if (null != bundle) {
            xLocation = bundle.getInt("xLocation");
            yLocation = bundle.getInt("yLocation");
            modelExtra = bundle.getString("model");
            LogUtils.d(TAG, "onCreate: x: " + xLocation + " y: " + yLocation + " modelExtra " + modelExtra);
        }
        WindowUtils.setFloatWindowParam(this, xLocation, yLocation);
        // The touch rectangle spans from (x, y) to (x + x1001 width, y + y698 height). For x=460
        // and y=180 it would run to (1461, 878) if those dimens resolved to their numeric names.
        TouchUtil.updateTouchRegion(xLocation, yLocation, xLocation + getMainWidth(), yLocation + getMainHeight());
    }

    @Override
    public MainPresenter setPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This must come before initWindowParam, which reads getIntent(); otherwise the old
        // bundle's position and model would be used.
        setIntent(intent);
        //重置窗口位置
        initWindowParam();
        Bundle bundle = intent.getBundleExtra("param_bundle");
        String receiveExtral;
        if (null != bundle) {
            receiveExtral = bundle.getString("model");
            // An empty model returns early, which also skips initRecycleView, so the current list
            // and selection stay as they are.
            if (TextUtils.isEmpty(receiveExtral)) {
                return;
            }
            // Network is selected first. The system and advance branches then reselect their own
            // row, and a model value that matches no branch leaves network selected with its list
            // loaded.
            updateSelectStatus(R.id.network_setting);
            mPresenter.getNetworkSettingItem();
            if ("network_wlan".equals(receiveExtral)) {
                //选中当前条目
                EventBus.getDefault().post(new ChangeFragmentEvent<>("network_wlan"));
                updateSelectPos("network_wlan", true);
            } else if ("network_ethernet".equals(receiveExtral)) {
                EventBus.getDefault().post(new ChangeFragmentEvent<>("network_ethernet"));
                updateSelectPos("network_ethernet", true);
            } else if ("network_hotspot".equals(receiveExtral)) {
                EventBus.getDefault().post(new ChangeFragmentEvent<>("network_hotspot"));
                updateSelectPos("network_hotspot", true);
            } else if ("system_dateTime".equals(receiveExtral)) {
                updateSelectStatus(R.id.system_setting);
                mPresenter.getSystemSettingItem();
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_dateTime"));
                updateSelectPos("system_dateTime", true);
            } else if ("advance_bluetooth".equals(receiveExtral)) {
                updateSelectStatus(R.id.advance_setting);
                mPresenter.getAdvanceSettingItem();
                EventBus.getDefault().post(new ChangeFragmentEvent<>("advance_bluetooth"));
                updateSelectPos("advance_bluetooth", true);
            }
        }
        // This builds a new adapter and chooses the category again from modelExtra, which
        // initWindowParam has just refreshed. When the new intent had no bundle, the previous
        // modelExtra is reused.
        initRecycleView();
    }

    @Override
    public void init() {
        // Binding must come first, because initRecycleView and the later setters touch the bound
        // views.
        unbinder = ButterKnife.bind(this);
        initRecycleView();
        registerReceiver();

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window is x1001 wide by y721 tall, while the touch rectangle uses y698 for its
        // height, so the bottom strip of the window lies outside that rectangle.
        attributes.width = (int) getResources().getDimension(R.dimen.x1001);
        attributes.height = (int) getResources().getDimension(R.dimen.y721);
        getWindow().setAttributes(attributes);

        //设置窗口区域触摸可见
        TouchUtil.updateTouchRegion(xLocation, yLocation, xLocation + getMainWidth(), yLocation + getMainHeight());
    }

    private void initRecycleView() {
        // A fresh adapter is built on every call, so any selection or switch state held by the
        // previous adapter is dropped.
        mSubItemAdapter = new SubItemAdapter(this);
        subItemRv.setLayoutManager(new LinearLayoutManager(this));
        mSubItemAdapter.setOnItemClickListener((list, position) -> mPresenter.onSubItemClick(list, position));
        mSubItemAdapter.setOnSwitchChangeListener((isOpen, text) -> mPresenter.onSwitchChange(isOpen, text));
        subItemRv.setAdapter(mSubItemAdapter);
        ((SimpleItemAnimator) subItemRv.getItemAnimator()).setSupportsChangeAnimations(false);
        if (modelExtra == null) {
            if (Config.SHOW_WIFI || Config.SHOW_ETHERNET) {
                Log.d(TAG, "init: default NetworkSettingItem");
                // The network list loads 300 ms later through mUpdateItemRunnable, but its row is
                // marked selected at once.
                mHandler.postDelayed(mUpdateItemRunnable, 300);
                updateSelectStatus(R.id.network_setting);
            } else {
                updateSelectStatus(R.id.general_setting);
                mPresenter.getGeneralSettingItem();
                mPresenter.updateDefaultGeneralItem();
                mSubItemAdapter.updateDefaultStatus();
                Log.d(TAG, "init: jump getGeneralSettingItem");
            }
        } else if (modelExtra.contains("network")) {
            updateSelectStatus(R.id.network_setting);
            mPresenter.getNetworkSettingItem();
            mHandler.postDelayed(mSelectItemRunnable, 300);
        } else if (modelExtra.contains("system")) {
            updateSelectStatus(R.id.system_setting);
            mPresenter.getSystemSettingItem();
            mPresenter.updateDefaultSystemItem();
            mSubItemAdapter.updateDefaultStatus();
            Log.d(TAG, "init: jump SystemSettingItem");
        } else if (modelExtra.contains("advance")) {
            updateSelectStatus(R.id.advance_setting);
            mPresenter.getAdvanceSettingItem();
            mSubItemAdapter.setCurrentSelectItem(modelExtra);
            Log.d(TAG, "init: jump ADVANCE");
        }
        //隐藏Wi-Fi和有线后更新状态
        if (!Config.SHOW_WIFI && !Config.SHOW_ETHERNET) {
            if (null != networkSetting) {
                networkSetting.setVisibility(View.GONE);
                Log.d(TAG, "initRecycleView: gone");
            }
            NetworkUtil.getInstance().setEthernetEnable(false);
            NetworkUtil.getInstance().setWifiEnable(false);
            NetworkUtil.getInstance().setWifiApDisable();
        }
    }

    /**
     * Default network path: load the network items, then apply the network default selection.
     */
    private Runnable mUpdateItemRunnable = () -> {
        mPresenter.getNetworkSettingItem();
        mPresenter.updateDefaultNetworkItem();
    };

    /**
     * Load the network items, then select the sub-item named by modelExtra as it stands when the
     * runnable fires, not when it was posted.
     */
    private Runnable mSelectItemRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.getNetworkSettingItem();
            mSubItemAdapter.setCurrentSelectItem(modelExtra);
        }
    };

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.network_setting, R.id.general_setting, R.id.advance_setting, R.id.system_setting})
    public void onViewClicked(View view) {
        // The row is marked selected before the presenter loads its items. Unlike the other three
        // rows, network does not reset the adapter's default status.
        updateSelectStatus(view.getId());
        switch (view.getId()) {
            case R.id.network_setting:
                mPresenter.getNetworkSettingItem();
                mPresenter.updateDefaultNetworkItem();
                break;
            case R.id.general_setting:
                mPresenter.getGeneralSettingItem();
                mPresenter.updateDefaultGeneralItem();
                mSubItemAdapter.updateDefaultStatus();
                break;
            case R.id.advance_setting:
                mPresenter.getAdvanceSettingItem();
                mPresenter.updateDefaultAdvanceItem();
                mSubItemAdapter.updateDefaultStatus();
                break;
            case R.id.system_setting:
                mPresenter.getSystemSettingItem();
                mPresenter.updateDefaultSystemItem();
                mSubItemAdapter.updateDefaultStatus();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity; it only hides the task, and the moveTaskToBack
        // override also clears the touch region.
        moveTaskToBack(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE is only delivered when FLAG_WATCH_OUTSIDE_TOUCH was set in beforeInit.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            Log.d(TAG, "onTouchEvent: ACTION_OUTSIDE finish");
            moveTaskToBack(true);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private static final String CLOSE_ACTION = "com.talrarex.systemsetting.CLOSE_ACTION";

    private void registerMoveReceiver() {
        moveToBackReceiver = new MoveToBackReceiver();
        IntentFilter intentFilter = new IntentFilter(CLOSE_ACTION);
        registerReceiver(moveToBackReceiver, intentFilter);
    }

    private void unRegisterMoveReveiver() {
        unregisterReceiver(moveToBackReceiver);
    }

    public class MoveToBackReceiver extends BroadcastReceiver {
        private static final String TAG = "MoveToBackReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d(TAG, "onReceive: action===>" + action);
            // Finishing leads to onDestroy, which unregisters this receiver together with the
            // others.
            if (action.equals(CLOSE_ACTION)) {
                finish();
            }
        }
    }

    /**
     * 更新当前选中的条目
     *
     * @param viewId 点击的条目id
     */
    private void updateSelectStatus(int viewId) {
        // The child whose id matches is selected and every other child is cleared. An id that
        // matches no child leaves all rows unselected, and getSelectStatus then returns -1.
        for (int i = 0; i < mainLl.getChildCount(); i++) {
            if (mainLl.getChildAt(i).getId() == viewId) {
                mainLl.getChildAt(i).setSelected(true);
            } else {
                mainLl.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public int getSelectStatus() {
        // Returns the id of the first selected child, or -1 when none is selected.
        int selectId = -1;
        for (int i = 0; i < mainLl.getChildCount(); i++) {
            View childAt = mainLl.getChildAt(i);
            if (childAt.isSelected()) {
                selectId = childAt.getId();
                break;
            }
        }
        return selectId;
    }

    /**
     * 更新右侧RecycleView的条目数据
     *
     * @param list 数据list
     */
    @Override
    public void updateRvData(List<SubItemBean> list) {
        mSubItemAdapter.setDatas(list);
    }

    /**
     * 更新右侧FrameLayout的布局
     *
     * @param fragment fragment
     */
    @Override
    public void updateFragment(Fragment fragment) {
        // A null fragment means the sub-page has no implementation, so only a toast is shown.
        if (fragment == null) {
            ToastUtil.showToast("This page is not yet implemented", false);
        } else {
            hideKeyboard();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment currentFragment = supportFragmentManager.findFragmentById(R.id.sub_frame_layout);
            // Asking for the Wi-Fi list while its settings page is showing removes the settings
            // page and shows the hidden list from mStack; the fragment passed in is not used. If
            // the stack is empty, that transaction is never committed.
            if (fragment instanceof WlanFragment) {
                if (currentFragment instanceof WlanSettingFragment) {
                    transaction.remove(currentFragment);
                    if (!mStack.empty()) {
                        transaction.show(mStack.pop());
                        transaction.commit();
                    }
                } else {
                    transaction.replace(R.id.sub_frame_layout, fragment);
                    // Only this path tolerates state loss. The other commits would throw if they
                    // ran after state was saved.
                    transaction.commitAllowingStateLoss();
                }
            } else if (fragment instanceof WlanSettingFragment) {
                // A settings page is added only on top of a showing WlanFragment; from any other
                // page the request does nothing. The list is hidden and pushed only when the stack
                // is empty.
                if (currentFragment instanceof WlanFragment) {
                    if (mStack.empty()) {
                        mStack.add(currentFragment);
                        transaction.hide(currentFragment);
                    }
                    transaction.add(R.id.sub_frame_layout, fragment);
                    transaction.show(fragment);
                    transaction.commit();
                }
            } else {
                // Any other page drops the saved Wi-Fi list and replaces the frame. The commit is
                // skipped once the activity is finishing or destroyed.
                mStack.clear();
                transaction.replace(R.id.sub_frame_layout, fragment);
                if (!isDestroyed() && !isFinishing()) {
                    transaction.commit();
                }
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        if (subItemRv != null) {
            KeyBoardUtil.hideSoftInput(this, subItemRv);
        }
    }

    @Override
    public void updateCurrentWifiStatus(boolean isEnable) {
        mSubItemAdapter.updateCurrentWifiStatus(isEnable);
    }

    @Override
    public void updateCurrentEthernetStatus(boolean isEnable) {
        mSubItemAdapter.updateCurrentEthernetStatus(isEnable);
    }

    @Override
    public void updateCurrentHotSpotStatus(boolean isEnable) {
        mSubItemAdapter.updateCurrentHotSpotStatus(isEnable);
    }

    @Override
    public void enableCurrentHotSpotStatus(boolean isEnable) {
        mSubItemAdapter.enableCurrentHotSpotStatus(isEnable);
    }

    @Override
    public void updateCurrentBluetoothStatus(boolean isEnable) {
        mSubItemAdapter.updateCurrentBluetoothStatus(isEnable);
    }

    @Override
    public void updateCurrentBallStatus(boolean enable) {
        mSubItemAdapter.updateCurrentBallStatus(enable);
    }

    @Override
    public void updateSelectPos(String item, boolean isSelect) {
        mSubItemAdapter.updateSelectPos(item, isSelect);
    }

    @Override
    public void updateBluetoothSelectPos(boolean isSelect) {
        mSubItemAdapter.updateBluetoothSelectPos(isSelect);
    }

    /**
     * 注册广播
     */
    public void registerReceiver() {
        LogUtils.d(TAG, "registerReceiver");
        // The Wi-Fi and ethernet receivers are created only once and are given this activity. The
        // close receiver is registered on every call.
        if (wifiReceiver == null) {
            wifiReceiver = new WifiReceiver(this);
        }
        if (ethernetReceiver == null) {
            ethernetReceiver = new EthernetReceiver(this);
        }
        registerMoveReceiver();
    }

    public void unRegisterReceiver() {
        LogUtils.d(TAG, "unRegisterReceiver");
        // Assumes registerReceiver has already run; otherwise these fields are null.
        wifiReceiver.unregisterWifiReceiver();
        ethernetReceiver.unregisterEthernetReceiver();
        mPresenter.cancleReceiver(this);
        unRegisterMoveReveiver();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged: " + newConfig);
        super.onConfigurationChanged(newConfig);

        // The activity handles the configuration change itself instead of being recreated, so
        // titles are reloaded here, and the adapter rebinds so its rows pick up new resources such
        // as a changed locale.
        updateMainItemText();
        mSubItemAdapter.notifyDataSetChanged();
    }

    private void updateMainItemText() {
        mTitleTv.setText(getResources().getString(R.string.system_setting_title));
        networkSetting.setTitle(getString(R.string.network_setting));
        generalSetting.setTitle(getString(R.string.general_setting));
        advanceSetting.setTitle(getString(R.string.advance_setting));
        systemSetting.setTitle(getString(R.string.system_setting));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TouchUtil.updateTouchRegion(xLocation, yLocation, xLocation + getMainWidth(), yLocation + getMainHeight());
    }

    private int getMainWidth() {
        int mainWidth = (int) getResources().getDimension(R.dimen.x1001);
        return mainWidth;
    }

    private int getMainHeight() {
        // This height (y698) is smaller than the window height set in init (y721).
        int mainHeight = (int) getResources().getDimension(R.dimen.y698);
        return mainHeight;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TouchUtil.removetTouchRegion();
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        TouchUtil.removetTouchRegion();
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending delayed loads are cancelled so they cannot update the list after the window is
        // hidden. An exit broadcast is then sent to the current user.
        mHandler.removeCallbacks(mUpdateItemRunnable);
        mHandler.removeCallbacks(mSelectItemRunnable);
        sendBroadcastAsUser(new Intent("com.talrarex.action.system_setting_exit"), UserHandle.CURRENT);
        TouchUtil.removetTouchRegion();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the receivers unregistered before unbinding. Unbinding
        // goes last because it nulls the bound views, and it requires that init set unbinder.
        super.onDestroy();
        TouchUtil.removetTouchRegion();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        unRegisterReceiver();
        unbinder.unbind();
    }


}
