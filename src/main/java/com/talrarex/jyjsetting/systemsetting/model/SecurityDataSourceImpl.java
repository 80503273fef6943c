/*
 * Reads and writes the security settings: the auto-lock timeout, the screen-lock and app-lock
 * switches, the list of locked apps, the lock type and the USB-disk unlock switch. Most values are
 * kept as strings in Settings.System, but the timeout config is also kept in SPUtil preferences
 * and as a system property. The locked list is a Gson JSON array of package names, parsed by
 * getLockedAppDatas and written back by updateLockDatas. getLockAppDatas builds the list shown to
 * the user: installed preset apps first, then every non-system package, each one marked locked
 * when its package name is in the saved list.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;
import com.talrarex.jyjsetting.systemsetting.common.bean.SecurityAppBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 安全设置数据处理类
 */
public class SecurityDataSourceImpl implements SecurityDataSource {
    private static final String TAG = "SecurityDataSourceImpl";
    private Context mContext ;

    public SecurityDataSourceImpl() {
        // Uses the application-wide context, so SystemApplication.applicationContext must already
        // be set when an instance is built.
        mContext = SystemApplication.applicationContext;
    }

    /**
     * Maps a config id to a timeout in milliseconds, for example "LOCK_AFTER_30S" gives 30 * 1000
     * = 30000. Any other id, including the "LOCK_NOW" default, gives 0, and a null id throws
     * NullPointerException from the String switch.
     */
    private int getAutoLockTime(String id) {
        int timeOut = 0;
        switch (id) {
            case "LOCK_AFTER_5S":
                timeOut = 5;
                break;
            case "LOCK_AFTER_10S":
                timeOut = 10;
                break;
            case "LOCK_AFTER_30S":
                timeOut = 30;
                break;
            case "LOCK_AFTER_1M":
                timeOut = 60;
                break;
            case "LOCK_AFTER_10M":
                timeOut = 600;
                break;
            default:
                break;

        }
        return timeOut * 1000; // 单位为毫秒值
    }

    /**
     * The timeout in milliseconds goes to the system property, and the id goes to both preferences
     * and Settings.System; getAutoLockConfig reads only the preferences copy.
     */
    @Override
    public void setAutoLockConfig(String configId) {
        //更新系统属性中的锁屏超时值
        SystemPropertiesUtil.set("persist.lockscreen.timeout", Integer.toString(getAutoLockTime(configId)));
        SPUtil.put(mContext, "xbh_setting_screen_lock_config",configId);
        Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_config", configId);
    }

    @Override
    public String getAutoLockConfig() {
        // Falls back to "LOCK_NOW" when nothing has been saved yet.
        String configId = (String) SPUtil.get(mContext, "xbh_setting_screen_lock_config", "LOCK_NOW");
        return configId;
    }

    @Override
    public boolean getScreenLockStatus() {
        // Boolean.valueOf gives true only for "true" (any case), so a missing setting reads as
        // false.
        return Boolean.valueOf(Settings.System.getString(
                mContext.getContentResolver(), "xbh_setting_screen_lock_status"));
    }

    @Override
    public void setScreenLockStatus(boolean isChecked) {
        Settings.System.putString(mContext.getContentResolver(), "xbh_setting_screen_lock_status", String.valueOf(isChecked));
    }

    @Override
    public boolean getAppLockStatus() {
        // A missing setting reads as false, so app lock is off by default.
        Boolean status = Boolean.valueOf(Settings.System.getString(mContext.getContentResolver(), "app_lock_status"));
        List<String> lockDatas = getLockedAppDatas();
        // Has a side effect on the saved list: when app lock is on and the list is empty, the
        // presets from R.array.pre_lock_apps are saved. If a user unlocks every app while the
        // switch stays on, the presets come back on the next read.
        if (status && lockDatas.isEmpty()) {
            String[] preLockApps = mContext.getResources().getStringArray(R.array.pre_lock_apps);
            Collections.addAll(lockDatas, preLockApps);
            updateLockDatas(lockDatas);
        }
        return status;
    }

    @Override
    public void setAppLockStatus(boolean isChecked) {
        Settings.System.putString(mContext.getContentResolver(), "app_lock_status", String.valueOf(isChecked));
    }

