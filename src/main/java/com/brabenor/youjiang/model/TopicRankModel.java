/*
 * Wraps a paged topic ranking response: a code and msg pair around a DataBean. DataBean holds a
 * renewal time, paging state (page and isEnd) and a list of ranked users. Each ListBean holds one
 * user's follow state, video and like counts, avatar, nickname and uri. All state sits in private
 * fields behind getters and setters.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TopicRankModel {

    /**
     * code : 0
     * msg :
     */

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
         * Static, so it belongs to the class rather than any ranking page and is not touched by
         * the accessors. It stays null unless assigned from outside.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 整理时间
         */
        private String renewTime;
        /**
         * 是否为最后一页
         */

        /**
         * isEnd : true
         * page : 10
         */

        private boolean isEnd;
        /**
         * The page is a string, even though the sample shows a number. Callers must parse it
         * before computing the next page.
         */
        private String page;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        /**
         * Named isIsEnd because the field itself is called isEnd. With isEnd true, no further page
         * should be requested.
         */
        public boolean isIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }

        /**
         * Declared after several methods but is an ordinary field. It stays null until setList is
         * called, so an empty page may be null rather than an empty list.
         */
        private List<ListBean> list;

        public String getRenewTime() {
            return renewTime;
        }

        public void setRenewTime(String renewTime) {
            this.renewTime = renewTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A separate static field from the one on DataBean, shared by all list entries.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * videoCount : 35
             * zanCount : 10
             * isFollow : true
             */

            /**
             * 是否关注
             */
            private boolean isFollow;

            /**
             * 视频数量
             */
            private String videoCount;

            /**
             * 点赞数量
             */
            private String zanCount;

            /**
             * 模拟点赞数
             */
            private int realZanCount;

            /**
             * 头像
             */
            private String userCover;

            /**
             * 昵称
             */
            private String nickname;

            /**
             * 用户id
             */
            private String userinfoUri;

            /**
             * realZanCount is an int, while zanCount is a String. The two are kept separately and
             * nothing here derives one from the other.
             */
            public int getRealZanCount() {
                return realZanCount;
            }

            public void setRealZanCount(int realZanCount) {
                this.realZanCount = realZanCount;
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

            public String getUserCover() {
                return userCover;
            }

            public void setUserCover(String userCover) {
                this.userCover = userCover;
            }

            public String getZanCount() {
                return zanCount;
            }

            public void setZanCount(String zanCount) {
                this.zanCount = zanCount;
            }

            public String getVideoCount() {
                return videoCount;
            }

            public void setVideoCount(String videoCount) {
                this.videoCount = videoCount;
            }

            /**
             * Uses the same isIs naming as isIsEnd because the field is called isFollow.
             */
            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
