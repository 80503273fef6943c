/*
 * Shows device details supplied by the presenter and lets the user rename the device in place.
 * onCreateView inflates the layout and binds the fields, and init fills the text views and wires
 * the name field. onViewClicked routes the four clickable views: the title opens the factory menu
 * when the presenter's check passes, the edit icon enters edit mode, and save or cancel leave it.
 * updateStatus is the only switch between display and edit mode.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.utils.AppsUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;
import com.talrarex.jyjsetting.systemsetting.contract.AboutContract;
import com.talrarex.jyjsetting.systemsetting.presenter.AboutPresenter;

/**
 * project : JyjSetting
 * describe : 关于本机视图
 */
public class BaseAboutFragment extends BaseFragment<AboutPresenter> implements AboutContract.IAboutView {
    @BindView(R.id.tv_general_about_title)
    TextView generalAboutTitle;
    @BindView(R.id.device_name_text)
    TextView deviceNameText;
    @BindView(R.id.device_memory_text)
    TextView deviceMemoryText;
    @BindView(R.id.device_space_text)
    TextView deviceSpaceText;
    @BindView(R.id.device_resolution_text)
    TextView deviceResolutionText;
    @BindView(R.id.device_android_version_text)
    TextView deviceAndroidVersionText;
    @BindView(R.id.device_mac_address_text)
    TextView deviceMacAddressText;
    @BindView(R.id.edit_iv)
    ImageView editIv;
    @BindView(R.id.system_about_main_rl)
    RelativeLayout systemAboutMainRl;
    @BindView(R.id.device_name_et)
    EditText deviceNameEt;
    @BindView(R.id.device_name_et_ll)
    LinearLayout deviceNameEtLl;
    @BindView(R.id.btn_about_save)
    Button btnAboutSave;
    @BindView(R.id.btn_about_cancel)
    Button btnAboutCancel;
    /**
     * Set in onCreateView and released in onDestroyView; the bound fields above are null outside
     * that window, because unbind nulls them.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_about_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init() {
        // Each value is fetched once here; after that the shown device name changes only through
        // updateNameText.
        generalAboutTitle.setText(getString(R.string.system_about_title));
        deviceNameText.setText(mPresenter.getDeviceName());
        deviceMemoryText.setText(mPresenter.getMemory());
        deviceSpaceText.setText(mPresenter.getSpace());
        deviceResolutionText.setText(mPresenter.getResolution());
        deviceAndroidVersionText.setText(mPresenter.getAndroidVersion());
        deviceMacAddressText.setText(mPresenter.getMacAddress());

        deviceNameEt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                // Save is enabled only for a name with visible characters: "   " disables it,
                // while " Tab " enables it and is later saved as "Tab".
                if (editable.toString().trim().length()>0){
                    btnAboutSave.setEnabled(true);
                }else {
                    btnAboutSave.setEnabled(false);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public AboutPresenter setPresenter() {
        return new AboutPresenter<>(this);
    }

    /**
     * Replaces the displayed name; the save branch hands the new name to the presenter but never
     * writes it here itself.
     */
    @Override
    public void updateNameText(String text) {
        deviceNameText.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners after the superclass runs; a second call
        // throws from the binding.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_general_about_title, R.id.edit_iv, R.id.btn_about_save, R.id.btn_about_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_general_about_title:
                // The factory menu opens only when the presenter's validityCheckClick returns
                // true, so the gating rule lives entirely in the presenter.
                if (mPresenter.validityCheckClick()){
                    AppsUtils.openFactoryMenu(mContext);
                    LogUtils.i(getClass().getCanonicalName(), "validityCheckClick:   startService ");
                }
                break;
            case R.id.edit_iv:
                updateStatus(true);
                break;
            case R.id.btn_about_save:
                // The trimmed text goes to the presenter before leaving edit mode, because
                // updateStatus overwrites the edit field with the currently shown name.
                mPresenter.updateDeviceName(deviceNameEt.getText().toString().trim());
                updateStatus(false);
                break;
            case R.id.btn_about_cancel:
                // Cancelling sends nothing; the next entry to edit mode reloads the field from the
                // shown name, so typed text is discarded.
                updateStatus(false);
                break;
            default:
                break;
        }
    }

    /**
     * Switches modes by visibility alone: the save and cancel buttons show only while editing, and
     * each direct child of the main layout is shown or hidden by its id.
     */
    private void updateStatus(boolean isEdit){
        btnAboutSave.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        btnAboutCancel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        for (int i = 0; i < systemAboutMainRl.getChildCount(); i++) {
            View view = systemAboutMainRl.getChildAt(i);

            if (view.getId() == R.id.device_name_tv) {
                view.setVisibility(View.VISIBLE);
            } else if (view.getId() == R.id.device_name_et_ll) {
                view.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                // Runs on entering and on leaving edit mode, reseeding the field from the shown
                // name; the TextWatcher then fires, so save starts enabled only when that name is
                // non-blank.
                deviceNameEt.setText(deviceNameText.getText());
            } else {
                // All remaining children are hidden while editing and shown otherwise, the
                // opposite of the edit field's row.
                view.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            }
        }
    }
}
