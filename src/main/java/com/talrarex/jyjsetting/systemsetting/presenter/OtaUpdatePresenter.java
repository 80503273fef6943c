/*
 * Drives the OTA update screen by turning view requests into calls on an OtaUpdateDataSourceImpl
 * model and turning OtaMsgEvent notifications from the default EventBus into view updates. init()
 * has to run before any events can arrive, because it registers this object as a subscriber.
 * onDestroy() unregisters it and releases the model's OTA listener. A local check either offers
 * the local-file upgrade or falls back to a model firmware request, and a network update requests
 * the upgrade and then starts the download. Verification, progress, failure and new-version events
 * are all handled on the main thread in onMessageEvent.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.RadioGroup;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.OtaMsgEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.systemsetting.contract.OtaUpdateContract;
import com.talrarex.jyjsetting.systemsetting.model.OtaUpdateDataSource;
import com.talrarex.jyjsetting.systemsetting.model.OtaUpdateDataSourceImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtaUpdatePresenter<V extends OtaUpdateContract.IOtaUpdateView> implements OtaUpdateContract.IOtaUpdatePresenter {
    private static final String TAG = OtaUpdatePresenter.class.getSimpleName();
    /**
     * Model created by the constructor; each presenter gets its own instance.
     */
    private OtaUpdateDataSource mModel;
    private V mView;
    /**
     * Application context, used only to resolve string resources for the messages shown by
     * onMessageEvent.
     */
    private Context mContext;
    /**
     * Event ids are compared against OtaMsgEvent.getEvent(), so they must equal the values used
     * when events are posted. Ids 0 to 2 are private, while 3 to 9 are public and visible to other
     * classes.
     */
    private static final int MSG_VERIFY_SUCCESS = 0;
    private static final int MSG_VERIFY_FAIL = 1;
    private static final int MSG_VERIFY_PROGRESS = 2;
    public static final int MSG_LOCAL_UPGRADE_FAIL = 3;


    public static final int MSG_NETWORK_UPGRADE_FAIL = 4;
    public static final int MSG_DOWNLOAD_PROGRESS = 5;
    public static final int MSG_DOWNLOAD_COMPLETE = 6;

    public static final int MSG_IS_NEWEST = 7;
    public static final int MSG_DOWNLOAD_FAILED = 8;
    public static final int MSG_HAS_NEW_VERSION = 9;




    /**
     * No EventBus registration happens here, so events are not received until init() is called.
     */
    public OtaUpdatePresenter(V view) {
        mView = view;
        mModel = new OtaUpdateDataSourceImpl();
        mContext = SystemApplication.applicationContext;

    }

    @Override
    public void init() {
        // Once registered, posted OtaMsgEvent objects reach onMessageEvent until onDestroy
        // unregisters this object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void checkLocalUpdateFile() {
        // The model reports whether a local update file exists, plus its description. Each branch
        // stores the new-version flag in the model and sets the view's local-upgrade mode.
        mModel.checkLocalUpdateFile((hasNewFile,describe)->{
            if(hasNewFile){
                mModel.updateSystemHasNewVersionStatus(true);
                mView.setIsLocalUpgrade(true);
                mView.showLocalNewVersionView(describe);
            }else {
                mModel.updateSystemHasNewVersionStatus(false);
                mView.setIsLocalUpgrade(false);
                // With no local file, the model is asked for a firmware upgrade with false;
                // startNetworkUpdate passes true instead.
                mModel.requestFirmwareUpgrade(false);
            }

        });
    }

    @Override
    public void startLocalUpdate() {
        mModel.startLocalUpgrade();
    }

    @Override
    public String getCurrentModeName() {
        return mModel.getCurrentModeName();
    }

    @Override
    public void getOtaServer(RadioGroup RadioGroup) {
        RadioGroupUtils.setChecked(RadioGroup,mModel.getOtaServer());
    }

    @Override
    public String getCustomOtaServer() {
        return mModel.getCustomOtaServer();
    }

    @Override
    public void setOtaServer(RadioGroup RadioGroup) {
        // "CHINESE" is the default value passed to getChecked before the result is stored as the
        // OTA server.
        mModel.setOtaServer(RadioGroupUtils.getChecked(RadioGroup, "CHINESE"));
    }

    @Override
    public String getUpdateLog() {
        return mModel.getNewDescribe();
    }



    @Override
    public void startNetworkUpdate() {
        // The upgrade is requested before the download starts; progress and completion are handled
        // in onMessageEvent.
        mModel.requestFirmwareUpgrade(true);
        mModel.startDownload();
    }



    /**
     * ThreadMode.MAIN makes every view call below run on the UI thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OtaMsgEvent event) {
        switch (event.getEvent()) {
            case MSG_VERIFY_SUCCESS:
                mView.showMsg(mContext.getString(R.string.system_ota_check_success));
                break;
            case MSG_VERIFY_FAIL:
                mView.showMsg(mContext.getString(R.string.system_ota_check_fail));
                mView.showNormalView();
                break;
            case MSG_VERIFY_PROGRESS:
                // The param must be a non-null Integer, because it is cast and then unboxed in the
                // comparison. Only exactly 100 also shows the success message; for example, 99
                // only moves the bar.
                Integer progress = (Integer)event.getParam();
                mView.showProgress(progress);
                if (progress == 100)
                    mView.showMsg(mContext.getString(R.string.system_ota_check_success));
                break;
            case MSG_LOCAL_UPGRADE_FAIL:
                mView.showMsg(mContext.getString(R.string.system_ota_check_file_error));
                mView.showNormalView();
                break;
            case MSG_NETWORK_UPGRADE_FAIL:
                String error = (String)event.getParam();
                Log.d(TAG, "onMessageEvent: "+error);
                // Substrings are tested in order and the first match picks the message; for
                // example, "SocketTimeoutException ..." shows system_ota_is_newest. If no
                // substring matches, no message is shown, but the view is still reset and the raw
                // error still goes to showExceptionToast.
                if(error.contains("server connect failed") || error.contains("SocketTimeoutException")){
                    mView.showMsg(mContext.getString(R.string.system_ota_is_newest));
                }else if(error.contains("MalformedJsonException")){
                    LogUtils.d(TAG, "json file has exception!");
                    mView.showMsg(mContext.getString(R.string.system_ota_fail_no_network));
                }else if(error.contains("no new firmware")){
                    mView.showMsg(mContext.getString(R.string.system_ota_is_newest));
                }else if(error.contains("no new component") || error.contains("mac invalid")){
                    mView.showMsg(mContext.getString(R.string.system_ota_is_newesversion));
                }else if(error.contains("bad request or invalid hostname")){
                    mView.showMsg(mContext.getString(R.string.system_ota_system_is_newesversion));
                }
                mView.showNormalView();
                mView.showExceptionToast(error);
                break;
            case MSG_DOWNLOAD_PROGRESS:
                Integer downProgress = (Integer)event.getParam();
                mView.showProgress(downProgress);
                break;
            case MSG_DOWNLOAD_COMPLETE:
                // Completion forces the bar to 100, whatever the last progress value was.
                mView.showProgress(100);
                break;
            case MSG_IS_NEWEST:
                mView.showNormalView();
                mView.showMsg(mContext.getString(R.string.system_ota_is_newest));
                break;
            case MSG_DOWNLOAD_FAILED:
                // Whatever the error text, the view ends in its normal state and the raw error is
                // passed to showExceptionToast.
                String error1 = (String)event.getParam();
                if (error1.contains("Http416NotRangeException")) {

                }else if (error1.contains("SocketConnectException")){
                    mView.showNormalView();
                }else {
                    mView.showNormalView();
                }
                mView.showNormalView();
                mView.showExceptionToast(error1);
                break;

            case MSG_HAS_NEW_VERSION:
                // A reported new version sets the model flag, leaves local-upgrade mode and shows
                // the model's new description.
                mModel.updateSystemHasNewVersionStatus(true);
                mView.setIsLocalUpgrade(false);
                mView.setDescribeText(mModel.getNewDescribe());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes init() and also removes the listener held by the model.
        EventBus.getDefault().unregister(this);
        mModel.unRegisterOtaListener();
    }

}
