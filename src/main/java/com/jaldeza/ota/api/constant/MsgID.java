/*
 * Message ids grouped by range: download 1 to 10, MD5 check 101 to 103, update 201 to 207, parse
 * 301 to 308, network 401 to 402 and server list 501 to 502. Every value here is distinct, so one
 * int identifies a message without its group.
 */
package com.jaldeza.ota.api.constant;

public class MsgID {

    public static final int MSG_DOWNLOAD_START = 0X01;
    public static final int MSG_DOWNLOAD_PROGRESS_UPDATE = 0X02;
    public static final int MSG_DOWNLOAD_PAUSE = 0X03;
    public static final int MSG_DOWNLOAD_RESUME = 0X04;
    public static final int MSG_DOWNLOAD_STOP = 0X05;
    public static final int MSG_DOWNLOAD_FAILED = 0X06;
    public static final int MSG_DOWNLOAD_COMPLETE = 0X07;
    public static final int MSG_DOWNLOAD_FILE_EXIST = 0X08;

    public static final int MSG_DOWNLOAD_HAS_SPACE = 0X09;
    public static final int MSG_DOWNLOAD_NO_SPACE = 0X0a;

    /**
     * Parse ids are not in declaration order: SUCCESS is 306 and HAS_NEWVERSION is 307, with 302
     * to 304 unused. Comparisons must use the constants, not their position here.
     */
    public static final int MSG_PARSE_START = 301;
    public static final int MSG_PARSE_FAILED = 305;
    public static final int MSG_PARSE_HAS_NEWVERSION = 307;
    public static final int MSG_PARSE_SUCCESS = 306;

    public static final int MSG_PARSE_HAS_NEWVERSION_BUT_IGNORE = 308;

    public static final int MSG_MD5_CHECK_START = 101;
    public static final int MSG_MD5_CHECK_FAILED = 102;
    public static final int MSG_MD5_CHECK_SUCCESS = 103;

    public static final int MSG_UPDATE_START = 201;
    public static final int MSG_UPDATE_FAILED = 205;
    public static final int MSG_UPDATE_SUCCESS = 206;
    public static final int MSG_UPDATE_FINISHED = 207;

    public static final int MSG_GET_OTA_SERVER_LIST_SUCCESS = 501;
    public static final int MSG_GET_OTA_SERVER_LIST_FAILED = 502;
    public static final int MSG_NETWORK_ON_DISCONNECTED = 401;
    public static final int MSG_NETWORK_ON_CONNECTED = 402;
}
