package com.talrarex.jyjsetting.networksetting.common.bean;

/**
 * 热点已连接设备/黑名单设备实体类. Built from a DHCP lease line (MAC and host name) and stored in the
 * blacklist preference as JSON, so it keeps a no-argument constructor and plain fields.
 */
public class DeviceBean {
    /*MAC地址，如 aa:bb:cc:dd:ee:ff*/
    private String mac;
    /*设备名称*/
    private String name;

    public DeviceBean() {
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
