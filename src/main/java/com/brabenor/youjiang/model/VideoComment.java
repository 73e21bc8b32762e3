/*
 * Holds one comment as public, mutable fields: its id, its text, a numeric create time, a reply
 * flag, and two nested records for the replier and the author. The class and both nested classes
 * implement Serializable. Every field is a String, a primitive or one of these beans, so a whole
 * comment serializes as one object graph.
 */
package com.brabenor.youjiang.model;

import java.io.Serializable;

public class VideoComment implements Serializable {

    /**
     * 评论id
     */
    public String id;
    /**
     * 评论内容
     */
    public String content;
    public String contentNew;
    /**
     * 评论创建时间
     */
    public int createTime;
    /**
     * 是否回复
     */
    public boolean isReply;
    /**
     * 回复者信息
     */
    public ReplyUserinfoBean replyUserinfo;
    /**
     * 评论者信息
     */
    public AuthorUserinfoBean authorUserinfo;


    /**
     * formatCreateTime is a string kept apart from the int createTime, and nothing here derives
     * one from the other.
     */
    public String formatCreateTime;

    public boolean sendFailed; //提交是否失败 发送失败需要重新提交


    public static class ReplyUserinfoBean implements Serializable {
        /**
         * 回复用户userinfoid
         */
        public String userinfoId;
        public String headimgurl;
        public String nickname;
        public String userinfoUri;
        /**
         * 会员等级
         */
        public String memberGrade;
        public String yjGrade;
    }

    public static class AuthorUserinfoBean implements Serializable {
        /**
         * 评论者userInfoId
         */
        public String userinfoId;
        public String headimgurl;
        public String nickname;
        public String userinfoUri;
        /**
         * 评论者会员等级
         */
        public String memberGrade;
        /**
         * 评论者是否为作者
         */
        public boolean isWriter;
        /**
         * 登录用户对评论者身份判断
         */
        public int identity;
        public String yjGrade;
    }
}
