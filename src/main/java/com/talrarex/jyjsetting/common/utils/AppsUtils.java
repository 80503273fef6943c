/*
 * Helpers that work with other installed packages through PackageManager and intents. A package
 * counts as installed when getPackageInfo does not throw NameNotFoundException. On that check rest
 * opening a factory menu from one of two known packages and starting an activity by component
 * name. Other helpers launch a package's launcher activity, tell whether a package may be
 * uninstalled, open the uninstall prompt, and map a few package names to custom labels and icons.
 */
package com.talrarex.jyjsetting.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.talrarex.jyjsetting.R;

public class AppsUtils {

    private static final String TAG = "StartAppsUtils";

    /**
     * The HISI package wins if both are installed. It is reached as a service with a command
     * extra, while the MSTAR package is reached as an activity; the choice is made by comparing
     * the component's class name. If neither is installed, the method returns without doing
     * anything.
     */
    public static void openFactoryMenu(Context context) {
        Intent intent = new Intent();
        ComponentName componentName = null;
        String classNameFactoryMenu;
        if (isAppInstalled(context, PACKAGE_NAME_HISI_FACTORY_MENU)) {
            //有hisi工厂工程
            classNameFactoryMenu = SERVICE_NAME_HISI_FACTORY_MENU;
            componentName = new ComponentName(PACKAGE_NAME_HISI_FACTORY_MENU, classNameFactoryMenu);
            intent.setComponent(componentName);
            intent.putExtra("com.talrarex.factory.menu.commmand", "com.talrarex.factory.menu.commmand.factory_menu");
        } else if (isAppInstalled(context, PACKAGE_NAME_MSTAR_FACTORY_MENU)) {
            classNameFactoryMenu = ACTIVITY_NAME_MSTAR_FACTORY_MENU;
            componentName = new ComponentName(PACKAGE_NAME_MSTAR_FACTORY_MENU, classNameFactoryMenu);
        }
        if (componentName == null) {
            return;
        }
        //根据包名，得到起始activity或者service
        intent.setComponent(componentName);
        // setFlags drops any earlier flags before NEW_TASK is added. NEW_TASK is needed because
        // the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            if (ACTIVITY_NAME_MSTAR_FACTORY_MENU.equals(componentName.getClassName())) {
                context.startActivity(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final String PACKAGE_NAME_HISI_FACTORY_MENU = "com.talrarex.factory.menu";
    private static final String PACKAGE_NAME_MSTAR_FACTORY_MENU = "mstar.factorymenu.ui";

    private static final String SERVICE_NAME_HISI_FACTORY_MENU = "com.talrarex.factory.menu.app.TvMenuWindowManagerService";
    private static final String ACTIVITY_NAME_MSTAR_FACTORY_MENU = "mstar.tvsetting.factory.ui.designmenu.DesignMenuActivity";

    /**
     * Any flags value works here, since only whether the lookup succeeds is used.
     */
    private static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns false without launching when the package is missing. An exception from
     * startActivity, for example when the activity name does not exist, is not caught and reaches
     * the caller.
     */
    public static boolean startApp(Context context, String packagename,String activityname) {
        boolean result = isAppInstalled(context,packagename);
        if (result) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName(packagename, activityname);
            intent.setComponent(componentName);
            context.startActivity(intent);
        }
        return result;
    }

    /**
     * 根据包名判断是否有卸载系统应用权限
     *
     * @param context
     * @param packagename
     * @return
     */
    public static boolean ifCanUninstallApk(Context context, String packagename) {
        // Returns true only for a package found without the FLAG_SYSTEM bit. A null context, an
        // unknown package or a system app all give false; lookup errors are logged.
        if (null != context) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pkgInfo = pm.getPackageInfo(packagename, 0);
                int flag = pkgInfo.applicationInfo.flags;
                boolean isSysApp = (flag & ApplicationInfo.FLAG_SYSTEM) > 0;
                return !isSysApp;
            } catch (Exception e) {
                LogUtils.e(TAG, e.toString());
            }
        }
        return false;
    }

    public static void uninstallApk(Context context, String packageName) {
        if (null != context) {
            // The package: URI and ACTION_DELETE open the system's uninstall confirmation, so
            // nothing is removed until the user agrees. Start failures are only logged.
            Uri packageuri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, packageuri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Log.i(TAG,"==e " +  e.getMessage());

            }
        }
    }

    public static boolean startAppForPackageName(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager
                .getLaunchIntentForPackage(pkgName);
        // getLaunchIntentForPackage gives null for a package that is missing or has no launcher
        // activity, which yields false.
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }
    /**
     * Two package names share the same label. Unlisted packages give an empty string rather than
     * null.
     */
    public static String getCusAppName(Context context, String packageName) {
        switch (packageName){
            case "com.opera.browser":
                return context.getString(R.string.system_browser);
            case "com.ecloud.eshare.server":
            case "com.mphotool.commonui":
                return context.getString(R.string.system_eshare);
            case "com.android.music":
                return context.getString(R.string.system_music);    
            case "com.android.gallery3d":
            case "com.alensw.PicFolder":
                return context.getString(R.string.system_gallery);
            default:
                return "";
        }
    }

    /**
     * Covers the same packages as getCusAppName. Any other name falls back to the platform's
     * default app icon, so the result is never a missing-icon case.
     */
    public static Drawable getCusAppIcon(Context context, String packageName) {
        switch (packageName){
            case "com.opera.browser":
                return context.getResources().getDrawable(R.mipmap.system_browser);
            case "com.ecloud.eshare.server":
            case "com.mphotool.commonui":
                return context.getResources().getDrawable(R.mipmap.system_eshare);
            case "com.android.music":
                return context.getResources().getDrawable(R.mipmap.system_music);
            case "com.android.gallery3d":
            case "com.alensw.PicFolder":
                return context.getResources().getDrawable(R.mipmap.system_gallery);
            default:
                return context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
    }
}
