/*
 * Formats the current time or a timestamp as date text, parses a few text formats back into
 * numbers, and renders millisecond spans as day/hour/minute text with Chinese unit labels. Units
 * differ by method. getCurrentTime and the getDateTo…/…FromTime methods use Unix seconds and
 * multiply by 1000 before building a Date. getStringToDate returns milliseconds, getDistanceDays
 * takes milliseconds, and the two duration formatters take millisecond spans. Each formatting call
 * creates a new SimpleDateFormat in the device's default time zone and stores it in the static sf
 * or sdf field, overwriting the previous one.
 */
package com.brabenor.youjiang.tools;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parser slot used only by getStringToDate, which reassigns it on every call.
     */
    private static SimpleDateFormat sdf;
    /**
     * Formatter slot shared by the current-date and timestamp methods. Each assigns a fresh
     * instance immediately before formatting, so the old value is never read.
     */
    private static SimpleDateFormat sf;


    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8336, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Date date = new Date();
        // Fields are zero-padded: month 3 and day 7 print as 03 and 07, with 年, 月 and 日 after
        // year, month and day.
        sf = new SimpleDateFormat("yyyy年MM月dd日");

        return sf.format(date);
    }

    public static String getCurrentYear() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8337, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Date date = new Date();
        sf = new SimpleDateFormat("yyyy");
        return sf.format(date);
    }

    public static String getCurrentMonth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8338, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;

        Date date = new Date();
        // "MM" always yields two digits, so callers get "03", not "3".
        sf = new SimpleDateFormat("MM");
        return sf.format(date);
    }

    public static String getCurrentDay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8339, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Date date = new Date();
        sf = new SimpleDateFormat("dd");


        return sf.format(date);
    }


    /**
     * 获取当前时间格式 yyyy-MM-dd
     */
    public static String getFileName() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8340, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Same calendar date as getCurrentDate, but hyphen-separated and safe for file names.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
        return date;
    }


    /**
     * 获取当前时间格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateEN() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8341, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // HH is the 24-hour clock, so 3 p.m. prints as 15.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
        return date;
    }

    /**
     * 获取10位时间戳
     */
    public static long getCurrentTime() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8342, new Class[0], Long.TYPE);
        // The proxy hands back a boxed value, which is unboxed through the Long cast.
        if (proxyResult.isSupported) return (Long) proxyResult.result;

        Date date = new Date();
        // Integer division drops the milliseconds, giving whole Unix seconds (ten digits for
        // present-day times).
        long currentTime = date.getTime() / 1000;
        return currentTime;
    }

    /**
     * 将10位时间戳转换为日期字符串
     */
    public static String getDateToString(long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 8343, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // time is in seconds, and multiplying by 1000 gives the milliseconds Date expects. Passing
        // a millisecond value here would land far in the future.
        Date dt = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy年MM月dd日");

        return sf.format(dt);
    }

    /**
     * 将10位时间戳转换为 yyyy-MM-dd
     */
    public static String getDateToStrings(long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 8344, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Date dt = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(dt);
    }

    /**
     * The year, month and day helpers below split the same seconds timestamp into separate
     * zero-padded parts.
     */
    public static String getYearFromTime(long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 8345, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;

        Date dt = new Date(time * 1000);
        sf = new SimpleDateFormat("yyyy");
        return sf.format(dt);
    }

    public static String getMonthFromTime(long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 8346, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Date dt = new Date(time * 1000);
        sf = new SimpleDateFormat("MM");
        return sf.format(dt);
    }

    public static String getDayFromTime(long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 8347, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        Date dt = new Date(time * 1000);
        sf = new SimpleDateFormat("dd");
        return sf.format(dt);
    }


    /**
     * 将 "分:秒:百分秒" 格式的字符串转换为毫秒
     */
    public static int getStringToTime(String str) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8348, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) return (Integer) proxyResult.result;

        // Any malformed input (null, shorter than eight characters, or non-digit fields) throws
        // inside the try and yields 0.
        try {
            int millis = 0;

            // The fields are fixed two-character slices at 0–1, 3–4 and 6–7, and the separators
            // are not checked. Example: "01:30:50" gives 1×60000 + 30×1000 + 50×10 = 90500.
            if (!str.substring(0, 2).equals("00")) {
                millis += Integer.valueOf(str.substring(0, 2)).intValue() * 60 * 1000;
            }
            if (!str.substring(3, 5).equals("00")) {
                millis += Integer.valueOf(str.substring(3, 5)).intValue() * 1000;
            }
            if (!str.substring(6, 8).equals("00")) {
                // The third field counts hundredths of a second, so each unit is 10 ms.
                millis += Integer.valueOf(str.substring(6, 8)).intValue() * 10;
            }


            return millis;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 2018年1月1日转换成时间戳
     */
    public static long getStringToDate(String date) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{date}, null, changeQuickRedirect, true, 8349, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) return (Long) proxyResult.result;
        // Input must follow the same year-month-day pattern that getCurrentDate produces. The
        // result is local midnight of that day.
        sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date1 = new Date();


        try {
            // If parsing throws, date1 keeps the current time set above, so unparseable text
            // returns "now" instead of failing.
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The result is in milliseconds, not the ten-digit seconds form used by getCurrentTime.
        return date1.getTime();
    }


    /**
     * 获取距离当前时间的天和小时
     *
     * @param time 毫秒
     * @return strTime
     */
    public static String formatTime2d_h(Long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 8350, new Class[]{Long.class}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Zero and negative spans short-circuit. A null argument fails on this unboxing.
        if (time <= 0) {
            return "0小时";
        }

        Integer MS_PER_SECOND = 1000;
        Integer SECONDS_PER_MINUTE = 60;
        Integer MINUTES_PER_HOUR = 60;
        Integer HOURS_PER_DAY = 24;

        Integer MS_PER_MINUTE = MS_PER_SECOND * SECONDS_PER_MINUTE;
        Integer MS_PER_HOUR = MS_PER_MINUTE * MINUTES_PER_HOUR;
        Integer MS_PER_DAY = MS_PER_HOUR * HOURS_PER_DAY;

        // One hour is added before splitting. For example, 30 minutes (1 800 000) becomes 5 400
        // 000 and prints "1小时", and 25 hours (90 000 000) becomes 93 600 000, which is 1 day and 2
        // hours, printing "1天2小时".
        time += 3600000;
        // 计算
        Long day = time / MS_PER_DAY;
        Long hour = (time - day * MS_PER_DAY) / MS_PER_HOUR;
        Long minute = (time - day * MS_PER_DAY - hour * MS_PER_HOUR) / MS_PER_MINUTE;
        Long second = (time - day * MS_PER_DAY - hour * MS_PER_HOUR - minute * MS_PER_MINUTE) / MS_PER_SECOND;
        Long millisecond = time - day * MS_PER_DAY - hour * MS_PER_HOUR - minute * MS_PER_MINUTE - second * MS_PER_SECOND;
        StringBuffer sb = new StringBuffer();
        // Zero-valued units are omitted. For example, 23 hours becomes 24 after the added hour and
        // prints just "1天".
        if (day > 0) {
            sb.append(day + "天");
        }

        if (hour > 0) {
            sb.append(hour + "小时");
        }


        if (sb.length() == 0) {
            sb.append("0小时");
        }
        return sb.toString();
    }


    /**
     * 获取距离当前时间的天，小时和分钟
     *
     * @param time 毫秒
     */
    public static String formatTime2m(Long time) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{time}, null, changeQuickRedirect, true, 8351, new Class[]{Long.class}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;

        Integer MS_PER_SECOND = 1000;
        Integer SECONDS_PER_MINUTE = 60;
        Integer MINUTES_PER_HOUR = 60;
        Integer HOURS_PER_DAY = 24;

        Integer MS_PER_MINUTE = MS_PER_SECOND * SECONDS_PER_MINUTE;
        Integer MS_PER_HOUR = MS_PER_MINUTE * MINUTES_PER_HOUR;
        Integer MS_PER_DAY = MS_PER_HOUR * HOURS_PER_DAY;

        // One minute is added before splitting. For example, 90 000 ms becomes 150 000, which is 0
        // days, 0 hours and 2 minutes, printing "2分钟". Likewise, 3 600 000 becomes 3 660 000 and
        // prints "1小时1分钟".
        time += 60 * 1000;
        // 计算
        Long day = time / MS_PER_DAY;
        Long hour = (time - day * MS_PER_DAY) / MS_PER_HOUR;
        Long minute = (time - day * MS_PER_DAY - hour * MS_PER_HOUR) / MS_PER_MINUTE;
        Long second = (time - day * MS_PER_DAY - hour * MS_PER_HOUR - minute * MS_PER_MINUTE) / MS_PER_SECOND;
        Long millisecond = time - day * MS_PER_DAY - hour * MS_PER_HOUR - minute * MS_PER_MINUTE - second * MS_PER_SECOND;
        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }

        if (hour > 0) {
            sb.append(hour + "小时");
        }
        // Minutes are printed even when zero. For example, 59 minutes (3 540 000) becomes 3 600
        // 000 and prints "1小时0分钟".
        if (minute >= 0) {
            sb.append(minute + "分钟");
        }
        if (sb.length() == 0) {
            sb.append("0分钟");
        }
        return sb.toString();
    }


    /**
     * 获取与当前时间差多少天
     */
    public static long getDistanceDays(long time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 8352, new Class[]{Long.TYPE}, Long.TYPE);
        if (proxyResult.isSupported) return (Long) proxyResult.result;
        long day = 0;
        try {


            // time is in milliseconds here, unlike the seconds taken by the formatting methods.
            Date endDate = new Date(time);
            Date nowDate = new Date();
            long diff = endDate.getTime() - nowDate.getTime();
            // Division truncates toward zero. For example, 36 hours ahead gives 1, 36 hours ago
            // gives -1, and anything under 24 hours either way gives 0.
            day = diff / (1000 * 60 * 60 * 24);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }


}
