/*
 * Stores app and user settings as typed key-value entries in one private SharedPreferences file
 * named by APP_SETTINGS, which it reaches through the global context held by YJLibrary. Each
 * public accessor pairs a key constant with one of the private get or save overloads. Overload
 * resolution picks the String, boolean or int variant from the argument type, and each getter
 * passes the default returned when its key is absent. List-valued settings are stored as Gson JSON
 * strings and decoded again on every read. clear empties the whole file, after which every getter
 * returns its default.
 */
package com.brabenor.yjlibrary.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.InitInfoBean;

import java.util.List;

public class SettingsUtil {
    /**
     * Every get, save and clear opens the file under this name, so entries saved under an earlier
     * name would no longer be found if it changed.
     */
    private static final String APP_SETTINGS = "yj_settings";
    private static final String IS_SELLER = "isSeller";
    private static final String LOGIN = "isLogin";
    private static final String USER_ID = "userId";
    private static final String NICKNAME = "nickname";
    private static final String PHONE = "phone";
    private static final String USER_OPENID = "userOpenId";
    private static final String USER_URI = "userUri";
    private static final String NEW_USER_URI = "newUserUri";
    /**
     * WPT_LEVEL holds the same key string as USER_LEVEL, so setWptLevel and getWptLevel address
     * one entry even though they use different constants.
     */
    private static final String WPT_LEVEL = "userLevel";
    private static final String USER_LEVEL = "userLevel";
    private static final String IDENTITY = "identity";
    private static final String HEADIMG = "headimg";
    private static final String SERVICE_PHONE = "servicePhone";
    private static final String SIGNATURE = "signature";
    private static final String APPROVE_STATUS = "approveStatus";
    private static final String ORG_STATUS = "argStatus";
    private static final String LOTTERY_ADDRESS = "lotteryAddress";
    private static final String COMMISSION_ADDRESS = "commissionAddress";
    private static final String RECHRGE_ADDRESS = "rechargeAddress";
    private static final String WITHDRAW_ADDRESS = "withdrawAddress";
    private static final String BANK_CARD_ADDRESS = "bankCardAddress";
    private static final String PAY_MANAGE_ADDRESS = "payManageAddress";
    private static final String LOTTERY_SWITCH = "lotterySwitch";
    private static final String PROTOCOL_VERSION = "protocolVersion";
    private static final String REGION_VERSION = "regionVersion";
    private static final String COOKIE = "cookie";
    private static final String IMEI = "imei";
    private static final String CHANNEL_TYPE = "channnel_type";
    private static final String VERSION_CODE = "version_code";
    private static final String MUSIC_LIST = "musicList";
    private static final String MUSIC_TYPE = "musicTheme";
    private static final String AGREEMENT_TRADE = "agreement_trade";
    private static final String AGREEMENT_ARTISAN = "agreement_artisan";
    private static final String AGREEMENT_REGISTER = "agreement_register";
    private static final String AGREEMENT_SECRET = "agreement_secret";
    private static final String AGREEMENT_AUCTION = "agreement_auction";
    private static final String AGREEMENT_LIVE = "agreement_live";
    private static final String VERSION_NAME = "version_name";
    private static final String IF_READ_RED_PACKAGE_TIP = "ifReadRedPackageTip";
    private static final String IF_READ_DRAG_PIC_TIP = "ifReadDragPicTip";
    private static final String IF_READ_DRAG_PIC_TIP_MAGNUM = "ifReadDragPicTipMagnum";
    private static final String ACCEPT_LIVE_DEAL = "acceptLiveDeal";
    private static final String IF_RECOMMEND_FULL_SCREEN_LIVE = "ifRecommendFullScreenLive";
    private static final String IF_RECOMMEND_LIVE_LOTTERY_TIP = "ifRecommendLiveLotteryTip";
    private static final String IF_RECOMMEND_LEFT_SWIP_CLEAN = "ifRecommendLeftSwipClean";
    private static final String IF_RECOMMEND_LIVE_LIKE_TIP = "ifRecommendLiveLikeTip";
    private static final String IF_RECOMMEND_LIVE_SHARE_TIP = "ifRecommendLiveShareTip";
    private static final String NEW_FANS_NUM = "newFansNum";
    /**
     * The key string starts with a space, and that space is part of the stored key.
     */
    private static final String IS_SHOW_LIVE_AUCTION_TIP = " isShowLiveAuctionTip";
    private static final String STARTING_PRICE = "startingPrice";
    private static final String AUCTION_TIME = "auctionTime";
    private static final String PRICE_INCREASE = "priceIncrease";
    private static final String LOGIN_TYPE = "loginType";
    private static final String PRODUCTION_CYCLE = "productionCycle";
    private static final String TIME_LAPSE_CAPTURE = "timeLapseCapture";
    private static final String IS_SHOW_MY_COURSE = "isShowMyCourse";
    private static final String AGREEMENT_GUIDELINES = "agreement_guidelines";
    private static final String HELP_CENTER_URL = "help_center_url";
    private static final String LIVE_TYPE = "liveTypeHorizontal";
    private static final String PRIVATE_PRODUCTION_CYCLE = "private_production_cycle";
    private static final String PRIVATE_PRICE = "privateprice";
    private static final String IS_NEW_COURSE_ADD = "is_new_course_add";
    private static final String IS_SHOW_TOPIC_FOLLOW_HINT = "is_show_topic_follow_hint";
    private static final String TOPIC_FOLLOW_SUCCESS_HINT = "topic_follow_success_hint";
    private static final String IS_OPEN_ONE_KEY_LOGIN = "is_open_one_key_login";
    private static final String SHOW_REVERT_COMMENT_HINT = "show_revert_comment_hint";
    private static final String SHOW_FOLLOW_RED_DOT = "show_follow_red_dot";
    private static final String TREASURED_BOOK_DIALOG = "treasured_book_dialog";
    private static final String VIDEO_DETAIL_GUIDE_Index = "video_detail_guide_index";
    private static final String SMALL_LIVE_WINDOW_LOCATION_X = "small_live_window_location_x";
    private static final String SMALL_LIVE_WINDOW_LOCATION_Y = "small_live_window_location_y";
    private static final String LEAVE_CAMERA_ORIENTATION = "leave_camera_orientation";
    //快捷回复的评论列表
    private static final String QUICK_REPLY_COMMENT = "quick_reply_comment";
    //快捷回复的竞拍列表
    private static final String QUICK_REPLY_LIVE = "quick_reply_live";

