/*
 * Fixed text for OTA outcomes, split into REASON_ phrases and EXCEPTION_ fragments. Several are
 * parts of Java exception messages, so they suit substring matching rather than equality.
 */
package com.talrarex.jyjsetting.systemsetting.common.constant;

public class OtaConstant {
    public static final String REASON_BAD_REQUEST = "bad request or invalid hostname";
    public static final String REASON_SERVER_CONNECT_FAILED = "server connect failed";
    public static final String REASON_NO_NEW_FIRMWARE = "no new firmware";
    public static final String REASON_NO_NEW_COMPONENT = "no new component";
    public static final String REASON_NO_FIRMWARE = "no firmware";
    public static final String REASON_MODELNAME_INVALID = "model name invalid";
    public static final String REASON_MAC_INVALID = "mac invalid";
    public static final String REASON_CONNECT_EXCEPTION = "java.net.ConnectException";

    public static final String EXCEPTION_MD5_DONT_MATCH = "MD5 does not match!";
    public static final String EXCEPTION_JSON_EXCEPTION = "MalformedJsonException";
    /**
     * Begins with the same class name as REASON_CONNECT_EXCEPTION, so a check for that shorter
     * string also matches any text containing this one.
     */
    public static final String EXCEPTION_CONNECT_EXCEPTION = "java.net.ConnectException: Failed to connect to";
    public static final String EXCEPTION_UNKNOWN_HOST_EXCEPTION = "UnknownHostException";
    public static final String REASON_NO_SPACE = "no space";
}
