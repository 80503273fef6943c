/*
 * Presenter for the OTA server settings screen. It only holds the view reference, and init, called
 * from the constructor, does nothing.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import com.talrarex.jyjsetting.systemsetting.contract.OtaServerSetContract;

public class OtaServerSetPresenter<V extends OtaServerSetContract.IOtaServerSetView>
        implements OtaServerSetContract.IOtaServerSetPresenter {

    private V mView;

    public OtaServerSetPresenter(V mView) {
        this.mView = mView;
        init();
    }

    @Override
    public void init() {

    }

}
