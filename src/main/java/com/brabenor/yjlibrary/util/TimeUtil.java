package com.brabenor.yjlibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings ("yyyy-MM-dd"), time stamps in milliseconds and remaining-time texts.
 */
public class TimeUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Remaining time of a duration in milliseconds, e.g. "2天3小时15分", "3小时15分", "15分".
     */
    public static String getRemainingTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long minutes = millis / (60 * 1000L);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        minutes = minutes % 60;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分";
        }
        return minutes + "分";
    }

    /**
     * Start of the given "yyyy-MM-dd" day in milliseconds; 0 when it does not parse.
     */
    public static long strDateToStamp(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getCurrentDateString() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
    }

    public static String getTomorrowDateString() {
        return addDate(getCurrentDateString(), 1);
    }

    /**
     * The "yyyy-MM-dd" day that is the given number of days after the given one.
     */
    public static String addDate(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time stamp in milliseconds.
     */
    public static String stampToTimeStr(long stamp) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(new Date(stamp));
    }
}
