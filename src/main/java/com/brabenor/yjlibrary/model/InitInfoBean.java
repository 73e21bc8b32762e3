/*
 * Holds app start-up settings as public fields. One top-level bean groups config versions, the
 * splash ad, domains, web URLs, feature switches, quick replies, contact info and music lists,
 * mostly into nested static beans. There is no logic, so every field stays null or zero until
 * something assigns it.
 */
package com.brabenor.yjlibrary.model;

import java.util.List;

public class InitInfoBean {
    public ConfigBean config;
    public OpenScreenAdBean openScreenAd;
    public DomainBean domain;
    public UrlsBean urls;
    /**
     * Switches are stored as ints rather than booleans; nothing here gives particular values a
     * meaning.
     */
    public YjSwitchBean yjSwitch;
    public QuickReplyBean quickReply;
    public String servicePhone;
    public String helpCenterUrl;
    /**
     * Both music lists may be null if never assigned; their entries are identified by an int id.
     */
    public List<MusicCategoryBean> musicCategory;
    public List<MusicThemeBean> musicTheme;

    public static class ConfigBean {
        public String regionVersion;
        public String protocolVersion;
    }


    public static class OpenScreenAdBean {

        public String image;
        public String url;
    }

    public static class DomainBean {
        public String apiDomain;
        public String webviewDomain;
        public String shareDomain;
    }


    public static class UrlsBean {
        public String recharge;
        public String withdraw;
        public String paySafe;
        public String bankCardList;
        public String generalizeMakeMoney;
        public String commission;
        public String lottery;
    }

    public static class YjSwitchBean {
        public int isOneClickOn;
        public int isOpenLottery;//抽奖开关
    }

    public static class QuickReplyBean {
        public List<String> emoji;
        public List<String> liveWords;
    }

    public static class MusicCategoryBean {
        public int id;
        public String categoryName;
    }

    public static class MusicThemeBean {
        public int id;
        public String themeName;
        public String iconPath;
        public String mp3Path;
    }


}
