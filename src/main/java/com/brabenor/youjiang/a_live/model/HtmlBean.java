/*
 * Carries page data for sharing: a top-level title plus one ShareBean holding the many text, link,
 * image, template and price values that a share action reads. Both classes are plain holders whose
 * getters return exactly what the setters stored. Nothing is computed, copied or validated. Apart
 * from two strings preset to empty text, every reference field starts null and every number or
 * flag starts at zero or false, so readers must guard against unset values. HtmlBean.title and
 * ShareBean.title are separate fields, and setting one leaves the other unchanged.
 */
package com.brabenor.youjiang.a_live.model;

import java.util.List;

public class HtmlBean {
    private String title;

    /**
     * Stores the given share reference itself, so changes made later through that same ShareBean
     * object are visible from this HtmlBean.
     */
    public HtmlBean(String title, ShareBean share) {
        this.title = title;
        this.share = share;
    }

    /**
     * Leaves title and share null. Callers fill them with the setters, and getShare returns null
     * until setShare runs.
     */
    public HtmlBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * One share payload that holds per-channel texts, templates and links side by side. The bean
     * does not choose between a template and its matching plain field, so that choice rests with
     * the code that reads it.
     */
    public static class ShareBean {
        /**
         * The two mini-program strings start as "" rather than null, so calling methods such as
         * length() on them does not throw before a value is set. Every other String in this class
         * starts null.
         */
        private String miniProgramPath = "";
        private String miniProgramShareContent = "";
        private String liveShareDetailLink;
        /**
         * Boolean fields named with an is prefix (this one, isUgc, isReduceGoods and isLive) are
         * exposed through isX() and setX() pairs that drop the prefix from the setter name. For
         * example, setLiveShareStatus(true) sets this field, and isLiveShareStatus() then returns
         * true.
         */
        private boolean isLiveShareStatus;

        public String getLiveShareDetailLink() {
            return liveShareDetailLink;
        }

        public void setLiveShareDetailLink(String liveShareDetailLink) {
            this.liveShareDetailLink = liveShareDetailLink;
        }

        public boolean isLiveShareStatus() {
            return isLiveShareStatus;
        }

        public void setLiveShareStatus(boolean liveShareStatus) {
            isLiveShareStatus = liveShareStatus;
        }

        public String getMiniProgramShareContent() {
            return miniProgramShareContent;
        }

        public void setMiniProgramShareContent(String miniProgramShareContent) {
            this.miniProgramShareContent = miniProgramShareContent;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }

        public void setMiniProgramPath(String miniProgramPath) {
            this.miniProgramPath = miniProgramPath;
        }

        private String desc;

        private String uri;
        private String link;

        public String getPostUri() {
            return postUri;
        }

        public void setPostUri(String postUri) {
            this.postUri = postUri;
        }

        private String postUri;

        public boolean isUgc() {
            return isUgc;
        }

        public void setUgc(boolean ugc) {
            isUgc = ugc;
        }

        private boolean isUgc;

        /**
         * qLink and qDesc each have two accessor pairs, getQLink/setQLink and getqLink/setqLink,
         * and likewise for qDesc. Both pairs read and write the same field, so a value stored
         * through one spelling is returned by the other.
         */
        private String qLink;
        private String wbDesc;
        private String imgUrl;
        private String qDesc;
        /**
         * setPics stores the caller's list reference and getPics returns that same object, so
         * edits made on either side are shared. The field is null until set.
         */
        private List<String> pics;
        private String nickname;
        private String people;
        private String headImg;
        private String liveQRDesc;
        private String status;
        /**
         * Separate from the outer HtmlBean.title. Setting the outer title does not fill this one,
         * and setting this one does not fill the outer title.
         */
        private String title;
        private String timeline;
        private String summary;
        /**
         * currentPrice and startPrice are held as int, so they cannot hold fractional values. Any
         * scaling is up to the code that fills and reads them.
         */
        private int currentPrice;
        private String sellerLevel;

