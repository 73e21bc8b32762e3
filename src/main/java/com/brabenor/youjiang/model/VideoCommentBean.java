/*
 * Holds a page of comments in the code/msg/data envelope. Each DataBean is one comment with its
 * id, text, preformatted time, two flags and two nested user objects. AuthorUserinfoBean describes
 * the writer and adds a member grade; ReplyUserinfoBean describes the addressee and has only a
 * uri, nickname and avatar. All setters overwrite their field without checks, so a screen can also
 * build a comment locally and mark it through setNoSend.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * A page of a video's comments (RequestConfig.GENERAL_COMMENT_GET_LIST), paged by the last comment's
 * id. A comment is a reply when isReply is set; replyUserinfo then names the user replied to. noSend
 * marks a local comment that could not be sent.
 */
public class VideoCommentBean {

    private int code;

    private String msg;

    /**
     * data is null until set, so paging code must handle null as well as an empty list.
     */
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
         * id defaults to 0 for a comment built locally without calling setId.
         */
        private int id;

        private String content;

        /**
         * formatCreateTime is shown as given; the bean keeps no raw timestamp to sort or reformat
         * by.
         */
        private String formatCreateTime;

        /**
         * isReply and noSend are false until set; their getters are isIsReply and isNoSend.
         */
        private boolean isReply;

        private boolean noSend;

        private AuthorUserinfoBean authorUserinfo;

        /**
         * replyUserinfo stays null unless set, so code reading it should check isIsReply or null
         * first.
         */
        private ReplyUserinfoBean replyUserinfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFormatCreateTime() {
            return formatCreateTime;
        }

        public void setFormatCreateTime(String formatCreateTime) {
            this.formatCreateTime = formatCreateTime;
        }

        public boolean isIsReply() {
            return isReply;
        }

        public void setIsReply(boolean isReply) {
            this.isReply = isReply;
        }

        public boolean isNoSend() {
            return noSend;
        }

        public void setNoSend(boolean noSend) {
            this.noSend = noSend;
        }

        public AuthorUserinfoBean getAuthorUserinfo() {
            return authorUserinfo;
        }

        public void setAuthorUserinfo(AuthorUserinfoBean authorUserinfo) {
            this.authorUserinfo = authorUserinfo;
        }

        public ReplyUserinfoBean getReplyUserinfo() {
            return replyUserinfo;
        }

        public void setReplyUserinfo(ReplyUserinfoBean replyUserinfo) {
            this.replyUserinfo = replyUserinfo;
        }

        /**
         * AuthorUserinfoBean and ReplyUserinfoBean are separate classes with overlapping fields,
         * so code that handles both users must read each through its own type.
         */
        public static class AuthorUserinfoBean {

            private String userinfoUri;

            private String nickname;

            private String headimgurl;

            /**
             * memberGrade is a String, not a number, and only the author object carries it.
             */
            private String memberGrade;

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

            public String getMemberGrade() {
                return memberGrade;
            }

            public void setMemberGrade(String memberGrade) {
                this.memberGrade = memberGrade;
            }
        }

        public static class ReplyUserinfoBean {

            private String userinfoUri;

            private String nickname;

            private String headimgurl;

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