    private static final String IF_READ_MAGAZINE_TIP              = "is_read_magazine_tip";
    private static final String LOTTERY_POSTAGE_INDEX = "lottery_postage_index";

    /**
     * Defaults to true, so one-key login counts as open until false is saved.
     */
    public static boolean isOpenOneKeyLogin() {
        return get(IS_OPEN_ONE_KEY_LOGIN, true);
    }
    public static void setOpenOneKeyLogin(boolean isOpen) {
        save(IS_OPEN_ONE_KEY_LOGIN, isOpen);
    }

    /**
     * Reads true until hintTopicFollowSuccess has run once; after that only clear brings the
     * default back.
     */
    public static boolean isHintTopicFollowSuccess() {
        return get(TOPIC_FOLLOW_SUCCESS_HINT, true);
    }
    /**
     * One-way switch: it always stores false and no setter stores true, so the flag stays off
     * until clear.
     */
    public static void hintTopicFollowSuccess() {
        save(TOPIC_FOLLOW_SUCCESS_HINT, false);
    }

    /**
     * True on a fresh file; showTopicFollowHint can only turn it off.
     */
    public static boolean isShowTopicFollowHint() {
        return get(IS_SHOW_TOPIC_FOLLOW_HINT, true);
    }
    /**
     * Always saves false; calling it again changes nothing.
     */
    public static void showTopicFollowHint() {
        save(IS_SHOW_TOPIC_FOLLOW_HINT, false);
    }

    /**
     * Reports false until setReadMagazineTip(true) has been saved.
     */
    public static boolean ifReadMagazineTip(){ return get(IF_READ_MAGAZINE_TIP, false); }
    public static void setReadMagazineTip(boolean isRead){ save(IF_READ_MAGAZINE_TIP, isRead); }

    /**
     * False until setIsShowCourseAdd stores true.
     */
    public static boolean isShowCourseAdd() {
        return get(IS_NEW_COURSE_ADD, false);
    }

    public static void setIsShowCourseAdd(boolean isShowCourseAdd) {
        save(IS_NEW_COURSE_ADD, isShowCourseAdd);
    }


    /**
     * Defaults to true, so the hint counts as shown until false is saved.
     */
    public static boolean getShowRevertCommentHint() {
        return get(SHOW_REVERT_COMMENT_HINT, true);
    }
    public static void setShowRevertCommentHint(boolean show) {
        save(SHOW_REVERT_COMMENT_HINT, show);
    }

