/*
 * Detects USB and analog microphones and USB cameras, and drives a camera preview for the
 * peripherals page. getDeviceList takes a snapshot of the attached USB devices into mHashMap. The
 * detection methods scan that snapshot by interface class and remember the matched product names
 * for the name getters. Call getDeviceList first, because both USB checks report false until a
 * snapshot exists. The camera flow is openCamera, then previewCamera on a worker thread, which
 * signals the view through mHandler, then closeCamera to release the camera and drop pending
 * messages.
 */
package com.talrarex.jyjsetting.advancedsetting.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.HitvManager;
import com.talrarex.jyjsetting.advancedsetting.contract.PeripheralsContract;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PeripheralsPresenter<V extends PeripheralsContract.IPeripheralsView> implements PeripheralsContract.IPeripheralsPresenter {

    /**
     * The only message mHandler acts on; it is sent once for each preview that starts
     * successfully.
     */
    private static final int MSG_REFRESH_UI = 100;

    /**
     * 显示类。
     */
    private V mView;       //V View层的基类
    /** USB设备管理类。 */
    private UsbManager mUsbManager;
    /** USB设备列表。 */
    private HashMap<String, UsbDevice> mHashMap;

    /** 麦克风设备名称。 */
    private String mMicDeviceName;
    /** 摄像头设备名称。 */
    private String mCameraName;

    /** 摄像头对象。 */
    private Camera mCamera;
    /** 摄像头id。 */
    private int mCameraId;

    /** Handler对象。 */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        // The no-argument Handler binds to the Looper of the thread that built the presenter, so
        // this method runs there. That is how previewCamera's worker thread gets the view callback
        // back onto that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == MSG_REFRESH_UI) {
                mView.openCameraCacllBack(true);
            }
        }
    };

    // temps.
    /** 是否有麦克风设备的临时存储值。 */
    private String mTempHasAudioMicDevice = "";
    /** 是否有摄像头设备的临时存储值。 */
    private String mTempHasCameraDevice = "";
    
    /**
     * The Context is used only to fetch UsbManager and is not kept.
     */
    public PeripheralsPresenter(V mView, Context context) {
        this.mView = mView;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        init();
    }

    @Override
    public void init() {
    }

    /** 获取usb设备列表。 */
    @Override
    public void getDeviceList() {
        // Each call replaces the snapshot, so devices plugged in later are seen only after this
        // runs again.
        mHashMap = mUsbManager.getDeviceList();
        if (mView!=null) {
            boolean hasAudioMicDevice = hasAudioMicDevice();
            boolean hasCameraDevice = hasCameraDevice();

            // 刷新UI.
            mView.refreshMicDevice(hasAudioMicDevice());
            // Stores the result as text, e.g. "true" or "false".
            mTempHasAudioMicDevice = Boolean.toString(hasAudioMicDevice);

            mView.refreshCameraDevice(hasCameraDevice());
            mTempHasCameraDevice = Boolean.toString(hasCameraDevice);
        }
    }

    /** 判断是否连接麦克风（usb、模拟麦克风）。 */
    @Override
    public boolean hasAudioMicDevice() {
        // Short-circuits: when a USB audio interface is found, the GPIO read in hasAnalogMicDevice
        // is skipped.
        return hasUsbAudioMicDevice() || hasAnalogMicDevice();
    }

    /** 判断是否连接麦克风USB设备。 */
    @Override
    public boolean hasUsbAudioMicDevice() {
        // A null or empty snapshot, e.g. before getDeviceList has run, means no USB microphone.
        if (mHashMap == null || mHashMap.size() == 0) {
            return false;
        }

        for (UsbDevice device : mHashMap.values()) {
            String deviceName = device.getProductName();
            int interfaceCount = device.getInterfaceCount();
            // Every interface is checked, so a composite device with any audio-class interface
            // counts as a microphone. The first match in the map's iteration order sets
            // mMicDeviceName.
            for (int i = 0; i < interfaceCount; i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface != null) {
                    int interfaceClass = usbInterface.getInterfaceClass();
                    // 是否为麦克风设备。
                    if (interfaceClass == UsbConstants.USB_CLASS_AUDIO) {
                        mMicDeviceName = deviceName;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 判断是否连接模拟麦克风。 */
    @Override
    public boolean hasAnalogMicDevice() {
        // 模拟麦克风的值为"0"：表示连接了音频设备；“1”：表示没有连接音频设备。
        int status = HitvManager.getInstance().getCusEx().cus_get_gpio_value(14, 0);
        // Any value other than 0 is treated as no analog microphone.
        return status == 0;
    }

    @Override
    public String getMicDeviceName() {
        // Turns null into "" so callers can display the name directly, even before any detection
        // has matched.
        if (TextUtils.isEmpty(mMicDeviceName)) {
            return "";
        }else {
            return mMicDeviceName;
        }
    }

    /** 判断是否连接摄像头设备。 */
    @Override
    public boolean hasCameraDevice() {
        if (mHashMap == null || mHashMap.size() == 0) {
            return false;
        }

        for (UsbDevice device : mHashMap.values()) {
            String deviceName = device.getProductName();
            int interfaceCount = device.getInterfaceCount();
            for (int i = 0; i < interfaceCount; i++) {
                UsbInterface usbInterface = device.getInterface(i);
                if (usbInterface != null) {
                    int interfaceClass = usbInterface.getInterfaceClass();
                    // 是否为摄像头设备。
                    if (interfaceClass == UsbConstants.USB_CLASS_VIDEO) {
                        // A video-class interface alone is not enough: if getNumberOfCameras()
                        // returns 0, that device yields false and the scan continues.
                        int cameraNumms = Camera.getNumberOfCameras();
                        if (cameraNumms > 0) {
                            mCameraName = deviceName;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getCameraDeviceName() {
        // Uses the same null-to-empty rule as getMicDeviceName.
        if (TextUtils.isEmpty(mCameraName)) {
            return "";
        }else {
            return mCameraName;
        }
    }

    @Override
    public int getVolume() {
        return 50;
    }

    @Override
    public void setVolume(int progress) {
    }

    @Override
    public void openCamera() {

        int numberOfCameras = Camera.getNumberOfCameras();//获取摄像头个数
        // The loop only logs each camera's facing; mCameraId ends as the last index, e.g. two
        // cameras leave it at 1.
        for(int cameraId = 0; cameraId < numberOfCameras; cameraId++){
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Log.d("========test=========", " 后置摄像头 ");
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Log.d("========test=========", " 前置摄像头");
            }
            mCameraId = cameraId;
        }

        // A failure is printed, not thrown, and mCamera stays unchanged (null unless a camera was
        // already open). previewCamera then returns without doing anything.
        try {
            mCamera = Camera.open(0);//打开第一个摄像头
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 预览摄像头画面。 */
    @Override
    public void previewCamera(final SurfaceHolder holder) {

        // Requires a successful openCamera: without a camera the thread returns, and only
        // IOException is caught.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the field once, so closeCamera setting mCamera to null during this run
                // cannot turn later calls into a null dereference.
                final Camera camera = mCamera;
                if (camera == null) {
                    return;
                }
                try {
                    // 获取Camera的参数
                    Camera.Parameters parameters = camera.getParameters();
                    // 获取支持的尺寸
                    List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
                    // These zeros become the preview and picture size when no listed size
                    // qualifies.
                    int mWidth = 0;
                    int mHeight = 0;
                    // 支持尺寸时，取第一个宽高均不为负的尺寸
                    if (sizeList.size() > 0) {
                        // Takes the first supported size in the camera's list order, e.g.
                        // [1280x720, 640x480] gives 1280x720, and reuses it for the picture size
                        // below.
                        for (Camera.Size size : sizeList) {
                            if (size.width >= 0 && size.height >= 0) {
                                mWidth = size.width;
                                mHeight = size.height;
                                break;
                            }
                        }
                    }
                    // 设置预览尺寸
                    parameters.setPreviewSize(mWidth,mHeight);
                    // 设置预览帧率，每秒3帧
                    parameters.setPreviewFrameRate(3);
                    // 设置图片格式
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    // 设置jpg照片的质量
                    parameters.set("jpeg-quality", 85);
                    // 设置照片的大小
                    parameters.setPictureSize(mWidth,mHeight);
                    // 设置聚焦模式
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    // 保存"设置"后的参数
                    camera.setParameters(parameters);
                    // 把摄像头图像显示在SufaceView上
                    camera.setPreviewDisplay(holder);
                    // 开始预览
                    camera.startPreview();

                    // Posted only after startPreview returns without an IOException, so the view
                    // hears of a successful start and of nothing else.
                    mHandler.sendEmptyMessage(MSG_REFRESH_UI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /** 关闭Camera对象。 */
    @Override
    public void closeCamera() {
        // Stops and releases before nulling the field, so a later openCamera can acquire the
        // device again.
        if(mCamera!=null){
            mCamera.stopPreview();//停止预览
            mCamera.release();//释放摄像头资源
            mCamera=null;//摄像头指向空
        }
        if (mHandler!=null) {
            // Clearing the queue keeps a refresh already posted by the preview thread from
            // reaching the view after close.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeMessages(MSG_REFRESH_UI);
        }
    }


}
