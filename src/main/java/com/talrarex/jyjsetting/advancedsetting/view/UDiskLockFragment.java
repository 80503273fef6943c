package com.talrarex.jyjsetting.advancedsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.contract.UDiskLockContract;
import com.talrarex.jyjsetting.advancedsetting.presenter.UDiskLockPresenter;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * USB storage lock page. Turning the lock on asks for a new password when none is set, otherwise
 * locks at once; turning it off asks for the password. Both password pages (type 5) come back to
 * this page, which then shows the state read again from the middleware.
 */
public class UDiskLockFragment extends BaseFragment<UDiskLockPresenter> implements UDiskLockContract.IUDiskLockView {
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.u_disk_lock_switch_compat)
    SwitchCompat uDiskLockSwitchCompat;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_advance_u_disk_lock_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public UDiskLockPresenter setPresenter() {
        return new UDiskLockPresenter<>(this);
    }

    @Override
    public void init() {
        subTitleTv.setText(R.string.advance_usb_title);

        boolean uDiskLockStatus = mPresenter.getUDiskLockStatus();
        // Set before the listener, so showing the stored state starts no navigation.
        uDiskLockSwitchCompat.setChecked(uDiskLockStatus);
        uDiskLockSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mPresenter.isPasswordEmpty()) {
                    //跳转到密码设置界面
                    ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordSetting");
                    event.setHasParam(true);
                    event.setIntParam(5);
                    EventBus.getDefault().post(event);
                } else {
                    mPresenter.setEnableUDiskLock();
                }
            } else {
                //跳转到密码验证界面
                ChangeFragmentEvent event = new ChangeFragmentEvent("system_passwordVerify");
                event.setHasParam(true);
                event.setIntParam(5);
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
