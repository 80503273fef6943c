/*
 * Pairs a presenter that sets the system date, time and hour system from plain ints and a 24-hour
 * flag with an empty view typed to DateTimeSetPresenter.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.DateTimeSetPresenter;

public interface DateTimeSetContract {

    interface IDateTimeSetPresenter extends IBasePresenter {
        void setSystemDate(int year, int month, int dayOfMonth);
        void setSystemTime(int hourOfDay, int minute);
        void setHourSystem(int hourOfDay, int minute, boolean is24Hour);
    }

    interface IDateTimeSetView extends IBaseView<DateTimeSetPresenter> {
    }
}
