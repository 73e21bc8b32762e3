/*
 * Formats money amounts for display: cents to yuan with two decimals, thousands separators under
 * one of three decimal modes, abbreviation of values from ten thousand upward with a w suffix, and
 * shrinking of every yuan sign in a text. The String overloads parse with Double.valueOf and
 * swallow parse failures, returning an empty string or the input unchanged.
 */
package com.brabenor.yjlibrary.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @Desc 价格相关处理工具方法
 */
public class PriceUtil {

    /** 自动控制两位小数(如果是整数，不显示小数点) */
    public static final int DECIMAL_AUTO = 1;
    /** 固定显示两位小数 */
    public static final int DECIMAL_FIX = 2;
    /** 没有小数 */
    public static final int DECIMAL_NONE = 3;

    /** 分 -> 元：保留两位小数 */
    public static String changeF2Y(String amount){
        try {
            // Divides by 100 to turn cents into yuan, then rounds half up to two places: "1234"
            // gives 12.34 and "5" gives 0.05; non-numeric input returns an empty string.
            double a = (Double.valueOf(amount)/100);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(a);
        } catch (Exception e){
        }
        return "";
    }
    /** 分 -> 元：保留两位小数 */
    public static String changeF2Y(double amount){
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Same conversion without parsing, e.g. 150 gives 1.50.
        return df.format(amount / 100);
    }
    /** 千分位 */
    public static String formatByComma(String amount, int mode) {
        try {
            // If parsing fails the original string is returned unformatted.
            amount = formatByComma(Double.valueOf(amount), mode);
        } catch (Exception e) {
        }
        return amount;
    }
    /** 千分位 */
    public static String  formatByComma(double amount, int mode) {
        DecimalFormat df = new DecimalFormat();
        switch (mode) {
            case DECIMAL_AUTO:
                // Drops trailing zero decimals, e.g. 1200 gives 1,200 and 1234567.891 gives
                // 1,234,567.89.
                df.applyPattern("#,##0.##");
                break;
            case DECIMAL_FIX:
                df.applyPattern("#,##0.00");
                break;
            case DECIMAL_NONE:
                df.applyPattern("#,##0");
                break;
            // An unknown mode keeps the default pattern of the no-argument DecimalFormat.
            default:
        }
        df.setRoundingMode(RoundingMode.HALF_UP);
        return (df.format(amount));
    }

    /** 数额大于一万的单位为万 */
    public static String getWan(String amount) {
        try {
            Double val = Double.valueOf(amount);
            if (val >= 10000) {
                DecimalFormat df = new DecimalFormat("0.0");
                // Rounding down truncates to one decimal, so 15999 gives 1.5w, not 1.6w; values
                // under 10000 pass through unchanged.
                df.setRoundingMode(RoundingMode.DOWN);
                amount = df.format(val / 10000) + "w";
            }
        } catch (Exception e) {
        }
        return amount;
    }

    /** 调整¥大小 */
    public static SpannableStringBuilder getSmallRmbText(String str, float size){

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        int start = 0;
        // Each yuan sign found gets its own span covering just that character at start - 1, and
        // the search resumes past it so every occurrence is resized by the size passed through
        // DpUtil.dp2px.
        while (str.indexOf("\u00a5", start) != -1){
            start = str.indexOf("\u00a5", start) + 1;
            ssb.setSpan(new AbsoluteSizeSpan(DpUtil.dp2px(size)), start - 1, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

}
