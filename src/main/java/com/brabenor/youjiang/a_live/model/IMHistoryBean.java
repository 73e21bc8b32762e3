/*
 * Plain holder for one fetched chat history: the outer object keeps the room-level warning and
 * guide settings, and each nested ListBean keeps one message. Nothing is computed or checked.
 * Every getter returns exactly what the matching setter stored. Until a setter runs, the strings
 * and lists are null and the ints are 0.
 */
package com.brabenor.youjiang.a_live.model;

import java.util.List;

/**
 * Recent chat of a live room (im/get-room-msg): the warning shown first, the messages, and for the
 * anchor/director the guide barrages (texts, interval in seconds, the share prompt).
 */
public class IMHistoryBean {

    private String warning;

    /**
     * The list is stored and returned as the same reference, so changes made through the getter
     * show up here; it may be null.
     */
    private List<ListBean> list;

    private List<String> guideList;

    /**
     * There is no range check, so a 0 or negative interval passes through unchanged.
     */
    private int guideTime;

    private String guideShare;

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getGuideList() {
        return guideList;
    }

    public void setGuideList(List<String> guideList) {
        this.guideList = guideList;
    }

    public int getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(int guideTime) {
        this.guideTime = guideTime;
    }

    public String getGuideShare() {
        return guideShare;
    }

    public void setGuideShare(String guideShare) {
        this.guideShare = guideShare;
    }

    /**
     * One past message; type "0" is a viewer's chat line, anything else the director's.
     */
    public static class ListBean {

        private String userinfoUri;

        private String nickname;

        private String headimgurl;

        /**
         * This stays 0 when never set, so a real level of 0 cannot be told apart from a missing
         * level.
         */
        private int buyerLevel;

        private int identity;

        private String content;

        /**
         * This is held as a String, so a test for the viewer case must use "0".equals(type), not
         * ==. A null type never equals "0".
         */
        private String type;

        public String getUserinfoUri() {
            return userinfoUri;
        }

        public void setUserinfoUri(String userinfoUri) {
            this.userinfoUri = userinfoUri;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getBuyerLevel() {
            return buyerLevel;
        }

        public void setBuyerLevel(int buyerLevel) {
            this.buyerLevel = buyerLevel;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
