/*
 * Turns a millisecond count into zero-padded clock text, either hours:minutes:seconds or
 * minutes:seconds.
 */
package com.dalmeza.utils;

/**
 * 时间转换
 */

public class TimeFormatUtils {

    /**
     * 将毫秒数格式化为00:00:00的字符串
     *
     * @param ms 毫秒数
     * @return 返回字符串
     */
    public static String formatMillisec(int ms) {
        // Integer division drops leftover milliseconds: 3,725,999 ms gives 3725 s, 62 min and 1 h,
        // then wraps to 2 min and 5 s, producing "01:02:05".
        int second = ms / 1000;
        int minute = second / 60;
        int hour = minute / 60;
        minute = minute % 60;
        second = second % 60;
        String hourStr;

        // Hours are not capped, so 100 or more hours print three digits.
        if (hour >= 10) {
            hourStr = "" + hour + ":";
        } else {
            hourStr = "" + "0" + hour + ":";
        }

        String minuteStr;

        if (minute >= 10) {
            minuteStr = hourStr + minute + ":";
        } else {
            minuteStr = hourStr + "0" + minute + ":";
        }

        String secondStr;

        if (second >= 10) {
            secondStr = minuteStr + second;
        } else {
            secondStr = minuteStr + "0" + second;
        }
        return secondStr;
    }

    /**
     * 将毫秒数格式化为00:00的字符串
     *
     * @param ms 毫秒数
     * @return 返回字符串
     */
    public static String formatMillisecWithoutHours(int ms) {
        // Minutes are never folded into hours, so 3,725,000 ms gives "62:05".
        int second = ms / 1000;
        int minute = second / 60;
        second = second % 60;
        String hourStr;

        if (minute >= 10) {
            hourStr = "" + minute + ":";
        } else {
            hourStr = "" + "0" + minute + ":";
        }

        String secondStr;

        if (second >= 10) {
            secondStr = hourStr + second;
        } else {
            secondStr = hourStr + "0" + second;
        }
        return secondStr;
    }
}
