/*
 * Loads the time-zone list through TimeZoneXMLUtil when subscribed and applies a chosen zone to
 * the system. getTimeZoneDatas turns each zone map's "id", "name" and "gmt" entries into a
 * TimeZoneBean and emits the whole list once. setTimeZone applies the id through AlarmManager and
 * the persist.sys.timezone property, then syncs the clock with the RTC through the middleware
 * interface when it is bound.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.app.AlarmManager;
import android.content.Context;
import android.os.RemoteException;
import android.os.SystemProperties;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.common.utils.TimeZoneXMLUtil;
import com.talrarex.jyjsetting.systemsetting.common.bean.TimeZoneBean;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeZoneDataSourceImpl implements TimeZoneDataSource {
    private Context mContext;


    public TimeZoneDataSourceImpl() {
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public Observable<List<TimeZoneBean>> getTimeZoneDatas() {
        // The XML is read only when subscribed, on the schedulers chosen by
        // RxSchedulersHelper.io_main().
        return Observable.create((ObservableOnSubscribe<List<TimeZoneBean>>) e -> {
            List<HashMap<String, Object>> mZones = TimeZoneXMLUtil.getZones(mContext);
            // A null or empty zone list emits nothing, and onComplete is never called in either
            // case, so subscribers must not wait for completion.
            if (mZones != null && mZones.size() > 0) {
                List<TimeZoneBean> timeZoneBeans = new ArrayList<>();
                for (HashMap<String, Object> zone : mZones) {
                    String olsenId = (String) zone.get("id");
                    String city = (String) zone.get("name");
                    String cityZone = (String) zone.get("gmt");
                    TimeZoneBean bean = new TimeZoneBean();
                    bean.setCity(city);
                    bean.setCityZone(cityZone);
                    bean.setOlsonId(olsenId);
                    timeZoneBeans.add(bean);
                }
                e.onNext(timeZoneBeans);
            }
        }).compose(RxSchedulersHelper.io_main());
    }

    @Override
    public void setTimeZone(String id) {
        //设置系统当前的TimeZone
        AlarmManager alarm = (AlarmManager) mContext.getSystemService(android.content.Context.ALARM_SERVICE);
        if (alarm != null) {
            alarm.setTimeZone(id);
        }
        // The property is written even when AlarmManager is unavailable.
        SystemProperties.set("persist.sys.timezone", id);
        // The RTC sync is skipped when the middleware interface is not bound. The system time is
        // written to the RTC first and then read back into the system clock, and a RemoteException
        // is only printed.
        if (SystemApplication.mMiddleWareAidlInterface != null) {
            try {
                //用系统时间覆盖RTC时间
                SystemApplication.mMiddleWareAidlInterface.setRTCTimeBySystemTime();
                //用RTC时间覆盖系统时间
                SystemApplication.mMiddleWareAidlInterface.setSystemTimeByRtcTime();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
