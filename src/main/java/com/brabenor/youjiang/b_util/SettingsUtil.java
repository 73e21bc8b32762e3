/*
 * Stores app settings and user profile values in the private SharedPreferences file "yj_settings".
 * Each public getter and setter pairs one key constant with one of the typed get or save overloads
 * at the end. Unset values read back as "", false or 0, and the two music lists are stored as Gson
 * JSON strings. Every call gets the preferences from YJLibrary's context, so that library must be
 * set up before any use. RetrofitUtil reads the cookie, version name, channel and IMEI here for
 * each request.
 */
package com.brabenor.youjiang.b_util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.youjiang.model.InitInfoBean;

import java.util.List;

/**
 * 设置
 */
public class SettingsUtil {
    private static final String APP_SETTINGS = "yj_settings";

    /**
     * These strings are the persisted key names, spelling included, so renaming one makes
     * previously saved values unreadable.
     */
    private static final String VERSION_CODE = "version_code";
    private static final String VERSION_NAME = "version_name";
    private static final String CHANNEL_TYPE = "channnel_type";
    private static final String IMEI = "imei";

    private static final String LOGIN = "isLogin";//是否登录
    private static final String COOKIE = "cookie";//用户cookie
    private static final String LOGIN_TYPE = "loginType";//登录类型
    private static final String USER_OPENID = "userOpenId";
    private static final String USER_URI = "userUri";
    private static final String USER_ID = "userId";//用户id
    private static final String PHONE = "phone";//手机号
    private static final String NICKNAME = "nickname";//昵称
    private static final String HEADIMG = "headimg";//头像
    private static final String SIGNATURE = "signature";//签名
    private static final String USER_LEVEL = "userLevel";//等级
    private static final String IS_SELLER = "isSeller";//是否是商家
    private static final String APPROVE_STATUS = "approveStatus";//认证状态
    private static final String ALBUM_ALLOW = "allowAddAlbum";//是否允许创建专辑
    private static final String SERVICE_PHONE = "servicePhone";//客服电话
    private static final String LOTTERY_SWITCH = "lotterySwitch";//抽奖开关
    private static final String LOTTERY_ADDRESS = "lotteryAddress";//抽奖说明页地址
    private static final String COMMISSION_ADDRESS = "commissionAddress";//抽佣说明页地址
    private static final String RECHRGE_ADDRESS = "rechargeAddress";//充值说明页地址
    private static final String WITHDRAW_ADDRESS = "withdrawAddress";//提现说明页地址
    private static final String BANK_CARD_ADDRESS = "bankCardAddress";//银行卡帮助页地址
    private static final String PAY_MANAGE_ADDRESS = "payManageAddress";//支付管理页地址
    private static final String PROTOCOL_VERSION = "protocolVersion";

    /**
     * The constant MUSIC_TYPE maps to the key "musicTheme", and getMusicType and setMusicType use
     * that key.
     */
    private static final String MUSIC_TYPE = "musicTheme";
    private static final String MUSIC_LIST = "musicList";

    private static final String IF_READ_LONG_VIDEO_NOTICE = "ifReadLongVideoNotice";//是否阅读过长视频功能公告
    private static final String IF_READ_RED_PACKAGE_TIP = "ifReadRedPackageTip";//是否阅读过红包弹窗
    private static final String NEW_FANS_NUM = "newFansNum";//新增关注

    public static int getVersionCode(){
        // Returns 0 until setVersionCode has been called.
        return get(VERSION_CODE, 0);
    }

    public static void setVersionCode(int value){
        save(VERSION_CODE, value);
    }

    public static String getVersionName(){
        // Sent twice in every request's User-Agent.
        return get(VERSION_NAME, "");
    }

    public static void setVersionName(String value){
        save(VERSION_NAME, value);
    }

    public static String getChannelType(){
        // Sent in the User-Agent as the Channel field.
        return get(CHANNEL_TYPE, "");
    }

    public static void setChannelType(String value){
        save(CHANNEL_TYPE, value);
    }

    public static String getImei(){
        // Sent in the User-Agent as DeviceId, and is "" if never set.
        return get(IMEI, "");
    }

    public static void setImei(String value){
        save(IMEI, value);
    }

