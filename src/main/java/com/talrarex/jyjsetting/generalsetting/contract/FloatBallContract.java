/*
 * Defines the float-ball settings contract. The presenter loads and saves the ball's hide type and
 * hide time through the given RadioGroup widgets, and sends a config-change broadcast with a
 * Context. The view is typed on the concrete FloatBallPresenter.
 */
package com.talrarex.jyjsetting.generalsetting.contract;

import android.content.Context;
import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.generalsetting.presenter.FloatBallPresenter;

public interface FloatBallContract {
    interface IFloatBallPresenter extends IBasePresenter{
        void getHideTypeConfig(RadioGroup rgAutoHide);

        void getHideTimeConfig(RadioGroup rgAutoHide2);

        void updateHideTypeConfig(RadioGroup rgAutoHide);

        void updateHideTimeConfig(RadioGroup rgAutoHide2);

        void sendConfigChangeBroadCast(Context context);


    }

    interface IFloatBallView extends IBaseView<FloatBallPresenter> {
    }
}
