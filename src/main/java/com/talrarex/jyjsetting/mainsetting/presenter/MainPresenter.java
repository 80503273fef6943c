/*
 * Concrete presenter that uses the base behaviour unchanged with the main view contract.
 */
package com.talrarex.jyjsetting.mainsetting.presenter;

import com.talrarex.jyjsetting.mainsetting.contract.MainContract;

public class MainPresenter extends BaseMainPresenter {

    public MainPresenter(MainContract.IMainView view) {
        super(view);
    }
}
