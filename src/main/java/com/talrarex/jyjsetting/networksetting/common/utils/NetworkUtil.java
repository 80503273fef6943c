/*
 * The concrete singleton type that BaseNetworkUtil.getInstance builds; it adds nothing of its own.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

public class NetworkUtil extends BaseNetworkUtil {
    protected NetworkUtil() {
    }
}
