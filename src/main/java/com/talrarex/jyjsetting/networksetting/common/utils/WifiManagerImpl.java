/*
 * Converts between the app's WifiConfig bean and the platform WifiConfiguration in both
 * directions, and fills a certificate spinner from the Wi-Fi keystore. getWifiConfiguration first
 * calls ipAndProxyFieldsAreValid. Through validateIpConfigFields, getIPv4Address and validate,
 * that method parses the static IP and proxy input into the instance fields
 * mStaticIpConfiguration, mProxySettings and mHttpProxy. getWifiConfiguration then builds the
 * security part and attaches an IpConfiguration made from those fields. getWifiConfig reads a
 * WifiConfiguration back into a bean, turning platform values into the local SECURITY_,
 * WIFI_PEAP_PHASE2_ and PROXY_ codes, and keeps the source as the saved config for a later
 * getWifiConfiguration call.
 */
package com.talrarex.jyjsetting.networksetting.common.utils;

import android.content.Context;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.NetworkUtils;
import android.net.Proxy;
import android.net.ProxyInfo;
import android.net.StaticIpConfiguration;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.os.Process;
import android.net.wifi.WifiKeystore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.net.module.util.NetUtils;
import com.android.net.module.util.ProxyUtils;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Iterator;

/**
 * Instance fields carry results from the validation step to the build step of
 * getWifiConfiguration, and getSingleton hands out one shared instance, so two conversions must
 * not interleave.
 */
public class WifiManagerImpl {

    private static final String TAG = "WifiManagerImpl";
    /**
     * Created lazily by getSingleton and reused by every later call.
     */
    private static WifiManagerImpl wifiManagerImpl = null;
    /**
     * Sentinel that loadCertificates puts first in the spinner; when a certificate alias, identity
     * or anonymous identity equals it or is null, both conversion methods store an empty string
     * instead.
     */
    private String unspecifiedCert = "unspecified";

    // IP and proxy settings
    private IpConfiguration.IpAssignment mIpAssignment = IpConfiguration.IpAssignment.UNASSIGNED;
    /**
     * Rewritten by ipAndProxyFieldsAreValid on every call: reset to NONE and a null ProxyInfo,
     * then set to STATIC or PAC with the matching ProxyInfo.
     */
    private IpConfiguration.ProxySettings mProxySettings = IpConfiguration.ProxySettings.UNASSIGNED;
    private ProxyInfo mHttpProxy = null;
    /**
     * Replaced with a fresh object only when the IP assignment is STATIC; on a DHCP call it keeps
     * whatever the last STATIC call built.
     */
    private StaticIpConfiguration mStaticIpConfiguration = null;

    // Security values
    public static final int SECURITY_NONE = 0;
    /**
     * Local security codes produced by getSecurity and getSecurityFromCapabilities and stored in
     * WifiConfig; getWifiConfiguration returns null for any other value.
     */
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    // PEAP phase 2
    public static final int WIFI_PEAP_PHASE2_NONE =0;
    /**
     * Phase-2 indices as kept in WifiConfig; getWifiConfig translates platform Phase2 values into
     * these, and getWifiConfiguration accepts either form.
     */
    public static final int WIFI_PEAP_PHASE2_MSCHAPV2 =1;
    public static final int WIFI_PEAP_PHASE2_GTC =2;

    // Proxy
    public static final int PROXY_NONE =0;
    /**
     * Values of the bean's proxy selected position; ipAndProxyFieldsAreValid treats any value
     * other than PROXY_STATIC or PROXY_PAC as no proxy.
     */
    public static final int PROXY_STATIC =1;
    public static final int PROXY_PAC =2;

