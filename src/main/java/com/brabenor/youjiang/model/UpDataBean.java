/*
 * Holds four relation flags inside the code/msg/data envelope. Each flag is a plain boolean with a
 * getter and setter, and reads false until set.
 */
package com.brabenor.youjiang.model;

/**
 * My relation to a video and its author (RequestConfig.GET_RELATION / video/get-relation): liked,
 * following, the author is my fan, and whether the author blocks comments from strangers.
 */
public class UpDataBean {

    private int code;

    private String msg;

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

    public static class DataBean {

        /**
         * Because these are primitives, a flag missing from the data reads as false, which looks
         * the same as "not liked" or "not following".
         */
        private boolean isLike;

        private boolean isFollow;

        private boolean isMyFans;

        /**
         * forbidStrangeComment has a plain is-prefixed getter, while the other three are read
         * through isIsLike, isIsFollow and isIsMyFans.
         */
        private boolean forbidStrangeComment;

        public boolean isIsLike() {
            return isLike;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public boolean isIsMyFans() {
            return isMyFans;
        }

        public void setIsMyFans(boolean isMyFans) {
            this.isMyFans = isMyFans;
        }

        public boolean isForbidStrangeComment() {
            return forbidStrangeComment;
        }

        public void setForbidStrangeComment(boolean forbidStrangeComment) {
            this.forbidStrangeComment = forbidStrangeComment;
        }
    }
}
