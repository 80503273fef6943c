/*
 * Shows the attached microphone and camera devices and offers a camera preview page. init sets up
 * the surface callback, a USB broadcast receiver and a repeating analog-microphone check, then
 * asks the presenter for the device list. refreshMicDevice, refreshCameraDevice and
 * openCameraCacllBack are the contract's view methods; they toggle device labels, buttons and the
 * preview overlay. The detection button shows the preview page and exitEdit hides it; showing and
 * hiding the SurfaceView drives surfaceCreated and surfaceDestroyed, which open and close the
 * camera. onDestroyView stops the receiver, the check and the camera, and onDestroy unbinds the
 * views.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.contract.PeripheralsContract;
import com.talrarex.jyjsetting.advancedsetting.presenter.PeripheralsPresenter;
import com.talrarex.jyjsetting.common.base.BaseFragment;

public class PeripheralsFragment extends BaseFragment<PeripheralsPresenter> implements PeripheralsContract.IPeripheralsView, SurfaceHolder.Callback {

    /**
     * The what code of the repeating analog-mic check; the same code is used to cancel it.
     */
    private static final int MSG_CHECK_ANALOG_MIC = 0;

    @BindView(R.id.tv_mic_empty)
    TextView mTvMicEmpty;
    @BindView(R.id.tv_mic_device)
    TextView mTvMicDevice;
    @BindView(R.id.tv_analog_mic_device)
    TextView mTvAnalogMic;
    @BindView(R.id.btn_setitng)
    Button mBtnSetting;
    @BindView(R.id.tv_camera_empty)
    TextView mTvCameraEmpty;
    @BindView(R.id.tv_camera_deice)
    TextView mTvCameraDevice;
    @BindView(R.id.btn_detection)
    Button mBtnDetection;
    @BindView(R.id.sb_mic_volume)
    SeekBar mSbMicVolume;
    @BindView(R.id.ll_mic_edit)
    LinearLayout mLlMicEdit;
    @BindView(R.id.common_back_btn)
    ImageView mIvBack;
    @BindView(R.id.sub_title_tv)
    TextView mTvTitle;
    @BindView(R.id.sfv_camera)
    SurfaceView mSurfaceView;
    @BindView(R.id.camera_view)
    View mView;
    @BindView(R.id.ll_camera_edit)
    RelativeLayout mLlCameraEdit;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;

    /**
     * Unbound in onDestroy rather than onDestroyView, so the view fields are still set while
     * onDestroyView hides mLlMicEdit.
     */
    private Unbinder mUnbinder;
    /**
     * Created lazily in init and dropped in onDestroyView, so a recreated view gets a fresh
     * handler.
     */
    private CheckHandler mCheckHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_advance_peripherals_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public PeripheralsPresenter setPresenter() {
        return new PeripheralsPresenter<>(this,getContext());
    }

    @Override
    public void init() {
        // The surface starts GONE below, so the camera callbacks fire only once the detection page
        // makes it visible.
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        registerMountReceiver();
        mLlNormal.setVisibility(View.VISIBLE);
        mLlMicEdit.setVisibility(View.GONE);
        mLlCameraEdit.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.GONE);
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.advance_peripherals_title));
        // getDeviceList is the one refresh path shared by init, the USB receiver and the periodic
        // check.
        mPresenter.getDeviceList();
        mSbMicVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Volume is sent only when a drag ends, giving one write per gesture instead of one
            // per step. setProgress from refreshMicDevice reaches only the empty
            // onProgressChanged, so it writes nothing.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress=seekBar.getProgress();
                mPresenter.setVolume(progress);
            }
        });
        if (mCheckHandler == null) {
            mCheckHandler = new CheckHandler();
        }
        // The first check runs after 2000 ms, and each check reschedules the next.
        mCheckHandler.sendEmptyMessageDelayed(MSG_CHECK_ANALOG_MIC,2000);
    }

    /**
     * btn_setitng is registered here but has no case, so its click reaches default and changes
     * nothing on this screen.
     */
    @OnClick({R.id.btn_detection,R.id.btn_setitng,R.id.common_back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches to the camera page. Making the SurfaceView visible triggers surfaceCreated
            // and so opens the camera; mView stays shown until openCameraCacllBack hides it.
            case R.id.btn_detection:
                mLlNormal.setVisibility(View.GONE);
                mLlMicEdit.setVisibility(View.GONE);
                mLlCameraEdit.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
                mSurfaceView.setVisibility(View.VISIBLE);
                mIvBack.setVisibility(View.VISIBLE);
                mTvTitle.setText(getString(R.string.advance_peripherals_camera_detection));
                break;
            case R.id.common_back_btn:
                exitEdit();
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the device list. Hiding the SurfaceView destroys its surface, so surfaceDestroyed
     * closes the camera.
     */
    private void exitEdit() {
        mLlNormal.setVisibility(View.VISIBLE);
        mLlMicEdit.setVisibility(View.GONE);
        mLlCameraEdit.setVisibility(View.GONE);
        mSurfaceView.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.advance_peripherals_title));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mPresenter.openCamera();
    }

    /**
     * Preview starts on every size or format change, after surfaceCreated has asked for the
     * camera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mPresenter.previewCamera(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mPresenter.closeCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterMountReceiver();
        mLlMicEdit.setVisibility(View.GONE);
        // Also closes the camera here, covering a view torn down while the preview page is open.
        mPresenter.closeCamera();
        // Removing pending messages stops the self-rescheduling check; nulling the handler lets
        // the next init build a new one.
        mCheckHandler.removeMessages(MSG_CHECK_ANALOG_MIC);
        mCheckHandler = null;
    }

    @Override
    public void openCameraCacllBack(boolean succ) {
        mView.setVisibility(View.GONE);
    }

    @Override
    public void refreshMicDevice(boolean empty) {
        // A true flag fills in the device rows and enables the settings button; false shows the
        // empty label and disables it. Example: with only an analog mic present, the USB row is
        // hidden and the analog label shown.
        if (empty) {
            mTvMicEmpty.setVisibility(View.GONE);
            if (mPresenter.hasUsbAudioMicDevice()) {
                mTvMicDevice.setVisibility(View.VISIBLE);
                String device_name=mPresenter.getMicDeviceName();
                // An empty name falls back to the unknown-device label.
                if("".equals(device_name)){
                    device_name=getString(R.string.advance_peripherals_unknow_device);
                }
                mTvMicDevice.setText(device_name);
            } else {
                mTvMicDevice.setVisibility(View.GONE);
            }
            if(mPresenter.hasAnalogMicDevice()){
                mTvAnalogMic.setVisibility(View.VISIBLE);
                mTvAnalogMic.setText(R.string.analog_microphone);
            }else{
                mTvAnalogMic.setVisibility(View.GONE);
            }
            mBtnSetting.setEnabled(true);
            // Progress is reloaded from the presenter on each refresh.
            mSbMicVolume.setProgress(mPresenter.getVolume());
        } else {
            mTvMicEmpty.setVisibility(View.VISIBLE);
            mTvMicDevice.setVisibility(View.GONE);
            mTvAnalogMic.setVisibility(View.GONE);
            mBtnSetting.setEnabled(false);
        }
    }

    @Override
    public void refreshCameraDevice(boolean empty) {
        if (empty) {
            mTvCameraEmpty.setVisibility(View.GONE);
            mTvCameraDevice.setVisibility(View.VISIBLE);
            String device_name=mPresenter.getCameraDeviceName();
            if("".equals(device_name)){
                device_name=getString(R.string.advance_peripherals_unknow_device);
            }
            mTvCameraDevice.setText(device_name);
            mBtnDetection.setEnabled(true);
        } else {
            mTvCameraEmpty.setVisibility(View.VISIBLE);
            mTvCameraDevice.setVisibility(View.GONE);
            mBtnDetection.setEnabled(false);
            // Leaving the preview page when the camera disappears hides the SurfaceView, which
            // closes the camera through surfaceDestroyed.
            exitEdit();
        }
    }

    /**
     * Any of the three USB actions re-reads the whole device list; the intent's content is not
     * inspected.
     */
    private BroadcastReceiver mReceiver=new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.getDeviceList();
        }
    };

    private void registerMountReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.hardware.usb.action.USB_STATE");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        getContext().registerReceiver(mReceiver, filter);
    }

    private void unregisterMountReceiver() {
        if (mReceiver!=null) {
            getContext().unregisterReceiver(mReceiver);
        }
    }


    /**
     * Runs on the Looper of the thread that created it in init. Each check refreshes the mic rows
     * directly when an analog mic is present, or otherwise asks for the full device list. It then
     * schedules the next check 2000 ms later, so it repeats until onDestroyView removes the
     * message.
     */
    class CheckHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_CHECK_ANALOG_MIC:
                    if(mPresenter.hasAnalogMicDevice()){
                        refreshMicDevice(true);
                    }else{
                        mPresenter.getDeviceList();
                    }
                    sendEmptyMessageDelayed(MSG_CHECK_ANALOG_MIC,2000);
                    break;
            }
        }
    }

}
