/*
 * Declares access to time and date format types, the formatted current time and date, an
 * auto-update flag, and Observables for the time-zone text and network date.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import io.reactivex.Observable;

import java.util.Date;

public interface DateTimeDataSource {

    String getTimeType();
    String getDateType();
    String getTime(String timeType);
    String getDate(String dateType);
    void updateTimeConfig(String timeConfig);
    void updateDateConfig(String dateConfig);
    Observable<String> getTimeZone();
    void setAutoUpdateTimeStatus(boolean status);
    boolean getAutoUpdateTimeStatus();
    Observable<Date> getNetWorkDate();
}
