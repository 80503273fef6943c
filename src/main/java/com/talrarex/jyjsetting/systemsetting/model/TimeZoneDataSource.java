/*
 * Contract for loading selectable time zones asynchronously and applying one of them by its id.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import com.talrarex.jyjsetting.systemsetting.common.bean.TimeZoneBean;

import io.reactivex.Observable;

import java.util.List;

public interface TimeZoneDataSource {
    Observable<List<TimeZoneBean>> getTimeZoneDatas();

    void setTimeZone(String id);
}
