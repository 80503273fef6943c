/*
 * Event type whose int codes cover Ethernet, hotspot, Wi-Fi station and access-point states. Each
 * event can carry an optional payload through the BaseEvent constructors.
 */
package com.talrarex.jyjsetting.common.event;

/**
 * @Description 主模块发送的广播类
 */
public class GlobalEvent<T> extends BaseEvent<T> {

    //以太网已打开
    public static final int EVENT_ETHERNET_ENABLE = 1;
    //以太网已关闭
    public static final int EVENT_ETHERNET_DISABLE = 2;
    /**
     * Codes 1 to 5 cover Ethernet switching, manual save and hotspot on/off; the Wi-Fi station
     * states pick up again at 12.
     */
    public static final int EVENT_ETHERNET_MANUAL_SAVE = 3;
    public static final int EVENT_HOTSPOT_ENABLE = 4;
    public static final int EVENT_HOTSPOT_DISABLE = 5;

    public static final int EVENT_WIFI_STATE_ENABLED = 12;//wifi打开成功
    public static final int EVENT_WIFI_STATE_DISABLED = 13;//wifi已关闭
    public static final int EVENT_WIFI_STATE_DISABLING = 14;
    public static final int EVENT_WIFI_STATE_ENABLING = 15;
    public static final int EVENT_WIFI_STATE_UNKNOWN = 16;
    public static final int EVENT_WIFI_CONNECTED = 17;//WIFI 已连接
    public static final int EVENT_WIFI_CONNECTING = 18;//WIFI 连接中
    public static final int EVENT_WIFI_SUSPENDED = 19;//WIFI 连接已挂起
    public static final int EVENT_WIFI_DISCONNECTING = 20;//WIFI 断开中
    public static final int EVENT_WIFI_DISCONNECTED = 21;//WIFI 已断开
    public static final int EVENT_WIFI_RSSI_CHANGED = 22;//WIFI 信号强度改变
    public static final int EVENT_WIFI_PASSWORD_ERROR = 23;//错误的WIFI密码

    /**
     * The numbering skips 26, 30 to 35, 38 to 41 and 44 to 49, so these codes cannot be treated as
     * one dense range.
     */
    public static final int EVENT_WIFI_LIST_SCROLL_TO_FIRST = 24;
    public static final int EVENT_WIFI_SCAN_RESULT = 25;
    public static final int EVENT_CONNECT_SUCCESSED = 27;
    public static final int EVENT_WIFI_AUTHENTICATING = 28;
    public static final int EVENT_WIFI_OBTAINING_IPADDR = 29;
    public static final int EVENT_PHY_LINK_DOWN = 36;//未连接在以太网线上
    public static final int EVENT_PHY_LINK_UP = 37;
    public static final int EVENT_ETHERNET_OPEN = 42;//开启以太网
    /**
     * This constant sits between the Ethernet open and close codes but is numbered 50. Despite its
     * ACTION_ prefix it is an ordinary int code of this class.
     */
    public static final int ACTION_TETHER_STATE_CHANGED = 50;//wifi热点状态改变
    public static final int EVENT_ETHERNET_CLOSE = 43;//关闭以太网


    /**
     * Access-point states fill codes 6 to 11, between the hotspot codes and the Wi-Fi station
     * states.
     */
    public static final int EVENT_WIFI_AP_STATE_DISABLING = 6;
    public static final int EVENT_WIFI_AP_STATE_DISABLED = 7;
    public static final int EVENT_WIFI_AP_STATE_ENABLING = 8;
    public static final int EVENT_WIFI_AP_STATE_ENABLED = 9;
    public static final int EVENT_WIFI_AP_STATE_FAILED = 10;
    public static final int EVENT_WIFI_AP_STATE_UNKNOWN = 11;


    /**
     * Many codes here share a value with a MainEvent constant of different meaning. For example,
     * 12 is Wi-Fi enabled here but DHCP connect success in MainEvent, so the event class must be
     * told apart before the code is read.
     */
    public GlobalEvent(int event) {
        super(event);
    }

    /**
     * The String constructor leaves the int code at 0, and no constant above uses 0.
     */
    public GlobalEvent(String event) {
        super(event);
    }

    public GlobalEvent(int event, T param) {
        super(event, param);
    }
}
