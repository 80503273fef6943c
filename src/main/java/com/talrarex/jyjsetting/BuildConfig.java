package com.talrarex.jyjsetting;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.talrarex.jyjsetting";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "yaosheng_taiwan";
    public static final int VERSION_CODE = 701;
    public static final String VERSION_NAME = "2.0.0.490.23";
    public static final String versionName = "2.0.0.490.23";
    public static final String codeVersion = "34e71725";
    public static final String applicationId = "com.talrarex.jyjsetting";
    public static final String apkName = "XbhSetting";
    public static final String buildType = "R";
    public static final String buildTime = "220215";
    public static final String minSdkVersion = "23";
    public static final String targetSdkVersion = "26";
    public static final String gitBranch = "* develop-h811-commonedu 34e71725 [origin/develop-h811-commonedu: ahead 3] \u6dc7\ue1bc\ue632PEAP\u6d7c\u4f77\u7b1f\u74ba\ue21c\u6571\u93c3\u72b3\u7876\u6769\u70b4\u5e34";
}
