/*
 * Presenter for the privacy screen that keeps only the view reference; init() is empty.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import com.talrarex.jyjsetting.systemsetting.contract.PrivacyContract;

public class PrivacyPresenter<V extends PrivacyContract.IPrivacyView> implements PrivacyContract.IPrivacyPresenter {
    private V mView;

    public PrivacyPresenter(V view){
        mView = view;
        init();
    }

    @Override
    public void init() {

    }
}
