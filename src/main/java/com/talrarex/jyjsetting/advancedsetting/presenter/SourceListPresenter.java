/*
 * Presents input-source settings. The channel chosen on plug-in moves between the model and a
 * RadioGroup, while the power-on channel and the source names are pushed to the view's lists. The
 * power-on choice is written by one of three setters, for the Android channel, a list position or
 * the remember mode, and auto wake-up is a plain boolean. The model is a SourceListDataSourceImpl
 * created in the constructor.
 */
package com.talrarex.jyjsetting.advancedsetting.presenter;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.advancedsetting.contract.SourceListContract;
import com.talrarex.jyjsetting.advancedsetting.model.SourceListDataSource;
import com.talrarex.jyjsetting.advancedsetting.model.SourceListDataSourceImpl;
import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;

public class SourceListPresenter<V extends SourceListContract.ISourceListView> implements SourceListContract.ISourceListPresenter {

    private V mView;       //V View层的基类
    private SourceListDataSource mModel;

    public SourceListPresenter(V mView) {
        this.mView = mView;
        mModel = new SourceListDataSourceImpl();
        init();
    }

    @Override
    public void init() {
    }

    @Override
    public void getSourceChannelOnPlugIn(RadioGroup radioGroup) {
        String chechedChannel = mModel.getSourceChannelOnPlugIn();
        // RadioGroupUtils checks the button matching the stored channel string.
        RadioGroupUtils.setChecked(radioGroup,chechedChannel);

    }

    @Override
    public void setSourceChannelOnPlugIn(RadioGroup radioGroup) {
        // Passes "AUTO_SWITCH" as the default to RadioGroupUtils, then stores the resulting
        // string.
        String checkedChannel = RadioGroupUtils.getChecked(radioGroup, "AUTO_SWITCH");
        mModel.setSourceChannelOnPlugIn(checkedChannel);
    }

    @Override
    public void getSourceChannelOnPowerOn() {
        mView.updateSourceChannelOnPowerOnRv(mModel.getSourceChannelOnPowerOn());
    }

    @Override
    public void getSourceNameList() {
        mView.updateSourceNameRv(mModel.getSourceNameList());
    }

    @Override
    public void setAndroidChannelOnPowerOn() {
        mModel.setAndroidChannelOnPowerOn();
    }

    @Override
    public void setChannelOnPowerOn(int position) {
        // The position is passed through unchecked; any range handling is left to the model.
        mModel.setChannelOnPowerOn(position);
    }

    @Override
    public void setRememberChannelOnPowerOn() {
        mModel.setRememberChannelOnPowerOn();
    }

    @Override
    public boolean getSourceAutoWakeUpEnable() {
        return mModel.getSourceAutoWakeUpEnable();
    }

    @Override
    public void setSourceAutoWakeUp(boolean isChecked) {
        mModel.setSourceAutoWakeUp(isChecked);
    }
}
