/*
 * Presenter for date and time settings. It reads and saves the time and date format choices
 * through DateTimeDataSourceImpl and sets the clock through DateTimeSetDataSourceImpl, both
 * created by init from the constructor. It subscribes to the model's time-zone and network-date
 * observables and pushes their results into the view. Each format change calls getDateTime, which
 * rebuilds the date-time text in the current formats, refreshes the view and asks the view to
 * broadcast the change.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.systemsetting.contract.DateTimeContract;
import com.talrarex.jyjsetting.systemsetting.model.DateTimeDataSource;
import com.talrarex.jyjsetting.systemsetting.model.DateTimeDataSourceImpl;
import com.talrarex.jyjsetting.systemsetting.model.DateTimeSetDataSource;
import com.talrarex.jyjsetting.systemsetting.model.DateTimeSetDataSourceImpl;

import io.reactivex.disposables.Disposable;

public class DateTimePresenter<V extends DateTimeContract.IDateTimeView>
        implements DateTimeContract.IDateTimePresenter {
    private V mView;
    private DateTimeDataSource mModel;
    private DateTimeSetDataSource dateTimeSetDataSource;
    private Disposable mTimezoneSubscribe;
    private Disposable mNetWorkData;

    public DateTimePresenter(V mView) {
        this.mView = mView;
        init();
    }

    @Override
    public void init() {
        mModel = new DateTimeDataSourceImpl();
        dateTimeSetDataSource = new DateTimeSetDataSourceImpl();
    }


    @Override
    public String getTime(String timeType) {
        return mModel.getTime(timeType);
    }

    @Override
    public String getDate(String dateType) {
        return mModel.getDate(dateType);
    }

    @Override
    public void updateTimeConfig(RadioGroup group) {
        String checkedType = RadioGroupUtils.getChecked(group, "TYPE_24");
        // The chosen type is saved before getDateTime runs, so the refreshed text already uses it.
        mModel.updateTimeConfig(checkedType);
        getDateTime();
    }

    @Override
    public void updateDateConfig(RadioGroup group) {
        String checkedType = RadioGroupUtils.getChecked(group, "TYPE_YYYY_MM_DD");
        mModel.updateDateConfig(checkedType);
        getDateTime();
    }

    @Override
    public void getCurrentTimeConfig(RadioGroup group) {
        RadioGroupUtils.setChecked(group, mModel.getTimeType());
    }

    @Override
    public void getCurrentDateConfig(RadioGroup group) {
        RadioGroupUtils.setChecked(group, mModel.getDateType());
    }

    @Override
    public void getDateTime() {
        // Locking on the presenter keeps concurrent calls from interleaving the text refresh with
        // the broadcast.
        synchronized (this) {
            // Builds the date, a single space, then the time, each in the format type currently
            // saved in the model.
            String datetime = getDate(mModel.getDateType()) + " " + getTime(mModel.getTimeType());
            mView.refreshDateTimeTv(datetime);
            mView.sendConfigChangeBroadCast();
        }
    }


    @Override
    public void getTimeZone() {
        // Disposes after the first value, so each call gives at most one refresh; errors are only
        // printed.
        mTimezoneSubscribe = mModel.getTimeZone().subscribe(timezone -> {
            mView.refreshTimeZoneTv(timezone);
            RxSchedulersHelper.rxDispose(mTimezoneSubscribe);
        }, Throwable::printStackTrace);
    }

    @Override
    public void setAutoUpdateTimeStatus(boolean isChecked) {
        mModel.setAutoUpdateTimeStatus(isChecked);
    }

    @Override
    public boolean getAutoUpdateTimeStatus() {
        return mModel.getAutoUpdateTimeStatus();
    }

    @Override
    public void getNetWorkDate() {
        // On error the view gets the throwable's message, and the subscription is disposed on both
        // paths.
        mNetWorkData = mModel.getNetWorkDate().subscribe(netWorkDate -> {
            mView.refreshNetWorkDateTv(netWorkDate);
            RxSchedulersHelper.rxDispose(mNetWorkData);
        }, throwable -> {
            LogUtils.d("getNetWorkDate"," error:"+throwable.getMessage());
            mView.refreshError(throwable.getMessage());
            RxSchedulersHelper.rxDispose(mNetWorkData);
        });
    }

    @Override
    public void setSystemTime(int hour, int minute) {
        // Clock changes go through dateTimeSetDataSource, not mModel.
        dateTimeSetDataSource.setSystemTime(hour,minute);
    }

    @Override
    public void setSystemDate(int year, int month, int day) {
        dateTimeSetDataSource.setSystemDate(year,month,day);
    }


}
