/*
 * Bridges the settings UI's HDMI output strings to SourceHelper format codes and bridges the HDCP
 * flag to the middleware, mirroring each written value into SPUtil preferences. The format getter
 * and setter map between the same six strings and codes. Reads come from the hardware's current
 * state. A format rejection returned as -1 is reported by a toast posted to the main thread.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.sdk.Source.SourceHelper;

public class HdmiSettingDataSourceImpl implements HdmiSettingDataSource {

    private static final String TAG = "HdmiSettingDataSourceIm";
    private Context mContext;
    /**
     * Bound to the main looper so the rejection toast in setHdmiSettingConfig appears on the UI
     * thread, whatever thread calls the setter.
     */
    private Handler mHandler;

    public HdmiSettingDataSourceImpl(){
        mHandler = new Handler(Looper.getMainLooper());
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public String getHdmiSettingConfig() {
        SourceHelper sourceHelper = new SourceHelper(mContext);
        // The stored preference string is only a fallback: it is returned solely when the hardware
        // reports a code outside the six mapped below, for example 1 or 8.
        String item = (String)SPUtil.get(mContext,"hdmi_config","");
        int hdmiOutTimmingFormat = sourceHelper.getHdmiOutTimmingFormat();
        switch (hdmiOutTimmingFormat){
            case 0:
                item = "AUTO";
                break;
            case 2:
                item = "480P";
                break;
            case 3:
                item = "720P";
                break;
            case 6:
                item = "1080P";
                break;
            case 7:
                item = "4K_30HZ";
                break;
            case 9:
                item = "4K_60HZ";
                break;
        }

        return item;
    }

    @Override
    public void setHdmiSettingConfig(String config) {
        SPUtil.put(mContext,"hdmi_config",config);
        // 未识别的配置按4K_60HZ处理
        int item = 9;
        // Switching on a null config throws NullPointerException, so callers must pass a string.
        // The value is saved to preferences before this mapping, so even an unrecognized string is
        // stored while 9 is sent.
        switch (config){
            case "AUTO":
                item = 0;
                break;
            case "480P":
                item = 2;
                break;
            case "720P":
                item = 3;
                break;
            case "1080P":
                item = 6;
                break;
            case "4K_30HZ":
                item = 7;
                break;
            case "4K_60HZ":
                item = 9;
                break;
        }

        SourceHelper sourceHelper = new SourceHelper(mContext);
        int result = sourceHelper.setHdmiOutTimmingFormat(item);
        // -1 表示目标设备不支持
        if(result == -1){
            mHandler.post(() -> {

                ToastUtil.showToast(R.string.advance_target_device_is_not_supported,false);
            });
        }

        Log.d(TAG, "setHdmiSettingConfig: ======================================分割线========================================");
        Log.d(TAG, "setHdmiSettingConfig: result = " + result);
        Log.d(TAG, "setHdmiSettingConfig: ======================================分割线========================================");
    }

    @Override
    public boolean getHdcpEnable() {
        SPUtil.get(mContext,"hdmi_hdcp_config",false);
        try {
            // Returns false when the middleware binding or its system API is null, or when the
            // remote call fails.
            return SystemApplication.mMiddleWareAidlInterface.getSystemAPI().getHdmiOutHdcpEnable();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setHdcpEnable(boolean enable) {
        // The preference is written before the remote call, so it is kept even when the middleware
        // call fails.
        SPUtil.put(mContext,"hdmi_hdcp_config",enable);
        try {
            SystemApplication.mMiddleWareAidlInterface.setHdmiOutHdcp(enable);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }
}
