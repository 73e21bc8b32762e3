/*
 * Collects static Android helpers used across the app: string and JSON checks, date and time
 * formatting, app version and device lookups, keyboard control, random id strings, saving an image
 * to the gallery and building HTTP request headers. Every method except getSystemVersion first
 * passes its arguments to PatchProxy.proxy together with the shared changeQuickRedirect field.
 * When the returned result reports isSupported, the method returns that supplied result and skips
 * its own body. Beyond that field, the class keeps no state of its own. createUAMap writes static
 * BaseData fields and a shared preference, and disPathTouchEvent relies on isShouldHideInput to
 * decide whether to hide the keyboard.
 */
package com.brabenor.youjiang.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.utils.StringUtils;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Tools {
    /**
     * Each method hands this field to PatchProxy.proxy as the redirect to consult; nothing in this
     * class ever assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getAppVersionCode(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8408, new Class[0], Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        try {
            // Reads from the application instance rather than a passed Context; any failure, such
            // as the package not being found, is logged and yields 0.
            return YJApplication.getInstance().getPackageManager().getPackageInfo(YJApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isEmpty(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8409, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Null, "" and whitespace-only text all count as empty; for example "   " trims to length
        // 0 and returns true, while " a " returns false.
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        if (str.trim().length() != 0) {
            return false;
        }
        return true;
    }

    public static boolean isValidTagAndAlias(String tagOrAlias) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{tagOrAlias}, null, changeQuickRedirect, true, 8410, new Class[]{String.class}, Boolean.TYPE);
        if (paramProxy.isSupported) {
            return ((Boolean)paramProxy.result).booleanValue();
        } else {
            // Accepts one or more characters from the CJK range U+4E00 to U+9FA5, digits, ASCII
            // letters, underscore and the symbols !@#$&*+=.| only; because of the + quantifier an
            // empty string fails, and a single space anywhere makes the whole match fail.
            return Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$").matcher(tagOrAlias).matches();
        }

    }

    public static void deleteFilesByDirectory(File directory) {
        if (PatchProxy.proxy(new Object[]{directory}, null, changeQuickRedirect, true, 8411, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only direct children are deleted; delete() on a non-empty subdirectory fails and leaves
        // it in place, and each failed delete is ignored.
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }
        for (File delete : directory.listFiles()) {
            delete.delete();
        }
    }

    /**
     * Uses the legacy android.text.ClipboardManager, so setText replaces the current clip with
     * plain text.
     */
    public static void onClickCopy(Context context, String text) {
        if (PatchProxy.proxy(new Object[]{context, text}, null, changeQuickRedirect, true, 8412, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    public static boolean jsonToBoolean(JSONObject json, String key) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{json, key}, null, changeQuickRedirect, true, 8413, new Class[]{JSONObject.class, String.class}, Boolean.TYPE);
        if (paramProxy.isSupported) {
            return ((Boolean) paramProxy.result).booleanValue();
        } else {
            boolean value = false;
            try {
                // org.json's getBoolean also accepts the strings "true" and "false" in any case; a
                // missing key, a value of another type or a null json is logged and leaves the
                // default false.
                value = json.getBoolean(key);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return value;
        }
    }

    public static String jsonToStr(JSONObject json, String key) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{json, key}, null, changeQuickRedirect, true, 8414, new Class[]{JSONObject.class, String.class}, String.class);
        if (paramProxy.isSupported) {
            return (String)paramProxy.result;
        } else {
            String value = "";
            try {
                // getString turns numbers and booleans into text and a JSON null into the text
                // "null", which is mapped to "" below; for example " null " trims to "null" and
                // returns "". A missing key or a null json goes through the catch and also returns
                // "".
                value = json.getString(key).trim();
                return value==null || value.equals("null") ? "" : value;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public static JSONObject jsonToJson(JSONObject json, String key) {
        PatchProxyResult paramProxyResult = PatchProxy.proxy(new Object[]{json, key}, null, changeQuickRedirect, true, 8415, new Class[]{JSONObject.class, String.class}, JSONObject.class);
        if (paramProxyResult.isSupported) {
            return (JSONObject)paramProxyResult.result;
        }

        JSONObject value = null;
        try {
            // Returns null when the key is missing, when the value is not an object, or when
            // json is null.
            value = json.getJSONObject(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public static String getConnectedType(Context context) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8416, new Class[]{Context.class}, String.class);
        if (paramProxy.isSupported) {
            return (String)paramProxy.result;
        }


        if (context != null) {
            // Returns NetworkInfo's type name for the active network only while it is available; a
            // null context, no active network or an unavailable one all give "".
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return networkInfo.getTypeName();
            }
        }
        return "";
    }

    public static String getChannelType(Context context) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8417, new Class[]{Context.class}, String.class);
        if (paramProxy.isSupported) {
            return (String)paramProxy.result;
        } else {
            if (context == null) return "";

            String JPUSH_CHANNEL;

            try {
                // Missing metaData throws inside the try and returns "".
                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // Reads the JPUSH_CHANNEL entry from this package's manifest meta-data; an absent
                // entry gives null, which the emptiness check below turns into "".
                JPUSH_CHANNEL = applicationInfo.metaData.getString("JPUSH_CHANNEL");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            if (TextUtils.isEmpty(JPUSH_CHANNEL)) {
                return "";
            } else {
                return JPUSH_CHANNEL;
            }
        }

    }

    public static String getCurrentTime(String pattern) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{pattern}, null, changeQuickRedirect, true, 8418, new Class[]{String.class}, String.class);
        if (paramProxy.isSupported) {
            return (String)paramProxy.result;
        } else{
            Date date = new Date();
            // A new formatter is built each call with the device's default locale; an invalid
            // pattern throws IllegalArgumentException to the caller, since nothing here catches
            // it.
            return (new SimpleDateFormat(pattern, Locale.getDefault())).format(date);
        }

    }

    public static Boolean noNull(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8419, new Class[]{String.class}, Boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        // Unlike noNullSpec, the text "0" also counts as no value; checks are made on the trimmed
        // text, so " 0 " returns false while "00" returns true.
        if (str == null || str.trim().equals("null") || str.trim().equals("") || str.trim().equals("0")) {
            return false;
        }
        return true;
    }

    public static Boolean noNullSpec(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8420, new Class[]{String.class}, Boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        // Same rule as noNull except that "0" is accepted as a real value.
        if (str == null || str.trim().equals("null") || str.trim().equals("")) {
            return false;
        }
        return true;
    }

    public static int dip2px(Context context, float f) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, Float.valueOf(f)}, null, changeQuickRedirect, true, 8421, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so f is scaled by the display density and the
        // cast truncates; for example 10 at density 2.75 gives 27.5 and then 27.
        return (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    public static String getTime(long timeStamp, SimpleDateFormat simpleDateFormat) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(timeStamp), simpleDateFormat}, null, changeQuickRedirect, true, 8422, new Class[]{Long.TYPE, SimpleDateFormat.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }

        // timeStamp is in seconds; zero or negative values return "" before any formatting.
        if (timeStamp <= 0) {
            return "";
        }
        String sd = "";
        try {
            // Multiplying by 1000D yields a Double, which DateFormat.format(Object) accepts as a
            // Number of milliseconds; for example 1500000000 becomes 1.5E12 ms. A null formatter
            // or other failure is logged and leaves "".
            sd = simpleDateFormat.format(timeStamp * 1000D);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sd;

    }

    public static String getStrTime(String seconds, String pattern) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{seconds, pattern}, null, changeQuickRedirect, true, 8423, new Class[]{String.class, String.class}, String.class);
        if (paramProxy.isSupported) {
            return (String)paramProxy.result;
        } else {
            String formatted = "";
            try {
                // Built without a Locale argument, so the default locale supplies month and day
                // names.
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                // The string holds seconds. For example, "1500" gives 1500000 ms. Non-numeric text
                // or null raises NumberFormatException and returns "". An invalid pattern in
                // pattern raises IllegalArgumentException, which is not caught.
                long millis = Long.valueOf(seconds) * 1000L;
                formatted = dateFormat.format(new Date(millis));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            return formatted;
        }
    }

    public static boolean checkMobile1(String phoneNumber) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{phoneNumber}, null, changeQuickRedirect, true, 8424, new Class[]{String.class}, Boolean.TYPE);
        if (paramProxy.isSupported) {
            return (Boolean)paramProxy.result;
        }

        if (phoneNumber == null || phoneNumber.equals("")) {
            return false;
        } else {
            // Hyphens are removed before matching, so "1-234-5678-901" becomes "12345678901"; the
            // whole string must then be a 1 followed by exactly ten digits, so spaces, a country
            // prefix or a twelfth digit all fail.
            phoneNumber = phoneNumber.replaceAll("-", "");
            return Pattern.matches("1\\d{10}", phoneNumber);
        }
    }

    public static int getScreenWidth(Activity context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8425, new Class[]{Activity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Needs an Activity because it reads the window manager's default display; the result is
        // that display's width in pixels.
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels ;

    }

    public static void hintKb(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8426, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context is cast to Activity to reach the focused view, so it must be one; the keyboard
        // is hidden only when the input method is active and a focused view with a window token
        // exists.
        if (inputMethodManager.isActive() && ((Activity)context).getCurrentFocus() != null) {
            if (((Activity)context).getCurrentFocus().getWindowToken() != null) {
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, the same flag disPathTouchEvent
                // uses.
                inputMethodManager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), 2);
            }
        }
    }

    public static void showKeyboard(Context context, EditText paramEditText) {
        if (PatchProxy.proxy(new Object[]{context, paramEditText}, null, changeQuickRedirect, true, 8427, new Class[]{Context.class, EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (paramEditText != null) {
            // The field is made focusable and given focus first, because showSoftInput targets the
            // view that holds input focus; a null EditText makes the whole call do nothing.
            paramEditText.setFocusable(true);
            paramEditText.setFocusableInTouchMode(true);
            paramEditText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                // Flag 0 passes neither SHOW_IMPLICIT nor SHOW_FORCED, so this is a plain explicit
                // request.
                inputMethodManager.showSoftInput(paramEditText, 0);
            }
        }
    }

    public static String getVersionName(Context context) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8428, new Class[]{Context.class}, String.class);
        if (paramProxy.isSupported) {
            return (String)paramProxy.result;
        }
        String versionName = "";
        try {
            // Unlike getAppVersionCode, this uses the given Context; a null context or lookup
            // failure is logged and leaves "".
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return versionName;
    }

    public static int getVersionCode(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8429, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int code = 0;
        try {
            // Same lookup as getAppVersionCode but through the given Context, returning 0 on any
            // failure.
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    public static int strPosStr(String target, String source) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{target, source}, null, changeQuickRedirect, true, 8430, new Class[]{String.class, String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        try {
            // Returns the zero-based index of target among the comma-separated entries of source,
            // comparing trimmed text; for example ("b", "a, b ,c") gives 1. An absent target also
            // gives 0, the same as a match on the first entry, and a null argument is swallowed by
            // the empty catch, again giving 0.
            String[] split = source.split(",");
            for (int i = 0; i < split.length; i++) {
                if (target.trim().equals(split[i].trim())) {
                    return i;
                }
            }
        } catch (Exception e) {

        }
        return 0;
    }

    public static String byte2hex(byte[] bytes) {
        PatchProxyResult paramProxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 8431, new Class[]{byte[].class}, String.class);
        String hex;
        if (paramProxy.isSupported) {
            hex = (String)paramProxy.result;
        } else {
            // The capacity is only an initial hint; the buffer grows to two characters per byte as
            // it fills.
            StringBuffer stringBuffer = new StringBuffer(bytes.length);

            for (byte value : bytes) {
                // Masking with 255 maps the signed byte into 0 to 255 so negative bytes do not
                // sign-extend; for example -1 gives "ff", and 10 gives "a", which is padded to
                // "0a".
                String hexString = Integer.toHexString(value & 255);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                    stringBuffer.append(hexString);
                } else {
                    stringBuffer.append(hexString);
                }
            }
            hex = String.valueOf(stringBuffer);
        }
        return hex;
    }

    public static String stringToMD5(String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true, 8432, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        } else {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // Hashes the UTF-8 bytes and writes the 16-byte digest as 32 lowercase hex
                // characters, padding values below 16 with a leading zero as byte2hex does; a null
                // source throws inside the try and returns "".
                byte[] digest = messageDigest.digest(source.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder(digest.length * 2);
                for (int i = 0; i < digest.length; i++) {
                    int value = digest[i] & 0xff;
                    if (value < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(value));
                }
                return hex.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static String createRandomCharData(int length) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(length)}, null, changeQuickRedirect, true, 8433, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        Random type = new Random();
        for (int i = 0; i < length; i++) {
            // Each position first picks digit or letter with equal chance, then a value inside
            // that group; 97 is 'a', so letters run 'a' to 'z'. Each digit therefore has chance
            // 1/20 and each letter 1/52, and a length of 0 or less gives "".
            switch (random.nextInt(2)) {
                case 0:
                    stringBuilder.append(type.nextInt(10));
                    break;
                case 1:
                    stringBuilder.append((char) (type.nextInt(26) + 97));
                    break;
            }
        }
        return stringBuilder.toString();
    }

    public static String getSystemVersion() {
        // Returns Build.VERSION.RELEASE, the user-visible Android release string, with no
        // PatchProxy check.
        return Build.VERSION.RELEASE;
    }

    public static String randomPathSign() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8434, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Joins random groups of 8, 4, 4 and 4 characters with hyphens, then the current
        // millisecond time with its first digit dropped; with a 13-digit time that last group has
        // 12 digits, giving 36 characters shaped like a UUID string.
        return createRandomCharData(8) + '-' + createRandomCharData(4) + '-' + createRandomCharData(4) + '-' + createRandomCharData(4) + '-' + String.valueOf(System.currentTimeMillis()).substring(1);

    }

    public static HashMap<String, String> createUAMap(Context context) {
        HashMap headers;
        StringBuilder stringBuilder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8435, new Class[]{Context.class}, HashMap.class);
        if (proxyResult.isSupported) {
            return (HashMap)proxyResult.result;
        }
        String cookie = SettingsUtil.getCookie();
        headers = new HashMap();
        stringBuilder = new StringBuilder();
        // The Cookie header gets a prefix chosen by YJLibrary.SERVER_MODE: GRAY, DEBUG and TEST
        // each add their own fragment and any other mode adds nothing, while userinfo_cookie with
        // the stored cookie is always appended last.
        stringBuilder.append(YJLibrary.SERVER_MODE == YJLibrary.Environment.GRAY ? "wpt_debug=YOUR_WPT_DEBUG_TOKEN;wpt_payapi_debug=d41d8cd98f00b204e9800998ecf8427e;" : "");
        stringBuilder.append(YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG ? "yj_env_num=env_02;" : "");
        stringBuilder.append(YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST ? Constant.getTestCookie() : "");
        stringBuilder.append("userinfo_cookie=").append(cookie);
        headers.put("Cookie", stringBuilder.toString());
        // A user agent cached under WPTUA is reused only if it contains "DeviceId", which every
        // string built on the else branch does because it includes BaseData.deviceId.
        String wptua = SharedPreferencesUtil.get(context, "WPTUA", "").toString();
        String versionName = getVersionName(context);
        // Set on every call, even when the cached agent is reused, so the WptVideo suffix always
        // carries the current version name.
        BaseData.WPT_VIDEO = " WptVideo/" + versionName;
        if (!TextUtils.isEmpty(wptua) && wptua.contains("DeviceId")) {
            headers.put("User-Agent", wptua + BaseData.WPT_VIDEO);
        } else {
            String connectedType = getConnectedType(context);
            String channelType = getChannelType(context);
            String imei = SettingsUtil.getImei();
            String systemVersion = getSystemVersion();
            // These BaseData fields are assigned only on this rebuild path; when the cached agent
            // is used they keep whatever values they held before, and BaseData.language is read
            // but never set here.
            BaseData.netType = " NetType/" + connectedType;
            BaseData.wptMessenger = " WptMessenger/" + versionName;
            BaseData.wptChannel = " Channel/" + channelType;
            BaseData.deviceId = " DeviceId/" + imei;
            BaseData.os = new StringBuilder().append(" os/").append("android").toString();
            BaseData.oVersion = " oVersion/" + systemVersion;
            // The pieces join in a fixed order, NetType, language, WptMessenger, Channel,
            // DeviceId, os/android and oVersion, each starting with a space, so the agent reads
            // like " NetType/WIFI ... oVersion/13".
            wptua = BaseData.netType + BaseData.language + BaseData.wptMessenger + BaseData.wptChannel + BaseData.deviceId + BaseData.os + BaseData.oVersion;
            headers.put("User-Agent", wptua + BaseData.WPT_VIDEO);
            // Stored without WPT_VIDEO, matching the cached path above, which appends it on each
            // read.
            SharedPreferencesUtil.put(context, "WPTUA", wptua);
        }


        return headers;
    }

    public static String createServerId(String path, String sign) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, sign}, null, changeQuickRedirect, true, 8436, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds true, decodeFile reads only the image header and fills outWidth
        // and outHeight without allocating pixels; if the file cannot be decoded they are set to
        // -1.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = false;
        int outWidth = opts.outWidth;
        // The result is the date as yyyyMMdd, then sign, then -W<width>H<height>. For example, it
        // could end in "-W1080H1920".
        return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis())) + sign + "-W" + outWidth  + "H" + opts.outHeight;
    }

    public static void wptSetTextColor(Context context, TextView textView, int colorId) {
        if (PatchProxy.proxy(new Object[]{context, textView, Integer.valueOf(colorId)}, null, changeQuickRedirect, true, 8437, new Class[]{Context.class, TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A colorId of 0 or less, or a null view or context, is skipped; otherwise
        // ContextCompat.getColor resolves the color resource against this context.
        if (colorId > 0 && textView != null && context != null) {
            textView.setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    public static String getStringResId(Context context, int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId)}, null, changeQuickRedirect, true, 8438, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Throws Resources.NotFoundException for an id with no string resource.
        return context.getResources().getString(resId);
    }

    public static String splitLastStr(String source, String separator) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, separator}, null, changeQuickRedirect, true, 8439, new Class[]{String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }

        try {
            // When separator is absent, lastIndexOf returns -1, substring throws, and the method
            // returns "". For example, ("a/b/c.jpg", "/") gives "a/b".
            return source.substring(0, source.lastIndexOf(separator));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveBmp2Gallery(Context context, Bitmap bmp) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, bmp}, null, changeQuickRedirect, true, 8440, new Class[]{Context.class, Bitmap.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }

        // The target is DCIM/Camera under primary external storage; the directory is not created
        // here, so if it is missing the stream cannot open and saved stays false.
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        FileOutputStream fos = null;
        File file = null;
        String tmpFile = null;
        boolean saved = false;
        try {
            String fileName = System.currentTimeMillis() + ".jpg";
            file = new File(storePath, fileName);
            tmpFile = file.toString();
            fos = new FileOutputStream(tmpFile);
            // JPEG at quality 90; saved keeps compress's result for the finally block.
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // The finally block runs even if compress threw. The stream is closed before the
            // scan broadcast, so the file on disk is complete when scanned. The MediaStore insert
            // is used only when the file was not written.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (!saved) {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, tmpFile, null);
                }
                // The scan broadcast and the toast run whether or not the file write succeeded.
                Uri uri = Uri.fromFile(file);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                ToastUtil.show("已保存至手机相册中");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static Map<String, String> getUrlParams(String urlString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlString}, null, changeQuickRedirect, true, 8441, new Class[]{String.class}, Map.class);
        if (proxyResult.isSupported){
            return (Map)proxyResult.result;
        }
        Map<String, String> map = new HashMap(0);
        // Blank input, as judged by StringUtils.isBlank, returns the empty map at once.
        if (StringUtils.isBlank(urlString)) {
            return map;
        }
        // Expects only the query part: "a=1&b=2" gives {a=1, b=2}, while a full URL such as
        // "x?a=1" makes "x?a" the first key. Values are not URL-decoded, and a repeated key keeps
        // its last value.
        String[] params = urlString.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] p = params[i].split("=");
            // Only pairs that split into exactly two parts are kept: "c" and "d=1=2" are dropped,
            // "e=" splits to one part and is dropped too, and "=1" stores an empty key.
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }

    public static String getCachePath(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 8442, new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Uses the app's external cache directory when storage is mounted or is not removable, and
        // the internal cache directory otherwise.
        return "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();

    }

    public static String formatDouble(double n){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Double.valueOf(n)}, null, changeQuickRedirect, true, 8443, new Class[]{Double.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        // Always two decimals with at least one integer digit, using DecimalFormat's default
        // HALF_EVEN rounding and the default locale's separators; for example 0.125 gives "0.12"
        // and 3 gives "3.00".
        return new DecimalFormat("#0.00").format(n);
    }

    public static String getRandomString(int length) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(length)}, null, changeQuickRedirect, true, 8444, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from 36 choices, the lowercase letters and digits,
            // so length 5 gives something like "k3x0q".
            stringBuffer.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt("abcdefghijklmnopqrstuvwxyz0123456789".length())));
        }
        return stringBuffer.toString();
    }

    public static boolean isEmpty(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 8445, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (object == null) {
            return true;
        }
        // Checks run in order, and the first empty case that matches returns true; anything
        // non-empty or of an unlisted type returns false. A whitespace-only String therefore is
        // not empty here, unlike in isEmpty(String), which a String argument selects by overload.
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }
        if (object instanceof CharSequence && object.toString().length() == 0) {
            return true;
        }
        if (object instanceof Collection && ((Collection) object).isEmpty()) {
            return true;
        }
        if (object instanceof Map && ((Map) object).isEmpty()) {
            return true;
        }
        if (object instanceof SimpleArrayMap && ((SimpleArrayMap) object).isEmpty()) {
            return true;
        }
        if (object instanceof SparseArray && ((SparseArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseBooleanArray && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseIntArray && ((SparseIntArray) object).size() == 0) {
            return true;
        }
        // The SDK checks guard the platform SparseLongArray, added in API 18, and the platform
        // LongSparseArray, added in API 16.
        if (Build.VERSION.SDK_INT >= 18 && (object instanceof SparseLongArray) && ((SparseLongArray) object).size() == 0) {
            return true;
        }
        // This is the androidx LongSparseArray; the platform class of the same name is checked
        // separately below.
        if (object instanceof LongSparseArray && ((LongSparseArray) object).size() == 0) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 16 && (object instanceof android.util.LongSparseArray) && ((android.util.LongSparseArray) object).size() == 0) {
            return true;
        }
        return false;
    }

    public static String getDeviceModel(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8446, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        String model = "";

        try {
            // URL-encodes the model name as UTF-8, so "Model A1" becomes "Model+A1"; any failure,
            // including a null model, is logged and gives "".
            model = URLEncoder.encode(DeviceUtils.getModel(),"UTF-8");
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getSessionId(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8447, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Second-level time as yyyyMMddHHmmss, an underscore and 10 random characters, 25
        // characters in all.
        return simpleDateFormat.format(new Date(System.currentTimeMillis()))+ '_' + getRandomString(10);
    }

    public static String getUUri(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8448, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String)proxyResult.result;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmm");
        // The letter M, a minute-level time as yyMMddHHmm and 5 random characters, 16 characters
        // in all.
        return "M" + simpleDateFormat.format(new Date(System.currentTimeMillis())) + getRandomString(5);
    }

    /**
     * 点击空白地方，收回键盘
     */
    public static void disPathTouchEvent(Activity activity, MotionEvent ev) {
        if (PatchProxy.proxy(new Object[]{activity, ev}, null, changeQuickRedirect, true, 8449, new Class[]{Activity.class, MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only ACTION_DOWN is checked, so moves and lifts never hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // isShouldHideInput is true only for a non-null EditText, so v is safe to use
                // here; focus is cleared before the token check, so the field loses focus even
                // when no keyboard can be hidden.
                v.clearFocus();
                if (v.getWindowToken() == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断触摸点是否落在获得焦点的EditText之外
     */
    private static boolean isShouldHideInput(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, null, changeQuickRedirect, true, 8450, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            // getLocationInWindow gives the field's window coordinates, and the event's getX and
            // getY are compared against them as if in the same window space.
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Strict comparisons put a touch exactly on an edge outside; for example a field at
            // left 20 and width 100 keeps x between 20 and 120 exclusive, so x 20 or 120 hides the
            // keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // No focused view, or a focused view that is not an EditText, leaves the keyboard as it
        // is.
        return false;
    }
}
