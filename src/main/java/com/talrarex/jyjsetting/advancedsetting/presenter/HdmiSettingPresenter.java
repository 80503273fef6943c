/*
 * Presents HDMI options. The selected config string moves between the model and a RadioGroup
 * through RadioGroupUtils, and the HDCP flag is read and written as a boolean. The model is a
 * HdmiSettingDataSourceImpl created in the constructor and used by every call.
 */
package com.talrarex.jyjsetting.advancedsetting.presenter;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.advancedsetting.contract.HdmiSettingContract;
import com.talrarex.jyjsetting.advancedsetting.model.HdmiSettingDataSource;
import com.talrarex.jyjsetting.advancedsetting.model.HdmiSettingDataSourceImpl;
import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;

public class HdmiSettingPresenter<V extends HdmiSettingContract.IHdmiSettingView> implements HdmiSettingContract.IHdmiSettingPresenter {
    private static final String TAG = "HdmiSettingDataSourceIm";

    private V mView;       //V View层的基类
    private HdmiSettingDataSource mModel;

    public HdmiSettingPresenter(V mView) {
        this.mView = mView;
        mModel = new HdmiSettingDataSourceImpl();
        init();
    }

    @Override
    public void init() {
    }

    @Override
    public void getHdmiSettingConfig(RadioGroup radioGroup) {
        // Reads the stored config and lets RadioGroupUtils check the matching button in the given
        // group.
        String chechedConfig = mModel.getHdmiSettingConfig();
        RadioGroupUtils.setChecked(radioGroup,chechedConfig);

    }

    @Override
    public void setHdmiSettingConfig(RadioGroup radioGroup) {
        // Reads the checked value back out, passing "AUTO" as the default, and saves that string
        // to the model.
        String config = RadioGroupUtils.getChecked(radioGroup, "AUTO");
        mModel.setHdmiSettingConfig(config);
    }

    @Override
    public boolean getHdcpEnable() {
        return mModel.getHdcpEnable();
    }

    @Override
    public void setHdcpEnable(boolean enable) {
        mModel.setHdcpEnable(enable);
    }

}
