/*
 * Reads and writes date and time settings. The display formats live in persist.xbh system
 * properties, and auto time goes to both the middleware SNTP switch and the Settings.Global
 * auto_time key. The time-zone text and network date come as Observables that do their work when
 * subscribed and pass through RxSchedulersHelper.io_main(). getTime and getDate map a type string
 * to a DateUtils formatter.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.DateUtils;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.common.utils.TimeZoneXMLUtil;

import io.reactivex.Observable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DateTimeDataSourceImpl implements DateTimeDataSource {
    private static final String TAG = "DateTimeDataSourceImpl";
    private Context mContext = SystemApplication.applicationContext;

    public String getTimeType() {
        String timeType = SystemProperties.get("persist.xbh.time.format", "TYPE_24");
        // TextUtils.isEmpty also catches a property set to an empty string and maps it back to
        // TYPE_24.
        return TextUtils.isEmpty(timeType) ? "TYPE_24" : timeType;
    }

    public String getDateType() {
        String dateType = SystemProperties.get("persist.xbh.date.format", "TYPE_YYYY_MM_DD");
        // Unlike getTimeType, this checks only for null.
        return dateType == null ? "TYPE_YYYY_MM_DD" : dateType;
    }

    /**
     * timeType must be non-null, since equals is called on it; any string other than TYPE_12 gives
     * 24-hour time.
     */
    public String getTime(String timeType) {
        if (timeType.equals("TYPE_24")) {
            return DateUtils.getTime24(this.mContext);
        }
        if (timeType.equals("TYPE_12")) {
            return DateUtils.getTime12(this.mContext);
        }
        return DateUtils.getTime24(this.mContext);
    }

    /**
     * Has the same precondition as getTime. For example, TYPE_DD_MM_YYYY picks getEuropeDate,
     * while an unknown type falls back to the slash date.
     */
    public String getDate(String dateType) {
        if (dateType.equals("TYPE_YYYY_MM_DD")) {
            return DateUtils.getDateBySlash(this.mContext);
        }
        if (dateType.equals("TYPE_MM_DD_YYYY")) {
            return DateUtils.getReverseDate(this.mContext);
        }
        if (dateType.equals("TYPE_DD_MM_YYYY")) {
            return DateUtils.getEuropeDate(this.mContext);
        }
        return DateUtils.getDateBySlash(this.mContext);
    }

    public void updateTimeConfig(String timeConfig) {
        // getTimeType reads this value back, so an unrecognised string shows as 24-hour time.
        SystemProperties.set("persist.xbh.time.format", timeConfig);
    }

    public void updateDateConfig(String dateConfig) {
        SystemProperties.set("persist.xbh.date.format", dateConfig);
    }

    public Observable<String> getTimeZone() {
        return Observable.<String>create(emitter -> {
            String timeZoneId = SystemProperties.get("persist.sys.timezone", "Asia/Shanghai");
            String timeZoneText = mContext.getString(R.string.system_time_zone_default);
            List<HashMap<String, Object>> zones = TimeZoneXMLUtil.getZones(mContext);
            if (!(zones == null || zones.size() <= 0)) {
                for (HashMap zone : zones) {
                    String id = (String) zone.get("id");
                    String name = (String) zone.get("name");
                    String gmt = (String) zone.get("gmt");
                    // Every zone is scanned without breaking, so if two entries share the id the
                    // later one wins; a match with name N and gmt G gives "N G".
                    if (id.equals(timeZoneId)) {
                        timeZoneText = name + " " + gmt;
                    }
                }
            }
            emitter.onNext(timeZoneText);
        }).compose(RxSchedulersHelper.io_main());
    }

    public void setAutoUpdateTimeStatus(boolean status) {
        try {
            SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setSntpServerEnable(status);
        } catch (RemoteException e) {
            Toast.makeText(this.mContext, R.string.system_datetime_error_no_network, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        if (status) {
            Settings.Global.putInt(this.mContext.getContentResolver(), "auto_time", 1);
        } else {
            Settings.Global.putInt(this.mContext.getContentResolver(), "auto_time", 0);
        }
    }

    public boolean getAutoUpdateTimeStatus() {
        // An unset auto_time counts as 1, so auto update reads as on by default.
        return Settings.Global.getInt(this.mContext.getContentResolver(), "auto_time", 1) == 1;
    }

    public Observable<java.util.Date> getNetWorkDate() {
        return Observable.<java.util.Date>create(emitter -> {
            URL url = new URL("http://www.ntsc.ac.cn");
            URLConnection uc = null;
            try {
                uc = url.openConnection();
                // Both the read and connect timeouts are 2000 ms, which bounds each phase to 2
                // seconds.
                uc.setReadTimeout(2000);
                uc.setConnectTimeout(2000);
                uc.connect();
                // getDate reads the response Date header and returns 0 when the header is absent,
                // which would emit the 1970 epoch.
                long serverTime = uc.getDate();
                emitter.onNext(new java.util.Date(serverTime));
                emitter.onComplete();
            }catch(Exception e){
                // Any connection or read failure ends the stream with onError instead of emitting
                // a date.
                emitter.onError(e);
            } finally {
                // The instanceof check also skips the disconnect when openConnection threw and uc
                // is still null.
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
            }
        }).compose(RxSchedulersHelper.io_main());
    }
}
