/*
 * Declares two settings: the channel on plug-in, read into and written from a RadioGroup, and the
 * channel on power-on, set to Android, to a position or to remembered.
 */
package com.talrarex.jyjsetting.advancedsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.advancedsetting.common.bean.SourceBean;
import com.talrarex.jyjsetting.advancedsetting.presenter.SourceListPresenter;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;

import java.util.List;

/**
 * Pairs the input source screen's presenter and view.
 */
public interface SourceListContract {

    interface ISourceListPresenter extends IBasePresenter {
        void getSourceChannelOnPlugIn(RadioGroup radioGroup);
        void setSourceChannelOnPlugIn(RadioGroup radioGroup);
        /**
         * Both getters return nothing; the view's two update methods take the SourceBean lists
         * back.
         */
        void getSourceChannelOnPowerOn();
        void getSourceNameList();
        void setAndroidChannelOnPowerOn();
        void setChannelOnPowerOn(int position);
        void setRememberChannelOnPowerOn();
        /**
         * Auto wake-up is a plain boolean get and set.
         */
        boolean getSourceAutoWakeUpEnable();
        void setSourceAutoWakeUp(boolean isChecked);
    }

    interface ISourceListView extends IBaseView<SourceListPresenter> {
        void updateSourceChannelOnPowerOnRv(List<SourceBean> result);
        void updateSourceNameRv(List<SourceBean> result);
    }
}
