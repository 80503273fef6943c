/*
 * Contract for Ethernet settings: read the mode and the address list, switch to DHCP, or apply a
 * static address, gateway, mask and DNS pair.
 */
package com.talrarex.jyjsetting.networksetting.model;

import java.util.List;

public interface EthernetDataSource {
    // 切换到自动获取IP模式
    void setAutoGetIpMode();

    String getEthernetMode();

    // 获取以太网信息
    List<String> getEthernetInfo();

    // 设置了IP地址
    void manualSetIpAddress(String ipAddress, String defaultGateway, String subnetMask, String dns1, String dns2);
}