    /**
     * The outer null test skips locking once the instance exists, and the second test inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static WifiManagerImpl getSingleton() {
        if (wifiManagerImpl == null) {
            synchronized (WifiManagerImpl.class) {
                if (wifiManagerImpl == null) {
                    wifiManagerImpl = new WifiManagerImpl();
                }
            }
        }
        return wifiManagerImpl;
    }

    /**
     * 获取WifiConfiguration
     */
    public WifiConfiguration getWifiConfiguration(WifiConfig wifiConfig) {
        // Returns null when the bean is null, when IP or proxy input fails validation, or when the
        // security code is not one of the four SECURITY_ values; otherwise it returns the saved
        // configuration updated in place, or a new one.
        if (null != wifiConfig) {
            WifiConfiguration config = wifiConfig.getSavedConfig();
            // Only the value 1 selects STATIC; 0 or any other value means DHCP, matching the 1 and
            // 0 that getWifiConfig writes.
            IpConfiguration.IpAssignment ipAssignment = (wifiConfig.getmIpAssignment() == 1) ? IpConfiguration.IpAssignment.STATIC : IpConfiguration.IpAssignment.DHCP;
            String mPassword = wifiConfig.getPassword();
            String ssid =wifiConfig.getSsid();
            int mSecurity = wifiConfig.getSecurity();

            String ipAddr = wifiConfig.getIpAddr();
            String gateway = wifiConfig.getGateway();
            int prefixLen = wifiConfig.getNetworkPrefixLength();
            String mDns1 = wifiConfig.getmDns1();
            String mDns2 = wifiConfig.getmDns2();

            String proxyhost = wifiConfig.getHost();
            String proxyportStr = wifiConfig.getPortStr();
            String proxyExclusionList = wifiConfig.getExclusionList();
            String pacFileUrl = wifiConfig.getUriSequence();
            int mProxySelected = wifiConfig.getProxySelectedPosition();

            int eapMethod = wifiConfig.getEapMethod();
            int phase2Method = wifiConfig.getPhase2Method();
            String caCert = wifiConfig.getCaCert();
            String clientCert = wifiConfig.getClientCert();
            String eapIdentity = wifiConfig.getEapIdentity();
            String eapAnonymous = wifiConfig.getEapAnonymous();

            // This must run before setIpConfiguration below, because it fills
            // mStaticIpConfiguration, mProxySettings and mHttpProxy. An invalid result yields no
            // configuration.
            boolean valid = ipAndProxyFieldsAreValid(ipAssignment, ipAddr, gateway, prefixLen, mDns1, mDns2, proxyhost, proxyportStr, proxyExclusionList, pacFileUrl, mProxySelected);
            Log.i(TAG, "getWifiConfig: valid:" + valid);
            if (!valid) {
                return null;
            }

            // Without a saved config, a new one is created and marked as a hidden network. A saved
            // but unregistered config (networkId -1) takes the SSID from the bean, while a
            // registered one keeps its own SSID.
            if (null == config) {
                config = new WifiConfiguration();
                config.SSID = convertToQuotedString(ssid);
                config.hiddenSSID = true;
            } else {
                if (config.networkId == -1) {
                    config.SSID = convertToQuotedString(ssid);
                } else {
                    config.networkId = config.networkId;
                }
            }
            switch (mSecurity) {
                case SECURITY_NONE:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    break;

                case SECURITY_WEP:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                    // A null or empty password leaves wepKeys untouched. Hex keys of 10, 26 or 58
                    // digits are stored raw and anything else is quoted as ASCII: 0123456789 goes
                    // in as is, while abc12 is stored wrapped in double quotes.
                    if (mPassword != null && mPassword.length() != 0) {
                        int length = mPassword.length();
                        // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
                        if ((length == 10 || length == 26 || length == 58) &&
                                mPassword.matches("[0-9A-Fa-f]*")) {
                            config.wepKeys[0] = mPassword;
                        } else {
                            config.wepKeys[0] = '"' + mPassword + '"';
                        }
                    }
                    break;

                case SECURITY_PSK:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    // A 64-digit hex string is taken as a raw key and stored unquoted; any other
                    // passphrase, such as mypassword, is stored wrapped in double quotes, which
                    // getWifiConfig strips again.
                    if (mPassword != null && mPassword.length() != 0) {
                        if (mPassword.matches("[0-9A-Fa-f]{64}")) {
                            config.preSharedKey = mPassword;
                        } else {
                            config.preSharedKey = '"' + mPassword + '"';
                        }
                    }
                    break;

                case SECURITY_EAP:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                    // A fresh WifiEnterpriseConfig replaces any existing one, so every enterprise
                    // field below is rewritten from the bean.
                    config.enterpriseConfig = new WifiEnterpriseConfig();
                    config.enterpriseConfig.setEapMethod(eapMethod);
                    // Non-PEAP methods receive the phase-2 value unchanged. For PEAP, the paired
                    // case labels accept both the local WIFI_PEAP_PHASE2_ index and the platform
                    // Phase2 constant, so a bean filled by getWifiConfig or by the UI maps to the
                    // same method. An unrecognised value is only logged, and no phase-2 method is
                    // set.
                    if (eapMethod != WifiEnterpriseConfig.Eap.PEAP) {
                        config.enterpriseConfig.setPhase2Method(phase2Method);
                    } else {
                        if (phase2Method != WifiEnterpriseConfig.Phase2.NONE) {
                            switch (phase2Method) {
                                case WIFI_PEAP_PHASE2_MSCHAPV2:
                                case WifiEnterpriseConfig.Phase2.MSCHAPV2:
                                    config.enterpriseConfig.setPhase2Method(WifiEnterpriseConfig.Phase2.MSCHAPV2);
                                    break;
                                case WIFI_PEAP_PHASE2_GTC:
                                case WifiEnterpriseConfig.Phase2.GTC:
                                    config.enterpriseConfig.setPhase2Method(WifiEnterpriseConfig.Phase2.GTC);
                                    break;
                                default:
                                    Log.e(TAG, "Unknown phase2 method" + phase2Method);
                                    break;
                            }
                        }else{
                            config.enterpriseConfig.setPhase2Method(WifiEnterpriseConfig.Phase2.NONE);
                        }
                    }
                    // The unspecified sentinel and null both become an empty alias; the client
                    // alias and both identities below follow the same rule.
                    if (caCert == null || unspecifiedCert.equals(caCert)) {
                        caCert = "";
                    }
                    config.enterpriseConfig.setCaCertificateAlias(caCert);

                    if (clientCert == null || unspecifiedCert.equals(clientCert)) {
                        clientCert = "";
                    }
                    config.enterpriseConfig.setClientCertificateAlias(clientCert);

                    if (eapIdentity == null || unspecifiedCert.equals(eapIdentity)) {
                        eapIdentity = "";
                    }
                    config.enterpriseConfig.setIdentity(eapIdentity);

                    if (eapAnonymous == null || unspecifiedCert.equals(eapAnonymous)) {
                        eapAnonymous = "";
                    }
                    config.enterpriseConfig.setAnonymousIdentity(eapAnonymous);

                    // A null or empty password is sent as an empty string.
                    if (mPassword != null && mPassword.length() > 0) {
                        config.enterpriseConfig.setPassword(mPassword);
                    } else {
                        config.enterpriseConfig.setPassword("");
                    }
                    break;
                default:
                    return null;
            }

            // Combines the local ipAssignment with the proxy and static IP state that
            // ipAndProxyFieldsAreValid left in the instance fields.
            config.setIpConfiguration(new IpConfiguration(ipAssignment, mProxySettings, mStaticIpConfiguration, mHttpProxy));

            return  config;
        }

        return null;
    }

