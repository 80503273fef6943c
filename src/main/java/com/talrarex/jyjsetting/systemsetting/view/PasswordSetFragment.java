/*
 * Sets or changes a lock password chosen by an integer type from the arguments, storing an MD5
 * digest of the trimmed text in system settings. onCreateView reads the stored digest for that
 * type and picks a layout: the set layout when nothing is stored, the modify layout otherwise, and
 * records the choice in isSetNewPassword. onActivityCreated and initView then find the views that
 * layout holds. A shared text watcher enables the save button only while every shown field has at
 * least MIN_LENGTH characters. Saving checks the old password and the confirmation when modifying,
 * writes the new digest and related flags, then posts a ChangeFragmentEvent to leave the screen.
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
import android.text.TextUtils;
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
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.EncryptUtil;
import com.talrarex.jyjsetting.common.utils.PasswordViewUtils;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置开屏密码，安全应用密码
 */
public class PasswordSetFragment extends Fragment {
    private static final String TAG = "PasswordSetFragment";
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_security_password_title)
    TextView tvSecurityPasswordTitle;
    @BindView(R.id.btn_password_save)
    Button btnPasswordSave;
    @BindView(R.id.btn_password_cancel)
    Button btnPasswordCancel;
    Unbinder unbinder;
    /**
     * Minimum trimmed length, in characters, that each shown field must reach before save is
     * enabled; a 3-character entry keeps the button off.
     */
    private static final int MIN_LENGTH = 4;

    private View mRootView;
    private EditText newPasswordEt;
    private EditText confirmPasswordEt;
    /**
     * showHideCheckBox is found only in the modify layout and toggles all three fields;
     * passwordShowHideIv is found only in the set layout and toggles the single field.
     */
    private ImageView showHideCheckBox;
    private ImageView passwordShowHideIv;
    /**
     * Selects which settings keys are read and written; the shown code handles 0, 2, 5 and 11, and
     * any other value writes nothing on save.
     */
    private int mType;
    private Context mContext;
    /**
     * True when no password is stored for mType. It is decided in onCreateView and read by
     * initView, savePassword and the text watcher, so it must be settled before any of them run.
     */
    private boolean isSetNewPassword = true;
    /**
     * Stays null in the set layout; the watcher checks for null before reading it.
     */
    private EditText oldPasswordEt;
    private TextView showMsgTv;
    private static final String TYPE = "type";

    /**
     * Stores the type in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static PasswordSetFragment newInstance(int type) {
        PasswordSetFragment fragment = new PasswordSetFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fragment falls back to type 0.
        if (bundle != null) {
            mType = bundle.getInt(TYPE);
        } else {
            mType = 0;
        }

        // Settings and color lookups go through the application-wide context rather than the host
        // activity.
        mContext = SystemApplication.applicationContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String oldPwd = "";
        // Type 11 reads the same key as type 0, so both choose their layout from the screen-lock
        // password.
        switch (mType) {
            case 0:
                oldPwd = Settings.System.getString(mContext.getContentResolver(), "xbh_screen_lock_password");
                break;
            case 2:
                oldPwd = Settings.System.getString(mContext.getContentResolver(), "xbh_app_lock_password");
                break;
            case 5:
                oldPwd = Settings.System.getString(mContext.getContentResolver(), "xbh_udisk_lock_password");
                break;
            case 11:
                oldPwd = Settings.System.getString(mContext.getContentResolver(), "xbh_screen_lock_password");
                break;
            default:
                break;
        }
        // TextUtils.isEmpty treats both a missing setting (null) and an empty string as no
        // password, so a password cleared to an empty string also leads to the set layout.
        if (TextUtils.isEmpty(oldPwd)) {
            isSetNewPassword = true;
            mRootView = inflater.inflate(R.layout.setting_security_password_set_layout, container, false);
        } else {
            isSetNewPassword = false;
            mRootView = inflater.inflate(R.layout.setting_security_password_modify_layout, container, false);
        }
        // Binding runs after inflation and needs the bound ids in whichever layout was chosen, so
        // both layouts must contain the back, title, save and cancel views.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only written when isSetNewPassword is true, so the modify layout is not relied on to
        // supply this view.
        TextView systemPasswordTips = mRootView.findViewById(R.id.system_password_tips);
        switch (mType) {
            case 0:
                tvSecurityPasswordTitle.setText(R.string.system_security_screen_lock_title);
                if (isSetNewPassword) {
                    systemPasswordTips.setText(R.string.advance_screen_lock_tips);
                }
                break;
            case 2:
                tvSecurityPasswordTitle.setText(R.string.system_security_app_lock_title);
                if (isSetNewPassword) {
                    systemPasswordTips.setText(R.string.advance_app_lock_tips);
                }
                break;
            case 5:
                tvSecurityPasswordTitle.setText(R.string.advance_u_disk_lock_title);
                if (isSetNewPassword) {
                    systemPasswordTips.setText(R.string.advance_u_disk_lock_tips);
                }
                break;
            default:
                break;
        }
        // Runs after the title is set and depends on mRootView from onCreateView.
        initView();
    }

    /**
     * 获取相关控件索引
     */
    private void initView() {
        newPasswordEt = mRootView.findViewById(R.id.new_password_et);
        // The new-password field exists in both layouts, and each edit to it re-evaluates the save
        // button.
        newPasswordEt.addTextChangedListener(new CommonTextWatcher());
        if (isSetNewPassword) {
            passwordShowHideIv = mRootView.findViewById(R.id.password_show_hide_iv);
            passwordShowHideIv.setOnClickListener(view -> {
                Boolean isSelected = passwordShowHideIv.isSelected();
                PasswordViewUtils.changePasswordStatus(newPasswordEt, isSelected, passwordShowHideIv);
            });
        } else {
            oldPasswordEt = mRootView.findViewById(R.id.old_password_et);
            // Each field gets its own watcher instance, but every instance checks all three
            // fields, so typing in any one updates the button from the full set.
            oldPasswordEt.addTextChangedListener(new CommonTextWatcher());
            confirmPasswordEt = mRootView.findViewById(R.id.confirm_password_et);
            confirmPasswordEt.addTextChangedListener(new CommonTextWatcher());
            showMsgTv = mRootView.findViewById(R.id.show_msg_tv);
            showHideCheckBox = mRootView.findViewById(R.id.show_hide_check_box);
            showHideCheckBox.setOnClickListener(view -> {
                // isSelected is read once before the three calls, so all three fields receive the
                // same state even if the helper changes the icon's selection in between.
                Boolean isSelected = showHideCheckBox.isSelected();
                PasswordViewUtils.changePasswordStatus(newPasswordEt, isSelected, showHideCheckBox);
                PasswordViewUtils.changePasswordStatus(confirmPasswordEt, isSelected, showHideCheckBox);
                PasswordViewUtils.changePasswordStatus(oldPasswordEt, isSelected, showHideCheckBox);
            });
        }
    }

    /**
     * Back and cancel share the same exit path; save validates first and exits only on success.
     */
    @OnClick({R.id.common_back_btn, R.id.btn_password_save, R.id.btn_password_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
            case R.id.btn_password_cancel:
                goBack();
                break;
            case R.id.btn_password_save:
                savePassword();
                break;
            default:
                break;
        }
    }

    /**
     * 保存密码
     */
    private void savePassword() {
        // Verification runs only in modify mode; in set mode any input that passed the watcher's
        // length check is saved directly.
        if (!isSetNewPassword) {
            String savePwd = "";
            // The stored digest is read again at save time rather than reusing the value seen in
            // onCreateView.
            switch (mType) {
                case 0:
                    savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_screen_lock_password");
                    break;
                case 2:
                    savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_app_lock_password");
                    break;
                case 5:
                    savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_udisk_lock_password");
                    break;
                case 11:
                    savePwd = Settings.System.getString(mContext.getContentResolver(), "xbh_screen_lock_password");
                    break;
                default:
                    break;
            }

            // The old entry is trimmed and hashed the same way new passwords are stored, so ' 1234
            // ' and '1234' produce the same digest.
            String oldPwd = EncryptUtil.stringMD5(oldPasswordEt.getText().toString().trim());

            // A mismatch leaves the screen open with an error; the new and confirm fields are not
            // compared until the old password matches.
            if (!oldPwd.equals(savePwd)) {
                showMsgTv.setVisibility(View.VISIBLE);
                showMsgTv.setText(R.string.system_security_password_error_tips);
                showMsgTv.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
                return;
            }
            // New and confirm are compared as trimmed plain text before hashing; a mismatch shows
            // a different message and nothing is written.
            if (!newPasswordEt.getText().toString().trim().equals(confirmPasswordEt.getText().toString().trim())) {
                showMsgTv.setVisibility(View.VISIBLE);
                showMsgTv.setText(R.string.system_security_password_verify_fail_tips);
                showMsgTv.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
                return;
            }
        }
        String newPwd = EncryptUtil.stringMD5(newPasswordEt.getText().toString().trim());
        // Length comes from the trimmed plain text, so '123456' stores 6; only the screen-lock
        // types save it next to the digest.
        int passwordLength = newPasswordEt.getText().toString().trim().length();
        switch (mType) {
            case 0:
                // Screen-lock saving also records the length, marks the lock type as password and
                // turns the lock status on; status flags are stored as the strings 'true' or
                // 'false'.
                Settings.System.putString(mContext.getContentResolver(), "xbh_screen_lock_password", newPwd);
                Settings.System.putInt(mContext.getContentResolver(), "xbh_screen_lock_password_length", passwordLength);
                Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_type", "PASSWORD_LOCK");
                Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_status", String.valueOf(true));
                break;
            case 2:
                Settings.System.putString(mContext.getContentResolver(), "xbh_app_lock_password", newPwd);
                // Turns app locking on together with storing its digest.
                Settings.System.putString(mContext.getContentResolver(), "app_lock_status", String.valueOf(true));
                break;
            case 5:
                // If the middleware interface is null or the remote call fails, the error is only
                // printed and the USB password is still written.
                try {
                    SystemApplication.mMiddleWareAidlInterface.setUSBDisableEnable(true);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                Settings.System.putString(mContext.getContentResolver(), "xbh_udisk_lock_password", newPwd);
                break;
            case 11:
                // Type 11 clears the gesture lock password before installing the password lock, so
                // afterwards only the password is stored.
                Settings.System.putString(mContext.getContentResolver(), "xbh_gesture_lock_password", "");
                Settings.System.putString(mContext.getContentResolver(), "xbh_screen_lock_password", newPwd);
                Settings.System.putInt(mContext.getContentResolver(), "xbh_screen_lock_password_length", passwordLength);
                Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_type", "PASSWORD_LOCK");
                Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_status", String.valueOf(true));
                break;
            default:
                break;
        }
        // Navigation is posted only after every settings write for the type has finished.
        goBack();
    }

    private void goBack() {
        // Type 5 returns to the USB screen; every other type returns to the system-safety screen.
        if (mType == 5) {
            EventBus.getDefault().post(new ChangeFragmentEvent<>("advance_usb"));
        } else {
            EventBus.getDefault().post(new ChangeFragmentEvent<>("system_systemSafe"));
        }
    }

    /**
     * 文本监听
     */
    private class CommonTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String newPassword = newPasswordEt.getText().toString().trim();
            if (isSetNewPassword) {
                if (newPassword.length() < MIN_LENGTH) {
                    btnPasswordSave.setEnabled(false);
                } else {
                    btnPasswordSave.setEnabled(true);
                }
            } else {
                String oldPwd = "";
                String confirmPwd = "";
                // Guards edits that reach the watcher before initView has found the other two
                // fields; in that window they count as empty, which keeps save disabled.
                if (null != oldPasswordEt && null != confirmPasswordEt) {
                    oldPwd = oldPasswordEt.getText().toString().trim();
                    confirmPwd = confirmPasswordEt.getText().toString().trim();
                }
                if (newPassword.length() < MIN_LENGTH || oldPwd.length() < MIN_LENGTH || confirmPwd.length() < MIN_LENGTH) {
                    btnPasswordSave.setEnabled(false);
                } else {
                    btnPasswordSave.setEnabled(true);
                }
            }
        }

        /**
         * Left empty; only afterTextChanged drives the button.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the @BindView fields must not be used after this.
        unbinder.unbind();
    }

}
