/*
 * Mirrors a reply whose data is a list of fan rows directly, not an object, with each row nesting
 * a UserinfoBean. Accessors are plain field reads and writes, so a missing userinfo leaves
 * getUserinfo() null and a missing data list leaves getData() null.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * A page of my fans (RequestConfig.GENERAL_COMMENT_GET_FANS_MY_LIST): each fan's user info,
 * whether I follow them back, and the time used as the next page's "lastTime" cursor.
 */
public class FansListBeen {

    private int code;

    private String msg;

    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a long, so values past the int range keep their full width; it is 0 when the row
         * lacks it.
         */
        private long updateTime;

        private boolean isFollow;

        private UserinfoBean userinfo;

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The accessors are named isIsFollow and setIsFollow because the field itself starts with
         * is; the boolean defaults to false when absent.
         */
        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public static class UserinfoBean {

            /**
             * These are two separate identifiers, userinfoId and userinfoUri, both strings;
             * nothing here links one to the other.
             */
            private String userinfoId;

            private String userinfoUri;

            private String nickname;

            private String headimgurl;

            public String getUserinfoId() {
                return userinfoId;
            }

            public void setUserinfoId(String userinfoId) {
                this.userinfoId = userinfoId;
            }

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
        }
    }
}
