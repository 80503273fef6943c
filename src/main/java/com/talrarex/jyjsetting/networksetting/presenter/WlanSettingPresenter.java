/*
 * Fills the Wi-Fi settings form. Each get method reads option lists from a WlanAddDataSourceImpl
 * and pushes them to the view in a single update call, returning nothing to its caller.
 */
package com.talrarex.jyjsetting.networksetting.presenter;

import com.talrarex.jyjsetting.common.bean.RadioGroupBean;
import com.talrarex.jyjsetting.networksetting.contract.WlanSettingContract;
import com.talrarex.jyjsetting.networksetting.model.WlanAddDataSource;
import com.talrarex.jyjsetting.networksetting.model.WlanAddDataSourceImpl;

import java.util.List;

public class WlanSettingPresenter<V extends WlanSettingContract.IWlanSettingView> implements WlanSettingContract.IWlanAddPresenter {
    private V mView;
    private WlanAddDataSource mModel;


    public WlanSettingPresenter(V view) {
        this.mView = view;
        // The model is created here rather than in init, which is empty, so it exists before any
        // get method runs.
        this.mModel = new WlanAddDataSourceImpl();
        init();
    }

    @Override
    public void init() {

    }

    @Override
    public void getEncryptionType() {
        List<RadioGroupBean> encryptionType = mModel.getEncryptionType();
        mView.updateEncryptionType(encryptionType);
    }

    @Override
    public void getProxyIPType() {
        // The proxy options and IP options are read separately but delivered in one view update.
        mView.updateProxyIPType(mModel.getProxyType(),mModel.getIpType());
    }

    @Override
    public void get802AdvanceOption() {
        // The three advanced option lists arrive in one call, in the order EAP type,
        // authentication, CA certificate.
        mView.update802AdvanceOption(mModel.getEapType(),mModel.getEncryption802Authentication(),mModel.getCaCertificate());
    }

    @Override
    public void getUserCertificate() {
        mView.updateUserCertificate(mModel.getUserCertificate());
    }
}