    public static boolean getLogin(){
        // Returns false until a login has been saved.
        return get(LOGIN, false);
    }

    public static void setLogin(boolean value){
        save(LOGIN, value);
    }

    public static String getCookie(){
        // Sent on every request as userinfo_cookie; when unset, the header becomes
        // "userinfo_cookie=" with nothing after it.
        return get(COOKIE, "");
    }

    public static void setCookie(String value){
        save(COOKIE, value);
    }

    public static int getLoginType(){
        // An int flag that defaults to 0 when no login type has been stored.
        return get(LOGIN_TYPE, 0);
    }

    public static void setLoginType(int value){
        save(LOGIN_TYPE, value);
    }

    public static String getUserOpenId(){
        return get(USER_OPENID, "");
    }

    public static void setUserOpenId(String value){
        save(USER_OPENID, value);
    }

    public static String getUserUri(){
        return get(USER_URI, "");
    }

    public static void setUserUri(String value){
        save(USER_URI, value);
    }

    public static String getUserId(){
        // Returns "" until a valid id has been saved.
        return get(USER_ID, "");
    }

    public static void setUserId(String value){
        // A null or "0" id is ignored and the stored id is kept. For example, setUserId("0") after
        // setUserId("15") still reads back "15".
        if (value==null || value.equals("0")){
            return;
        }
        save(USER_ID, value);
    }

    public static String getPhone(){
        return get(PHONE, "");
    }

    public static void setPhone(String value){
        save(PHONE, value);
    }

    public static String getNickname(){
        return get(NICKNAME, "");
    }

    public static void setNickname(String value){
        save(NICKNAME, value);
    }

    public static String getHeadImg(){
        return get(HEADIMG, "");
    }

    public static void setHeadImg(String value){
        save(HEADIMG, value);
    }

    public static String getSignature(){
        return get(SIGNATURE, "");
    }

    public static void setSignature(String value){
        save(SIGNATURE, value);
    }

    public static int getUserLevel(){
        // Defaults to 0 when no level is stored.
        return get(USER_LEVEL, 0);
    }

    public static void setUserLevel(int value){
        save(USER_LEVEL, value);
    }

    public static boolean getIsSeller(){
        return get(IS_SELLER, false);
    }

    public static void setIsSeller(boolean value){
        save(IS_SELLER, value);
    }


    public static int getApproveStatus(){
        // Stored as an int, with 0 returned when unset.
        return get(APPROVE_STATUS, 0);
    }

    public static void setApproveStatus(int value){
        save(APPROVE_STATUS, value);
    }

    public static boolean getAlbumAllow(){
        // Returns false until the server has allowed album creation and it has been saved.
        return get(ALBUM_ALLOW, false);
    }

    public static void setAlbumAllow(boolean value){
        save(ALBUM_ALLOW, value);
    }

    public static String getServicePhone(){
        return get(SERVICE_PHONE, "");
    }

    public static void setServicePhone(String value){
        save(SERVICE_PHONE, value);
    }

    public static String getLotteryAddress(){
        return get(LOTTERY_ADDRESS, "");
    }

    public static void setLotteryAddress(String value){
        save(LOTTERY_ADDRESS, value);
    }

    public static String getCommissionAddress(){
        return get(COMMISSION_ADDRESS, "");
    }

    public static void setCommissionAddress(String value){
        save(COMMISSION_ADDRESS, value);
    }

    public static String getRechrgeAddress(){
        return get(RECHRGE_ADDRESS, "");
    }

    public static void setRechrgeAddress(String value){
        save(RECHRGE_ADDRESS, value);
    }

    public static String getWithdrawAddress(){
        return get(WITHDRAW_ADDRESS, "");
    }

    public static void setWithdrawAddress(String value){
        save(WITHDRAW_ADDRESS, value);
    }

    public static String getBankCardAddress(){
        return get(BANK_CARD_ADDRESS, "");
    }

    public static void setBankCardAddress(String value){
        save(BANK_CARD_ADDRESS, value);
    }

    public static String getPayManageAddress(){
        return get(PAY_MANAGE_ADDRESS, "");
    }

    public static void setPayManageAddress(String value){
        save(PAY_MANAGE_ADDRESS, value);
    }