    /**
     * Wraps the text without escaping, so MyNet becomes MyNet inside literal double quotes; by
     * Java string concatenation, a null input yields the word null in quotes.
     */
    private String convertToQuotedString(String string) {
        return "\"" + string + "\"";
    }

    /**
     * Returns false on the first failing check and true otherwise. A STATIC assignment is checked
     * by validateIpConfigFields, and any nonzero code fails. Proxy state is then reset and rebuilt
     * only for PROXY_STATIC or PROXY_PAC. Fields set before an early return keep the values they
     * had reached.
     */
    private boolean ipAndProxyFieldsAreValid(IpConfiguration.IpAssignment ipAssignment, String ipAddr, String gateway, int prefixLen,
                                             String mDns1, String mDns2,
                                             String proxyhost, String proxyportStr, String proxyExclusionList,
                                             String pacFileUrl, int mProxySelected) {
        int result;

        if (ipAssignment == IpConfiguration.IpAssignment.STATIC) {
            Log.i(TAG, "ipAndProxyFieldsAreValid: new StaticIpConfiguration ");
            mStaticIpConfiguration = new StaticIpConfiguration();
            result = validateIpConfigFields(mStaticIpConfiguration, ipAddr, gateway, prefixLen, mDns1, mDns2);
            if (result != 0) return false;
        }

        mProxySettings = IpConfiguration.ProxySettings.NONE;
        mHttpProxy = null;

        if (mProxySelected == PROXY_STATIC) {// Static proxy
            mProxySettings = IpConfiguration.ProxySettings.STATIC;
            String host = proxyhost;
            String portStr = proxyportStr;
            String exclusionList = proxyExclusionList;
            int port = 0;
            int result1;
            try {
                // Only an all-digit port is parsed, so an empty or non-numeric port leaves port at
                // 0 and validate reports it. A digit string too large for int, such as
                // 99999999999, throws NumberFormatException and counts as failure.
                if (null != portStr && portStr.matches("\\d+")) {
                    Log.i(TAG, "ipAndProxyFieldsAreValid: Integer.parseInt portStr:" + portStr);
                    port = Integer.parseInt(portStr);
                }
                // ProxyUtils checks the original port text, not the parsed number.
                result1 = validate(host, portStr, exclusionList);
            } catch (NumberFormatException e) {
                Log.i(TAG, "ipAndProxyFieldsAreValid: NumberFormatException:" + e.getMessage());
                result1 = -1;
            }

            if (result1 != 0) {
                return false;
            }
            Log.i(TAG, "ipAndProxyFieldsAreValid: new ProxyInfo()");
            // The host, parsed port and raw exclusion list go into a static ProxyInfo only after
            // validate returned 0.
            mHttpProxy = new ProxyInfo(host, port, exclusionList);

        } else if (mProxySelected == PROXY_PAC) {// Pac proxy
            mProxySettings = IpConfiguration.ProxySettings.PAC;
            String uriSequence = pacFileUrl;
            // A null or empty PAC URL fails; otherwise the text is parsed as a Uri with no further
            // check, so any non-empty string is accepted.
            if (TextUtils.isEmpty(uriSequence)) {
                return false;
            }
            Log.i(TAG, "ipAndProxyFieldsAreValid: Uri.parse " + uriSequence);
            Uri uri = Uri.parse(uriSequence);
            mHttpProxy = new ProxyInfo(uri);
        }
        return true;
    }

