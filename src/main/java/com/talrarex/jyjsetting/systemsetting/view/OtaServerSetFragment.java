/*
 * Lets the user enter a custom OTA server address and saves it only if it passes Android's web-URL
 * pattern. The edit field is prefilled from shared preferences under "OTA_CUSTOM_ADDR". A valid
 * address is written to preferences, then to the content provider, then to the middleware service.
 * ButterKnife binds the view fields in onCreateView, and init and the click handler rely on them
 * until onDestroyView unbinds. Back, cancel and a successful save each post a ChangeFragmentEvent
 * naming "system_systemUpdate" so the host swaps screens, while an invalid entry shows a toast and
 * keeps the user here.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.systemsetting.contract.OtaServerSetContract;
import com.talrarex.jyjsetting.systemsetting.presenter.OtaServerSetPresenter;

import org.greenrobot.eventbus.EventBus;

/*****************************************************************
 ** 方 法 名:OtaServerSetFragment
 ** 功能描述: OTA服务器设置
 ******************************************************************/
public class OtaServerSetFragment extends BaseFragment<OtaServerSetPresenter> implements OtaServerSetContract.IOtaServerSetView {
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_system_ota_server_title)
    TextView tvOtaServerTitle;
    @BindView(R.id.btn_ota_server_save)
    Button btnOtaServerSave;
    @BindView(R.id.btn_ota_server_cancel)
    Button btnOtaServerCancel;
    @BindView(R.id.ota_server_et)
    EditText otaServerEt;
    /**
     * Held from onCreateView so onDestroyView can release the bindings made for this view tree.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.setting_system_ota_server_set_layout, container, false);
        // Binding must happen before init or a click touches the fields, because the fields stay
        // null until ButterKnife.bind fills them.
        unbinder =  ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public OtaServerSetPresenter setPresenter() {
        return new OtaServerSetPresenter(this);
    }

    @Override
    public void init() {
        // 显示已保存的自定义OTA服务器地址
        tvOtaServerTitle.setText(R.string.system_ota_update_title);
        // The default "" leaves the field empty when no custom address has ever been saved; the
        // same key is written on a successful save below.
        String mCustomOTAServer = (String) SPUtil.get(mContext, "OTA_CUSTOM_ADDR", "");
        otaServerEt.setText(mCustomOTAServer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field and detaches the click listeners; calling it a second
        // time throws IllegalStateException, so it runs once per onCreateView.
        unbinder.unbind();
    }

    /*****************************************************************
     ** 方 法 名:onViewClicked
     ** 功能描述: 监听View事件
     ******************************************************************/
    @OnClick({R.id.common_back_btn, R.id.btn_ota_server_save, R.id.btn_ota_server_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel fall through to the same navigation and write nothing, so unsaved
            // edits in the field are discarded.
            case R.id.common_back_btn:
            case R.id.btn_ota_server_cancel:
                EventBus.getDefault().post(new ChangeFragmentEvent("system_systemUpdate"));
                break;
            case R.id.btn_ota_server_save:
                // Trimming happens before validation, so surrounding spaces neither fail the match
                // nor get stored.
                String otaServer = otaServerEt.getText().toString().trim();
                // An empty field does not match WEB_URL, so clearing the field and saving shows
                // the error instead of resetting the stored address.
                if (Patterns.WEB_URL.matcher(otaServer).matches()) {
                    // The same string is written to preferences first so the field is prefilled
                    // next time, then to the content provider.
                    SPUtil.put(mContext, "OTA_CUSTOM_ADDR", otaServer);
                    XBHContentProviderImpl.setOTAServerCustomAddress(mContext, otaServer);
                    try {
                        // The middleware call is wrapped so any exception, including a
                        // NullPointerException if the static interface is unset, is only logged;
                        // the earlier writes stay in place and navigation still happens.
                        SystemApplication.mMiddleWareAidlInterface.setOTAServerAddress(otaServer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.system_ota_server_address_error), false);
                    // Returning here skips the navigation post below, so the user stays on this
                    // screen to correct the address.
                    return;
                }
                EventBus.getDefault().post(new ChangeFragmentEvent("system_systemUpdate"));
                break;
        }
    }
}
