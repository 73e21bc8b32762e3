/*
 * Turns bracketed emoticon codes in text into inline image spans. emoticonData2 holds 56 codes and
 * emoticonData3 holds 56 mipmap ids at matching indices, and getEmjMap pairs them lazily.
 * pattenStr builds one alternation regex from the codes. getExpressionString compiles it
 * case-insensitively and calls dealExpression, which finds the next match from an offset, decodes
 * and scales its bitmap, sets an ImageSpan and recurses past it.
 */
package com.brabenor.im.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import com.blankj.utilcode.util.ConvertUtils;
import com.brabenor.im.R;
import com.brabenor.im.adapter.FaceAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonUtil {

    public final static String[] emoticonData2 = {
            "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]", "[闭嘴]", "[睡]",
            "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]",
            "[抓狂]", "[吐]", "[偷笑]", "[愉快]", "[白眼]", "[傲慢]", "[饥饿]", "[困]", "[惊恐]",
            "[流汗]", "[憨笑]", "[悠闲]", "[奋斗]", "[咒骂]", "[疑问]", "[嘘]", "[晕]", "[疯了]",
            "[衰]", "[骷髅]", "[敲打]", "[再见]", "[擦汗]", "[抠鼻]", "[鼓掌]", "[糗大了]", "[坏笑]",
            "[左哼哼]", "[右哼哼]", "[哈欠]", "[鄙视]", "[委屈]", "[快哭了]", "[阴险]", "[亲亲]",
            "[吓]", "[可怜]", "[玫瑰]"


    };

    /**
     * Index i here must match the code at index i in emoticonData2, since both the map and the
     * lookups pair them by position.
     */
    public final static int[] emoticonData3 = {R.mipmap.emj_1, R.mipmap.emj_2, R.mipmap.emj_3,
            R.mipmap.emj_4, R.mipmap.emj_5, R.mipmap.emj_6, R.mipmap.emj_7,
            R.mipmap.emj_8, R.mipmap.emj_9, R.mipmap.emj_10,
            R.mipmap.emj_11, R.mipmap.emj_12, R.mipmap.emj_13,
            R.mipmap.emj_14, R.mipmap.emj_15, R.mipmap.emj_16,
            R.mipmap.emj_17, R.mipmap.emj_18, R.mipmap.emj_19,
            R.mipmap.emj_20, R.mipmap.emj_21, R.mipmap.emj_22,
            R.mipmap.emj_23, R.mipmap.emj_24, R.mipmap.emj_25,
            R.mipmap.emj_26, R.mipmap.emj_27, R.mipmap.emj_28,
            R.mipmap.emj_29, R.mipmap.emj_30, R.mipmap.emj_31,
            R.mipmap.emj_32, R.mipmap.emj_33, R.mipmap.emj_34,
            R.mipmap.emj_35, R.mipmap.emj_36, R.mipmap.emj_37,
            R.mipmap.emj_38, R.mipmap.emj_39, R.mipmap.emj_40,
            R.mipmap.emj_41, R.mipmap.emj_42, R.mipmap.emj_43,
            R.mipmap.emj_44, R.mipmap.emj_45, R.mipmap.emj_46,
            R.mipmap.emj_47, R.mipmap.emj_48, R.mipmap.emj_49,
            R.mipmap.emj_50, R.mipmap.emj_51, R.mipmap.emj_52,
            R.mipmap.emj_53, R.mipmap.emj_54, R.mipmap.emj_55,
            R.mipmap.emj_56 };

    private static HashMap<String, Integer> emjMap;

    /**
     * Arrays.toString wraps each code in ", " separators and outer brackets. Turning separators
     * into "|" and stripping every bracket leaves the bare names, rewrapped as \[( … )\] so a
     * match includes its brackets. Example: codes "[a]" and "[b]" give "[[a], [b]]", then
     * "[[a]|[b]]", then "a|b", then "\[(a|b)\]". This only holds while no code contains a
     * comma-space or a regex metacharacter.
     */
    private static String pattenStr = "\\[("
            + Arrays.toString(emoticonData2).replace(", ", "|").replace("[", "").replace("]", "")
            + ")\\]";

    /**
     * Builds the map on first use, when Tools.isEmpty sees null or empty, and returns the same
     * instance afterwards.
     */
    public static HashMap<String, Integer> getEmjMap() {
        if (Tools.isEmpty(emjMap)) {
            emjMap = new HashMap<>();
            for (int i = 0; i < emoticonData3.length; i++) {
                // Stops pairing at the shorter of the two arrays.
                if (i >= emoticonData2.length) {
                    return emjMap;
                }
                int rid = emoticonData3[i];
                String key = emoticonData2[i];
                emjMap.put(key, rid);
            }
        }
        return emjMap;
    }

    public static void dealExpression(Context context,
            SpannableString spannableString, Pattern patten, int start)
            throws SecurityException, NoSuchFieldException, NumberFormatException,
            IllegalArgumentException, IllegalAccessException {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Matches before start were already handled by an outer call.
            if (matcher.start() < start) {
                continue;
            }
            Bitmap bitmap = null;
            try {

                // Searches only the first FaceAdapter.TOTAL_COUNT codes. A match outside that
                // range ends the whole loop through the break below.
                int token = -1;
                for (int i = 0; i < FaceAdapter.TOTAL_COUNT; i++) {
                    if (EmoticonUtil.emoticonData2[i].equalsIgnoreCase(key)) {
                        token = i;
                        break;
                    }
                }
                if (token == -1) {
                    break;
                }
                // The map key is the exact matched text, brackets included, as in emoticonData2.
                int resId = EmoticonUtil.getEmjMap().get(key);
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                // (FaceAdapter.NUM + 1) / 7 is integer division, and the whole quotient is
                // computed in int before it widens to double for a square target size. A zero
                // divisor throws, which the catch below prints.
                double WH = ConvertUtils.dp2px(200) / ((FaceAdapter.NUM + 1) / 7);
                Bitmap newBitmap = BitmapUtil.zoomImage(bitmap, WH, WH);
                ImageSpan span = new ImageSpan(newBitmap);
                int end = matcher.start() + key.length();
                // The span covers the code's characters, so the image is drawn in place of the
                // text.
                spannableString.setSpan(span, matcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Recursing from end with a fresh matcher handles the rest of the text. The break
                // after it then ends this level, so each call sets at most one span and the depth
                // grows with the number of emoticons.
                if (end < spannableString.length()) {
                    dealExpression(context, spannableString, patten, end);
                }
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On an exception the string is still returned, carrying whatever spans were set before it.
     * The pattern is compiled on every call.
     */
    public static SpannableString getExpressionString(Context context, CharSequence str) {
        SpannableString spannableString = new SpannableString(str);
        Pattern sinaPatten = Pattern.compile(pattenStr, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }
}
