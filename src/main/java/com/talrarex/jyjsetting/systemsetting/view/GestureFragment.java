/*
 * Drives a gesture-lock screen that sets, changes, clears or checks a gesture password kept as a
 * string in Android system settings. onCreate picks an int mode in mType, either from the
 * arguments or from whether a password is already stored. onActivityCreated sets the title and
 * tips for that mode and then attaches the lock widget's listeners. Those callbacks and the click
 * handler read and change mType and mCurrentSelectStr, so mode 7 can turn into 6 on the same
 * screen. Leaving the screen is done by posting a ChangeFragmentEvent on the default EventBus.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.GestureLockViewGroup;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener.GestureEventListener;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener.GesturePasswordSettingListener;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.listener.GestureUnmatchedExceedListener;

import org.greenrobot.eventbus.EventBus;

public class GestureFragment extends Fragment {

    private static final String TAG = "GestureFragment";
    /**
     * Argument key that newInstance(int) writes and onCreate reads back as the mode.
     */
    private static final String TYPE = "type";
    private static final String PARAM = "param";
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_security_gesture_title)
    TextView tvSecurityGestureTitle;
    @BindView(R.id.btn_gesture_reset)
    Button btnGestureReset;
    @BindView(R.id.btn_gesture_save)
    Button btnGestureSave;
    @BindView(R.id.gesture_tips1)
    TextView gestureTips1;
    @BindView(R.id.gesture_tips2)
    TextView gestureTips2;
    @BindView(R.id.gesture_error_tips)
    TextView gestureErrorTips;
    @BindView(R.id.gesture_lock)
    GestureLockViewGroup gestureLock;

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;

    /**
     * Screen mode, 6 unless onCreate picks another. Only 1, 6, 7, 9 and 10 get behaviour, spread
     * across onActivityCreated, onGestureEvent, onConnecting and the save branch of onViewClicked.
     * A new value must be handled in each of those switches.
     */
    private int mType = 6;
    /**
     * Password confirmed by onSuccess and written on save. In modes 6 and 9 the save button starts
     * disabled and is enabled only in onSuccess, so the value is set before save writes it.
     */
    private String mCurrentSelectStr;
    /**
     * Application context rather than the activity, used for the content resolver in every
     * settings read and write.
     */
    private Context mContext;

    /**
     * Leaves arguments unset, so onCreate chooses mode 6 or 7 from the stored password.
     */
    public static GestureFragment newInstance() {
        GestureFragment fragment = new GestureFragment();
        return fragment;
    }

    /**
     * Storing the type in arguments makes onCreate skip the stored-password check and use the type
     * as given.
     */
    public static GestureFragment newInstance(int type) {
        GestureFragment fragmentment = new GestureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragmentment.setArguments(bundle);
        return fragmentment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = SystemApplication.applicationContext;
        Bundle bundle = getArguments();
        // Without arguments, a missing or empty stored password gives mode 6, the plain capture
        // flow. Anything else gives mode 7, which first asks for the current gesture.
        if (bundle == null) {
            String gestureStr = Settings.System.getString(mContext
                    .getContentResolver(), "xbh_gesture_lock_password");
            if (TextUtils.isEmpty(gestureStr)) {
                mType = 6;
            } else {
                mType = 7;
            }

        } else {
            // If the bundle lacks TYPE, getInt yields 0, which no switch below handles, so the
            // layout's default texts stay.
            mType = bundle.getInt(TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied against a container.
        View view = inflater.inflate(R.layout.setting_security_gesture_set_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Modes 1 and 10 hide the save button and use the wider title. Modes 6 and 9 share the
        // new-gesture capture state, and mode 7 shows the "orig" tip.
        switch (mType) {
            case 1:
                tvSecurityGestureTitle.setText(R.string.system_security_close_gesture_lock_title);
                tvSecurityGestureTitle.setMaxWidth((int) getResources().getDimension(R.dimen.x260));
                btnGestureSave.setVisibility(View.GONE);
                restoreDefaultReSetStatus();
                break;
            case 6:
                /**
                 * Fall through
                 */
            case 9:
                tvSecurityGestureTitle.setText(R.string.system_security_gesture_lock_title);
                tvSecurityGestureTitle.setMaxWidth((int) getResources().getDimension(R.dimen.x130));
                restoreDefaultSetStatus();
                break;
            case 7:
                tvSecurityGestureTitle.setText(R.string.system_security_modify_gesture_lock_title);
                tvSecurityGestureTitle.setMaxWidth((int) getResources().getDimension(R.dimen.x130));
                restoreDefaultReSetStatus();
                break;
            case 10:
                tvSecurityGestureTitle.setText(R.string.system_security_verify_gesture_lock_title);
                tvSecurityGestureTitle.setMaxWidth((int) getResources().getDimension(R.dimen.x260));
                btnGestureSave.setVisibility(View.GONE);
                restoreDefaultReSetStatus();
                break;
        }
        // Listeners are attached only after the mode branch, because gestureEventListener reads
        // mType to decide whether to load the stored password into the widget.
        gestureEventListener();
        gesturePasswordSettingListener();
    }

    /**
     * 还原最初重新设置状态
     */
    private void restoreDefaultReSetStatus() {
        gestureTips1.setVisibility(View.VISIBLE);
        gestureTips1.setText(R.string.system_security_gesture_orig_tips);
        gestureTips2.setVisibility(View.GONE);
        gestureErrorTips.setVisibility(View.GONE);
    }

    /**
     * 还原最初设置状态
     */
    private void restoreDefaultSetStatus() {
        gestureTips1.setVisibility(View.VISIBLE);
        gestureTips1.setText(R.string.system_security_gesture_set_tips);
        gestureTips2.setText(R.string.system_security_gesture_limit_tips);
        gestureErrorTips.setVisibility(View.GONE);
        btnGestureReset.setEnabled(false);
        btnGestureSave.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException, so this must pair with
        // exactly one bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * 解锁或重置密码监听
     */
    private void gestureEventListener() {
        // In modes 1, 7 and 10 the widget gets the stored password to compare input against. In 6
        // and 9 no password is handed to it here.
        if (mType == 1 ||
                mType == 7 ||
                mType == 10) {
            String gestureStr = Settings.System.getString(mContext
                    .getContentResolver(), "xbh_gesture_lock_password");
            gestureLock.setPassword(gestureStr);
        }
        gestureLock.setGestureEventListener(new GestureEventListener() {
            @Override
            public void onGestureEvent(boolean matched) {
                if (matched) {
                    switch (mType) {
                        // Mode 1 match: clears the widget, empties the stored password and lock
                        // type, stores the status as "false", then returns to the safety screen.
                        case 1:
                            gestureLock.resetView();
                            gestureLock.setPassword(null);
                            Settings.System.putString(mContext.getContentResolver(), "xbh_gesture_lock_password", "");
                            Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_type", "");
                            Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_status",String.valueOf(false));
                            EventBus.getDefault().post(new ChangeFragmentEvent<>("system_systemSafe"));
                            break;
                        // Mode 7 match: the current gesture is confirmed, so the widget drops its
                        // password and the fragment switches to mode 6. This reuses the capture
                        // flow and makes save write the new gesture.
                        case 7:
                            gestureLock.resetView();
                            gestureLock.setPassword(null);
                            restoreDefaultSetStatus();
                            mType = 6;
                            break;
                        // Mode 10 match: posts a navigation event that carries 11 as its int
                        // parameter, with hasParam set alongside it. Nothing is written to
                        // settings.
                        case 10:
                            ChangeFragmentEvent event = new ChangeFragmentEvent<>("system_passwordSetting");
                            event.setIntParam(11);
                            event.setHasParam(true);
                            EventBus.getDefault().post(event);
                            break;

                    }
                } else {
                    // On a mismatch the error tip replaces both tips and the widget is reset for
                    // another try; mType is unchanged.
                    gestureTips1.setVisibility(View.GONE);
                    gestureTips2.setVisibility(View.GONE);
                    gestureErrorTips.setVisibility(View.VISIBLE);
                    gestureErrorTips.setText(R.string.system_security_gesture_error_tips);
                    gestureLock.resetView();
                }
            }

            @Override
            public void onConnecting() {
                gestureTips1.setVisibility(View.VISIBLE);
                gestureTips1.setText(R.string.system_security_gesture_finger_up_tips);
                gestureTips2.setVisibility(View.VISIBLE);
                if (mType == 6) {
                    gestureTips2.setText(R.string.system_security_gesture_set_tips);
                } else if (mType == 7) {
                    gestureTips2.setText(R.string.system_security_gesture_orig_tips);
                }
                gestureErrorTips.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 手势密码配置监听
     */
    private void gesturePasswordSettingListener() {
        gestureLock.setGesturePasswordSettingListener(new GesturePasswordSettingListener() {
            @Override
            public boolean onFirstInputComplete(int len) {
                // Returns true only for 4 or more points. For example, len 3 shows the limit tip,
                // disables reset and returns false, while len 4 asks for the gesture again and
                // enables reset.
                if (len > 3) {
                    gestureTips1.setVisibility(View.VISIBLE);
                    gestureTips1.setText(R.string.system_security_gesture_repeat_tips);
                    gestureTips2.setVisibility(View.GONE);
                    gestureErrorTips.setVisibility(View.GONE);
                    btnGestureReset.setEnabled(true);
                    return true;
                } else {
                    btnGestureReset.setEnabled(false);
                    gestureErrorTips.setVisibility(View.VISIBLE);
                    gestureErrorTips.setText(R.string.system_security_gesture_limit_tips);
                    return false;
                }
            }

            @Override
            public void onSuccess(String password) {
                // Keeps the confirmed password and enables save. It then disables the widget so no
                // further gesture changes the choice before saving; the reset button re-enables
                // it.
                mCurrentSelectStr = password;
                btnGestureSave.setEnabled(true);
                gestureTips1.setVisibility(View.VISIBLE);
                gestureTips1.setText(R.string.system_security_gesture_ok_tips);
                gestureTips2.setVisibility(View.VISIBLE);
                // The save tip is filled with the save button's current label, so the text names
                // the button as it is shown.
                gestureTips2.setText(String.format(getString(R.string.system_security_gesture_save_tips), btnGestureSave.getText()));
                gestureLock.setEnable(false);
            }

            @Override
            public void onFail() {
                btnGestureReset.setEnabled(true);
                gestureTips1.setVisibility(View.VISIBLE);
                gestureTips1.setText(R.string.system_security_gesture_repeat_tips);
                gestureTips2.setVisibility(View.GONE);
                gestureErrorTips.setVisibility(View.VISIBLE);
                gestureErrorTips.setText(R.string.system_security_gesture_verify_error_tips);
            }
        });
    }

    /**
     * 用户错误次数过多监听
     */
    private void gestureRetryLimitListener() {
        /**
         * 用户滑动出现3次错误时回调
         */
        gestureLock.setGestureUnmatchedExceedListener(3,
                new GestureUnmatchedExceedListener() {
                    @Override
                    public void onUnmatchedExceedBoundary() {
                        Log.d(TAG,"错误次数过多，请稍后再试!");
                    }
                });
    }

    @OnClick({R.id.common_back_btn, R.id.btn_gesture_reset, R.id.btn_gesture_save,R.id.btn_gesture_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
                //Fall through
            case R.id.btn_gesture_cancel:
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_systemSafe"));
                break;
            case R.id.btn_gesture_reset:
                // Returns to the capture state; in mode 6 it also clears any password held by the
                // widget. resetUser then clears the input, and the widget disabled by onSuccess is
                // enabled again.
                restoreDefaultSetStatus();
                if (mType == 6) {
                    gestureLock.setPassword(null);
                }
                gestureLock.resetUser();
                btnGestureReset.setEnabled(false);
                gestureLock.setEnable(true);
                break;
            case R.id.btn_gesture_save:
                // Mode 9 first empties another stored password setting, then falls through into
                // mode 6's writes. Every other mode saves nothing here but still navigates away
                // below.
                switch (mType) {
                    case 9:
                        Settings.System.putString(mContext.getContentResolver(), "xbh_screen_lock_password", "");
                        //Fall through
                    case 6:
                        Settings.System.putString(mContext.getContentResolver(), "xbh_gesture_lock_password", mCurrentSelectStr);
                        Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_type", "GESTURE_LOCK");
                        // The status is stored as the string "true", and mode 1 later writes
                        // String.valueOf(false) to the same key.
                        Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_status", String.valueOf(true));
                        break;
                }
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_systemSafe"));
                break;
        }
    }
}
