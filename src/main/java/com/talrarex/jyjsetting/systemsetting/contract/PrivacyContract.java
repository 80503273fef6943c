/*
 * Pairs a privacy presenter and a view typed to PrivacyPresenter; neither adds a method to its
 * base interface.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.PrivacyPresenter;

public interface PrivacyContract {
    interface IPrivacyPresenter extends IBasePresenter {
    }

    interface IPrivacyView extends IBaseView<PrivacyPresenter> {
    }
}
