/*
 * Central holder for app-wide constants plus a few static settings that depend on the server mode.
 * The API prefix, the web prefix and BUGLY_ID are computed once when the class loads and again in
 * init(). These prefixes come from Constant.serverOverride() when it is non-null, otherwise from
 * YJLibrary.SERVER_MODE. The file paths under external storage are computed only once, at class
 * load. Code that changes SERVER_MODE or the override after BaseData has loaded must call init();
 * otherwise these three fields keep their earlier values.
 */
package com.brabenor.youjiang.base;

import android.os.Environment;
import android.text.Html;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;

/**
 * 全局常量
 */

public class BaseData {
    public static ChangeQuickRedirect changeQuickRedirect;
    //接口请求前缀

    public static final String HTTPS_API_REQ_PREFIX = "https://api.app.example/";
    public static final String HTTPS_TEST_REQ_PREFIX = "https://api-test.app.example/";
    public static final String HTTPS_API_WEB_PREFIX = "https://web.app.example/";
    public static final String HTTPS_TEST_WEB_PREFIX = "https://web-test.app.example/";

    public static String hostAddress = Constant.serverOverride() != null ? Constant.serverOverride() : (YJLibrary.SERVER_MODE != YJLibrary.Environment.DEBUG && YJLibrary.SERVER_MODE != YJLibrary.Environment.TEST ? BaseData.HTTPS_API_REQ_PREFIX
            : BaseData.HTTPS_TEST_REQ_PREFIX);
    /**
     * Uses the same selection as hostAddress, so a non-null override replaces both the API prefix
     * and the web prefix with one identical value.
     */
    public static String HTTPS_WEB_PREFIX = Constant.serverOverride() != null ? Constant.serverOverride() : (YJLibrary.SERVER_MODE != YJLibrary.Environment.DEBUG && YJLibrary.SERVER_MODE != YJLibrary.Environment.TEST ? HTTPS_API_WEB_PREFIX
            : HTTPS_TEST_WEB_PREFIX);

    public static final String BUGLY_ID_RELEASE = "BUGLY_RELEASE_APP_ID";
    public static final String BUGLY_ID_TEST = "BUGLY_TEST_APP_ID";
    /**
     * Unlike the two prefixes, this ignores Constant.serverOverride() and depends only on
     * SERVER_MODE.
     */
    public static String BUGLY_ID = (YJLibrary.SERVER_MODE != YJLibrary.Environment.DEBUG && YJLibrary.SERVER_MODE != YJLibrary.Environment.TEST ? BUGLY_ID_RELEASE : BUGLY_ID_TEST);

    /**
     * Despite the name, the value has the shape of a FileProvider authority (package name plus
     * ".fileprovider"), not a file-system path.
     */
    public static final String CAMERA_PATH = "com.brabenor.youjiang.fileprovider";

    //文件路径
    public static final String WPTPATH = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/youjiang/";
    /**
     * WPTPATH and every path built from it are resolved once from
     * Environment.getExternalStorageDirectory() at class initialization, so they stay fixed for
     * the life of the process.
     */
    public static final String qqSharePath = WPTPATH + "qqShare.jpg";

    /**
     * Each directory constant ends in "/", so nested folders and file names are appended with
     * plain concatenation.
     */
    public static final String WANWANPATH = WPTPATH + "wanwan/";

    public static final String MUSICPATH = WANWANPATH + "music/";
    public static final String WORKSPATH = WANWANPATH + "works/";
    public static final String COVERPATH = WANWANPATH + "cover/";

    //视频下载路径
    public static final String videoDownloadPath = "youjiang/wanwan/works";
    public static final String USER_MUSIC_KEY = "UserMusicKey";

    public static final String coverMakePath = WANWANPATH + "coverimgmake.jpg";
    public static final String audioMakePath = WANWANPATH + "audiomake.mp3";
    /**
     * Unlike its sibling paths, this one is not final, so it can be reassigned at runtime; readers
     * get whatever value was last set.
     */
    public static String videoMakePath = WANWANPATH + "videomake.mp4";
    public static final String videoTrimPath = WANWANPATH + "videotrim.mp4";
    public static final String imageCutPath = WANWANPATH + "imagecut.jpg";
    public static final String imagePhotoPath = WANWANPATH + "imagephoto.jpg";
    public static final String VIDEO_PATH = WANWANPATH + "VIDEO_ORIGINAL.mp4";

