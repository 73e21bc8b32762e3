package com.brabenor.yjlibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brabenor.yjlibrary.YJLibrary;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * String helpers shared by the app.
 */
public class StringUtil {

    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CONTAIN_MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String REGEX_CHARS = "\\$()*+.[]?^{}|";

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13…19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_NUMBER.matcher(phone).matches();
    }

    /**
     * True when a mobile number appears anywhere in the text.
     */
    public static boolean checkContainMobile(String content) {
        return content != null && CONTAIN_MOBILE.matcher(content).find();
    }

    /**
     * Removes spaces and line breaks at both ends (full-width spaces too).
     */
    public static String trimSpaceAndWrap(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("^[\\s\\u3000]+|[\\s\\u3000]+$", "");
    }

    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Splits the text with the separator: the first group has firstLength characters, the
     * following groups groupLength each, e.g. ("13812345678", 3, 4, '-') gives "138-1234-5678".
     */
    public static String separateString(String str, int firstLength, int groupLength, char separator) {
        if (str == null || str.length() <= firstLength) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, firstLength));
        for (int i = firstLength; i < str.length(); i += groupLength) {
            sb.append(separator).append(str, i, Math.min(i + groupLength, str.length()));
        }
        return sb.toString();
    }

    /**
     * Escapes the regular-expression characters so the text matches itself in replaceFirst and
     * the like.
     */
    public static String replaceRegexChar(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (REGEX_CHARS.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Reads a text file from the assets; "" when it cannot be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The image scaled by the image service to the given width.
     */
    public static String getCropImageUrl(String url, String width) {
        if (isEmpty(url)) {
            return url;
        }
        return url + "?imageView2/2/w/" + width;
    }

    /**
     * Replaces the escapes "\\uXXXX" in the text by the characters they stand for.
     */
    public static String unicode2String(String str) {
        if (str == null || str.indexOf("\\u") < 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (c == '\\' && i + 1 < str.length() && str.charAt(i + 1) == 'u' && isHex(str, i + 2)) {
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String str, int start) {
        if (start + 4 > str.length()) {
            return false;
        }
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) YJLibrary.getInstance().getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
