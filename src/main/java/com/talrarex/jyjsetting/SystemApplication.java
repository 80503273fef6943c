/*
 * Start-up for the settings application. It keeps the application context and two remote interface
 * handles in static fields for the rest of the app. On create it takes the middleware interface
 * from the ApiApplication callback and binds the OTA service. Once the OTA service connects, it
 * asks the OTA parser whether a newer version exists for this device model and stores the answer
 * through SPUtil under ota_update_is_has_new_flag. Both handles stay null until their callbacks
 * run, and mOTAManager returns to null on disconnect, so readers must check for null.
 */
package com.talrarex.jyjsetting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.jaldeza.ota.api.IOTAManager;
import com.talrarex.jyjsetting.common.utils.GitUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;
import com.talrarex.sdk.client.ApiApplication;

import xbh.platform.middleware.IMiddleWareAidlInterface;

public class SystemApplication extends ApiApplication {

    private static final String TAG = SystemApplication.class.getSimpleName();

    public static Context applicationContext;

    public static IMiddleWareAidlInterface mMiddleWareAidlInterface;
    public static IOTAManager mOTAManager;

    private static final String PACKAGE_NAME_OTA = "com.jaldeza.ota";

    private static final String ACTION_NAME_OTA = "com.action.jaldeza.ota.service";

    private static final String ACTION_NAME_MIDDLEWARE = "xbh.platform.middleware.MiddleWareService";
    private static final String PACKAGE_NAME_MIDDLEWARE = "xbh.platform.middleware";

    @Override
    public void onCreate() {
        super.onCreate();

        applicationContext = getApplicationContext();
        GitUtils.showApkInfo(this);

        ApiApplication.getApi(iMiddleWareAidlInterface -> mMiddleWareAidlInterface = iMiddleWareAidlInterface);

        bindOTAService();
        initData();
    }

    private void initData(){
    }

    /** 绑定ota服务. */
    private void bindOTAService() {

        Intent mServiceIntent = new Intent();
        mServiceIntent.setAction(ACTION_NAME_OTA);
        // Setting the package makes the intent explicit, which Android requires for binding
        // services since API 21.
        mServiceIntent.setPackage(PACKAGE_NAME_OTA);
        // BIND_AUTO_CREATE starts the service if it is not already running. otaConnection is
        // already set here because field initializers run before onCreate.
        bindService(mServiceIntent, otaConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection otaConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mOTAManager = IOTAManager.Stub.asInterface(service);
            try {
                boolean isHasNewOta = mOTAManager.getParse(0)
                        .hasNewVersion(SystemPropertiesUtil.get("ro.product.customer.model"));
                SPUtil.put(applicationContext, "ota_update_is_has_new_flag",isHasNewOta);
                Log.d(TAG, "onOtaConnected: [hasNewVersion] = "+isHasNewOta);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mOTAManager = null;
        }
    };

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (otaConnection != null) {
            unbindService(otaConnection);
        }
    }
}
