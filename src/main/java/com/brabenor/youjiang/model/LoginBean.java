/*
 * Holds a login result: a uri, an int type, an openid, a cookie string and a nested UserinfoBean
 * with the user's profile and status values. Every value sits in a private field behind a getter
 * and setter, and nothing here validates, parses or converts a value. The changeQuickRedirect
 * fields give Robust patches a hook for each class.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 登录
 */

public class LoginBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String uri;
    /**
     * Login type is an int; no range is checked when it is set.
     */
    private int type;
    private String openid;
    /**
     * May be null until setUserinfo is called; callers reading profile data must handle that.
     */
    private UserinfoBean userinfo;
    /**
     * The cookie is kept as one string; no splitting or expiry handling happens in this bean.
     */
    private String cookie;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Profile block for the logged-in user. Yes-or-no values are mixed: hasTelephone and
     * allowAddAlbum are Strings, while isSeller and isShowMyCourse are booleans, so callers
     * compare text for the former and test flags for the latter.
     */
    public static class UserinfoBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String uri;
        private String newUserinfoUri;
        private String headimgurl;
        private String nickname;
        /**
         * Stored as text, so a caller must compare the string rather than test a boolean.
         */
        private String hasTelephone;
        private String signature;
        private String yjId;
        /**
         * Exposed through isIsSeller and setIsSeller rather than a plain isSeller accessor.
         */
        private boolean isSeller;
        /**
         * Status code as a plain int; no range is enforced here.
         */
        private int approveStatus;
        private String allowAddAlbum;
        /**
         * yjGrade, memberLevel and identity are ints that default to 0 until a setter or parser
         * fills them.
         */
        private int yjGrade;
        private int memberLevel;
        private int identity;
        private int orgStatus;  //机构认领状态 2 单身，1=认领中，0=已认领

        /**
         * Reads the isShowMyCourse field declared just below; it is false until set.
         */
        public boolean isShowMyCourse() {
            return isShowMyCourse;
        }

        public void setShowMyCourse(boolean showMyCourse) {
            isShowMyCourse = showMyCourse;
        }

        private boolean isShowMyCourse;

        public int getOrgStatus() {
            return orgStatus;
        }

        public void setOrgStatus(int orgStatus) {
            this.orgStatus = orgStatus;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getNewUserinfoUri() {
            return newUserinfoUri;
        }

        public void setNewUserinfoUri(String newUserinfoUri) {
            this.newUserinfoUri = newUserinfoUri;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHasTelephone() {
            return hasTelephone;
        }

        public void setHasTelephone(String hasTelephone) {
            this.hasTelephone = hasTelephone;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getYjId() {
            return yjId;
        }

        public void setYjId(String yjId) {
            this.yjId = yjId;
        }

        public boolean isIsSeller() {
            return isSeller;
        }

        public void setIsSeller(boolean isSeller) {
            this.isSeller = isSeller;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getAllowAddAlbum() {
            return allowAddAlbum;
        }

        public void setAllowAddAlbum(String allowAddAlbum) {
            this.allowAddAlbum = allowAddAlbum;
        }

        public int getYjGrade() {
            return yjGrade;
        }

        public void setYjGrade(int yjGrade) {
            this.yjGrade = yjGrade;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }
    }
}
