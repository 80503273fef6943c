/*
 * Declares device queries for microphones (any, USB, analog) and the camera, an int volume get and
 * set, and camera control; the view gets the camera open result and two refresh calls.
 */
package com.talrarex.jyjsetting.advancedsetting.contract;

import android.view.SurfaceHolder;

import com.talrarex.jyjsetting.advancedsetting.presenter.PeripheralsPresenter;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;

/**
 * Pairs the peripherals (microphone and camera) screen's presenter and view.
 */
public interface PeripheralsContract {

    interface IPeripheralsPresenter extends IBasePresenter {
        void getDeviceList();
        boolean hasAudioMicDevice();
        boolean hasUsbAudioMicDevice();
        boolean hasAnalogMicDevice();
        String getMicDeviceName();
        boolean hasCameraDevice();
        String getCameraDeviceName();
        int getVolume();
        void setVolume(int progress);
        /**
         * The camera is opened, previewed on a SurfaceHolder and closed by three separate calls;
         * the open result comes back through openCameraCacllBack.
         */
        void openCamera();
        void previewCamera(SurfaceHolder holder);
        void closeCamera();
    }

    interface IPeripheralsView extends IBaseView<PeripheralsPresenter> {
        void openCameraCacllBack(boolean succ);
        /**
         * true when a microphone is present.
         */
        void refreshMicDevice(boolean empty);
        /**
         * true when a camera is present.
         */
        void refreshCameraDevice(boolean empty);
    }
}
