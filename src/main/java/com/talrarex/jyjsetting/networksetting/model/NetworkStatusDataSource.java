package com.talrarex.jyjsetting.networksetting.model;

/**
 * Option keys are case-sensitive; unknown keys yield an empty string.
 */
public interface NetworkStatusDataSource {
    boolean isEthernetType();

    boolean isWifiType();

    // 1.ipAddress
    // 2.defaultGateway 网关
    // 3.subnetMask 子网掩码
    // 4.dns1  dns2
    String getWifiInfo(String options);

    String getEthernetInfo(String options);

    boolean isNetworkConnect();


}
