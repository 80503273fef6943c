/*
 * Lazily created process-wide singleton holding the application context, which it uses to find the
 * device's IPv4 address on the Wi-Fi client link or, failing that, on a WLAN or hotspot interface.
 * A static helper hands hotspot configuration building to BaseNetworkUtil.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 热点（服务端）WiFi辅助类：生成热点配置，获取本机WLAN/热点的IP地址。
 */
public class ServerWifiMgr {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ServerWifiMgr instance;
    private Context mContext;

    private ServerWifiMgr(Context context) {
        // Only the application context is kept, so the singleton holds no activity; later
        // getInstance calls ignore their context argument.
        mContext = context.getApplicationContext();
    }

    public static ServerWifiMgr getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerWifiMgr.class) {
                if (instance == null) {
                    instance = new ServerWifiMgr(context);
                }
            }
        }
        return instance;
    }

    /**
     * 生成热点配置。type: 0 无密码, 1 WEP, 4 WPA2_PSK (BaseNetworkUtil.WIFICIPHER_*).
     */
    public static WifiConfiguration createWifiCfg(String ssid, String password, int type) {
        return BaseNetworkUtil.createWifiCfg(ssid, password, type);
    }

    /**
     * The address DHCP gave the Wi-Fi client connection; without one, the first IPv4 address of a
     * WLAN or soft-AP interface (the hotspot side). "" when there is none.
     */
    public String getCurrentIpAddress() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        if (ip != 0) {
            // getIpAddress packs the address lowest byte first: 0x0101A8C0 gives 192.168.1.1.
            return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                // Only interfaces whose names begin with wlan, ap or swlan are searched, in
                // enumeration order, and the first non-loopback IPv4 address wins.
                if (!name.startsWith("wlan") && !name.startsWith("ap") && !name.startsWith("swlan")) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
