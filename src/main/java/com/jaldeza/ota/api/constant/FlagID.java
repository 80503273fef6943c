/*
 * Six category codes, 0 to 5, named for parse, download, check, update, common and OTA-server
 * handling.
 */
package com.jaldeza.ota.api.constant;

public class FlagID {
    public static final int FLAG_PARSE_COMMON = 0X00;
    public static final int FLAG_DOWNLOAD_COMMON = 0X01;
    public static final int FLAG_CHECK_COMMON = 0X02;
    public static final int FLAG_UPDATE_COMMON = 0X03;
    public static final int FLAG_COMMON = 0X04;
    public static final int FLAG_OTA_SERVER_COMMON = 0X05;
}
