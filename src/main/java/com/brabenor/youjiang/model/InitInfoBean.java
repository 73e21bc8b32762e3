/*
 * Holds an init-info response as a tree of plain beans: a top-level code, message and DataBean,
 * with DataBean nesting config versions, URL strings, domain strings, music category and theme
 * lists, and a switch bean. Every class has only private fields with getters and setters, and no
 * constructor sets anything, so object fields and lists stay null and ints stay 0 until a caller
 * fills them. Getters return the stored references directly, so a caller sees whatever the last
 * setter was given.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class InitInfoBean {

    /**
     * Defaults to 0 if never assigned; the class itself gives no value a meaning.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so callers reaching into the nested beans need a null check at each level.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each bean below is a static nested class, so it can be created without an enclosing DataBean
     * or InitInfoBean instance.
     */
    public static class DataBean {

        private String servicePhone;
        private ConfigBean config;
        private UrlsBean urls;
        private DomainBean domain;
        /**
         * Lists are stored and returned as given, with no copy, so changes made through a getter's
         * result show up in this bean.
         */
        private List<MusicCategoryBean> musicCategory;
        private List<MusicThemeBean> musicTheme;
        /**
         * The accessors for this field are named getYjSwitchBean and setYjSwitchBean, so a tool
         * reading accessors sees a property yjSwitchBean, while a tool reading fields sees
         * yjSwitch.
         */
        private YjSwitchBean yjSwitch;

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public UrlsBean getUrls() {
            return urls;
        }

        public void setUrls(UrlsBean urls) {
            this.urls = urls;
        }

        public DomainBean getDomain() {
            return domain;
        }

        public void setDomain(DomainBean domain) {
            this.domain = domain;
        }

        public List<MusicCategoryBean> getMusicCategory() {
            return musicCategory;
        }

        public void setMusicCategory(List<MusicCategoryBean> musicCategory) {
            this.musicCategory = musicCategory;
        }

        public List<MusicThemeBean> getMusicTheme() {
            return musicTheme;
        }

        public void setMusicTheme(List<MusicThemeBean> musicTheme) {
            this.musicTheme = musicTheme;
        }

        public YjSwitchBean getYjSwitchBean(){
            return yjSwitch;
        }
        public void setYjSwitchBean(YjSwitchBean yjSwitch){
            this.yjSwitch = yjSwitch;
        }



        /**
         * Version values are held as strings even though the samples are numeric; compare them
         * after parsing, since as strings "10" sorts before "9".
         */
        public static class ConfigBean {
            /**
             * regionVersion : 3
             * protocolVersion : 2
             */

            private String regionVersion;
            private String protocolVersion;

            public String getRegionVersion() {
                return regionVersion;
            }

            public void setRegionVersion(String regionVersion) {
                this.regionVersion = regionVersion;
            }

            public String getProtocolVersion() {
                return protocolVersion;
            }

            public void setProtocolVersion(String protocolVersion) {
                this.protocolVersion = protocolVersion;
            }
        }

        /**
         * Each field is one URL string, kept without any check; null means it was never set.
         */
        public static class UrlsBean {

            private String commission;
            private String recharge;
            private String withdraw;
            private String bankCardList;
            private String paySafe;
            private String lottery;
            private String generalizeMakeMoney;

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getRecharge() {
                return recharge;
            }

            public void setRecharge(String recharge) {
                this.recharge = recharge;
            }

            public String getWithdraw() {
                return withdraw;
            }

            public void setWithdraw(String withdraw) {
                this.withdraw = withdraw;
            }

            public String getBankCardList() {
                return bankCardList;
            }

            public void setBankCardList(String bankCardList) {
                this.bankCardList = bankCardList;
            }

            public String getPaySafe() {
                return paySafe;
            }

            public void setPaySafe(String paySafe) {
                this.paySafe = paySafe;
            }

            public String getLottery() {
                return lottery;
            }

            public void setLottery(String lottery) {
                this.lottery = lottery;
            }

            public String getGeneralizeMakeMoney() {
                return generalizeMakeMoney;
            }

            public void setGeneralizeMakeMoney(String generalizeMakeMoney) {
                this.generalizeMakeMoney = generalizeMakeMoney;
            }
        }

        /**
         * API, web view and share domains kept as plain strings with no format check.
         */
        public static class DomainBean {

            private String apiDomain;
            private String webviewDomain;
            private String shareDomain;

            public String getApiDomain() {
                return apiDomain;
            }

            public void setApiDomain(String apiDomain) {
                this.apiDomain = apiDomain;
            }

            public String getWebviewDomain() {
                return webviewDomain;
            }

            public void setWebviewDomain(String webviewDomain) {
                this.webviewDomain = webviewDomain;
            }

            public String getShareDomain() {
                return shareDomain;
            }

            public void setShareDomain(String shareDomain) {
                this.shareDomain = shareDomain;
            }
        }

        /**
         * id is an int, so an unset id reads as 0, the same as an explicit 0.
         */
        public static class MusicCategoryBean {
            /**
             * id : 10000
             * categoryName : 搞笑
             */

            private int id;
            private String categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        /**
         * A theme entry with an id, a display name and two path strings for an icon and an mp3
         * file, stored exactly as set.
         */
        public static class MusicThemeBean {

            private int id;
            private String themeName;
            private String iconPath;
            private String mp3Path;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getThemeName() {
                return themeName;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public String getIconPath() {
                return iconPath;
            }

            public void setIconPath(String iconPath) {
                this.iconPath = iconPath;
            }

            public String getMp3Path() {
                return mp3Path;
            }

            public void setMp3Path(String mp3Path) {
                this.mp3Path = mp3Path;
            }
        }

        /**
         * isOpenLottery is an int rather than a boolean and reads as 0 when unset.
         */
        public static class YjSwitchBean{
            private int isOpenLottery;

            public int getIsOpenLottery() {
                return isOpenLottery;
            }

            public void setIsOpenLottery(int isOpenLottery) {
                this.isOpenLottery = isOpenLottery;
            }
        }
    }
}
