/*
 * Declares the option lists for the add-network form: one list of radio choices per setting group,
 * from encryption type to user certificates.
 */
package com.talrarex.jyjsetting.networksetting.model;

import com.talrarex.jyjsetting.common.bean.RadioGroupBean;

import java.util.List;

public interface WlanAddDataSource {
    List<RadioGroupBean> getEncryptionType();
    List<RadioGroupBean> getProxyType();
    List<RadioGroupBean> getIpType();
    List<RadioGroupBean> getEapType();
    List<RadioGroupBean> getEncryption802Authentication();
    List<RadioGroupBean> getCaCertificate();
    List<RadioGroupBean>getUserCertificate();
}
