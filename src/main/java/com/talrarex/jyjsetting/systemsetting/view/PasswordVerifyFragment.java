/*
 * Checks a single numeric entry against a stored password digest and, when it matches, performs
 * the action chosen by an integer type from the arguments. The type picks the title, the settings
 * key read, and the success action: opening gesture setup, clearing the app-lock password,
 * removing one package from the locked-app list, calling the middleware's USB setter with false,
 * or turning the screen lock off. It reuses the set layout with the save button relabelled, and a
 * text watcher enables that button once the trimmed entry reaches MIN_LENGTH. A wrong entry shows
 * an error and keeps the screen open; otherwise a ChangeFragmentEvent moves away.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.EncryptUtil;
import com.talrarex.jyjsetting.common.utils.PasswordViewUtils;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证密码
 */
public class PasswordVerifyFragment extends Fragment {
    private static final String TAG = "PasswordVerifyFragment";
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_security_password_title)
    TextView tvSecurityPasswordTitle;
    @BindView(R.id.system_password_tips)
    TextView systemPasswordTips;
    @BindView(R.id.password_length_tips)
    TextView passwordLengthTips;
    @BindView(R.id.show_msg_tv)
    TextView showMsgTv;
    @BindView(R.id.btn_password_save)
    Button btnPasswordSave;
    @BindView(R.id.btn_password_cancel)
    Button btnPasswordCancel;
    Unbinder unbinder;
    /**
     * Minimum trimmed length of the entry before the verify button is enabled.
     */
    private static final int MIN_LENGTH = 4;

    private View mRootView;
    private EditText newPasswordEt;
    private ImageView passwordShowHideIv;
    /**
     * Decides title, key and success action; the shown code handles 1, 3, 4, 5 and 8.
     */
    private int mType;
    private Context mContext;
    private static final String PARAM = "param";
    /**
     * Only set for type 4; names the package removed from the locked-app list on success.
     */
    private String mPackageName;
    private static final String TYPE = "type";

    /**
     * param is stored for every type but read only when type is 4.
     */
    public static PasswordVerifyFragment newInstance(int type, String param) {
        PasswordVerifyFragment fragment = new PasswordVerifyFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Missing arguments default to type 1, so the type-4 branch below only runs when the
            // bundle exists.
            mType = 1;
        } else {
            mType = bundle.getInt(TYPE);
        }
        if (mType == 4) {
            mPackageName = bundle.getString(PARAM);
        }
        mContext = SystemApplication.applicationContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Always inflates the set layout, which holds one password field, whatever the type.
        mRootView = inflater.inflate(R.layout.setting_security_password_set_layout, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The save button is relabelled as a verify button for every type.
        btnPasswordSave.setText(R.string.system_title_btn_verify);
        switch (mType) {
            case 8:
                tvSecurityPasswordTitle.setText(R.string.system_security_verify_pwd_title);
                break;
            case 1:
                tvSecurityPasswordTitle.setText(R.string.system_security_screen_lock_title);
                passwordLengthTips.setText(R.string.system_security_password_verify_tips);
                break;
            case 3:
            case 4:
                tvSecurityPasswordTitle.setText(R.string.system_security_app_lock_title);
                passwordLengthTips.setText(R.string.system_security_password_verify_tips);
                break;
            case 5:
                tvSecurityPasswordTitle.setText(R.string.advance_usb_lock);
                break;
            default:
                break;
        }
        initView();
    }

    /**
     * 获取控件索引
     */
    private void initView() {
        newPasswordEt = mRootView.findViewById(R.id.new_password_et);
        // Digits only, masked by default; the show/hide icon below can reveal the entry.
        newPasswordEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordEt.addTextChangedListener(new CommonTextWatcher());
        passwordShowHideIv = mRootView.findViewById(R.id.password_show_hide_iv);
        passwordShowHideIv.setOnClickListener(view -> {
            Boolean isSelected = passwordShowHideIv.isSelected();
            PasswordViewUtils.changePasswordStatus(newPasswordEt, isSelected, passwordShowHideIv);
        });
    }

    @OnClick({R.id.common_back_btn, R.id.btn_password_save, R.id.btn_password_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
            case R.id.btn_password_cancel:
                goBack();
                break;
            case R.id.btn_password_save:
                verifyPassword();
                break;
            default:
                break;
        }
    }

    /**
     * 密码验证
     */
    private void verifyPassword() {
        String savePwd = "";
        // Types 1 and 8 verify against the screen-lock digest, and types 3 and 4 against the
        // app-lock digest.
        switch (mType) {
            case 8:
                savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_screen_lock_password");
                break;
            case 1:
                savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_screen_lock_password");
                break;
            case 3:
            case 4:
                savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_app_lock_password");
                break;
            case 5:
                savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_udisk_lock_password");
                break;
            default:
                break;
        }

        // Trimmed and hashed the same way PasswordSetFragment stores passwords, so ' 1234' matches
        // a stored '1234'.
        String oldPwd = EncryptUtil.stringMD5(newPasswordEt.getText().toString().trim());

        if (!oldPwd.equals(savePwd)) {
            showMsgTv.setVisibility(View.VISIBLE);
            showMsgTv.setText(R.string.system_security_password_error_tips);
            showMsgTv.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
            return;
        }

        switch (mType) {
            case 8:
                // Type 8 forwards to gesture setup with int parameter 9 and returns early, so
                // goBack is skipped and no setting changes.
                ChangeFragmentEvent event = new ChangeFragmentEvent<>("system_gestureSet");
                event.setIntParam(9);
                event.setHasParam(true);
                EventBus.getDefault().post(event);
                return;
            case 3:
                // After this, a PasswordSetFragment for type 2 sees an empty digest and shows the
                // set layout.
                Settings.System.putString(mContext.getContentResolver(), "xbh_app_lock_password", "");
                Settings.System.putString(mContext.getContentResolver(), "app_lock_status", String.valueOf(false));
                break;
            case 4:
                // Removes the first occurrence of mPackageName; if it is absent, the list is
                // written back unchanged.
                List<String> list = getLockedApps();
                list.remove(mPackageName);
                updateLockDatas(list);
                break;
            case 5:
                try {
                    // Failures of the middleware call are only printed; the screen still leaves.
                    SystemApplication.mMiddleWareAidlInterface.setUSBDisableEnable(false);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Clears the digest, lock type and status together, so the lock type no longer
                // says password.
                Settings.System.putString(mContext.getContentResolver(), "xbh_screen_lock_password", "");
                Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_type", "");
                Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_status", String.valueOf(false));
                break;
            default:
                break;
        }

        goBack();
    }

    private void goBack() {
        // Type 5 returns to the USB screen; every other type, type 8 aside, returns to the
        // system-safety screen.
        if (mType == 5) {
            EventBus.getDefault().post(new ChangeFragmentEvent<>("advance_usb"));
        } else {
            EventBus.getDefault().post(new ChangeFragmentEvent<>("system_systemSafe"));
        }
    }

    private class CommonTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String newPassword = newPasswordEt.getText().toString().trim();
            // Example: '123' keeps verify disabled, and '1234' enables it.
            if (newPassword.length() < MIN_LENGTH) {
                btnPasswordSave.setEnabled(false);
            } else {
                btnPasswordSave.setEnabled(true);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the @BindView fields must not be used afterwards.
        unbinder.unbind();
    }

    /**
     * 获取禁用 应用列表
     */
    private List<String> getLockedApps() {
        // A missing setting gives null json, which Gson turns into a null list.
        String json = Settings.System.getString(mContext.getContentResolver(), "xbh_setting_locked_app_list");
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Replacing null with an empty list lets callers remove from the result without checking
        // for null.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 更新 禁用应用的列表
     */
    public void updateLockDatas(List<String> list) {

        // Writes the whole list back as a JSON array such as ["x"]; an empty list is stored as []
        // rather than deleted.
        String json = new Gson().toJson(list);
        Settings.System.putString(mContext.getContentResolver(), "xbh_setting_locked_app_list", json);
    }

}
