/*
 * Runs a settings screen for speaker volume and screen backlight, with a presenter doing every
 * read and write. init fills both seek bars from the presenter and wires listeners that send
 * slider moves back through it. It also shows the current light and sound mode labels, read from
 * the middleware interface. While automatic backlight is on, a repeating Rx timer keeps the
 * brightness bar in step, and the bar is greyed and disabled. Two broadcast receivers, registered
 * at the end of init and unregistered in onDestroyView, keep the radio group and volume bar in
 * step with outside changes, while a brightness drag turns touch sensing off and restores it on
 * release.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.generalsetting.common.simplelistener.BaseOnSeekBarChangeListener;
import com.talrarex.jyjsetting.generalsetting.contract.VolumeLightContract;
import com.talrarex.jyjsetting.generalsetting.presenter.VolumeLightPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import xbh.platform.middleware.enums.EnumDisplayPresetItem;

public class BaseVolumeLightFragment extends BaseFragment<VolumeLightPresenter> implements VolumeLightContract.IVolumeLightView {

    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;

    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which sets every
     * bound view field to null, so no callback may touch those fields after that.
     */
    Unbinder unbinder;
    @BindView(R.id.sb_volume_adjust)
    SeekBar sbVolumeAdjust;
    @BindView(R.id.light_config_rg)
    RadioGroup lightConfigRg;
    @BindView(R.id.sb_brightness_adjust)
    SeekBar sbBrightnessAdjust;
    @BindView(R.id.volume_light_adjust_ll)
    LinearLayout volumeLightAdjustLl;

    @BindView(R.id.brightness_adjust_ll)
    LinearLayout brightnessAdjustContainer;

    /**
     * Set on ACTION_DOWN only when this fragment itself turned touch sensing off, so
     * onStopTrackingTouch turns it back on only in that case and leaves a disable made elsewhere
     * alone.
     */
    private boolean mNeedToEnableTouchSensing = false;
    /**
     * Snapshot of the presenter's touch-sensing state, taken at each ACTION_DOWN on the brightness
     * bar.
     */
    private boolean mCurrentTouchInductionState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_general_volume_light_layout, container, false);
        // Fills the @BindView fields from the inflated layout and wires the @OnClick handler; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public VolumeLightPresenter setPresenter() {
        return new VolumeLightPresenter<>(this, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        subTitleTv.setText(R.string.general_volume_light);
        //声音进度条
        sbVolumeAdjust.setProgress(mPresenter.getVolumeData());
        //自动背光条
        setBrightnessProgress(mPresenter.getBrightnessData());

        //背光配置
        mPresenter.setBrightnessChecked(lightConfigRg);
        // Starts or stops the polling timer and greys the bar to match the radio selection just
        // applied; the listener below makes the same call so a later mode switch takes effect at
        // once.
        refreshAutoBackLight();
        //监听背光配置
        lightConfigRg.setOnCheckedChangeListener((group, checkedId) -> {
            // The presenter stores the new selection first, so refreshAutoBackLight reads the
            // updated auto-backlight flag.
            mPresenter.updateBrightnessConfig(group);
            refreshAutoBackLight();
        });

        //ro.backlight.auto.ui.enable为false时隐藏背光配置
        if (!SystemProperties.getBoolean("ro.backlight.auto.ui.enable", true)) {
            lightConfigRg.setVisibility(View.GONE);
            // With the radio group gone, the brightness row's top margin is zeroed so no gap is
            // left where the group was; the cast assumes the row's parent is a LinearLayout.
            ViewGroup.LayoutParams lp = brightnessAdjustContainer.getLayoutParams();
            ((LinearLayout.LayoutParams) lp).topMargin = 0;
            brightnessAdjustContainer.setLayoutParams(lp);
        }

        //声音改变监听
        sbVolumeAdjust.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, from a drag or from a setProgress call such as the volume
                // receiver's, is written through to the presenter.
                mPresenter.setVolume(seekBar.getProgress());
            }
        });
        //自動背光调整禁止区域
        brightnessAdjustContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row shows the notice only while auto backlight is on; in manual
                // mode it does nothing.
                if (mPresenter.getAutoBackLightEnable()) {
                    ToastUtil.showToast(getContext().getString(R.string.auto_adjust_light_notify), false);
                }

            }
        });
        //背光改变监听
        sbBrightnessAdjust.setOnSeekBarChangeListener(new BaseOnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Restores touch sensing only if ACTION_DOWN turned it off; the flag is cleared
                // first so a repeated stop event does not restore it twice.
                if (mNeedToEnableTouchSensing) {
                    mNeedToEnableTouchSensing = false;
                    SystemProperties.set("temp.disable.touch.induction", "0");
                    mPresenter.setTouchSensing(true);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is sent as backlight 1, so dragging to the left end never asks for
                // less than 1; setBrightnessProgress maps a reading of 1 or less back to 0, so the
                // two stay in step.
                if (progress == 0) {
                    mPresenter.setBackLight(1);
                } else {
                    mPresenter.setBackLight(progress);
                    // Any level other than 25 writes false to the save_energy_enable system
                    // setting; progress 25 and the 0 case leave that setting unchanged.
                    if(progress != 25){
                        Settings.System.putString(mContext.getContentResolver(),"save_energy_enable",String.valueOf(false));
                    }
                }
            }
        });

        //背光进度条触摸监听
        sbBrightnessAdjust.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_DOWN, and only when sensing is on and the property does not
                // already mark it disabled; returning false lets the SeekBar still handle the
                // event as a drag.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mCurrentTouchInductionState = mPresenter.getTouchSensingEnable();
                    if (mCurrentTouchInductionState) {
                        if (!SystemProperties.getBoolean("temp.disable.touch.induction", false)) {
                            mNeedToEnableTouchSensing = true;
                            // The property records the temporary disable, so another ACTION_DOWN
                            // during the same drag finds it set and does nothing.
                            SystemProperties.set("temp.disable.touch.induction", "1");
                            mPresenter.setTouchSensing(false);
                        }
                    }
                }

                return false;
            }
        });

        // A tap on the whole adjust area shows a tip, but only while save_energy_enable reads
        // true.
        volumeLightAdjustLl.setOnClickListener(view -> {
            //弹窗点击事件
            if(getSaveEnergyEnable()){
                Toast.makeText(mContext,R.string.general_volume_light_adjust_tip,Toast.LENGTH_SHORT).show();
            }

        });

        //灯光模式与声音模式
        lightModeText.setText(getLightModeText());
        // Both mode labels are set only here in init and are not refreshed by any receiver below.
        volumeModeText.setText(getVolumeModeText());

        //刷新一下省电模式
        freshSaveEnergy();
        // Receivers are registered last, after every view is bound and seeded.
        registerMoveReceiver();//注册广播，监听自动背光调光按钮状态
        registerVolumeReceiver();//注册广播，监听音量改变广播
    }

    /**
     * Called from init and from each auto-backlight broadcast. With power saving on it only logs
     * and shifts the brightness thumb offset; otherwise it enables every child of the radio group.
     */
    private void freshSaveEnergy(){
        if(getSaveEnergyEnable()){
            LogUtils.d("BaseVolumeLightFragment","SP_SAVE_ENERGY_KEY true");
            sbBrightnessAdjust.setThumbOffset(25);
        }else{
            for (int i = 0; i < lightConfigRg.getChildCount(); i++) {
                View view = lightConfigRg.getChildAt(i);
                view.setEnabled(true);
            }
        }
    }

    /**
     * 根据灯光模式，获取显示的模式资源ID
     *
     * @return
     */
    private int getLightModeText() {
        // Maps the key from getLightMode to a label; a key not matched here gets the standard
        // label.
        switch (getLightMode()) {
            case "LIGHT_BRIGHT":
                return R.string.light_bright;
            case "LIGHT_STANDARD":
                return R.string.light_standard;
            case "LIGHT_COLORFUL":
                return R.string.light_colorful;
            case "LIGHT_CUSTOM":
                return R.string.light_custom;
        }
        return R.string.light_standard;
    }

    private String getLightMode() {
        // NORMAL's ordinal stays as the preset if the remote call throws RemoteException.
        int preset = EnumDisplayPresetItem.NORMAL.ordinal();
        try {
            preset = SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().getPreset().ordinal();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Ordinals 0, 1, 2 and 4 map to fixed keys; any other ordinal, 3 for example, falls
        // through to the KEY_LIGHT_MODE preference, which defaults to LIGHT_STANDARD.
        switch (preset) {
            case 0:
                return "LIGHT_STANDARD";
            case 1:
                return "LIGHT_BRIGHT";
            case 2:
                return "LIGHT_COLORFUL";
            case 4:
                return "LIGHT_CUSTOM";
        }
        return (String) SPUtil.get(mContext, "KEY_LIGHT_MODE", "LIGHT_STANDARD");
    }

    private int getVolumeModeText() {
        // Stays 0, which gives the standard label, when the interface is null or the remote call
        // fails.
        int soundMode = 0;
        try {
            soundMode = SystemApplication.mMiddleWareAidlInterface.getSoundMode();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        // Modes 0 to 3 and 5 have their own labels; 4 or any other value gets the standard label.
        switch (soundMode) {
            case 0:
                return R.string.volume_standard;
            case 1:
                return R.string.volume_meeting;
            case 2:
                return R.string.volume_classroom;
            case 3:
                return R.string.volume_video;
            case 5:
                return R.string.volume_custom;

        }

        return R.string.volume_standard;
    }

    //获取省电模式的状态
    public boolean getSaveEnergyEnable() {
        // An absent setting counts as off, and Boolean.valueOf returns true only for a
        // case-insensitive "true", so any other text also reads as off.
        String data = android.provider.Settings.System.getString(mContext.getContentResolver(),"save_energy_enable");
        LogUtils.d("BaseVolumeLightFragment","getSaveEnergyEnable : " + data);
        if(data == null){
            return false;
        }
        //String转boolean
        return Boolean.valueOf(data);
    }

    /**
     * Subscription of the auto-backlight polling timer; disposed when auto mode turns off and in
     * onDestroyView.
     */
    private Disposable autoBrightnessDisposable;

    private void refreshAutoBackLight() {
        boolean autoBackLightEnable = mPresenter.getAutoBackLightEnable();
        // Every tick, 1 s after start and then every 2 s, shows the backlight the auto mode set.
        if (autoBackLightEnable) {
            //启动定时
            autoBrightnessDisposable = Observable.interval(1, 2, TimeUnit.SECONDS)//處理輪詢
                    .subscribe(aLong -> setBrightnessProgress(mPresenter.getBrightnessData()));
        } else {
            // Stopping the timer leaves the bar at its last polled value until setLightBar below
            // reloads it.
            RxSchedulersHelper.rxDispose(autoBrightnessDisposable);//取消任务
        }
        // Greys and locks the bar while auto mode is on and re-enables it otherwise.
        setLightBar(autoBackLightEnable);

    }

    private void setBrightnessProgress(int brightness){
        // Backlight 0 and 1 both show as progress 0, the inverse of the listener's 0-to-1 mapping;
        // a reading of 1, for example, puts the thumb at the left end.
        if (brightness<=1) {
            sbBrightnessAdjust.setProgress(0);
        } else {
            sbBrightnessAdjust.setProgress(brightness);
        }
    }
    @Override
    public void onDestroyView() {
        // The timer is disposed before unbind sets the bar to null, so later ticks do not reach
        // it; both receivers are unregistered here to pair with init.
        super.onDestroyView();
        RxSchedulersHelper.rxDispose(autoBrightnessDisposable);
        unbinder.unbind();
        unRegisterMoveReveiver();
        unregisterVolumeReceiver();
    }


    @BindView(R.id.light_mode_edit_iv)
    ImageView lightModeEditIv;
    @BindView(R.id.volume_mode_edit_iv)
    ImageView volumeModeEditIv;
    @BindView(R.id.volume_mode_text)
    TextView volumeModeText;
    @BindView(R.id.light_mode_text)
    TextView lightModeText;

    @OnClick({R.id.volume_mode_edit_iv, R.id.light_mode_edit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.volume_mode_edit_iv:        //声音模式

                // Posts a ChangeFragmentEvent keyed by page name; another subscriber to EventBus
                // is left to switch pages.
                EventBus.getDefault().post(new ChangeFragmentEvent<>("general_volumeMode"));
                break;
            case R.id.light_mode_edit_iv:        //灯光模式

                EventBus.getDefault().post(new ChangeFragmentEvent<>("general_lightMode"));
                break;
        }
    }

    /**
     * isGray true swaps in the grey progress drawable and turns off click, focus and enabled
     * state; false restores the normal drawable and input.
     */
    public void setLightBar(boolean isGray) {
        Drawable seekBarDrawable;
        if (isGray) {
            seekBarDrawable = getResources().getDrawable(R.drawable.seek_bar_drawable_gray);
            sbBrightnessAdjust.setClickable(false);
            sbBrightnessAdjust.setFocusable(false);
            sbBrightnessAdjust.setEnabled(false);
        } else {
            seekBarDrawable = getResources().getDrawable(R.drawable.seek_bar_drawable);
            sbBrightnessAdjust.setClickable(true);
            sbBrightnessAdjust.setFocusable(true);
            sbBrightnessAdjust.setEnabled(true);
        }
        // The current drawable's bounds are saved and put on the replacement, so it draws in the
        // same area.
        Rect bounds = sbBrightnessAdjust.getProgressDrawable().getBounds();
        sbBrightnessAdjust.setProgressDrawable(seekBarDrawable);
        sbBrightnessAdjust.getProgressDrawable().setBounds(bounds);
        sbBrightnessAdjust.setProgress(mPresenter.getBrightnessData());
    }

    //监听开关打开关闭的广播
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * Custom action for auto-backlight switching; MoveToBackReceiver listens for it.
     */
    private static final String JYJ_LIGHT_BRIGHT_CHANGE = "com.talrarex.switch.autobrightlight";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private MoveToBackReceiver moveToBackReceiver;
    private AudioManager mAudioManager;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;

    private boolean isReg = false;

    //自动背光调光事件
    private void registerMoveReceiver() {
        //实例化广播
        moveToBackReceiver = new MoveToBackReceiver();
        IntentFilter intentFilter = new IntentFilter(JYJ_LIGHT_BRIGHT_CHANGE);
        // Registered on the fragment's context and removed in onDestroyView; both calls need the
        // fragment to be attached to a context.
        getContext().registerReceiver(moveToBackReceiver, intentFilter);
        isReg = true;
    }

    private void unRegisterMoveReveiver() {
        getContext().unregisterReceiver(moveToBackReceiver);
    }

    /**
     * On each auto-backlight broadcast it sets the radio group from the presenter again, as init
     * does, and reruns freshSaveEnergy.
     */
    public class MoveToBackReceiver extends BroadcastReceiver {
        private static final String TAG = "MoveToBackReceiver";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d(TAG, "onReceive: action===>" + action);
            if (action.equals(JYJ_LIGHT_BRIGHT_CHANGE)) {
                mPresenter.setBrightnessChecked(lightConfigRg);
                freshSaveEnergy();
            }
        }
    }

    //注册广播 声音改变事件

    private void registerVolumeReceiver() {
        //实例化广播
        mVolumeBroadcastReceiver = new VolumeBroadcastReceiver();
        // The application context's AudioManager is kept so the receiver can read the music stream
        // level.
        mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        //添加接收音量改变
        intentFilter.addAction(VOLUME_CHANGED_ACTION);
        // The filter holds only VOLUME_CHANGED_ACTION; the registration is paired with
        // unregisterVolumeReceiver in onDestroyView.
        getContext().registerReceiver(mVolumeBroadcastReceiver, intentFilter);
    }


    private void unregisterVolumeReceiver() {
        getContext().unregisterReceiver(mVolumeBroadcastReceiver);
    }

    /**
     * Only music-stream changes move the volume bar; the stream-type extra defaults to -1, so a
     * broadcast without it is ignored.
     */
    private class VolumeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (VOLUME_CHANGED_ACTION.equals(action)) {
                int streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
                if (streamType == AudioManager.STREAM_MUSIC) {
                    //媒体通道，音量改变
                    int index = mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
                    // -1 stands for a missing AudioManager and leaves the bar as it is. Setting
                    // the progress also fires the volume listener, which writes the same level
                    // back through the presenter.
                    if (index >= 0) {
                        //音量进度更改
                        sbVolumeAdjust.setProgress(index);
                    }

                }
            }
        }
    }

}
