/*
 * Shared keys, tags and numeric codes for the network settings screens. The string constants are
 * compared by value, so changing a literal breaks any stored setting or lookup that uses the old
 * text. Several int groups reuse the same numbers, so a code only has meaning together with the
 * group it came from.
 */
package com.talrarex.jyjsetting.networksetting.common.constant;

public class Constant {
    public static final String KEY_IS_5GHZ_HOTSPOT = "is_5G_hot_spot";
    /**
     * Settings.System key read by openAPWithName. When it is missing or empty, a default hotspot
     * name and password are configured instead.
     */
    public static final String KEY_HOT_SPOT_NAME = "hot_spot_name";
    public static final String KEY_IS_SHOW_QR_CODE = "IS_SHOW_QR_CODE";
    public static final String KEY_IS_SHOW_ADVANCE_OPTION = "is_show_advance_option";
    public static final String KEY_IS_REFRESH_FORM_MENU_CHECKED = "is_refresh_from_menu_checked";

    public static final int ADD_WIFI_TIMEOUT = 10000;
    public static final int ADD_WIFI_CONNECTED = 1000;
    public static final int MSG_ADD_WIFI_TIMEOUT = 1;
    public static final int MSG_ADD_WIFI_CONNECTED = 2;
    /**
     * The value 0 here collides with TYPE_NOT_CONNECTED, so the TYPE_*_NETWORK codes must not be
     * mixed with the connectivity codes in one switch.
     */
    public static final int TYPE_CONNECT_NETWORK = 0;
    public static final int TYPE_MODIFY_NETWORK = 1;
    public static final int TYPE_ADD_NETWORK = 2;
    /**
     * Returned by getConnectivityStatus. TYPE_NOT_CONNECTED also covers an active network whose
     * type is not ethernet, Wi-Fi or mobile.
     */
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_ETHERNET = 3;

    //Ip settings的类型
    public static final String IP_DHCP = "IP_DHCP";
    public static final String IP_STATIC = "IP_STATIC";

    //Proxy settings的类型
    public static final String TAG_PROXY_NONE = "PROXY_NONE";
    public static final String TAG_PROXY_STATIC = "PROXY_STATIC";
    public static final String TAG_PROXY_PAC = "PROXY_PAC";
    public static final String PROXY_PAC_ADDR = "PROXY_PAC_ADDR";

    //EAP METHOD
    public static final String EAP_PEAP = "EAP_PEAP";
    public static final String EAP_PWD = "EAP_PWD";
    public static final String EAP_TLS = "EAP_TLS";
    public static final String EAP_TTLS = "EAP_TTLS";

    //PASS PROXY
    public static final String PASS_PROXY = "PASS_PROXY";
    public static final String SERVER_IP = "SERVER_IP";
    public static final String SERVER_PORT = "SERVER_PORT";

    //判断Wifi网络加密类型的常量
    public static final String TAG_ENCRYPTION_SECURITY_NONE = "SECURITY_NONE";
    public static final String TAG_ENCRYPTION_SECURITY_WEP = "SECURITY_WEP";
    public static final String TAG_ENCRYPTION_WPA2_PSK = "WPA2_PSK";
    public static final String TAG_ENCRYPTION_SECURITY_EAP = "SECURITY_EAP";

    //Certificate常量
    public static final String CERTIFICATE_NO_SELECTED = "CERTIFICATE_NO_SELECTED";
    public static final String CERTIFICATE_NO_VERIFY = "CERTIFICATE_NO_VERIFY";
    public static final String CERTIFICATE_SYSTEM = "CERTIFICATE_SYSTEM";

    //阶段2认证常量
    public static final String VERIFY_GTC = "VERIFY_GTC";
    public static final String VERIFY_MSCHAPV2 = "VERIFY_MSCHAPV2";
    public static final String VERIFY_NONE = "VERIFY_NONE";

    //Key for the edit text
    public static final String KEY_IP_ADDRESS = "ipAddress";
    public static final String KEY_DEFAULT_GATEWAY = "defaultGateway";
    public static final String KEY_SUBNET_MASK = "subnetMask";
    public static final String KEY_DNS1 = "dns1";
    public static final String KEY_DNS2 = "dns2";
}