    /**
     * Same default-true pattern as the revert hint, under its own key.
     */
    public static boolean getShowFollowRedDot() {
        return get(SHOW_FOLLOW_RED_DOT, true);
    }
    public static void setShowFollowRedDot(boolean show) {
        save(SHOW_FOLLOW_RED_DOT, show);
    }

    public static boolean getShowTreasuredBook() {
        return get(TREASURED_BOOK_DIALOG, true);
    }
    public static void setShowTreasuredBook(boolean show) {
        save(TREASURED_BOOK_DIALOG, show);
    }

    /**
     * Returns 0 when no guide index has been stored.
     */
    public static int getVideoDetailGuideIndex() {
        return get(VIDEO_DETAIL_GUIDE_Index, 0);
    }
    public static void setVideoDetailGuideIndex(int videoDetailGuideIndex) {
        save(VIDEO_DETAIL_GUIDE_Index, videoDetailGuideIndex);
    }

    public static void setSmallLiveWindowLocationX(int locationX) {
        save(SMALL_LIVE_WINDOW_LOCATION_X, locationX);
    }

    /**
     * Returns -1 when no X has been saved, which lets a caller tell an unsaved position from a
     * stored one as long as -1 is never saved as a real coordinate.
     */
    public static int getSmallLiveWindowLocationX() {
        return get(SMALL_LIVE_WINDOW_LOCATION_X, -1);
    }

    /**
     * Writes under the Y key; getSmallLiveWindowLocationY reads it back, also defaulting to -1.
     */
    public static void setSmallLiveWindowLocationY(int locationX) {
        save(SMALL_LIVE_WINDOW_LOCATION_Y, locationX);
    }

    public static int getSmallLiveWindowLocationY() {
        return get(SMALL_LIVE_WINDOW_LOCATION_Y, -1);
    }

    /**
     * Defaults to 7 when nothing is stored. getPrivateProductionCycle has the same default but
     * keeps its value under a separate key.
     */
    public static int getProductionCycle() {
        return get(PRODUCTION_CYCLE, 7);
    }

    public static void setProductionCycle(int productionCycle) {
        save(PRODUCTION_CYCLE, productionCycle);
    }

    public static int getTimeLapseCapture() {
        return get(TIME_LAPSE_CAPTURE, 0);
    }

    public static void setTimeLapseCapture(int timeLapseCapture) {
        save(TIME_LAPSE_CAPTURE, timeLapseCapture);
    }

    /**
     * 0 is returned before any version code has been saved, so any real saved code can be told
     * apart from the default only if it is nonzero.
     */
    public static int getVersionCode() {
        return get(VERSION_CODE, 0);
    }

    public static void setVersionCode(int code) {
        save(VERSION_CODE, code);
    }

    public static String getVersionName() {
        return get(VERSION_NAME, "");
    }

    public static void setVersionName(String code) {
        save(VERSION_NAME, code);
    }

    public static String getChannelType() {
        return get(CHANNEL_TYPE, "");
    }

    public static void setChannelType(String type) {
        save(CHANNEL_TYPE, type);
    }

    /**
     * Empty string until setImei stores a value.
     */
    public static String getImei() {
        return get(IMEI, "");
    }

    public static void setImei(String imei) {
        save(IMEI, imei);
    }

    /**
     * False until setLogin(true). clear removes it together with the cookie and user fields, since
     * all of them live in one file.
     */
    public static boolean getLogin() {
        return get(LOGIN, false);
    }

    public static void setLogin(boolean login) {
        save(LOGIN, login);
    }

    /**
     * Empty string when no cookie has been stored.
     */
    public static String getCookie() {
        return get(COOKIE, "");
    }

    public static void setCookie(String cookie) {
        save(COOKIE, cookie);
    }

    /**
     * Returns 0 when no login type has been saved.
     */
    public static int getLoginType() {
        return get(LOGIN_TYPE, 0);
    }

    public static void setLoginType(int loginType) {
        save(LOGIN_TYPE, loginType);
    }

    public static String getUserOpenId() {
        return get(USER_OPENID, "");
    }

    public static void setUserOpenId(String userOpenId) {
        save(USER_OPENID, userOpenId);
    }
    public static String getUserUri() {
        return get(USER_URI, "");
    }
    public static void setUserUri(String userUri) {
        save(USER_URI, userUri);
    }

