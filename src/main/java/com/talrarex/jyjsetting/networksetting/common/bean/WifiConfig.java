/*
 * Mutable holder for what a network form collects for one Wi-Fi network: the saved platform
 * config, SSID, password and security code, static IP settings, proxy settings and EAP settings.
 * No setter validates or converts anything, so strings and ints are stored exactly as given. Every
 * field starts as null or 0 until it is set.
 */
package com.talrarex.jyjsetting.networksetting.common.bean;

import android.net.wifi.WifiConfiguration;

public class WifiConfig {

    /**
     * May stay null, and nothing here ties it to ssid or password, so keeping them consistent is
     * up to the caller.
     */
    private WifiConfiguration savedConfig;
    private String password;
    private String ssid;
    /**
     * Numeric security code; this class does not define what its values mean.
     */
    private int security;
    /*IP地址*/
    private String ipAddr;
    /*网关*/
    private String gateway;
    /*掩码位数*/
    private int networkPrefixLength;
    /*首选DNS*/
    private String mDns1;
    /*备用DNS*/
    private String mDns2;
    /*代理域名*/
    private String host;
    /*代理端口*/
    private String portStr;
    /*排除列表*/
    private String exclusionList;
    /*代理PAC地址*/
    private String uriSequence;
    /**
     * Kept as a plain int and never checked against any list or range.
     */
    private int proxySelectedPosition;
    /*static或dhcp*/
    private int mIpAssignment;
    /*eap方法*/
    private int eapMethod;
    /*阶段2认证*/
    private int phase2Method;
    /*CA证书*/
    private String caCert;
    /*客户端证书*/
    private String clientCert;
    /*用户身份*/
    private String eapIdentity;
    /*匿名身份*/
    private String eapAnonymous;

    public WifiConfiguration getSavedConfig() {
        return savedConfig;
    }

    public void setSavedConfig(WifiConfiguration savedConfig) {
        this.savedConfig = savedConfig;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    /**
     * Int code for static versus DHCP assignment; any value is accepted.
     */
    public int getmIpAssignment() {
        return mIpAssignment;
    }

    public void setmIpAssignment(int mIpAssignment) {
        this.mIpAssignment = mIpAssignment;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    /**
     * Prefix length in bits, for example 24 for the mask 255.255.255.0. The 0 to 32 range is not
     * checked.
     */
    public int getNetworkPrefixLength() {
        return networkPrefixLength;
    }

    public void setNetworkPrefixLength(int networkPrefixLength) {
        this.networkPrefixLength = networkPrefixLength;
    }

    public String getmDns1() {
        return mDns1;
    }

    public void setmDns1(String mDns1) {
        this.mDns1 = mDns1;
    }

    public String getmDns2() {
        return mDns2;
    }

    public void setmDns2(String mDns2) {
        this.mDns2 = mDns2;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * The port is kept as text and never parsed here, so an empty or non-numeric value passes
     * through unchanged.
     */
    public String getPortStr() {
        return portStr;
    }

    public void setPortStr(String portStr) {
        this.portStr = portStr;
    }

    public String getExclusionList() {
        return exclusionList;
    }

    public void setExclusionList(String exclusionList) {
        this.exclusionList = exclusionList;
    }

    public String getUriSequence() {
        return uriSequence;
    }

    public void setUriSequence(String uriSequence) {
        this.uriSequence = uriSequence;
    }

    public int getProxySelectedPosition() {
        return proxySelectedPosition;
    }

    public void setProxySelectedPosition(int proxySelectedPosition) {
        this.proxySelectedPosition = proxySelectedPosition;
    }

    /**
     * The EAP method is stored only as an int, while Constant holds EAP tags as strings.
     * Converting between the two happens outside this class.
     */
    public int getEapMethod() {
        return eapMethod;
    }

    public void setEapMethod(int eapMethod) {
        this.eapMethod = eapMethod;
    }

    /**
     * Phase-2 method is an int code as well, stored unchecked.
     */
    public int getPhase2Method() {
        return phase2Method;
    }

    public void setPhase2Method(int phase2Method) {
        this.phase2Method = phase2Method;
    }

    /**
     * Certificate choice is a plain string; no certificate is loaded or checked here.
     */
    public String getCaCert() {
        return caCert;
    }

    public void setCaCert(String caCert) {
        this.caCert = caCert;
    }

    public String getClientCert() {
        return clientCert;
    }

    public void setClientCert(String clientCert) {
        this.clientCert = clientCert;
    }

    /**
     * Identity strings are stored as given, and null means not set.
     */
    public String getEapIdentity() {
        return eapIdentity;
    }

    public void setEapIdentity(String eapIdentity) {
        this.eapIdentity = eapIdentity;
    }

    public String getEapAnonymous() {
        return eapAnonymous;
    }

    public void setEapAnonymous(String eapAnonymous) {
        this.eapAnonymous = eapAnonymous;
    }

    /**
     * Concatenates every field, including the password and the saved config's own toString output.
     * Null strings print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "WifiConfig{" +
                "savedConfig=" + savedConfig +
                ", password='" + password + '\'' +
                ", ssid='" + ssid + '\'' +
                ", security=" + security +
                ", ipAddr='" + ipAddr + '\'' +
                ", gateway='" + gateway + '\'' +
                ", networkPrefixLength=" + networkPrefixLength +
                ", mDns1='" + mDns1 + '\'' +
                ", mDns2='" + mDns2 + '\'' +
                ", host='" + host + '\'' +
                ", portStr='" + portStr + '\'' +
                ", exclusionList='" + exclusionList + '\'' +
                ", uriSequence='" + uriSequence + '\'' +
                ", proxySelectedPosition=" + proxySelectedPosition +
                ", mIpAssignment=" + mIpAssignment +
                ", eapMethod=" + eapMethod +
                ", phase2Method=" + phase2Method +
                ", caCert='" + caCert + '\'' +
                ", clientCert='" + clientCert + '\'' +
                ", eapIdentity='" + eapIdentity + '\'' +
                ", eapAnonymous='" + eapAnonymous + '\'' +
                '}';
    }
}
