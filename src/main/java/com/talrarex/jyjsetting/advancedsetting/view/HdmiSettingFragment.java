/*
 * Shows and edits HDMI output settings. init loads the saved output choice into the radio group
 * and the HDCP state into the switch through the presenter, then attaches listeners that write
 * changes back. A radio change is handed to a thread pool so the presenter's write runs off the
 * calling thread, while the HDCP switch calls the presenter directly. A broadcast receiver,
 * registered in init and removed in onDestroyView, follows HDMI-out plug and unplug events and
 * enables or disables every radio button except the first.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.advancedsetting.contract.HdmiSettingContract;
import com.talrarex.jyjsetting.advancedsetting.presenter.HdmiSettingPresenter;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.bean.RunWithPriority;
import com.talrarex.jyjsetting.common.utils.ThreadUtils;

public class HdmiSettingFragment extends BaseFragment<HdmiSettingPresenter> implements HdmiSettingContract.IHdmiSettingView {

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.hdmi_set_rg)
    RadioGroup hdmiSetRg;
    @BindView(R.id.hdcp_switch_compat)
    SwitchCompat hdcpSwitchCompat;
    @BindView(R.id.re_hdmi_out)
    RelativeLayout reHdmiOut;

    /**
     * Set in onCreateView and released in onDestroyView; init relies on the fields it bound.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_advance_hdmi_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public HdmiSettingPresenter setPresenter() {
        return new HdmiSettingPresenter<>(this);
    }

    @Override
    public void init() {
        register();
        subTitleTv.setText(R.string.advance_hdmi_title);
        // The saved choice is applied before the listener is attached, so loading it does not call
        // upDateHdmi and write the same value back.
        mPresenter.getHdmiSettingConfig(hdmiSetRg);
        hdmiSetRg.setOnCheckedChangeListener(new  RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                upDateHdmi(group);
            }
        });

        // The initial enabled state comes from the middleware's live connection query. If that
        // remote call fails, the options are treated as unplugged and disabled.
        try {
            refreshRadioEnable(SystemApplication.mMiddleWareAidlInterface.getSourceAPI().isHdmiOutConnected());
        } catch (RemoteException e) {
            e.printStackTrace();
            refreshRadioEnable(false);
        }

        // Same order as the radio group: set the saved value first, then listen, so initialisation
        // causes no write.
        hdcpSwitchCompat.setChecked(mPresenter.getHdcpEnable());
        hdcpSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.setHdcpEnable(isChecked);
            }
        });
    }

    /**
     * Called for every checked change, including the one the unplug receiver forces. The presenter
     * receives the group itself and reads its state on a pool thread, rather than being given the
     * checked id.
     */
    public void upDateHdmi(final RadioGroup hdmiSetRg) {
        ThreadUtils.threaPool.execute(new RunWithPriority(10) {
            @Override
            public void run() {
                mPresenter.setHdmiSettingConfig(hdmiSetRg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unregister();
    }


    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sys.hdmi.tx.plugout");
        intentFilter.addAction("sys.hdmi.tx.plugin");
        getContext().registerReceiver(mReceiver, intentFilter);
    }

    private void unregister() {
        // Wrapped because unregisterReceiver throws when the receiver is not currently registered;
        // the exception is only printed.
        try {
            getContext().unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // On unplug the first option is checked, which fires the group listener and saves it
            // through upDateHdmi; then the other options are disabled. Example: with option 2
            // checked, unplugging checks option 0, saves it and greys out options 1 onward.
            if ("sys.hdmi.tx.plugout".equals(action)) {
                ((RadioButton) hdmiSetRg.getChildAt(0)).setChecked(true);
                refreshRadioEnable(false);
            } else if ("sys.hdmi.tx.plugin".equals(action)) {
                refreshRadioEnable(true);
            }

        }
    };

    /**
     * The loop starts at index 1, so the first child is never disabled and stays selectable with
     * no HDMI output. Children that are not RadioButtons are skipped.
     */
    private void refreshRadioEnable(boolean enable) {
        for (int i = 1; i < hdmiSetRg.getChildCount(); i++) {
            View view = hdmiSetRg.getChildAt(i);
            if (view instanceof RadioButton) {
                view.setEnabled(enable);
            }
        }
    }

}