    public static String getNewUserUri() {
        return get(NEW_USER_URI, "");
    }
    public static void setNewUserUri(String userUri) {
        save(NEW_USER_URI, userUri);
    }

    public static String getUserId() {
        return get(USER_ID, "");
    }

    /**
     * Ignores null and the string "0", so the id stored before is kept. For example,
     * setUserId("42") followed by setUserId("0") leaves getUserId returning "42". Only clear
     * removes a stored id.
     */
    public static void setUserId(String userId) {
        if(userId != null && ! userId.equals("0"))
            save(USER_ID, userId);
    }

    public static String getPhone() {
        return get(PHONE, "");
    }

    public static void setPhone(String phone) {
        save(PHONE, phone);
    }

    public static String getNickname() {
        return get(NICKNAME, "");
    }

    public static void setNickname(String phone) {
        save(NICKNAME, phone);
    }

    public static String getHeadImg() {
        return get(HEADIMG, "");
    }

    public static void setHeadImg(String phone) {
        save(HEADIMG, phone);
    }

    public static String getSignature() {
        return get(SIGNATURE, "");
    }

    public static void setSignature(String phone) {
        save(SIGNATURE, phone);
    }

    /**
     * Reads through USER_LEVEL, which has the same key string as the WPT_LEVEL key used by
     * setWptLevel, so a saved value round-trips.
     */
    public static int getWptLevel() {
        return get(USER_LEVEL, 0);
    }

    public static void setWptLevel(int wptLevel) {
        save(WPT_LEVEL, wptLevel);
    }

    public static void setIsShowMyCourse(boolean isShowMyCourse) {
        save(IS_SHOW_MY_COURSE, isShowMyCourse);
    }

    public static boolean getIsShowMyCourse() {
        return get(IS_SHOW_MY_COURSE, false);
    }

    /**
     * Returns 0 when no identity has been stored.
     */
    public static int getIdentity() {
        return get(IDENTITY, 0);
    }

    public static void setIdentity(int wptLevel) {
        save(IDENTITY, wptLevel);
    }

    public static int getApproveStatus() {
        return get(APPROVE_STATUS, 0);
    }

    public static void setApproveStatus(int approveStatus) {
        save(APPROVE_STATUS, approveStatus);
    }

    public static int getOrgStatus() {
        return get(ORG_STATUS, 0);
    }

    public static void setOrgStatus(int approveStatus) {
        save(ORG_STATUS, approveStatus);
    }

    public static String getServicePhone() {
        return get(SERVICE_PHONE, "");
    }

    public static void setServicePhone(String servicePhone) {
        save(SERVICE_PHONE, servicePhone);
    }

    public static String getLotteryAddress() {
        return get(LOTTERY_ADDRESS, "");
    }

    public static void setLotteryAddress(String address) {
        save(LOTTERY_ADDRESS, address);
    }

    public static String getCommissionAddress() {
        return get(COMMISSION_ADDRESS, "");
    }

    public static void setCommissionAddress(String address) {
        save(COMMISSION_ADDRESS, address);
    }

    public static String getRechrgeAddress() {
        return get(RECHRGE_ADDRESS, "");
    }

    public static void setRechrgeAddress(String address) {
        save(RECHRGE_ADDRESS, address);
    }

    public static String getWithdrawAddress() {
        return get(WITHDRAW_ADDRESS, "");
    }

    public static void setWithdrawAddress(String address) {
        save(WITHDRAW_ADDRESS, address);
    }

    public static String getBankCardAddress() {
        return get(BANK_CARD_ADDRESS, "");
    }

    public static void setBankCardAddress(String address) {
        save(BANK_CARD_ADDRESS, address);
    }

    public static String getPayManageAddress() {
        return get(PAY_MANAGE_ADDRESS, "");
    }

    public static void setPayManageAddress(String address) {
        save(PAY_MANAGE_ADDRESS, address);
    }


    /**
     * Int-valued switch that reads 0 when nothing has been saved.
     */
    public static int getLotterySwitch() {
        return get(LOTTERY_SWITCH, 0);
    }

    public static void setLotterySwitch(int lotterySwitch) {
        save(LOTTERY_SWITCH, lotterySwitch);
    }

    public static String getProtocolVersion() {
        return get(PROTOCOL_VERSION, "");
    }

