package com.talrarex.jyjsetting.networksetting.common.utils;

import android.text.TextUtils;

/**
 * 网络参数输入校验（以太网静态IP、WLAN静态IP与代理）。All checks take the text as typed and return
 * false for null or empty input.
 */
public class NetworkParamUtils {

    // 0-255, without leading zeros ("01" is rejected)
    private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final String IPV4_REGEX = OCTET + "\\." + OCTET + "\\." + OCTET + "\\." + OCTET;
    // Characters allowed in a host name, a comma separated exclusion list or a PAC URL
    private static final String PROXY_REGEX = "[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+";

    /**
     * IP地址或网关：点分十进制的IPv4单播地址。The first octet must be 1-223 and not 127, so
     * 0.x.x.x, loopback, multicast, reserved and broadcast addresses are rejected.
     */
    public static boolean isIpOrGatewayValid(String ip) {
        if (!isIpv4(ip)) {
            return false;
        }
        int first = Integer.parseInt(ip.substring(0, ip.indexOf('.')));
        return first >= 1 && first <= 223 && first != 127;
    }

    /**
     * 子网掩码：点分十进制，从最高位起连续的1，如 255.255.255.0。0.0.0.0 is rejected.
     */
    public static boolean isSubnetMaskValid(String mask) {
        if (!isIpv4(mask)) {
            return false;
        }
        String[] parts = mask.split("\\.");
        long value = 0;
        for (String part : parts) {
            value = (value << 8) | Integer.parseInt(part);
        }
        if (value == 0) {
            return false;
        }
        // Contiguous from the top: the inverted mask plus one is a power of two.
        long inverted = ~value & 0xFFFFFFFFL;
        return (inverted & (inverted + 1)) == 0;
    }

    /**
     * DNS服务器地址：与IP地址相同的规则。An empty entry is not a valid DNS.
     */
    public static boolean isDnsValid(String dns) {
        return isIpOrGatewayValid(dns);
    }

    /**
     * 代理主机、排除列表或PAC地址：非空且不含空白等非法字符。
     */
    public static boolean checkProxyStringValid(String str) {
        return !TextUtils.isEmpty(str) && str.matches(PROXY_REGEX);
    }

    private static boolean isIpv4(String str) {
        return !TextUtils.isEmpty(str) && str.matches(IPV4_REGEX);
    }
}
