/*
 * Pairs a time-zone presenter with its view. Loading and keyword search both return nothing, so
 * their results reach the view as a list through updateTimeZoneData, and showEmptyView turns the
 * empty state on or off. updateTimeZone applies one chosen bean.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.common.bean.TimeZoneBean;
import com.talrarex.jyjsetting.systemsetting.presenter.TimeZonePresenter;

import java.util.List;

public interface TimeZoneContract {

    interface ITimeZonePresenter extends IBasePresenter {
        void getTimeZoneDatas();
        void updateTimeZone(TimeZoneBean timeZoneBean);
        void startSearch(String keyword);
    }

    interface ITimeZoneView extends IBaseView<TimeZonePresenter> {
        void updateTimeZoneData(List<TimeZoneBean> list);
        void showEmptyView(boolean isShow);
    }
}
