/*
 * Writes the package name and the build metadata from generated BuildConfig fields to the info log
 * in two messages under tag GitUtils; nothing appears while LogUtils has logging off.
 */
package com.talrarex.jyjsetting.common.utils;

import android.content.Context;

import com.talrarex.jyjsetting.BuildConfig;

/**
 * 打印 apk 的编译信息 (version, git commit, branch, build time) from BuildConfig.
 */
public class GitUtils {

    private static final String TAG = "GitUtils";

    public static void showApkInfo(Context context) {
        // A null BuildConfig field is concatenated as the text null, so the message is still
        // written.
        LogUtils.i(TAG, "package: " + context.getPackageName()
                + " , apkName: " + BuildConfig.apkName
                + " , versionName: " + BuildConfig.versionName
                + " , versionCode: " + BuildConfig.VERSION_CODE
                + " , flavor: " + BuildConfig.FLAVOR
                + " , buildType: " + BuildConfig.buildType
                + " , buildTime: " + BuildConfig.buildTime
                + " , minSdk: " + BuildConfig.minSdkVersion
                + " , targetSdk: " + BuildConfig.targetSdkVersion);
        LogUtils.i(TAG, "codeVersion: " + BuildConfig.codeVersion + " , gitBranch: " + BuildConfig.gitBranch);
    }
}
