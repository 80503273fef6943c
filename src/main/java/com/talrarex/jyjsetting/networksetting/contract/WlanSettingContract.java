/*
 * Declares the contract for adding a WLAN network, including enterprise options. The presenter's
 * four requests return void. Results reach the view only through its four update methods, each of
 * which takes lists of RadioGroupBean options.
 */
package com.talrarex.jyjsetting.networksetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.common.bean.RadioGroupBean;
import com.talrarex.jyjsetting.networksetting.presenter.WlanSettingPresenter;

import java.util.List;

/**
 * ***************************************
 *
 * @function: WLAN添加，EnterPrise
 * ***************************************
 */
public interface WlanSettingContract {
    /**
     * Named IWlanAddPresenter, while the view is bound to WlanSettingPresenter. Each get method
     * here has an update method in the view with a matching name.
     */
    interface IWlanAddPresenter extends IBasePresenter {
        /**
         * 获取代理IP类型
         */
        void getProxyIPType();

        /**
         * 获取加密类型
         */
        void getEncryptionType();
        /**
         * 获取用户证书
         */
        void getUserCertificate();
        /**
         * 获取第二阶段验证
         */
        void get802AdvanceOption();
    }

    /**
     * The update methods differ in how many lists they take. updateProxyIPType takes two lists,
     * one for proxy and one for IP. update802AdvanceOption takes three lists, for EAP, phase 2 and
     * the one named camlist. The other two updates take a single list each.
     */
    interface IWlanSettingView extends IBaseView<WlanSettingPresenter> {
        /**
         * 更新代理，IP列表
         * @param proxyEntityList
         * @param ipEntityList
         */
        void updateProxyIPType(List<RadioGroupBean> proxyEntityList, List<RadioGroupBean> ipEntityList);

        /**
         * 更新加密类型
         * @param list
         */
        void updateEncryptionType(List<RadioGroupBean> list);

        /**
         * 更新用户证书
         * @param list
         */
        void updateUserCertificate(List<RadioGroupBean> list);

        /**
         * 更新第二阶段验证
         * @param eaplist
         * @param phase2list
         * @param camlist
         */
        void update802AdvanceOption(List<RadioGroupBean> eaplist,List<RadioGroupBean> phase2list,List<RadioGroupBean> camlist);
    }
}
