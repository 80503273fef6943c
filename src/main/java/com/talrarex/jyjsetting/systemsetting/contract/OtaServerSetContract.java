/*
 * Pairs an OTA server settings presenter and view, neither declaring methods beyond IBasePresenter
 * and IBaseView<OtaServerSetPresenter>.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.OtaServerSetPresenter;

public interface OtaServerSetContract {

    interface IOtaServerSetPresenter extends IBasePresenter {
    }

    interface IOtaServerSetView extends IBaseView<OtaServerSetPresenter> {

    }
}