    public static void setProtocolVersion(String protocolVersion) {
        save(PROTOCOL_VERSION, protocolVersion);
    }

    public static String getRegionVersion() {
        return get(REGION_VERSION, "");
    }

    public static void setRegionVersion(String regionVersion) {
        save(REGION_VERSION, regionVersion);
    }

    /**
     * Decodes the JSON written by setMusicList. When nothing is stored, the empty default makes
     * Gson return null, so callers get null rather than an empty list. The anonymous TypeToken
     * subclass keeps the generic element type, so entries come back as MusicThemeBean objects.
     */
    public static List<InitInfoBean.MusicThemeBean> getMusicList(){
        String musicList = get(MUSIC_LIST, "");
        Gson gson = new Gson();
        return gson.fromJson(musicList,new TypeToken<List<InitInfoBean.MusicThemeBean>>(){}.getType());
    }

    /**
     * Serializes the whole list to one JSON string that replaces any earlier list. A null list is
     * written as the JSON literal null and reads back as null.
     */
    public static void setMusicList(List<InitInfoBean.MusicThemeBean> musicList) {
        Gson gson = new Gson();
        save(MUSIC_LIST,gson.toJson(musicList));
    }

    /**
     * Decodes the category list the same way getMusicList decodes its list, using the key named by
     * MUSIC_TYPE; returns null when absent.
     */
    public static List<InitInfoBean.MusicCategoryBean> getMusicType(){
        String musicTheme = get(MUSIC_TYPE, "");
        Gson gson = new Gson();
        return gson.fromJson(musicTheme,new TypeToken<List<InitInfoBean.MusicCategoryBean>>(){}.getType());
    }

    /**
     * Replaces the stored category list as a whole with its JSON form.
     */
    public static void setMusicType(List<InitInfoBean.MusicCategoryBean> musicTheme){
        Gson gson = new Gson();
        save(MUSIC_TYPE,gson.toJson(musicTheme));
    }

    public static String getAgreementTrade() {
        return get(AGREEMENT_TRADE, "");
    }

    public static void setAgreementTrade(String agreementTrade) {
        save(AGREEMENT_TRADE, agreementTrade);
    }

    public static String getAgreementArtisan() {
        return get(AGREEMENT_ARTISAN, "");
    }

    public static void setAgreementArtisan(String agreementArtisan) {
        save(AGREEMENT_ARTISAN, agreementArtisan);
    }

    public static String getAgreementRegister() {
        return get(AGREEMENT_REGISTER, "");
    }

    public static void setAgreementRegister(String agreementRegister) {
        save(AGREEMENT_REGISTER, agreementRegister);
    }

    public static String getAgreementSecret() {
        return get(AGREEMENT_SECRET, "");
    }

    public static String getAgreementAuction() {
        return get(AGREEMENT_AUCTION, "");
    }

    public static void setAgreementAuction(String agreementAuction) {
        save(AGREEMENT_AUCTION, agreementAuction);
    }

    public static String getAgreementLive() {
        return get(AGREEMENT_LIVE, "");
    }

    public static void setAgreementLive(String agreementAuction) {
        save(AGREEMENT_LIVE, agreementAuction);
    }

    public static void setAgreementSecret(String agreementSecret) {
        save(AGREEMENT_SECRET, agreementSecret);
    }

    /**
     * False means the tip has not been marked as read; it stays false until the paired setter
     * saves true.
     */
    public static boolean getReadRedPackageTip() {
        return get(IF_READ_RED_PACKAGE_TIP, false);
    }

    public static void setReadRedPackageTip(boolean ifReadRedPackageTip) {
        save(IF_READ_RED_PACKAGE_TIP, ifReadRedPackageTip);
    }

    public static boolean getReadDragPicTip() {
        return get(IF_READ_DRAG_PIC_TIP, false);
    }

    public static void setReadDragPicTip(boolean ifReadDragPicTip) {
        save(IF_READ_DRAG_PIC_TIP, ifReadDragPicTip);
    }

    public static boolean getReadDragPicTipMagnum() {
        return get(IF_READ_DRAG_PIC_TIP_MAGNUM, false);
    }

    public static void setReadDragPicTipMagnum(boolean ifReadDragPicTip) {
        save(IF_READ_DRAG_PIC_TIP_MAGNUM, ifReadDragPicTip);
    }

    /**
     * Defaults to false; only setAcceptLiveDeal changes it.
     */
    public static boolean getAcceptLiveDeal() {
        return get(ACCEPT_LIVE_DEAL, false);
    }

