/*
 * Connects the floating-ball settings screen to its data source through RadioGroups. The update
 * methods read the checked tag from a group and pass it to the model. The get methods read the
 * stored tag from the model and check the matching button. The model is created in init, which the
 * constructor calls, so every other method depends on construction having finished. After changes,
 * sendConfigChangeBroadCast notifies listeners that the ball config was updated.
 */
package com.talrarex.jyjsetting.generalsetting.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.generalsetting.contract.FloatBallContract;
import com.talrarex.jyjsetting.generalsetting.model.FloatBallDataSource;
import com.talrarex.jyjsetting.generalsetting.model.FloatBallDataSourceImpl;

/**
 * 投屏球presenter
 * 实现View和Model间的交互
 */
public class FloatBallPresenter<V extends FloatBallContract.IFloatBallView>
        implements FloatBallContract.IFloatBallPresenter {
    private V mView;
    private FloatBallDataSource mModel;

    public FloatBallPresenter(V view) {
        this.mView = view;
        init();
    }

    @Override
    public void init() {
        mModel = new FloatBallDataSourceImpl();
    }

    @Override
    public void updateHideTimeConfig(RadioGroup group) {
        mModel.updateHideTimeConfig(RadioGroupUtils.getChecked(group, "ALWAYS_SHOW"));
    }

    @Override
    public void updateHideTypeConfig(RadioGroup group) {
        mModel.updateHideTypeConfig(RadioGroupUtils.getChecked(group, "TYPE_FOLD"));
    }

    @Override
    public void getHideTimeConfig(RadioGroup group) {
        // The model returns a tag, and setChecked selects the button carrying that tag, so stored
        // values must use the same tag strings the update methods write.
        String type = mModel.getHideTimeConfig();
        RadioGroupUtils.setChecked(group, type);
    }

    @Override
    public void getHideTypeConfig(RadioGroup group) {
        String type = mModel.getHideTypeConfig();
        RadioGroupUtils.setChecked(group, type);
    }

    @Override
    public void sendConfigChangeBroadCast(Context context) {
        // Sent to the current foreground user via UserHandle.CURRENT. The intent carries no
        // extras, so it only signals that something changed, not what changed.
        context.sendBroadcastAsUser(new Intent("com.talrarex.ball.configChange"), UserHandle.CURRENT);
    }
}
