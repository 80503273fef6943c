/*
 * Declares the contract between the main settings screen and its presenter. The presenter builds
 * the item lists for the network, system, general and advance categories, resets their default
 * selection, and handles row clicks and switch changes. The view shows fragments and row lists and
 * passes status updates on to the list.
 */
package com.talrarex.jyjsetting.mainsetting.contract;

import android.support.v4.app.Fragment;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.common.bean.SubItemBean;
import com.talrarex.jyjsetting.mainsetting.presenter.MainPresenter;

import java.util.List;

/**
 * View层与Presenter层交互的方法。
 */
public interface MainContract {

    interface IMainPresenter extends IBasePresenter {
        void getNetworkSettingItem();

        void getSystemSettingItem();

        void getGeneralSettingItem();

        void getAdvanceSettingItem();

        /**
         * Takes the same list-and-position pair that SubItemAdapter.OnItemClickListener delivers.
         */
        void onSubItemClick(List<SubItemBean> rvData, int pos);

        void updateDefaultNetworkItem();

        void updateDefaultSystemItem();

        void updateDefaultGeneralItem();

        void updateDefaultAdvanceItem();

        /**
         * Matches the arguments of SubItemAdapter.OnSwitchChangeListener, so it can receive its
         * callbacks directly.
         */
        void onSwitchChange(boolean isChecked, String key);

        void onDetach();
    }

    interface IMainView extends IBaseView<MainPresenter> {
        void updateFragment(Fragment fragment);

        int getSelectStatus();

        void updateRvData(List<SubItemBean> rvData);

        /**
         * The update methods below mirror the SubItemAdapter methods of the same names, which look
         * rows up by fixed key strings.
         */
        void updateCurrentWifiStatus(boolean isOpen);

        void updateCurrentEthernetStatus(boolean isOpen);

        void updateCurrentHotSpotStatus(boolean isOpen);

        void enableCurrentHotSpotStatus(boolean isStatus);

        void updateCurrentBluetoothStatus(boolean isOpen);

        void updateCurrentBallStatus(boolean isOpen);

        void updateSelectPos(String key, boolean isStatus);

        void updateBluetoothSelectPos(boolean isStatus);
    }
}
