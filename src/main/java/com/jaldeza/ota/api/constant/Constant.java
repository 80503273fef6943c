/*
 * Shared integer codes and string keys used with the OTA API: intent actions, parse results,
 * download states, update types, push actions, exception labels and force-update states. Several
 * groups reuse the same small numbers; for example, download, parse and force-update states all
 * start at 0. A value therefore only has meaning together with the group it came from.
 */
package com.jaldeza.ota.api.constant;

public class Constant {


    /**
     * Key name; MODEL_NAME_BOARD and MODEL_NAME_APP are the two values declared for it.
     */
    public static final String KEY_MODEL_NAME = "modelname";
    public static final int MODEL_NAME_BOARD = 0X01;
    public static final int MODEL_NAME_APP = 0X02;

    /**
     * Intent action strings. As plain text they must match exactly on the sending and receiving
     * sides.
     */
    public static final String ACTION_PUSH_UPDATE = "android.ota.push.update";
    public static final String ACTION_DOWNLOAD_COMPLETE = "android.ota.download.complete";
    public static final String ACTION_FORCEUPDATE_START = "android.ota.forceupdate.start";

    /** 解析结果定义. */
    public static final int PARSE_RESULT_NO_CONNECT = 0;
    public static final int PARSE_RESULT_NO_DATA = 1;
    public static final int PARSE_RESULT_BAD_REQUEST =2;

    /** 下载状态定义. */
    public static final int DOWNLOAD_STATE_INITIAL = 0;
    /**
     * Download states run from 0 (INITIAL, above) to 6 with no gaps, so 7 or more is outside this
     * group.
     */
    public static final int DOWNLOAD_STATE_DOWNLOADING = 1;
    public static final int DOWNLOAD_STATE_PAUSE = 2;
    public static final int DOWNLOAD_STATE_STOP = 3;
    public static final int DOWNLOAD_STATE_ERROR = 4;
    public static final int DOWNLOAD_STATE_COMPLETE = 5;
    public static final int DOWNLOAD_STATE_EXIST = 6;

    /**
     * Update types start at 1, while the push actions below start at 0, so no update type uses 0.
     */
    public static final int UPDATE_TYPE_MANUAL = 0X01;  // 手工更新
    public static final int UPDATE_TYPE_PUSH = 0X02;    // PUSH更新
    public static final int UPDATE_TYPE_FRONT_FORCE = 0X03;  // 前台强制更新
    public static final int UPDATE_TYPE_BACK_FORCE = 0X04;    // 后台强制更新


    /**
     * 接收到push策略之后的执行动作.
     */
    public static final int PUSH_ACTION_DELAY = 0x00;     //延时更新
    public static final int PUSH_ACTION_IGNORE = 0x01;    //不做更新
    public static final int PUSH_ACTION_UPDATE = 0x02;    //立即更新
    public static final int PUSH_ACTION_INVALID = 0x03;   //废止消息


    /**
     * Plain label strings rather than exception classes. Any code that reports or matches them
     * compares text, so spelling changes break matching.
     */
    public static final String EXCEPTION_URL_EMPTY = "UrlEmptyException";
    public static final String EXCEPTION_CONNECTION = "ConnectException";
    public static final String EXCEPTION_UNKNOWN_HOST = "UnknownHostException";
    public static final String EXCEPTION_SOCKET_TIMEOUT = "SocketTimeoutException";
    public static final String EXCEPTION_INTERRUPTED_IO = "InterruptedIOException";
    public static final String EXCEPTION_HTTP_TIMEOUT = "HttpTimeException";
    public static final String EXCEPTION_SOCKET_CONNECT = "SocketConnectException";
    public static final String EXCEPTION_HTTP_404_NOTFOUND = "Http404NotFoundException";
    public static final String EXCEPTION_HTTP_416_NOTRANGE = "Http416NotRangeException";
    public static final String EXCEPTION_DOWNLOAD_FILE_EMPTY = "DownloadFileEmptyException";
    public static final String EXCEPTION_WRITE_ERROR = "WriteErrorException";
    public static final String EXCEPTION_DOWNLOAD_BEAN_EMPTY = "DownloadBeanEmptyException";
    public static final String EXCEPTION_DOWNLOAD_BUSY = "DownloadBusyException";
    public static final String EXCEPTION_DOWNLOAD_REPEAT = "DownloadRepeatException";


    /**
     * Force-update states 0 to 6: start, then downloading, checking and updating, each followed by
     * its own failed code.
     */
    public static final int FORCE_UPDATE_STATE_START = 0X00;
    public static final int FORCE_UPDATE_STATE_DOWNLOADING = 0X01;
    public static final int FORCE_UPDATE_STATE_DOWNLOAD_FAILED = 0X02;
    public static final int FORCE_UPDATE_STATE_CHECKING = 0X03;
    public static final int FORCE_UPDATE_STATE_CHECK_FAILED = 0X04;
    public static final int FORCE_UPDATE_STATE_UPDATEING = 0X05;
    public static final int FORCE_UPDATE_STATE_UPDATE_FAILED = 0X06;

}
