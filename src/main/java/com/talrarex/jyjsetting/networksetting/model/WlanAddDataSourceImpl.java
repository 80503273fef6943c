/*
 * Builds the radio-button choices for the add-network form from string-array resources. Each
 * choice pairs a label read from the resources with a fixed key string, and the proxy and IP
 * groups attach editable sub-fields to their non-default choices. Every call reads the resources
 * again and returns a new list, so callers may change the result freely.
 */
package com.talrarex.jyjsetting.networksetting.model;

import android.content.Context;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.bean.RadioButtonEditBean;
import com.talrarex.jyjsetting.common.bean.RadioGroupBean;

import java.util.ArrayList;
import java.util.List;

public class WlanAddDataSourceImpl implements WlanAddDataSource {
    /**
     * Application-wide context, so the class needs no caller context and reads the application's
     * resources.
     */
    private Context mContext;
    public WlanAddDataSourceImpl(){
        //获取全局系统context
        mContext=SystemApplication.applicationContext;
    }
    @Override
    public List<RadioGroupBean> getEncryptionType() {
        List<RadioGroupBean>listBeans=new ArrayList<>();
        // Labels are taken by index, so the array must hold at least four entries in this order;
        // fewer throws ArrayIndexOutOfBoundsException.
        String[] strings = mContext.getResources().getStringArray(R.array.wifi_securitys);
        listBeans.add(new RadioGroupBean(strings[0], "SECURITY_NONE"));
        listBeans.add(new RadioGroupBean(strings[1], "SECURITY_WEP"));
        listBeans.add(new RadioGroupBean(strings[2], "WPA2_PSK"));
        listBeans.add(new RadioGroupBean(strings[3], "SECURITY_EAP"));
        return listBeans;
    }

    @Override
    public List<RadioGroupBean> getProxyType() {
        List<RadioGroupBean>listBeans=new ArrayList<>();
        String[] strings = mContext.getResources().getStringArray(R.array.wlan_proxy_type);
        // The first proxy choice carries no sub-fields.
        listBeans.add(new RadioGroupBean(strings[0],"PROXY_NONE"));

        //静态上网代理
        RadioGroupBean radioGroupBean2=new RadioGroupBean<>(strings[1],"PROXY_STATIC");
        String[] proxyItem = mContext.getResources().getStringArray(R.array.wlan_proxy_static_item);
        List<RadioButtonEditBean>proxyStaticBean=new ArrayList<>();
        // Each sub-field starts with an empty value and its own key; the static choice has three,
        // the PAC choice one.
        proxyStaticBean.add(new RadioButtonEditBean(proxyItem[0],"","SERVER_IP",32));
        proxyStaticBean.add(new RadioButtonEditBean(proxyItem[1],"","SERVER_PORT",2));
        proxyStaticBean.add(new RadioButtonEditBean(proxyItem[2],"","PASS_PROXY",32));
        radioGroupBean2.setSubItem(proxyStaticBean);

        listBeans.add(radioGroupBean2);

        //PAC上网代理
        String[] pac = mContext.getResources().getStringArray(R.array.wlan_proxy_auto_item);
        RadioGroupBean radioGroupBean3=new RadioGroupBean<>(strings[2],"PROXY_PAC");
        List<RadioButtonEditBean>proxyStaticBeans=new ArrayList<>();
        proxyStaticBeans.add(new RadioButtonEditBean(pac[0],"","PROXY_PAC_ADDR",32));
        radioGroupBean3.setSubItem(proxyStaticBeans);
        listBeans.add(radioGroupBean3);

        return listBeans;
    }

    @Override
    public List<RadioGroupBean> getIpType() {
        String[] strings = mContext.getResources().getStringArray(R.array.wlan_ip_type);
        List<RadioGroupBean>listBeans=new ArrayList<>();
        // DHCP has no sub-fields; only the static choice carries fields, keyed ipAddress, gateway,
        // subnet_mask, dns1 and dns2.
        listBeans.add(new RadioGroupBean(strings[0],"IP_DHCP"));

        //静态IP
        RadioGroupBean radioGroupBean2=new RadioGroupBean<>(strings[1],"IP_STATIC");
        String[] dynamic = mContext.getResources().getStringArray(R.array.wlan_ip_static_item);
        List<RadioButtonEditBean>dynamicBeans=new ArrayList<>();
        dynamicBeans.add(new RadioButtonEditBean(dynamic[0],"","ipAddress",4096));
        dynamicBeans.add(new RadioButtonEditBean(dynamic[1],"","gateway",4096));
        dynamicBeans.add(new RadioButtonEditBean(dynamic[2],"","subnet_mask",2));
        dynamicBeans.add(new RadioButtonEditBean(dynamic[3],"","dns1",4096));
        dynamicBeans.add(new RadioButtonEditBean(dynamic[4],"","dns2",4096));

        radioGroupBean2.setSubItem(dynamicBeans);
        listBeans.add(radioGroupBean2);
        return listBeans;
    }

    @Override
    public List<RadioGroupBean> getEapType() {
        String[] strings = mContext.getResources().getStringArray(R.array.eap_method_array);
        List<RadioGroupBean>listBeans=new ArrayList<>();
        // Four EAP choices; the array must hold at least four entries.
        listBeans.add(new RadioGroupBean(strings[0], "EAP_PEAP"));
        listBeans.add(new RadioGroupBean(strings[1], "EAP_TLS"));
        listBeans.add(new RadioGroupBean(strings[2], "EAP_TTLS"));
        listBeans.add(new RadioGroupBean(strings[3], "EAP_PWD"));
        return listBeans;
    }

    @Override
    public List<RadioGroupBean> getEncryption802Authentication() {
        String[] strings = mContext.getResources().getStringArray(R.array.phase2_method_array1);
        List<RadioGroupBean>listBeans=new ArrayList<>();
        // Three phase-2 choices taken from the first three entries of phase2_method_array1.
        listBeans.add(new RadioGroupBean(strings[0],"VERIFY_NONE"));
        listBeans.add(new RadioGroupBean(strings[1],"VERIFY_MSCHAPV2"));
        listBeans.add(new RadioGroupBean(strings[2],"VERIFY_GTC"));
        return listBeans;
    }

    @Override
    public List<RadioGroupBean> getCaCertificate() {
        List<RadioGroupBean>listBeans=new ArrayList<>();
        String[] strings = mContext.getResources().getStringArray(R.array.wlan_certificate);
        // Same array and keys as getUserCertificate; each call builds its own list, so the two
        // groups do not share item objects.
        listBeans.add(new RadioGroupBean(strings[0],"CERTIFICATE_NO_SELECTED"));
        listBeans.add(new RadioGroupBean(strings[1],"CERTIFICATE_SYSTEM"));
        listBeans.add(new RadioGroupBean(strings[2],"CERTIFICATE_NO_VERIFY"));
        return listBeans;
    }

    @Override
    public List<RadioGroupBean> getUserCertificate() {
        List<RadioGroupBean>listBeans=new ArrayList<>();
        String[] strings = mContext.getResources().getStringArray(R.array.wlan_certificate);
        // Identical in content to getCaCertificate's list, but built anew.
        listBeans.add(new RadioGroupBean(strings[0],"CERTIFICATE_NO_SELECTED"));
        listBeans.add(new RadioGroupBean(strings[1],"CERTIFICATE_SYSTEM"));
        listBeans.add(new RadioGroupBean(strings[2],"CERTIFICATE_NO_VERIFY"));
        return listBeans;
    }
}
