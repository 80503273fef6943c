/*
 * Event type whose int codes cover Wi-Fi and Ethernet connection states, DHCP, static and generic
 * connection results, and access-point states. Further codes cover update checking, download and
 * verification, and UI actions such as loading dialogs and wallpaper selection. Each event can
 * carry an optional payload through the BaseEvent constructors. Codes run from 1 to 81, and 39 is
 * the only value skipped.
 */
package com.talrarex.jyjsetting.common.event;

/**
 * @Description 主模块发送的广播类
 */
public class MainEvent<T> extends BaseEvent<T> {
    /**
     * Wi-Fi station states start at 1, with ENABLING before ENABLED. In GlobalEvent ENABLED is 12
     * and ENABLING is 15, so values must not be mixed between the two classes.
     */
    public static final int EVENT_WIFI_STATE_ENABLING = 1;
    public static final int EVENT_WIFI_STATE_ENABLED = 2;
    public static final int EVENT_WIFI_STATE_DISABLING = 3;
    public static final int EVENT_WIFI_STATE_DISABLED = 4;
    public static final int EVENT_WIFI_STATE_UNKNOWN = 5;

    /**
     * These are the same six connection names as GlobalEvent's codes 17 to 22. Here CONNECTING and
     * CONNECTED come in swapped order and take 6 to 11.
     */
    public static final int EVENT_WIFI_CONNECTING = 6;//WIFI 连接中
    public static final int EVENT_WIFI_CONNECTED = 7;//WIFI 已连接
    public static final int EVENT_WIFI_SUSPENDED = 8;//WIFI 挂起
    public static final int EVENT_WIFI_DISCONNECTING = 9;//WIFI 断开中
    public static final int EVENT_WIFI_DISCONNECTED = 10;//WIFI 已断开
    public static final int EVENT_WIFI_RSSI_CHANGED = 11;//WIFI 信号强度改变
    /**
     * DHCP results take 12 to 16 and static-address results take 17 to 20. Each group is split
     * into connect and disconnect success or failure.
     */
    public static final int EVENT_DHCP_CONNECT_SUCCESSED = 12;//DHCP连接成功
    public static final int EVENT_DHCP_CONNECT_FAILED = 13;//DHCP连接失败
    public static final int EVENT_DHCP_DISCONNECT_SUCCESSED = 14;//DHCP断开连接成功
    public static final int EVENT_DHCP_DISCONNECT_FAILED = 15;//DHCP断开连接失败
    public static final int EVENT_DHCP_AUTORECONNECTING = 16;//DHCP正在重连
    public static final int EVENT_STATIC_CONNECT_SUCCESSED = 17;//静态连接成功
    public static final int EVENT_STATIC_CONNECT_FAILED = 18;//静态连接失败
    public static final int EVENT_STATIC_DISCONNECT_SUCCESSED = 19;//静态断开连接成功
    public static final int EVENT_STATIC_DISCONNECT_FAILED = 20;//静态断开连接失败
    /**
     * Ethernet link codes are UP 21 then DOWN 22, the reverse of GlobalEvent's DOWN 36 and UP 37.
     */
    public static final int EVENT_PHY_LINK_UP = 21;//以太网已接入
    public static final int EVENT_PHY_LINK_DOWN = 22;//以太网已断开
    /**
     * Generic connection results take 23 to 29 and name no addressing mode, unlike the DHCP and
     * static groups above.
     */
    public static final int EVENT_CONNECT_SUCCESSED = 23;//连接成功
    public static final int EVENT_CONNECT_FAILED = 24;//连接失败
    public static final int EVENT_DISCONNECT_SUCCESSED = 25;//断开成功
    public static final int EVENT_DISCONNECT_FAILED = 26;//断开失败
    public static final int EVENT_CONNECTING = 27;//正在连接
    public static final int EVENT_AUTORECONNECTING = 28;//自动重连
    public static final int EVENT_CONNECT_FAILED_AUTH_FAIL = 29;
    /**
     * Codes 30 to 36 are application and UI actions rather than network states.
     */
    public static final int EVENT_SELECT_WALLPAPER = 30;
    public static final int EVENT_RESTART_APPLICATION = 31;
    public static final int EVENT_WIFI_AVAILABLE = 32;//wifi可用
    public static final int EVENT_ETHERNET_AVAILABLE = 33;//以太网可用
    public static final int EVENT_MAIN_PAG_CHANGE = 34;
    public static final int EVENT_SHOW_LOADING = 35;
    public static final int EVENT_DISMISS_LOADING = 36;
    /**
     * Ethernet open and close are 37 and 38 here, but 42 and 43 in GlobalEvent.
     */
    public static final int EVENT_ETHERNET_OPEN = 37;//开启以太网
    public static final int EVENT_ETHERNET_CLOSE = 38;//关闭以太网
    /**
     * Update check and download codes start at 40, right after the single gap at 39. The download
     * group picks up again at 52 and 60, after later groups.
     */
    public static final int EVENT_IS_NEWEST = 40;
    public static final int EVENT_DOWNLOAD_PROGRESS = 41;
    public static final int EVENT_DOWNLOAD_PAUSE = 42;
    public static final int EVENT_DOWNLOAD_RESUME = 43;
    public static final int EVENT_DOWNLOAD_COMPLETE = 44;
    public static final int EVENT_DOWNLOAD_FAILED = 45;
    public static final int EVENT_PARSE_FAILED = 46;
    public static final int EVENT_HAS_NEWVERSION = 47;
    public static final int EVENT_CHECK_SUCCESS = 48;
    public static final int EVENT_CHECK_FAILED = 49;
    public static final int EVENT_SHOW_UPDATE_NOTICE = 50;
    public static final int EVENT_HIDE_UPDATE_NOTICE = 51;
    public static final int EVENT_DOWNLOAD_STOP = 52;