    //SharedPreference 参数Key
    public static final String SHARED_FILE_NAME = "WptYouJiang";
    /**
     * Preference key, to be used together with the preference file named by SHARED_FILE_NAME.
     */
    public static final String SP_PRODUCT_VERSION_CODE = "versionCode";


    /**
     * Plain-text currency sign, for places that take a String.
     */
    public static final String MONEY = "¥";

    /**
     * The same sign as a Spanned, parsed from HTML entity text by Html.fromHtml when the class
     * loads, for views that accept styled text.
     */
    public static final Spanned MONEY_SYMBLE_CN = Html.fromHtml("&yen");


    //LocalBroadcast
    public static final String USER_INFO_ACTION = "android.intent.action.UserInfoReceiver";


    /**
     * Holds the same text as deviceId below.
     */
    public static String WPT_VIDEO = " DeviceId/";

    //WebView
    public static final String WEB_JS_BRIDGE = "https://cdn.shop.example/res/js/app/AndroidYJBridge150.js?t=3";
    /**
     * Each of these agent fragments starts with a space and ends with "/", so a value can be
     * appended and the fragments joined directly. Language already carries its value.
     */
    public static String netType = " NetType/";
    public static String language = " Language/zh_CN";
    public static String wptMessenger = " WptMessenger/";
    public static String wptChannel = " Channel/";
    public static String deviceId = " DeviceId/";
    public static String os = "os";
    public static String oVersion = "oVersion";
    public static String back_channel = "back_channel";
    public static final String LOAD_URL = "load_url";

    public static String urlNinehundred = "https?:\\/\\/w.shop.example\\/900.*";


    public static final String APP_INTENT_KEY = "010-55501234";



    public static final String KEY_HAS_SHOW_DRAG_TIP = "HAS_SHOW_DRAG_TIP";

    public static final String orgLoginFirst = "orgLoginFirst";

    public static final String approveLoginFirst = "approveLoginFirst";


    //字典 配音次数 key值
    public static final String alessandroTimes = "alessandroTimes";


    public static final String WPTUA = "WPTUA";

    /**
     * The key's text ("share_flag") differs from the constant's name; look it up by the value.
     */
    public static final String LAST_SHARE_CHANNEL = "share_flag";

    //QQ 平台
    public static final String qq_appid = "QQ_APP_ID";


    //微信
    public static final String wx_appid = "WX_APP_ID";

    //微博
    public static final String wb_appkey = "WB_APP_KEY";
    public static final String SECRET_URI = "secret_uri";
    public static final String REDIRECT_URL = "http://app.shop.example/api/v1.0/user/login";
    /**
     * The scopes are one comma-separated string built from joined literals. Every piece except the
     * last must keep its trailing comma, or two scope names would run together.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";


    //腾讯云
    public static final String txphoto_bucket = "wanwanimg";
    public static final String txphoto_appid = "TX_PHOTO_APP_ID";

    /**
     * Recomputes the three mode-dependent fields with the same expressions as their initializers.
     * The path constants are not touched.
     */
    public static void init() {
        hostAddress = Constant.serverOverride() != null ? Constant.serverOverride() : (YJLibrary.SERVER_MODE != YJLibrary.Environment.DEBUG && YJLibrary.SERVER_MODE != YJLibrary.Environment.TEST ? BaseData.HTTPS_API_REQ_PREFIX
                : BaseData.HTTPS_TEST_REQ_PREFIX);
        HTTPS_WEB_PREFIX = Constant.serverOverride() != null ? Constant.serverOverride() : (YJLibrary.SERVER_MODE != YJLibrary.Environment.DEBUG && YJLibrary.SERVER_MODE != YJLibrary.Environment.TEST ? HTTPS_API_WEB_PREFIX
                : HTTPS_TEST_WEB_PREFIX);
        BUGLY_ID = (YJLibrary.SERVER_MODE != YJLibrary.Environment.DEBUG && YJLibrary.SERVER_MODE != YJLibrary.Environment.TEST ? BUGLY_ID_RELEASE : BUGLY_ID_TEST);
    }

    //登录认证的字段
    public static final String REAL_NAME = "realName";
    public static final String ID_CARD = "cardNum";
    /**
     * The constant's name is spelled SRAGE_NAME, but its key value is "stageName".
     */
    public static final String SRAGE_NAME = "stageName";
    public static final String PHONE_NUMBER = "phoneNum";
}