    /**
     * Returns 0 on success or a code for the first bad field: 1 address, 2 prefix length, 3
     * gateway, 4 first DNS, 5 second DNS. It fills the passed StaticIpConfiguration as it goes, so
     * on failure the object holds the fields accepted so far. A null address returns 0 at once and
     * leaves the object empty, while an empty one fails with 1.
     */
    private int validateIpConfigFields(StaticIpConfiguration staticIpConfiguration, String ipAddr, String gateway, int prefixLen, String mDns1, String mDns2) {
        if (ipAddr == null) {
            return 0;
        }

        if (TextUtils.isEmpty(ipAddr)) {
            return 1;
        }

        Inet4Address inetAddr = getIPv4Address(ipAddr);
        if (inetAddr == null) {
            Log.i(TAG, "validateIpConfigFields: inetAddr is null");
            return 1;
        }

        try {
            Log.i(TAG, "validateIpConfigFields: networkPrefixLength:" + prefixLen);
            if (prefixLen < 0 || prefixLen > 32) {
                return 2;
            }
            staticIpConfiguration.ipAddress = new LinkAddress(inetAddr, prefixLen);
        } catch (NumberFormatException e) {
            Log.i(TAG, "validateIpConfigFields: NumberFormatException:" + e.getMessage());
        }

        if (TextUtils.isEmpty(gateway)) {
            try {
                InetAddress netPart = NetUtils.getNetworkPart(inetAddr, prefixLen);
                byte[] addr = netPart.getAddress();
                addr[addr.length - 1] = 1;
                Log.i(TAG, "validateIpConfigFields: netPart:" + netPart);
            } catch (RuntimeException ee) {
                Log.i(TAG, "validateIpConfigFields: RuntimeException:" + ee.getMessage());
            }
        } else {
            // A non-empty gateway must parse as IPv4 or the method returns 3.
            Inet4Address gatewayAddr = getIPv4Address(gateway);
            if (gatewayAddr == null) {
                Log.i(TAG, "validateIpConfigFields: gatewayAddr:" + gatewayAddr);
                return 3;
            }
            staticIpConfiguration.gateway = gatewayAddr;
        }

        // Empty DNS entries are skipped. Each non-empty one must be IPv4 and is appended in order,
        // so the first DNS entry stays first in dnsServers.
        if (TextUtils.isEmpty(mDns1)) {
            Log.i(TAG, "validateIpConfigFields: mDns1 is null");
        } else {
            Inet4Address dnsAddr1 = getIPv4Address(mDns1);
            if (dnsAddr1 == null) {
                Log.i(TAG, "validateIpConfigFields: dnsAddr1 is null");
                return 4;
            }
            staticIpConfiguration.dnsServers.add(dnsAddr1);
        }

        if (TextUtils.isEmpty(mDns2)) {
            Log.i(TAG, "validateIpConfigFields: mDns2 is null");
        } else if (mDns2.length() > 0) {
            Inet4Address dnsAddr2 = getIPv4Address(mDns2);
            if (dnsAddr2 == null) {
                Log.i(TAG, "validateIpConfigFields: dnsAddr2 is null");
                return 5;
            }
            staticIpConfiguration.dnsServers.add(dnsAddr2);
        }
        return 0;
    }

