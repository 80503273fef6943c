/*
 * Pairs an Ethernet presenter with a view, and neither declares methods of its own. The view is
 * typed to the concrete EthernetPresenter, so all behaviour comes from the base interfaces.
 */
package com.talrarex.jyjsetting.networksetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.networksetting.presenter.EthernetPresenter;

/**
 * ***************************************
 *
 * @function: 以太网
 * ***************************************
 */
public interface EthernetContract {
    interface IEthernetPresenter extends IBasePresenter {

    }
    interface IEthernetView extends IBaseView<EthernetPresenter> {
    }
}
