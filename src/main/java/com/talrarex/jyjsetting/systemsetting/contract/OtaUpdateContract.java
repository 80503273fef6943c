/*
 * Pairs the OTA update presenter with its view. The presenter gets and sets the server choice
 * through a RadioGroup, starts network or local updates, checks for a local update file and
 * declares its own onDestroy. The view receives states through callbacks such as showProgress with
 * an Integer, showLocalNewVersionView with a version string and showExceptionToast for failures.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.OtaUpdatePresenter;

public interface OtaUpdateContract {

    interface IOtaUpdatePresenter extends IBasePresenter {
        void getOtaServer(RadioGroup radioGroup);
        void startNetworkUpdate();
        void startLocalUpdate();
        void checkLocalUpdateFile();
        void setOtaServer(RadioGroup radioGroup);
        String getCurrentModeName();
        String getCustomOtaServer();
        String getUpdateLog();
        void onDestroy();
    }

    interface IOtaUpdateView extends IBaseView<OtaUpdatePresenter> {
        void showNormalView();
        void setIsLocalUpgrade(boolean isLocalUpgrade);
        void showLocalNewVersionView(String version);
        void showProgress(Integer pro);
        void setDescribeText(String text);
        void showExceptionToast(String msg);
        void showMsg(String msg);
    }
}