    /**
     * Access-point states take 53 to 58 here, against 6 to 11 in GlobalEvent.
     */
    public static final int EVENT_WIFI_AP_STATE_DISABLING = 53;
    public static final int EVENT_WIFI_AP_STATE_DISABLED = 54;
    public static final int EVENT_WIFI_AP_STATE_ENABLING = 55;
    public static final int EVENT_WIFI_AP_STATE_ENABLED = 56;
    public static final int EVENT_WIFI_AP_STATE_FAILED = 57;
    public static final int EVENT_WIFI_AP_STATE_UNKNOWN = 58;
    public static final int EVENT_WIFI_LIST_SCROLL_TO_FIRST = 59;
    public static final int EVENT_DOWNLOAD_NO_SPACE = 60;
    public static final int EVENT_HAS_NEWVERSION_BUT_IGNORE = 61;
    public static final int EVENT_IGNORE_NEWVERSION = 62;
    public static final int EVENT_REFRESH_ETHERNET_STATE = 63;//刷新以太网状态
    public static final int EVENT_WIFI_PASSWORD_ERROR = 64;//错误的WIFI密码

    public static final int EVENT_TIME_TICK = 65;//时间已改变
    public static final int EVENT_UPDATE_LOCAL_OR_REQUEST = 66;

    /**
     * Local update and verification results take 67 to 70, apart from the download-based codes 40
     * to 52 and 60.
     */
    public static final int EVENT_CANCEL_UPDATE_LOCAL = 67;//取消本地更新
    public static final int EVENT_VERFIY_SUCCESSED = 68;//校验成功
    public static final int EVENT_VERFIY_FAIL = 69;//校验失败
    public static final int EVENT_VERFIY_PROGRESS = 70;//校验进度广播
    public static final int EVENT_GET_SERVER_ADDRESS = 71;

    public static final int EVENT_UPDATE_FINISHED = 72;//升级完成
    public static final int EVENT_UPDATE_FAILED = 73;//升级失败
    public static final int EVENT_VOLUME_CHANGED = 74;//音量改变广播
    public static final int EVENT_LOCAL_UPDATE_FAILED = 75;//本地升级失败

    public static final int EVENT_RESTORE_APP_LOCK_UI = 76;//还原密码锁界面
    public static final int EVENT_UPDATE_LOCAL_OR_DOWNLOAD = 77;
    public static final int EVENT_UPDATE_BUTTON_STATUS_CHANGED = 78;//按钮状态已改变
    public static final int EVENT_EXIT_APP = 79;
    public static final int EVENT_CONNECT_ACTION = 80;
    public static final int EVENT_DISCONNECT_ACTION = 81;


    /**
     * Sets only the int code, so getParam returns null for events built this way.
     */
    public MainEvent(int event) {
        super(event);
    }

    /**
     * Stores the string in BaseEvent's strEvent and leaves the int code at 0, which no constant in
     * this class uses.
     */
    public MainEvent(String strEvent) {
        super(strEvent);
    }
    public MainEvent(int event, T param) {
        super(event, param);
    }
}
