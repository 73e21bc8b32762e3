/*
 * Formats second-based timestamps for list and chat display, choosing a coarser form the older the
 * time is, and formats durations as mm:ss. Both time methods move one Calendar backward through
 * boundaries in turn: start of today, start of yesterday, then January 1 of the current year. The
 * first boundary the timestamp falls after picks the format.
 */
package com.brabenor.im.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 0 returns "". Any other input is seconds, multiplied by 1000 for Calendar.
     */
    public static String getTimeStr(long timestampSecond) {
        if (timestampSecond == 0) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestampSecond * 1000);

        Date time = instance.getTime();
        Calendar today = Calendar.getInstance();
        // Today at 23:59 with the current seconds kept. Anything later is treated as a future date
        // and gets the full date.
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        if (today.before(instance)) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(time);
        }

        // Midnight today: times since then show only the clock time.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (today.before(instance)) {
            return new SimpleDateFormat("HH:mm").format(time);
        }

        // Midnight yesterday gives the fixed yesterday label.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (today.before(instance)) {
            return "昨天";
        }

        // January 1 of the current year at midnight: older times this year show month and day
        // without the year.
        today.set(Calendar.DAY_OF_MONTH, 1);
        today.set(Calendar.MONTH, 0);
        if (today.before(instance)) {
            return new SimpleDateFormat("M月d日").format(time);
        }

        return new SimpleDateFormat("yyyy年MM月dd日").format(time);
    }

    /**
     * Unlike getTimeStr, any time at or after now gets the full date, and the month-day and
     * full-date forms also carry HH:mm.
     */
    public static String getChatTimeStr(long timestampSecond) {
        if (timestampSecond == 0) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestampSecond * 1000);

        Date time = instance.getTime();
        Calendar today = Calendar.getInstance();

        if (!today.after(instance)) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(time);
        }

        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (today.before(instance)) {
            return new SimpleDateFormat("HH:mm").format(time);
        }

        today.add(Calendar.DAY_OF_MONTH, -1);
        if (today.before(instance)) {
            return "昨天";
        }

        today.set(Calendar.DAY_OF_MONTH, 1);
        today.set(Calendar.MONTH, 0);
        if (today.before(instance)) {
            return new SimpleDateFormat("M月d日 HH:mm").format(time);
        }

        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(time);
    }

    /**
     * Example: 125000 ms gives minute 2 and second 5, so "02:05". Minutes above 99 print all their
     * digits.
     */
    public static String msecToMinute(int msec) {
        int tm = 60 * 1000;
        int minute = msec / tm;
        int second = (msec - minute * tm) / 1000;
        return getNum(minute) + ":" + getNum(second);
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 gives "07".
     */
    public static String getNum(int n) {
        if (n >= 10) {
            return n + "";
        } else {
            return "0" + n;
        }
    }

    /**
     * Example: 125 seconds gives m = 2 and s = 5, so "02:05".
     */
    public static String secondToMinute(int time) {
        int m = time / 60;
        int s = time - (m * 60);

        String mStr = getNum(m);
        String sStr = getNum(s);
        return mStr + ":" + sStr;
    }

    /**
     * Timestamp.getTime returns the millis it was built from, so this is the current epoch millis
     * as text.
     */
    public static String getTimestamp() {
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        return String.valueOf(timestamp.getTime());
    }

    /**
     * Uses the default locale and time zone.
     */
    public static String getMonthDay() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }

}
