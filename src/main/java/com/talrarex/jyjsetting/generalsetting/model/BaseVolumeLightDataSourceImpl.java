/*
 * Connects the volume and display settings to the platform. Volume goes through AudioManager on
 * the music stream, while backlight, touch sensing and DCR go through the shared middleware AIDL
 * interface held on SystemApplication. Each middleware call catches NullPointerException and
 * RemoteException, so an unbound or failing service makes setters do nothing and getters return 0
 * or false. The auto-backlight flag is also saved in a content provider, and that stored value is
 * what its getter reads back.
 */
package com.talrarex.jyjsetting.generalsetting.model;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.RemoteException;
import android.os.SystemProperties;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;

public class BaseVolumeLightDataSourceImpl implements VolumeLightDataSource {
    private Context mContext;
    private AudioManager mAudioManager;

    /**
     * Uses the global application context, so SystemApplication must have set it before this
     * object is built, or getSystemService is called on null.
     */
    public BaseVolumeLightDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void setVolume(int value) {

        // When the persisted mute property reads "true", the music stream is unmuted first;
        // without this the new volume would be stored while the stream stays silent. Flags 0 means
        // no volume UI is shown.
        String muteState = SystemProperties.get("persist.sys.mute.state", "false");
        if ("true".equals(muteState)) {
            //先去解除静音状态，再去赋值
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    @Override
    public int getCurVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setBackLight(int value) {
        try {
            SystemApplication.mMiddleWareAidlInterface.setBacklight(value);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getBackLight() {
        // Stays 0 when the service is missing or the call fails, so callers cannot tell a failure
        // from a real zero backlight.
        int backlight = 0;
        try {
            backlight = SystemApplication.mMiddleWareAidlInterface.getBacklight();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return backlight;
    }

    @Override
    public void setAutoBackLight(boolean enabled) {
        //设置背光自动调节
        try {
            // The remote call and the saved flag are independent: a failed call is only logged,
            // and the flag is still saved and the broadcast still sent.
            SystemApplication.mMiddleWareAidlInterface.setAutoBacklightEnable(enabled);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

        //保存背光自动调节开关到数据库
        XBHContentProviderImpl.setAutoLightEnable(mContext, enabled);

        //开启自动调节时发送关闭黑板背光广播
        if (enabled) {
            mContext.sendBroadcast(new Intent("com.action.xbhOffBlackBoardLight"));
        }
    }

    @Override
    public boolean getAutoBackLightEnable() {
        String autoLight = XBHContentProviderImpl.getAutoLightEnableFromContentProvider(mContext);
        // Only the exact string "true" counts as enabled; null or any other stored value reads as
        // off.
        return autoLight != null && autoLight.equals("true");
    }

    @Override
    public boolean getTouchSensingEnable() {
        boolean isEnabled = false;
        try {
            // A null middleware field or a null system API both end in the caught
            // NullPointerException, giving false.
            isEnabled = SystemApplication.mMiddleWareAidlInterface.getSystemAPI().getTouchInduction();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return isEnabled;
    }

    @Override
    public void setTouchSensing(boolean enabled) {
        try {
            SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setTouchInduction(enabled);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getDcrEnable() {
        boolean isEnabled = false;
        try {
            isEnabled = SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().isDCREnable();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return isEnabled;
    }

    @Override
    public void setDcrEnable(boolean enabled) {
        try {
            SystemApplication.mMiddleWareAidlInterface.getDisplayAPI().enableDCR(enabled);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

}