    public static void setAcceptLiveDeal(boolean isRecommend) {
        save(ACCEPT_LIVE_DEAL, isRecommend);
    }

    /**
     * The recommend flags that follow all default to false and are written only by their paired
     * setters.
     */
    public static boolean getIfRecommendFullScreenLive() {
        return get(IF_RECOMMEND_FULL_SCREEN_LIVE, false);
    }

    public static void setIfRecommendFullScreenLive(boolean isRecommend) {
        save(IF_RECOMMEND_FULL_SCREEN_LIVE, isRecommend);
    }

    public static boolean getIfRecommendLiveLotteryTip() {
        return get(IF_RECOMMEND_LIVE_LOTTERY_TIP, false);
    }

    public static void setRecommendLiveLotteryTip(boolean isRecommend) {
        save(IF_RECOMMEND_LIVE_LOTTERY_TIP, isRecommend);
    }

    public static boolean getIfRecommendLeftSwipClean() {
        return get(IF_RECOMMEND_LEFT_SWIP_CLEAN, false);
    }

    public static void setIfRecommendLeftSwipClean(boolean isRecommend) {
        save(IF_RECOMMEND_LEFT_SWIP_CLEAN, isRecommend);
    }

    public static boolean getIfRecommendLiveLikeTip() {
        return get(IF_RECOMMEND_LIVE_LIKE_TIP, false);
    }

    public static void setIfRecommendLiveLikeTip(boolean isRecommend) {
        save(IF_RECOMMEND_LIVE_LIKE_TIP, isRecommend);
    }

    public static boolean getIfRecommendLiveShareTip() {
        return get(IF_RECOMMEND_LIVE_SHARE_TIP, false);
    }

    public static void setIfRecommendLiveShareTip(boolean isRecommend) {
        save(IF_RECOMMEND_LIVE_SHARE_TIP, isRecommend);
    }

    /**
     * True until setShowLiveAuctionTip has run, and that method only ever stores false.
     */
    public static boolean getIsShowLiveAuctionTip() {
        return get(IS_SHOW_LIVE_AUCTION_TIP,true);
    }

    /**
     * Takes no argument and always saves false; after the first call only clear restores true.
     */
    public static void setShowLiveAuctionTip() {
        save(IS_SHOW_LIVE_AUCTION_TIP,false);
    }

    public static int getNewFansNum() {
        return get(NEW_FANS_NUM,0);
    }

    public static void setNewFansNum(int newFansNum) {
        save(NEW_FANS_NUM, newFansNum);
    }

    /**
     * Starting price and auction time both default to 0 when unset.
     */
    public static int getStartingPrice() {
        return get(STARTING_PRICE,0);
    }

    public static void setStartingPrice(int startingPrice) {
        save(STARTING_PRICE, startingPrice);
    }

    /**
     * Defaults to 1, not 0 like starting price and auction time.
     */
    public static int getPriceIncrease() {
        return get(PRICE_INCREASE,1);
    }

    public static void setPriceIncrease(int priceIncrease) {
        save(PRICE_INCREASE, priceIncrease);
    }

    public static int getAuctionTime() {
        return get(AUCTION_TIME,0);
    }

