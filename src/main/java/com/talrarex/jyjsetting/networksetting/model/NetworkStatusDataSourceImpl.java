/*
 * Answers status queries about the current connection. Network type and connectivity come from
 * NetworkUtil, and Wi-Fi addresses come from WifiManager's DhcpInfo plus the IPv4 prefix in the
 * network's LinkProperties. Ethernet addresses come from the getEthernetInfo list of the
 * middleware AIDL service. Both info methods accept ipAddress, defaultGateway, subnetMask, dns1
 * and dns2, and return "" for any other option.
 */
package com.talrarex.jyjsetting.networksetting.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import com.android.net.module.util.NetUtils;
import android.net.wifi.WifiManager;
import android.os.RemoteException;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class NetworkStatusDataSourceImpl implements NetworkStatusDataSource {
    private Context mContext;

    public NetworkStatusDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
    }
    /**
     * 是否有线连接
     */
    @Override
    public boolean isEthernetType() {
        return NetworkUtil.getInstance().getNetworkType(mContext) == ConnectivityManager.TYPE_ETHERNET;
    }

    @Override
    public boolean isWifiType() {
        return NetworkUtil.getInstance().getNetworkType(mContext) == ConnectivityManager.TYPE_WIFI;
    }

    // 1.ipAddress
    // 2.defaultGateway 网关
    // 3.subnetMask 子网掩码
    // 4.dns1  dns2
    @Override
    public String getWifiInfo(String options) {
        WifiManager wifiManager =(WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if ("ipAddress".equals(options)) {
            return intToIp(dhcpInfo.ipAddress);
        } else if ("defaultGateway".equals(options)) {
            return intToIp(dhcpInfo.gateway);
        } else if ("subnetMask".equals(options)) {
            // 子网掩码由当前网络IPv4地址的前缀长度计算
            Network currentNetwork = wifiManager.getCurrentNetwork();
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            LinkProperties linkProperties = connectivityManager.getLinkProperties(currentNetwork);
            String netmask = "0.0.0.0";
            if (linkProperties == null) {
                return netmask;
            }
            for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                if (linkAddress.getAddress() instanceof Inet4Address) {
                    netmask = ipv4PrefixLengthToSubnetMask(linkAddress.getPrefixLength());
                }
            }
            return netmask;
        } else if ("dns1".equals(options)) {
            return intToIp(dhcpInfo.dns1);
        } else if ("dns2".equals(options)) {
            return intToIp(dhcpInfo.dns2);
        }
        return "";
    }

    @Override
    public String getEthernetInfo(String options) {
        List<String> list = null;
        try {
            list = SystemApplication.mMiddleWareAidlInterface.getEthernetInfo();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A null interface, a remote failure or a null reply gives "" for every option.
        if (list == null) {
            return "";
        }
        // The list is read by position: address, mask, gateway, dns1, dns2. A shorter list throws
        // IndexOutOfBoundsException for the missing positions.
        if ("ipAddress".equals(options)) {
            return list.get(0);
        } else if ("subnetMask".equals(options)) {
            return list.get(1);
        } else if ("defaultGateway".equals(options)) {
            return list.get(2);
        } else if ("dns1".equals(options)) {
            return list.get(3);
        } else if ("dns2".equals(options)) {
            return list.get(4);
        }
        return "";
    }

    @Override
    public boolean isNetworkConnect() {
        return NetworkUtil.getInstance().isConnect(mContext);
    }

    private  String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "."
                + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    // 取255.255.255.255的前prefixLength位作为子网掩码
    private String ipv4PrefixLengthToSubnetMask(int prefixLength) {
        try {
            // The all-ones address is cut to its first prefixLength bits; for example, 20 gives
            // 255.255.240.0. getByAddress only throws for a wrong byte count, so with four bytes
            // the null return is not reached.
            return NetUtils.getNetworkPart(InetAddress.getByAddress(new byte[]{-1, -1, -1, -1}),
                    prefixLength).getHostAddress();
        } catch (UnknownHostException e) {
            // Nothing to do here
        }
        return null;
    }

}
