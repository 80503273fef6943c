/*
 * Pairs a date-and-time presenter with a view typed to the concrete DateTimePresenter. The
 * presenter takes RadioGroup widgets to get and update the time and date formats. Its getters for
 * time zone, network date and date-time return nothing, so any result has to come back through the
 * view's refresh methods, with refreshError carrying failures as text.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.DateTimePresenter;

import java.util.Date;

public interface DateTimeContract {

    interface IDateTimePresenter extends IBasePresenter {
        String getTime(String timeType);
        String getDate(String dateType);
        void getCurrentTimeConfig(RadioGroup radioGroup);
        void getCurrentDateConfig(RadioGroup radioGroup);
        void updateTimeConfig(RadioGroup radioGroup);
        void updateDateConfig(RadioGroup radioGroup);
        void getTimeZone();
        void getNetWorkDate();
        void getDateTime();
        void setAutoUpdateTimeStatus(boolean status);
        boolean getAutoUpdateTimeStatus();
        void setSystemDate(int year, int month, int date);
        void setSystemTime(int hourOfDay, int minute);
    }

    interface IDateTimeView extends IBaseView<DateTimePresenter> {
        void refreshDateTimeTv(String dateTime);
        void refreshTimeZoneTv(String timeZone);
        void refreshNetWorkDateTv(Date date);
        void sendConfigChangeBroadCast();
        void refreshError(String error);
    }
}
