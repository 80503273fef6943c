/*
 * Formats the current date and time as strings, mostly in the locale from the given context's
 * resource configuration. It also provides small date helpers: whole-day differences, a zero-based
 * weekday index and parsing of yyyy-MM-dd text. Each method reads the clock and creates its own
 * SimpleDateFormat, so no formatter is shared between calls or threads.
 */
package com.talrarex.jyjsetting.common.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** 获取当前星期并装换语言*/
    public static String getWeekDay(Context context) {

        Locale current = context.getResources().getConfiguration().locale;

        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        // Only the language is compared, so any English locale gets the short name, such as Mon,
        // while other languages get the full weekday name from EEEE.
        if (Locale.ENGLISH.getLanguage().equals(current.getLanguage())) {
                SimpleDateFormat myFmt2 = new SimpleDateFormat("EE",current);
                return myFmt2.format(date);
            }
            SimpleDateFormat myFmt = new SimpleDateFormat("EEEE",current);
            return myFmt.format(date);

    }

    /**
     * 获取当前年份/月份/日期
     * @param context 调用上下文
     * @return 返回日期数据
     */
    public static String getDateBySlash(Context context) {

        Locale current = context.getResources().getConfiguration().locale;

        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy/MM/dd",current);
        String data = myFmt.format(date);
        return data;
    }

    /**
     * 获取月份/日期/年份
     */
    public static String getReverseDate(Context context) {

        Locale current = context.getResources().getConfiguration().locale;

        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat myFmt = new SimpleDateFormat("MM/dd/yyyy",current);
        String data = myFmt.format(date);
        return data;
    }

    /**
     * 获取日期/月份/年份
     */
    public static String getEuropeDate(Context context) {

        Locale current = context.getResources().getConfiguration().locale;

        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat myFmt = new SimpleDateFormat("dd/MM/yyyy",current);
        String data = myFmt.format(date);
        return data;
    }

    /*获取当前24H 时间*/
    public static String getTime24(Context context) {
        Locale current = context.getResources().getConfiguration().locale;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",current);
        String time = sdf.format(Calendar.getInstance().getTime());
        return time;
    }


    /*获取当前12H 时间*/
    public static String getTime12(Context context) {
        Locale current = context.getResources().getConfiguration().locale;
        // Formats with Locale.US whatever the context's locale, so the marker is always AM or PM,
        // as in 03:05 PM.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a",Locale.US);
        String time = sdf.format(Calendar.getInstance().getTime());
        return time;
    }

    /**
     * 计算两个日期之间间隔天数
     * @param from 开始日期时间戳
     * @param to 结束日期时间戳
     * @return days 相差天数
     */
    public static int getLaveDay(Date from, Date to) {
        // Integer division truncates toward zero: 36 hours gives 1, minus 36 hours gives -1, and a
        // 23-hour day across a clock change gives 0.
        long time = (to.getTime() - from.getTime())/86400000;
        return (int) (time);
    }

    /**
     * 引用日历工具类判断当前日期为星期几
     * @return 星期，0代表周日，1代表周一，以此类推
     */
    public static Integer getCurrentWeekDay(){

        Calendar cal = Calendar.getInstance();
        int i = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers SUNDAY as 1 through SATURDAY as 7, so subtracting one maps Sunday to 0
        // and Saturday to 6.
        i = i - 1;
        if (i < 0){
            i = 0;
        }
        return i;
    }

    /**
     * 将 2018-12-12 日期字符串转化为date时间戳
     * @param date 日期字符串
     * @return date
     */
    public static Date toDate(String date) {
        Date time = null;
        try {
            // Uses the default locale and time zone, and parsing is lenient, so 2018-13-01 rolls
            // over to 2019-01-01. Text that cannot be parsed returns null after the stack trace is
            // printed.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            time = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  time;
    }

}
