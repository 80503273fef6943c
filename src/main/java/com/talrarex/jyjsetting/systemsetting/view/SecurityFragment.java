/*
 * Runs the security center's lock settings page: a screen lock with password or gesture type and
 * an auto-lock choice, an app lock with a list of lockable apps, and a U-disk unlock switch. init
 * applies each stored state from the presenter to its widget before attaching that widget's
 * listener, so restoring the page triggers no navigation. Changes that need confirmation are not
 * saved here; they post a ChangeFragmentEvent on the default EventBus, naming another screen and
 * an int param. Locking an app and toggling U-disk unlock go straight to the presenter.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.systemsetting.adapter.SecurityAppsAdapter;
import com.talrarex.jyjsetting.systemsetting.common.bean.SecurityAppBean;
import com.talrarex.jyjsetting.systemsetting.contract.SecurityContact;
import com.talrarex.jyjsetting.systemsetting.presenter.SecurityPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 安全中心-应用锁
 *
 */

public class SecurityFragment extends BaseFragment<SecurityPresenter>
        implements SecurityContact.ISecurityView {

    private final static String TAG = "SecurityFragment";

    @BindView(R.id.app_lock_switch_compat)
    SwitchCompat appLockSwitchCompat;
    @BindView(R.id.app_lock_password_edit_iv)
    ImageView appLockPasswordEditIv;
    @BindView(R.id.app_lock_sub_item_rl)
    RelativeLayout appLockSubItemRl;
    @BindView(R.id.lock_app_rv)
    RecyclerView lockAppRv;

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.screen_lock_switch_compat)
    SwitchCompat screenLockSwitchCompat;
    @BindView(R.id.screen_lock_gesture_edit_iv)
    ImageView screenLockGestureEditIv;
    @BindView(R.id.screen_lock_gesture_rl)
    RelativeLayout screenLockGestureRl;
    @BindView(R.id.screen_lock_password_edit_iv)
    ImageView screenLockPasswordEditIv;
    @BindView(R.id.screen_lock_password_rl)
    RelativeLayout screenLockPasswordRl;
    @BindView(R.id.screen_lock_sub_item_rl)
    RelativeLayout screenLockSubItemRl;
    @BindView(R.id.gesture_lock_rb)
    RadioButton gestureLockRb;
    @BindView(R.id.password_lock_rb)
    RadioButton passwordLockRb;
    @BindView(R.id.auto_screen_lock_rg)
    RadioGroup autoScreenLockRg;
    @BindView(R.id.udisk_unlock_switch_compat)
    SwitchCompat uDiskUnlockSwitchCompat;
    @BindView(R.id.udisk_unlock_tips)
    TextView udiskUnlockTips;

    Unbinder unbinder;

    /**
     * Created in init; updateRvData replaces its data with the list it is given.
     */
    private SecurityAppsAdapter mSecurityAppsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_security_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public SecurityPresenter setPresenter() {
        return new SecurityPresenter(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.system_security_title);

        lockAppRv.setLayoutManager(new LinearLayoutManager(mContext));
        mSecurityAppsAdapter = new SecurityAppsAdapter(mContext);
        lockAppRv.setAdapter(mSecurityAppsAdapter);

        //应用加锁显示
        mSecurityAppsAdapter.setOnCheckedChangeListener((checkBox, appInfo, isChecked) -> {
            // Locking an app is saved at once, but unlocking is not: it opens password
            // verification with param 4 and the app's package name and leaves the presenter
            // untouched.
            if (isChecked) {
                mPresenter.updateLockDatas(appInfo, true);
            } else {
                ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordVerify");
                event.setHasParam(true);
                event.setIntParam(4);
                event.setStringParam(appInfo.getPackageName());
                EventBus.getDefault().post(event);
            }
        });

        //屏幕锁显示
        boolean screenLockStatus = mPresenter.getScreenLockStatus();
        // Set before the listener further down exists, so restoring the state posts no
        // verification event.
        screenLockSwitchCompat.setChecked(screenLockStatus);
        // This also fetches the auto-lock choice into the radio group while that group's listener
        // is still unset, so setAutoLockConfig is not called during restore.
        updateScreenLockStatus(screenLockStatus);
        if (screenLockStatus) {
            // The type buttons are synced only when the screen lock is on; otherwise they keep
            // their layout state.
            updateScreenLockTypeRb();
        }

        //应用加锁显示
        boolean appLockStatus = mPresenter.getAppLockStatus();
        appLockSwitchCompat.setChecked(appLockStatus);
        appLockSubItemRl.setVisibility(appLockStatus ? View.VISIBLE : View.GONE);
        if (appLockStatus) {
            // Requested only when app lock is on; updateRvData is the view callback that puts a
            // list into the adapter.
            mPresenter.getLockAppDatas();
        }

        //屏幕锁切换
        screenLockSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The sub-items follow the switch at once, before any verification; turning the switch
            // on does nothing more than this and reloading the auto-lock choice.
            updateScreenLockStatus(isChecked);
            if (!isChecked) {
                String lockType = mPresenter.getScreenLockType();
                // Turning the lock off routes by the stored lock type: password and gesture locks
                // open their verification screens with param 1, no lock opens a confirmation
                // screen, and any other value posts nothing.
                switch (lockType) {
                    case "PASSWORD_LOCK":
                        //跳转到密码验证界面
                        ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordVerify");
                        event.setHasParam(true);
                        event.setIntParam(1);
                        EventBus.getDefault().post(event);
                        break;
                    case "GESTURE_LOCK":
                        //跳转到手势验证界面
                        ChangeFragmentEvent chEvent = new ChangeFragmentEvent("system_gestureSet");
                        chEvent.setHasParam(true);
                        chEvent.setIntParam(1);
                        EventBus.getDefault().post(chEvent);
                        break;
                    case "NO_LOCK":
                        //跳转到二次确认界面
                        EventBus.getDefault().post(new ChangeFragmentEvent("system_systemSafe"));
                        break;
                    default:
                        break;
                }
            }
        });

        //应用锁切换
        appLockSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning app lock on opens password setup with param 2, and turning it off opens
            // password verification with param 3; the presenter is not updated here.
            if (isChecked) {
                //跳转到密码设置界面
                ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordSetting");
                event.setIntParam(2);
                event.setHasParam(true);
                EventBus.getDefault().post(event);
            } else {
                //跳转到密码验证界面
                ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordVerify");
                event.setHasParam(true);
                event.setIntParam(3);
                EventBus.getDefault().post(event);
            }
        });

        //自动锁屏
        autoScreenLockRg.setOnCheckedChangeListener((group, checkId) ->
                mPresenter.setAutoLockConfig(group));

        //U盘解锁
        boolean uDiskUnlockStatus = mPresenter.getUDiskUnLockStatus();
        // Restored before the listener is attached, so only user toggles reach setUDiskUnlock.
        uDiskUnlockSwitchCompat.setChecked(uDiskUnlockStatus);
        udiskUnlockTips.setVisibility(uDiskUnlockStatus ? View.VISIBLE : View.GONE);
        uDiskUnlockSwitchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Unlike the other switches, this one saves immediately and needs no other screen.
            mPresenter.setUDiskUnlock(isChecked);
            udiskUnlockTips.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Called from init and from the screen-lock switch; once the radio group's listener exists,
     * any selection that getAutoLockConfig makes would also reach setAutoLockConfig.
     */
    private void updateScreenLockStatus(boolean isChecked) {
        screenLockSubItemRl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            mPresenter.getAutoLockConfig(autoScreenLockRg);
        }
    }


    /**
     * Sets both type buttons explicitly and reveals the edit icon of the active type only; no icon
     * is hidden here, and any other lock type changes nothing.
     */
    private void updateScreenLockTypeRb() {
        String lockType = mPresenter.getScreenLockType();

        switch (lockType) {
            case "PASSWORD_LOCK":
                passwordLockRb.setChecked(true);
                gestureLockRb.setChecked(false);
                screenLockPasswordEditIv.setVisibility(View.VISIBLE);
                break;
            case "GESTURE_LOCK":
                gestureLockRb.setChecked(true);
                passwordLockRb.setChecked(false);
                screenLockGestureEditIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateRvData(List<SecurityAppBean> appInfos) {
        mSecurityAppsAdapter.setDatas(appInfos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every bound view, so widget calls after this point would meet null fields.
        unbinder.unbind();
    }

    @OnClick({R.id.app_lock_password_edit_iv, R.id.gesture_lock_rb, R.id.password_lock_rb, R.id.screen_lock_gesture_edit_iv, R.id.screen_lock_password_edit_iv})
    public void onViewClicked(View view) {
        // Radio buttons and edit icons share this handler, and two cases fall through into the
        // next, so the order of the cases matters.
        switch (view.getId()) {
            case R.id.app_lock_password_edit_iv:
                //调出修改密码界面
                ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordSetting");
                event.setIntParam(2);
                event.setHasParam(true);
                EventBus.getDefault().post(event);
                break;
            case R.id.gesture_lock_rb:
                // Switching to gesture while the password type is checked first needs password
                // verification with param 8; the break inside this branch is what stops the
                // fall-through.
                if (passwordLockRb.isChecked()) {
                    //跳转到密码验证界面
                    ChangeFragmentEvent chEvent = new ChangeFragmentEvent("system_passwordVerify");
                    chEvent.setIntParam(8);
                    chEvent.setHasParam(true);
                    EventBus.getDefault().post(chEvent);
                    break;
                }
                // 未使用密码锁时，继续进入手势设置
            case R.id.screen_lock_gesture_edit_iv:
                //跳转到手势设置界面
                ChangeFragmentEvent gEvent = new ChangeFragmentEvent("system_gestureSet");
                // Reached from the gesture edit icon, or from the gesture button when the password
                // type is not checked; this event carries no param.
                EventBus.getDefault().post(gEvent);
                break;
            case R.id.password_lock_rb:
                // Switching to password while gesture is checked first opens the gesture screen
                // with param 10, again breaking out before the fall-through.
                if (gestureLockRb.isChecked()) {
                    //跳转到屏幕手势验证界面
                    ChangeFragmentEvent chEvent = new ChangeFragmentEvent("system_gestureSet");
                    chEvent.setIntParam(10);
                    chEvent.setHasParam(true);
                    EventBus.getDefault().post(chEvent);
                    break;
                }
                // 未使用手势锁时，继续进入密码设置
            case R.id.screen_lock_password_edit_iv:
                //跳转到密码设置界面
                ChangeFragmentEvent sEvent = new ChangeFragmentEvent("system_passwordSetting");
                // Reached from the password edit icon, or from the password button when the
                // gesture type is not checked; param 0 is sent with it.
                sEvent.setIntParam(0);
                sEvent.setHasParam(true);
                EventBus.getDefault().post(sEvent);
                break;
        }
    }
}