    @Override
    public List<String> getLockedAppDatas() {
        List<String> datas;
        String savedStr = Settings.System.getString(mContext.getContentResolver(), "xbh_setting_locked_app_list");
        // Gson returns null for a null string and for the text "null", which is what
        // updateLockDatas stores for a null list.
        datas = new Gson().fromJson(savedStr, new TypeToken<List<String>>() {
        }.getType());
        // The null result is replaced by an empty mutable list, so callers such as
        // getAppLockStatus can add to it.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    @Override
    public List<SecurityAppBean> getLockAppDatas() {
        List<String> savedLockDatas = getLockedAppDatas();
        if (savedLockDatas == null) {
            savedLockDatas = new ArrayList<>();
        }

        //首先获取预置的应用列表
        List<SecurityAppBean> securityAppBeans = getBaseAppList();
        //根据数据库中保存的包名标记预置应用的加锁状态
        for (int i = 0; i < securityAppBeans.size(); i++) {
            // The preset apps are marked before the installed apps are appended, so presets keep
            // their array order at the head of the list.
            boolean isLocked = savedLockDatas.contains(securityAppBeans.get(i).getPackageName());
            securityAppBeans.get(i).setLocked(isLocked);
        }
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> rawAppLists = pm.getInstalledPackages(0);
        for (PackageInfo mAppInfo : rawAppLists) {
            //只处理非系统应用
            boolean isPreInstalled = (mAppInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!isPreInstalled) {
                // The label starts as the "unknown app" string and is replaced by loadLabel. If
                // loadLabel throws, labelRes is resolved against this app's own resources when it
                // is non-zero.
                String appLabel = mContext.getString(R.string.system_security_unknown_app_name);
                try {
                    appLabel = mAppInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString();
                } catch (Exception e) {
                    LogUtils.e(TAG, "getLockAppDatas: " + e.toString());
                    if (mAppInfo.applicationInfo.labelRes != 0) {
                        appLabel = mContext.getResources().getString(mAppInfo.applicationInfo.labelRes);
                    }
                }
                SecurityAppBean item = new SecurityAppBean(appLabel, mAppInfo.packageName);
                boolean isLocked = savedLockDatas.contains(mAppInfo.packageName);
                item.setLocked(isLocked);
                securityAppBeans.add(item);
            }
        }
        return securityAppBeans;
    }

    /**
     * Keeps only presets that getPackageInfo finds, that have at least one activity matching an
     * Intent for that package, and whose first activity has a non-empty label.
     */
    private List<SecurityAppBean> getBaseAppList() {
        List<SecurityAppBean> baseAppList = new ArrayList<>();
        //查询指定的预置应用
        PackageManager packageManager = mContext.getPackageManager();
        String[] baseApps = mContext.getResources().getStringArray(R.array.pre_lock_apps);
        for (String pkgName : baseApps) {
            try {
                packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
                Log.i(TAG, "getBaseAppLockList: pre install app " + e.getMessage() + " not found, exclude it. ");
                continue;
            }
            Intent mIntent = new Intent().setPackage(pkgName);
            List<ResolveInfo> mResolveList = mContext.getPackageManager().queryIntentActivities(mIntent, 0);
            if (mResolveList.size() > 0) {
                String label = mResolveList.get(0).loadLabel(mContext.getPackageManager()).toString();
                if (!TextUtils.isEmpty(label)) {
                    //有名称的应用才加入列表
                    baseAppList.add(new SecurityAppBean(label,pkgName));
                }
            }
        }
        return baseAppList;
    }

    @Override
    public void updateLockDatas(List<String> list) {
        // Gson writes a null list as the text "null", which getLockedAppDatas reads back as an
        // empty list.
        String updateStr = new Gson().toJson(list);
        Settings.System.putString(mContext.getContentResolver(), "xbh_setting_locked_app_list", updateStr);
    }

    @Override
    public String getScreenLockType() {
        String type = Settings.System.getString(mContext.getContentResolver(), "xbh_setting_screen_lock_type");
        // A missing or empty value is reported as "NO_LOCK".
        if (TextUtils.isEmpty(type)) {
            type = "NO_LOCK";
        }
        return type;
    }

    @Override
    public boolean getUDiskUnLockStatus() {
        String status = Settings.System.getString(mContext.getContentResolver(), "udisk_unlock_status");
        // A missing or empty setting counts as disabled; otherwise only "true" (any case) enables
        // it.
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        return Boolean.valueOf(status);
    }

    @Override
    public void setUDiskUnlock(boolean isChecked) {
        Settings.System.putString(mContext.getContentResolver(), "udisk_unlock_status", String.valueOf(isChecked));
    }

}
