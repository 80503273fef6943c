/*
 * Parses the bundled time-zone XML with a pull parser into one map per timezone element, in file
 * order, with each zone's offset taken at the moment of the call. getZones walks the events up to
 * the end of the document and calls getGmt for the offset text. A parse or IO error ends the walk,
 * is logged, and the zones read so far are returned.
 */
package com.talrarex.jyjsetting.common.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.talrarex.jyjsetting.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 读取时区列表 res/xml/timezones.xml: {@code <timezone id="Asia/Shanghai">Beijing</timezone>}.
 * Each zone becomes a map with "id" (the Olson id), "name" (the city) and "gmt" (its current
 * offset, e.g. "GMT+08:00"), in file order.
 */
public class TimeZoneXMLUtil {

    private static final String TAG = "TimeZoneXMLUtil";
    private static final String XMLTAG_TIMEZONE = "timezone";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_GMT = "gmt";

    public static List<HashMap<String, Object>> getZones(Context context) {
        List<HashMap<String, Object>> zones = new ArrayList<>();
        // One timestamp for every zone, so all offsets are for the same instant even around
        // daylight saving switches.
        long date = System.currentTimeMillis();
        XmlResourceParser xrp = context.getResources().getXml(R.xml.timezones);
        try {
            int eventType = xrp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && XMLTAG_TIMEZONE.equals(xrp.getName())) {
                    String id = xrp.getAttributeValue(null, KEY_ID);
                    // nextText leaves the parser on the element's end tag, so the next() below
                    // moves past it.
                    String name = xrp.nextText();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(KEY_ID, id);
                    map.put(KEY_NAME, name);
                    // getTimeZone returns GMT for an id it does not recognise, so a bad entry
                    // shows GMT+00:00 instead of failing.
                    map.put(KEY_GMT, getGmt(TimeZone.getTimeZone(id), date));
                    zones.add(map);
                }
                eventType = xrp.next();
            }
        } catch (XmlPullParserException | IOException e) {
            LogUtils.e(TAG, "getZones: " + e.getMessage());
        } finally {
            xrp.close();
        }
        return zones;
    }

    /**
     * "GMT+08:00" style offset of the zone at the given time (daylight saving included).
     */
    private static String getGmt(TimeZone tz, long date) {
        int offset = tz.getOffset(date);
        int p = Math.abs(offset);
        StringBuilder name = new StringBuilder("GMT");
        name.append(offset < 0 ? '-' : '+');
        name.append(String.format("%02d", p / 3600000));
        name.append(':');
        // Example: an offset of -12600000 ms gives p / 3600000 = 3 and (p / 60000) % 60 = 30, so
        // the result is GMT-03:30.
        name.append(String.format("%02d", (p / 60000) % 60));
        return name.toString();
    }
}