    /**
     * Parses numeric literals through NetworkUtils. An unparsable string throws
     * IllegalArgumentException, and an IPv6 literal such as fe80::1 yields an Inet6Address whose
     * cast fails; both cases return null.
     */
    private Inet4Address getIPv4Address(String text) {
        try {
            return (Inet4Address) NetworkUtils.numericToInetAddress(text);
        } catch (IllegalArgumentException | ClassCastException e) {
            Log.i(TAG, "getIPv4Address: Exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Null arguments fail with -1 before ProxyUtils is called. Otherwise the result becomes 0 for
     * valid, or 1 to 5 for empty host, bad host, empty port, bad port and bad exclusion list, and
     * -1 for anything else. The caller only tests for zero.
     */
    private int validate(String hostname_str, String port_str, String exclList) {
        if (hostname_str == null || port_str == null || exclList == null) {
            Log.i(TAG, "validate: hostname or port or exclList is null");
            return -1;
        }

        // Map the proxy validation result to an error code
        switch (ProxyUtils.validate(hostname_str, port_str, exclList)) {
            case ProxyUtils.PROXY_VALID:
                return 0;
            case ProxyUtils.PROXY_HOSTNAME_EMPTY:
                return 1;
            case ProxyUtils.PROXY_HOSTNAME_INVALID:
                return 2;
            case ProxyUtils.PROXY_PORT_EMPTY:
                return 3;
            case ProxyUtils.PROXY_PORT_INVALID:
                return 4;
            case ProxyUtils.PROXY_EXCLLIST_INVALID:
                return 5;
            default:
                Log.e(TAG, "Unknown proxy settings error");
                return -1;
        }
    }

    /**
     * 获取WifiConfig
     */
    public WifiConfig getWifiConfig(WifiConfiguration config) {
        // Returns a bean in every case except an unknown security code, which returns null; for a
        // null input the bean holds only the null saved config. The SSID is copied exactly as
        // stored by the platform, with no quote stripping.
        WifiConfig wifiConfig = new WifiConfig();
        if (null != config) {
            wifiConfig.setSsid(config.SSID);
            Log.i(TAG, "getWifiConfig: SSID:" + wifiConfig.getSsid());

            IpConfiguration ipConfiguration = config.getIpConfiguration();
            if (ipConfiguration != null) {
                IpConfiguration.IpAssignment ipAssignment = ipConfiguration.getIpAssignment();
                Log.i(TAG, "getWifiConfig: ipAssignment IS STATIC:" + (ipAssignment == IpConfiguration.IpAssignment.STATIC));
                // STATIC maps to 1 and every other assignment to 0, the inverse of the test in
                // getWifiConfiguration.
                if (ipAssignment == IpConfiguration.IpAssignment.STATIC) {// 静态配置
                    wifiConfig.setmIpAssignment(1);
                    StaticIpConfiguration staticIpConfiguration = ipConfiguration.getStaticIpConfiguration();
                    if (staticIpConfiguration != null) {
                        wifiConfig.setIpAddr(staticIpConfiguration.ipAddress.getAddress().getHostAddress());
                        Log.i(TAG, "getWifiConfig: IP地址:" + wifiConfig.getIpAddr());
                        if (staticIpConfiguration.gateway != null) {
                            wifiConfig.setGateway(staticIpConfiguration.gateway.getHostAddress());
                        }
                        Log.i(TAG, "getWifiConfig: 网关:" + wifiConfig.getGateway());
                        // Only the first two DNS servers are read back, matching the bean's two
                        // DNS fields.
                        Iterator<InetAddress> dnsIterator = staticIpConfiguration.dnsServers.iterator();
                        wifiConfig.setNetworkPrefixLength(staticIpConfiguration.ipAddress.getNetworkPrefixLength());
                        Log.i(TAG, "getWifiConfig: 网络前缀长度:" + wifiConfig.getNetworkPrefixLength());
                        if (dnsIterator != null) {
                            if (dnsIterator.hasNext()) {
                                wifiConfig.setmDns1(dnsIterator.next().getHostAddress());
                                Log.i(TAG, "getWifiConfig: DNS1:" + wifiConfig.getmDns1());
                            }
                            if (dnsIterator.hasNext()) {
                                wifiConfig.setmDns2(dnsIterator.next().getHostAddress());
                                Log.i(TAG, "getWifiConfig: DNS2:" + wifiConfig.getmDns2());
                            }
                        }
                    }
                } else {
                    wifiConfig.setmIpAssignment(0);
                }

                // proxy
                IpConfiguration.ProxySettings proxySettings = ipConfiguration.getProxySettings();
                // STATIC and PAC map to PROXY_STATIC and PROXY_PAC, and any other setting to
                // PROXY_NONE; a null ProxySettings leaves the bean's position untouched.
                if (proxySettings != null) {
                    // PROXY_STATIC
                    if (proxySettings == IpConfiguration.ProxySettings.STATIC) {// 静态配置
                        wifiConfig.setProxySelectedPosition(PROXY_STATIC);
                        ProxyInfo proxyInfo = ipConfiguration.getHttpProxy();
                        if (proxyInfo != null) {
                            wifiConfig.setHost(proxyInfo.getHost());
                            Log.i(TAG, "getWifiConfig: 主机名:" + proxyInfo.getHost());
                            // The port goes back as decimal text, so 8080 becomes the string 8080
                            // and passes the digit check in ipAndProxyFieldsAreValid on the way
                            // back in.
                            wifiConfig.setPortStr("" + proxyInfo.getPort());
                            Log.i(TAG, "getWifiConfig: 服务器端口:" + proxyInfo.getPort());
                            wifiConfig.setExclusionList(proxyInfo.getExclusionListAsString());
                            Log.i(TAG, "getWifiConfig: 绕过代理的网址:" + proxyInfo.getExclusionListAsString());
                        }

                    } else if (ipConfiguration.getProxySettings() == IpConfiguration.ProxySettings.PAC) {// PAC
                        wifiConfig.setProxySelectedPosition(PROXY_PAC);
                        ProxyInfo proxyInfo = ipConfiguration.getHttpProxy();
                        if (proxyInfo != null) {
                            wifiConfig.setUriSequence(proxyInfo.getPacFileUrl().toString());
                            Log.i(TAG, "getWifiConfig: PAC网址:" + proxyInfo.getPacFileUrl().toString());
                        }
                    } else {// NONE
                        wifiConfig.setProxySelectedPosition(PROXY_NONE);
                    }
                }
            }

            // getSecurity derives the code from key-management bits and WEP keys, and the switch
            // below reads only the fields that code uses.
            int security = getSecurity(config);
            wifiConfig.setSecurity(security);
            Log.i(TAG, "getWifiConfig: 安全性:" + security);

            switch (security) {
                case SECURITY_NONE:
                    wifiConfig.setPassword("");
                    break;

                case SECURITY_WEP:
                    // Quotes are removed only when the first and last characters are both double
                    // quotes: a quoted ASCII key abc12 comes back as abc12, while a raw hex key is
                    // returned as stored.
                    String mPassword = config.wepKeys[0];
                    char c1 = mPassword.charAt(0);
                    char c2 = mPassword.charAt(mPassword.length() - 1);
                    if (c1 == '\"' && c2 == '\"') {
                        mPassword = mPassword.substring(1, mPassword.length() - 1);
                    }
                    wifiConfig.setPassword(mPassword);
                    Log.i(TAG, "getWifiConfig: wifi密码:" + (TextUtils.isEmpty(mPassword) ? "" : "***"));
                    break;

                case SECURITY_PSK:
                    // A null key reads as empty, and a string of length 1 or less is never
                    // stripped; a quoted passphrase loses its outer quotes, which reverses what
                    // getWifiConfiguration added.
                    String mPassowrd = config.preSharedKey == null ? "" : config.preSharedKey;
                    char c3 = mPassowrd.length() > 1 ? mPassowrd.charAt(0) : 0;
                    char c4 = mPassowrd.length() > 1 ? mPassowrd.charAt(mPassowrd.length() - 1) : 0;
                    if (c3 == '\"' && c4 == '\"') {
                        mPassowrd = mPassowrd.substring(1, mPassowrd.length() - 1);
                    }
                    wifiConfig.setPassword(mPassowrd);
                    Log.i(TAG, "getWifiConfig: wifi密码:" + (TextUtils.isEmpty(mPassowrd) ? "" : "***"));
                    break;

                case SECURITY_EAP:
                    WifiEnterpriseConfig enterpriseConfig = config.enterpriseConfig;
                    if (enterpriseConfig != null) {
                        int eapMethod = enterpriseConfig.getEapMethod();
                        wifiConfig.setEapMethod(eapMethod);
                        Log.i(TAG, "getWifiConfig: EAP方法:" + eapMethod);
                        // Non-PEAP methods record WIFI_PEAP_PHASE2_NONE. For PEAP, the platform
                        // Phase2 constant becomes the local index, and an unknown value is logged
                        // and leaves the bean's phase-2 field as it was.
                        if (eapMethod != WifiEnterpriseConfig.Eap.PEAP) {
                            wifiConfig.setPhase2Method(WIFI_PEAP_PHASE2_NONE);
                        } else {
                            int phase2Method = enterpriseConfig.getPhase2Method();
                            Log.i(TAG, "getWifiConfig: 阶段2身份验证:" + phase2Method);
                            if (phase2Method != WifiEnterpriseConfig.Phase2.NONE) {
                                switch (phase2Method) {
                                    case WifiEnterpriseConfig.Phase2.MSCHAPV2:
                                        wifiConfig.setPhase2Method(WIFI_PEAP_PHASE2_MSCHAPV2);
                                        break;
                                    case WifiEnterpriseConfig.Phase2.GTC:
                                        wifiConfig.setPhase2Method(WIFI_PEAP_PHASE2_GTC);
                                        break;
                                    default:
                                        Log.e(TAG, "Unknown phase2 method" + phase2Method);
                                        break;
                                }
                            }else{// PHASE2_NONE
                                wifiConfig.setPhase2Method(WIFI_PEAP_PHASE2_NONE);
                            }
                        }
                    }

                    // Aliases and identities that equal the sentinel or are null are stored as
                    // empty, following the same rule as the write side.
                    String caCert = enterpriseConfig.getCaCertificateAlias();
                    if (caCert == null || unspecifiedCert.equals(caCert)) {
                        caCert = "";
                    }
                    wifiConfig.setCaCert(caCert);
                    Log.i(TAG, "getWifiConfig: CA证书:" + caCert);

                    String clientCert = enterpriseConfig.getClientCertificateAlias();
                    if (clientCert == null || unspecifiedCert.equals(clientCert)) {
                        clientCert = "";
                    }
                    wifiConfig.setClientCert(clientCert);
                    Log.i(TAG, "getWifiConfig: 用户证书(客户端证书):" + clientCert);

                    String eapIdentity = enterpriseConfig.getIdentity();
                    if (eapIdentity == null || unspecifiedCert.equals(eapIdentity)) {
                        eapIdentity = "";
                    }
                    wifiConfig.setEapIdentity(eapIdentity);
                    Log.i(TAG, "getWifiConfig: 身份:" + eapIdentity);

                    String eapAnonymous = enterpriseConfig.getAnonymousIdentity();
                    if (eapAnonymous == null || unspecifiedCert.equals(eapAnonymous)) {
                        eapAnonymous = "";
                    }
                    wifiConfig.setEapAnonymous(eapAnonymous);
                    Log.i(TAG, "getWifiConfig: 匿名身份:" + eapAnonymous);

                    // A null or empty password becomes an empty string; the log shows only whether
                    // one is present.
                    String eapPassword = enterpriseConfig.getPassword();
                    if (eapPassword != null && eapPassword.length() > 0) {
                        wifiConfig.setPassword(eapPassword);
                    } else {
                        wifiConfig.setPassword("");
                    }
                    Log.i(TAG, "getWifiConfig: wifi密码:" + (TextUtils.isEmpty(eapPassword) ? "" : "***"));

                    break;
                default:
                    return null;
            }
        }

        // Storing the source config lets a later getWifiConfiguration call update it rather than
        // create a new one.
        wifiConfig.setSavedConfig(config);

        return wifiConfig;
    }

    /**
     * Checked in order PSK, EAP, WEP: a config allowing both WPA_PSK and WPA_EAP reports
     * SECURITY_PSK. WEP is inferred from a non-null first WEP key only when no WPA or 802.1X bit
     * is set.
     */
    public int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }

    /**
     * Checked in order WEP, EAP, WPA, so "[WPA2-EAP-CCMP]" returns SECURITY_EAP. Only the
     * all-lower and all-upper spellings match.
     */
    public int getSecurityFromCapabilities(String capabilities) {
        if (capabilities.contains("wep") || capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (capabilities.contains("802.1x") || capabilities.contains("EAP") || capabilities.contains("eap")) {
            return SECURITY_EAP;
        } else if (capabilities.contains("wpa") || capabilities.contains("WPA")) {
            // With no WEP or EAP marker, as in [WPA2-PSK-CCMP][ESS], any wpa or WPA text gives
            // SECURITY_PSK; a string with none of the markers counts as open.
            return SECURITY_PSK;
        } else {
            return SECURITY_NONE;
        }
    }

    /**
     * Lists keystore entries matching the prefix and puts them after the unspecified sentinel, so
     * the spinner's first item always means no certificate. Two keystore entries give three items,
     * and a null or empty listing yields the sentinel alone.
     */
    public void loadCertificates(Context context, Spinner mEapCaCert, String prefix) {
        final String[] certs = WifiKeystore.list(prefix);

        final String[] array;
        if (certs == null || certs.length == 0) {
            array = new String[]{unspecifiedCert};
        } else {
            array = new String[certs.length + 1];
            array[0] = unspecifiedCert;
            System.arraycopy(certs, 0, array, 1, certs.length);
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_item, array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mEapCaCert.setAdapter(adapter);
    }
}