    public static int getLotterySwitch(){
        // Kept as an int rather than a boolean, and is 0 when unset.
        return get(LOTTERY_SWITCH, 0);
    }

    public static void setLotterySwitch(int value){
        save(LOTTERY_SWITCH, value);
    }

    public static String getProtocolVersion(){
        // Kept as a string, and "" when unset.
        return get(PROTOCOL_VERSION, "");
    }

    public static void setProtocolVersion(String value){
        save(PROTOCOL_VERSION, value);
    }

    public static List<InitInfoBean.DataBean.MusicThemeBean> getMusicList(){
        // When nothing has been saved, Gson parses "" to null, so callers get null rather than an
        // empty list.
        String result = get(MUSIC_LIST, "");
        Gson gson = new Gson();
        List<InitInfoBean.DataBean.MusicThemeBean> list = gson.fromJson(result, new TypeToken<List<InitInfoBean.DataBean.MusicThemeBean>>(){}.getType());
        return list;
    }

    public static void setMusicList(List<InitInfoBean.DataBean.MusicThemeBean> list){
        Gson gson = new Gson();
        // A null list is written as the text "null", which reads back as null.
        String result = gson.toJson(list);
        save(MUSIC_LIST, result);
    }

    public static List<InitInfoBean.DataBean.MusicCategoryBean> getMusicType(){
        String result = get(MUSIC_TYPE, "");
        Gson gson = new Gson();
        // The same rule as getMusicList applies: a missing value yields null.
        List<InitInfoBean.DataBean.MusicCategoryBean> list = gson.fromJson(result, new TypeToken<List<InitInfoBean.DataBean.MusicCategoryBean>>(){}.getType());
        return list;
    }

    public static void setMusicType(List<InitInfoBean.DataBean.MusicCategoryBean> list){
        Gson gson = new Gson();
        String result = gson.toJson(list);
        save(MUSIC_TYPE, result);
    }

    public static boolean getReadLongVideNotice(){
        // Returns false until the notice has been marked as read.
        return get(IF_READ_LONG_VIDEO_NOTICE, false);
    }

    public static void setReadLongVideNotice(boolean value){
        save(IF_READ_LONG_VIDEO_NOTICE, value);
    }

    public static boolean getReadRedPackageTip(){
        // Returns false until the tip has been marked as read.
        return get(IF_READ_RED_PACKAGE_TIP, false);
    }

    public static void setReadRedPackageTip(boolean value){
        save(IF_READ_RED_PACKAGE_TIP, value);
    }

    public static int getNewFansNum(){
        // Defaults to 0 when no count is stored.
        return get(NEW_FANS_NUM, 0);
    }

    public static void setNewFansNum(int value){
        save(NEW_FANS_NUM, value);
    }


    /**
     * Writes one key with apply(). The new value can be read back at once, while the disk write
     * happens in the background.
     */
    private static void save(String name, String value) {
        SharedPreferences localSharedPreferences = YJLibrary.getInstance().getContext()
                   .getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putString(name, value);
        localEditor.apply();
    }

    /**
     * The overload is chosen by the static type of value, which decides how the key is stored.
     */
    private static void save(String name, boolean value) {
        SharedPreferences localSharedPreferences = YJLibrary.getInstance().getContext()
                    .getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putBoolean(name, value);
        localEditor.apply();
    }

    /**
     * An int stored here must be read with the int get overload.
     */
    private static void save(String name, int value) {
        SharedPreferences localSharedPreferences = YJLibrary.getInstance().getContext()
                    .getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putInt(name, value);
        localEditor.apply();
    }

    /**
     * SharedPreferences throws ClassCastException if a key was stored with a different type, so
     * each key must always use one type.
     */
    private static String get(String name, String defaultValue) {
        return YJLibrary.getInstance().getContext()
                .getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE)
                .getString(name, defaultValue);
    }

    private static boolean get(String name, boolean defaultValue) {
        return YJLibrary.getInstance().getContext()
                .getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE)
                .getBoolean(name, defaultValue);
    }

    /**
     * Returns defaultValue only when the key is absent from the file.
     */
    private static int get(String name, int defaultValue) {
        return YJLibrary.getInstance().getContext()
                .getSharedPreferences(APP_SETTINGS, Context.MODE_PRIVATE)
                .getInt(name, defaultValue);
    }
}