    public static void setAuctionTime(int auctionTime) {
        save(AUCTION_TIME, auctionTime);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at once, so an
     * immediate get sees the new value, while the disk write happens in the background and reports
     * no failure.
     */
    private static void save(String key, String value) {
        SharedPreferences sp = YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Boolean variant. A key written here must be read only through the boolean get, because
     * SharedPreferences throws ClassCastException when a key is read as a different type than it
     * was stored.
     */
    private static void save(String key, boolean value) {
        SharedPreferences sp = YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Int variant, chosen for int arguments and also for Integer arguments after unboxing, as in
     * setPrivatePrice.
     */
    private static void save(String key, int value) {
        SharedPreferences sp = YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * Returns defValue only when the key is absent; a stored empty string comes back as is.
     */
    private static String get(String key, String defValue) {
        SharedPreferences sp = YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0);
        return sp.getString(key, defValue);
    }

    /**
     * Uses commit rather than apply, so the file is emptied before the call returns. Every key is
     * removed, including login state, the cookie and the one-way hint flags, so every getter falls
     * back to its default.
     */
    public static void clear() {
        YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0).edit().clear().commit();
    }


    /**
     * Returns defValue when the key is absent; the key must have been stored as a boolean.
     */
    private static boolean get(String key, boolean defValue) {
        SharedPreferences sp = YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0);
        return sp.getBoolean(key, defValue);
    }

    /**
     * Int counterpart of the boolean get, with the same absent-key and type rules.
     */
    private static int get(String key, int defValue) {
        SharedPreferences sp = YJLibrary.getInstance().getContext().getSharedPreferences(APP_SETTINGS, 0);
        return sp.getInt(key, defValue);
    }

    /**
     * The Integer is unboxed to reach the int save, so price must not be null or a
     * NullPointerException is thrown.
     */
    public static void setPrivatePrice(Integer price) {
        save(PRIVATE_PRICE, price);
    }

    /**
     * Defaults to 1. The result is boxed from the int get, so it is never null.
     */
    public static Integer getPrivatePrice() {
        return get(PRIVATE_PRICE, 1);
    }

    /**
     * Unboxed like setPrivatePrice, so cycle must not be null.
     */
    public static void setPrivateProductionCycle(Integer cycle) {
        save(PRIVATE_PRODUCTION_CYCLE, cycle);
    }

    /**
     * Defaults to 7, the same default as getProductionCycle, but read from its own key.
     */
    public static Integer getPrivateProductionCycle() {
        return get(PRIVATE_PRODUCTION_CYCLE, 7);
    }

    public static void setAgreementLiveType(String liveType){
        save(LIVE_TYPE,liveType);
    }

    public static String getAgreementLiveType(){
        return get(LIVE_TYPE, "");
    }

    public static void setHelpCenterUrl(String url) {
        save(HELP_CENTER_URL, url);
    }

    public static String getHelpCenterUrl() {
        return get(HELP_CENTER_URL, "");
    }

    public static String getAgreementGuidelines() { return get(AGREEMENT_GUIDELINES, ""); }

    public static void setAgreementGuidelines(String agreementGuidelines) { save(AGREEMENT_GUIDELINES, agreementGuidelines); }

    private static final String IS_SHOW_AGREEMENT_GUIDELINES = "is_show_agreement_guidelines";

    /**
     * False until setIsShowAgreementGuidelines runs. That setter only stores true, so the flag
     * returns to false only through clear.
     */
    public static boolean getIsShowAgreementGuidelines() {
        return get(IS_SHOW_AGREEMENT_GUIDELINES, false);
    }

    /**
     * Always stores true; there is no matching call that stores false.
     */
    public static void setIsShowAgreementGuidelines() {
        save(IS_SHOW_AGREEMENT_GUIDELINES, true);
    }

    public static void setLotteryPostageIndex(int index) {
        save(LOTTERY_POSTAGE_INDEX, index);
    }

    /**
     * Returns 0 when no postage index has been saved.
     */
    public static int getLotteryPostageIndex() {
        return get(LOTTERY_POSTAGE_INDEX, 0);
    }

    /**
     * Returns null when no quick-reply comments were saved, because Gson yields null for the empty
     * default string, so check for null before iterating.
     */
    public static List<String> getQuickReplyComment() {
        String commentString = get(QUICK_REPLY_COMMENT, "");
        Gson gson = new Gson();
        return gson.fromJson(commentString, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Stores the whole list as one JSON array of strings, replacing the previous list.
     */
    public static void setQuickReplyComment(List<String> quickReplyComments) {
        save(QUICK_REPLY_COMMENT, new Gson().toJson(quickReplyComments));
    }

    /**
     * Decodes the live quick-reply list from its own key, in the same way as getQuickReplyComment;
     * returns null when absent.
     */
    public static List<String> getQuickReplyLive() {
        String liveString = get(QUICK_REPLY_LIVE, "");
        Gson gson = new Gson();
        return gson.fromJson(liveString, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Replaces the stored live list with the JSON form of quickReplyLives.
     */
    public static void setQuickReplyLive(List<String> quickReplyLives) {
        save(QUICK_REPLY_LIVE, new Gson().toJson(quickReplyLives));
    }

    public static void setLeaveCameraOrientation(boolean state){
        save(LEAVE_CAMERA_ORIENTATION,state);
    }

    /**
     * Defaults to true when nothing has been saved.
     */
    public static boolean getLeaveCameraOrientation(){
        return get(LEAVE_CAMERA_ORIENTATION, true);
    }
}
