/*
 * Presenter that passes clock changes (time, date and 12/24-hour mode) straight to
 * DateTimeSetDataSourceImpl. The model is created in the constructor before init, which does
 * nothing. The view is stored, but no method calls it.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import com.talrarex.jyjsetting.systemsetting.contract.DateTimeSetContract;
import com.talrarex.jyjsetting.systemsetting.model.DateTimeSetDataSource;
import com.talrarex.jyjsetting.systemsetting.model.DateTimeSetDataSourceImpl;

public class DateTimeSetPresenter<V extends DateTimeSetContract.IDateTimeSetView> implements DateTimeSetContract.IDateTimeSetPresenter {
    private V mView;
    private DateTimeSetDataSource mModel;

    public DateTimeSetPresenter(V mView) {
        this.mView = mView;
        mModel = new DateTimeSetDataSourceImpl();
        init();
    }

    @Override
    public void init() {

    }

    @Override
    public void setSystemTime(int hourOfDay, int minute) {
        mModel.setSystemTime(hourOfDay, minute);
    }

    @Override
    public void setSystemDate(int year, int month, int day) {
        mModel.setSystemDate(year, month, day);
    }

    @Override
    public void setHourSystem(int hour, int minute, boolean hourMode) {
        // Hour and minute are passed along with the mode, so the model receives the full time when
        // the mode changes.
        mModel.setHourSystem(hour, minute, hourMode);
    }
}
