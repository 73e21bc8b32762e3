/*
 * Builds styled and clickable spannable text and formats numeric strings for display. The span
 * helpers either start a new SpannableStringBuilder or append to one the caller passes in. They
 * cover the new text with a pixel size and a color taken from a color resource, and the click
 * variants add a ClickableSpan that hands an author's uri and nickname to an OnTextClick. The
 * number helpers parse strings with BigDecimal and DecimalFormat, and formatNum uses isNumeric as
 * its guard. Every method first asks PatchProxy whether a hot patch handles the call, and returns
 * the patch's result if so.
 */
package com.brabenor.youjiang.tools;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.interfaces.OnTextClick;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.model.GossipBean;
import com.brabenor.youjiang.model.NewsBean;
import com.brabenor.youjiang.model.VideoDetail;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringBuilderUtil {
    /**
     * Hot-patch hook read by every PatchProxy.proxy call in this class; a method's own body runs
     * only when the proxy reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param content 新建字符串
     */
    public static SpannableStringBuilder newClickNewsBuilder(final Context context, String content, int textSize, int color, final NewsBean newsBean, final OnTextClick onTextClick) {
        // Packs the arguments, their types and a method number so a patch can replace this body;
        // primitives are boxed to fit the Object array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, new Integer(textSize), new Integer(color), newsBean, onTextClick}, null, changeQuickRedirect, true, 8390, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, NewsBean.class, OnTextClick.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // AbsoluteSizeSpan(int) takes the size in pixels, and color must be a color resource id,
        // because ContextCompat.getColor resolves it and fails on an unknown id.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new AbsoluteSizeSpan(textSize), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicks reach this span only when the TextView showing the text has a movement method
        // such as LinkMovementMethod. The flag 0x21 passed below has the value of
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the other spans use.
        builder.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8402, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The author info is read when the click happens, not when the span is built, so
                // later changes to newsBean are seen; a null author info throws inside the try,
                // and the click then only prints the stack trace.
                try {
                    String uri = newsBean.getAuthorInfo().getUserinfoUri();
                    String nickname = newsBean.getAuthorInfo().getNickname();
                    onTextClick.onClick(uri, nickname);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Not calling super keeps ClickableSpan from repainting the text in the link color, so
            // the color from the ForegroundColorSpan stays.
            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 8403, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                ds.setUnderlineText(false); //去掉下划线
            }
        }, 0, content.length(), 0x21);
        return builder;
    }

    /**
     * Formats with thousands grouping and no fraction digits, rounding half-even as DecimalFormat
     * does by default: "1234567.5" gives "1,234,568" and "2.5" gives "2". A null or non-numeric
     * string throws from the BigDecimal constructor, and the separators follow the default locale.
     */
    public static String parseMoney(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8391, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BigDecimal b = new BigDecimal(str);
        DecimalFormat format = new DecimalFormat(",###,###");
        return format.format((Object) b);
    }

    /**
     * Like parseMoney but keeps up to two fraction digits and drops trailing zeros: "1234.5" gives
     * "1,234.5", "1234.567" gives "1,234.57" and "1234.00" gives "1,234".
     */
    public static String parseMoneyDecimal(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8392, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BigDecimal b = new BigDecimal(str);
        DecimalFormat format = new DecimalFormat(",###,###.##");
        return format.format((Object) b);
    }

    public static String parseMoneyWith2Zero(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8393, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BigDecimal b = new BigDecimal(str);
        // The ".00" part forces exactly two fraction digits, but the "#" integer digits allow
        // none, so 0.5 formats as ".50".
        DecimalFormat decimalFormat = new DecimalFormat(",###,###.00");
        String mn = decimalFormat.format((Object) b);
        // Restores the leading zero, turning ".50" into "0.50" and zero's ".00" into "0.00".
        return mn.startsWith(".") ? "0" + mn : mn;
    }

    /**
     * True only when every char passes Character.isDigit, which also accepts non-ASCII digits; a
     * sign or decimal point fails, an empty string passes because the loop never runs, and null
     * throws.
     */
    public static boolean isNumeric(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8394, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param num
     * @param upper_limit 为true时满1000显示999+，不足1000原样输出
     * @return 格式化后的数字串，满一万时以w为单位保留一位小数
     */
    public static String formatNum(String num, Boolean upper_limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{num, upper_limit}, null, changeQuickRedirect, true, 8395, new Class[]{String.class, Boolean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer sb = new StringBuffer();
        // The emptiness check is needed because isNumeric alone accepts an empty string, which
        // BigDecimal would reject; anything with a sign or decimal point also yields "0".
        if (num.length() == 0 || !isNumeric(num)) {
            return "0";
        }
        // A null upper_limit counts as false.
        Boolean uplimit = upper_limit == null ? false : upper_limit;
        BigDecimal limitMaxThousand = new BigDecimal("1000");
        BigDecimal limitMax = new BigDecimal("10000");
        BigDecimal limitMax100M = new BigDecimal("100000000");
        BigDecimal bignum = new BigDecimal(num);
        if (uplimit) {
            // BigDecimal.compareTo returns exactly -1, 0 or 1, so this tests num >= 1000. Below
            // that the original string comes back unchanged, leading zeros included, so "0999"
            // stays "0999".
            return (bignum.compareTo(limitMaxThousand) == 0 || bignum.compareTo(limitMaxThousand) == 1) ? "999+" : num;
        }
        String truncation = "";
        String postscript = "";
        // Below 10000 the value is written out as is; toString drops leading zeros, so "0042"
        // gives "42".
        if (bignum.compareTo(limitMax) == -1) {
            sb.append(bignum.toString());
        } else if ((bignum.compareTo(limitMax) == 0 && bignum.compareTo(limitMax) == 1) || bignum.compareTo(limitMax100M) == -1) {
            truncation = bignum.divide(limitMax).toString();
            postscript = "w";
        } else if (bignum.compareTo(limitMax100M) == 0 || bignum.compareTo(limitMax100M) == 1) {
            truncation = bignum.divide(limitMax100M).toString();
            postscript = " ";
        }
        if (!"".equals(truncation)) {
            int indexpos = truncation.indexOf(".");
            // A quotient with no dot gets ".0": 120000 divides to 12 and gives "12.0w".
            if (indexpos == -1) {
                sb.append(truncation);
                sb.append(".0");
                sb.append(postscript);
            } else {
                // 保留一位小数，小数位为0时只取整数部分
                if (!truncation.substring(indexpos + 1, indexpos + 2).equals("0")) {
                    sb.append(truncation.substring(0, indexpos + 2));
                } else {
                    // When that digit is 0 only the integer part is kept, so 100500 gives 10.05,
                    // then "10", and the check below makes it "10.0w".
                    sb.append(truncation.substring(0, indexpos));
                }
                // sb was empty before this path, so it now holds only the truncated number and the
                // dot check tells the two cases apart.
                if (sb.toString().indexOf(".") == -1) {
                    sb.append(".0");
                    sb.append(postscript);
                } else {
                    sb.append(postscript);
                }
            }
        }
        // Returns "0" when no branch appended anything.
        return sb.length() == 0 ? "0" : sb.toString();
    }
    /**
     * Same spans and click behavior as newClickNewsBuilder, but the click takes the uri and
     * nickname from gossipBean's author info when it happens.
     */
    public static SpannableStringBuilder newClickGossipBuilder(final Context context, String content, int textSize, int color, final GossipBean gossipBean, final AuthorInfoBean authorInfoBean, final OnTextClick onTextClick) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, new Integer(textSize), new Integer(color), gossipBean, authorInfoBean, onTextClick}, null, changeQuickRedirect, true, 8396, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, GossipBean.class, AuthorInfoBean.class, OnTextClick.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new AbsoluteSizeSpan(textSize), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8404, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any exception here, such as a missing author info, is printed and the click does
                // nothing more.
                try {
                    String uri = gossipBean.getAuthorInfo().getUserinfoUri();
                    String nickname = gossipBean.getAuthorInfo().getNickname();
                    onTextClick.onClick(uri, nickname);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 8405, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                ds.setUnderlineText(false); //去掉下划线
            }
        }, 0, content.length(), 0x21);
        return builder;
    }

    /**
     * @param content 添加字符串
     */

    public static SpannableStringBuilder addClickGossipBuilder(final Context context, SpannableStringBuilder builder, String content, int textSize, int color, final GossipBean gossipBean, final VideoDetail.AuthorInfoBean authorInfoBean, final OnTextClick onTextClick) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, builder, content, new Integer(textSize), new Integer(color), gossipBean, authorInfoBean, onTextClick}, null, changeQuickRedirect, true, 8397, new Class[]{Context.class, SpannableStringBuilder.class, String.class, Integer.TYPE, Integer.TYPE, GossipBean.class, VideoDetail.AuthorInfoBean.class, OnTextClick.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }

        // Appends to the caller's builder and styles only the appended range from oldValue to
        // newValue, so earlier text keeps its own spans. The same builder is returned, which lets
        // calls be chained.
        int oldValue = builder.length();
        builder.append(content);
        int newValue = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize), oldValue, newValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), oldValue, newValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8406, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The uri and nickname come from the VideoDetail author info passed in, not
                    // from gossipBean.
                    String uri = authorInfoBean.userinfoUri;
                    String nickname = authorInfoBean.nickname;
                    onTextClick.onClick(uri, nickname);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 8407, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                ds.setUnderlineText(false); //去掉下划线
            }
        }, oldValue, newValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String PriceFormat(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, null, changeQuickRedirect, true, 8398, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Trims trailing zeros only from strings longer than three chars that contain a dot:
        // "12.00" gives "12", "12.50" gives "12.5" and "12.55" stays. "1.0" and strings without a
        // dot come back as given.
        if (price.length() > 3 && price.contains(".")) {
            if (price.substring(price.length() - 2).equals("00")) {
                // Cutting three chars removes the dot along with both zeros.
                price = price.substring(0, price.length() - 3);
            } else if (price.substring(price.length() - 1).equals("0")) {
                price = price.substring(0, price.length() - 1);
            }
        }
        return price;
    }

    public static void adjustTvTextSize(TextView textView, int screenWidth, String text) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(screenWidth), text}, null, changeQuickRedirect, true, 8399, new Class[]{TextView.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a width of 1080 with 24 px padding on each side leaves 1080 - 24 - 24 - 10 =
        // 1022; with no room left the text size is not touched.
        int budgetWidth = screenWidth - textView.getPaddingLeft() - textView.getPaddingRight() - 10;//10预留边界
        if (budgetWidth <= 0) {
            return;
        }
        // Measures on a copy of the view's paint, so the TextView itself changes only once the
        // final size is known.
        TextPaint paintText = new TextPaint(textView.getPaint());
        float textSize = paintText.getTextSize();
        // 逐步减小字号，直到文本宽度不超过可用宽度
        while (paintText.measureText(text) > budgetWidth) {
            // Shrinks one pixel per pass until the text fits; text that already fits keeps its
            // current size.
            textSize -= 1;
            paintText.setTextSize(textSize);
        }
        // getTextSize is in pixels, so the unit must be COMPLEX_UNIT_PX; the one-argument
        // setTextSize would read the value as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * @param context
     * @param content 新建字符串
     * @param textSize  字体大小
     * @param color  颜色
     */
    public static SpannableStringBuilder newBuilder(Context context, String content, int textSize, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content, new Integer(textSize), new Integer(color)}, null, changeQuickRedirect, true, 8400, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Size is in pixels and color is a color resource id, as in the click builders, but no
        // click span is added.
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder(content);
        titleBuilder.setSpan(new AbsoluteSizeSpan(textSize), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titleBuilder;
    }

    /**
     * @param content 添加字符串
     */
    public static SpannableStringBuilder addBuilder(Context context, SpannableStringBuilder builder, String content, int textSize, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, builder, content, new Integer(textSize), new Integer(color)}, null, changeQuickRedirect, true, 8401, new Class[]{Context.class, SpannableStringBuilder.class, String.class, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Only the appended range is styled and the caller's builder is changed in place, so
        // newBuilder followed by repeated addBuilder calls gives mixed sizes and colors in one
        // text.
        int oldValue = builder.length();
        builder.append(content);
        int newValue = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(textSize), oldValue, newValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), oldValue, newValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