        /**
         * The template fields sit beside plain fields that share their prefix (title, summary,
         * qDesc, wbDesc, timeline). The bean keeps both versions and never fills one from the
         * other.
         */
        private String titleTemplate;
        private String qqZoneTemplate;
        private String summaryTemplate;
        private String qDescTemplate;
        private String wbDescTemplate;

        private String qqTemplate;
        private String timelineTemplate;
        private String roomId;//客服

        private String shopUri;
        private int  startPrice;

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        public boolean isReduceGoods() {
            return isReduceGoods;
        }

        public void setReduceGoods(boolean reduceGoods) {
            isReduceGoods = reduceGoods;
        }

        private boolean isReduceGoods;

        public String getUri() {
            return uri;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSellerLevel() {
            return sellerLevel;
        }

        public void setSellerLevel(String sellerLevel) {
            this.sellerLevel = sellerLevel;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public int getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(int currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getTitleTemplate() {
            return titleTemplate;
        }

        public void setTitleTemplate(String titleTemplate) {
            this.titleTemplate = titleTemplate;
        }

        public String getTimelineTemplate() {
            return timelineTemplate;
        }

        public void setTimelineTemplate(String timelineTemplate) {
            this.timelineTemplate = timelineTemplate;
        }

        private String copyLink;

        public String getCopyLink() {
            return copyLink;
        }

        public void setCopyLink(String copyLink) {
            this.copyLink = copyLink;
        }

        public String getQqTemplate() {
            return qqTemplate;
        }

        public void setQqTemplate(String qqTemplate) {
            this.qqTemplate = qqTemplate;
        }

        public String getQqZoneTemplate() {
            return qqZoneTemplate;
        }

        public void setQqZoneTemplate(String qqZoneTemplate) {
            this.qqZoneTemplate = qqZoneTemplate;
        }

        public String getSummaryTemplate() {
            return summaryTemplate;
        }

        public void setSummaryTemplate(String summaryTemplate) {
            this.summaryTemplate = summaryTemplate;
        }

        public String getqDescTemplate() {
            return qDescTemplate;
        }

        public void setqDescTemplate(String qDescTemplate) {
            this.qDescTemplate = qDescTemplate;
        }

        public String getWbDescTemplate() {
            return wbDescTemplate;
        }

        public void setWbDescTemplate(String wbDescTemplate) {
            this.wbDescTemplate = wbDescTemplate;
        }

        public String getShopUri() {
            return shopUri;
        }

        public void setShopUri(String shopUri) {
            this.shopUri = shopUri;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTimeline() {
            return timeline;
        }

        public void setTimeline(String timeline) {
            this.timeline = timeline;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getQLink() {
            return qLink;
        }

        public void setQLink(String qLink) {
            this.qLink = qLink;
        }

        public String getQDesc() {
            return qDesc;
        }

        public void setQDesc(String qDesc) {
            this.qDesc = qDesc;
        }

        public String getWbDesc() {
            return wbDesc;
        }

        public void setWbDesc(String wbDesc) {
            this.wbDesc = wbDesc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getqLink() {
            return qLink;
        }

        public void setqLink(String qLink) {
            this.qLink = qLink;
        }

        public String getqDesc() {
            return qDesc;
        }

        public void setqDesc(String qDesc) {
            this.qDesc = qDesc;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public boolean isLive() {
            return isLive;
        }

        public void setLive(boolean live) {
            isLive = live;
        }

        private boolean isLive;

        public String getLiveQRDesc() {
            return liveQRDesc;
        }

        public void setLiveQRDesc(String liveQRDesc) {
            this.liveQRDesc = liveQRDesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
        /**
         * A long, unlike the int price fields. The bean applies no unit or range to it, so its
         * meaning comes from whoever sets it.
         */
        private long liveTime;

        public long getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(long liveTime) {
            this.liveTime = liveTime;
        }

        /**
         * 直播分享短连接
         */
        private String shareLink;
        private String downloadLink;

        public String getShareLink() {
            return shareLink;
        }

        public void setShareLink(String shareLink) {
            this.shareLink = shareLink;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }
    }
}
