/*
 * Holds the full detail of one video or post as public, mutable fields: media paths, counters,
 * like and follow flags, the author, the users who liked it and its comments. It is Serializable
 * along with its nested AuthorInfoBean. commentList holds VideoComment objects, which are
 * Serializable as well.
 */
package com.brabenor.youjiang.model;

import java.io.Serializable;
import java.util.List;

public class VideoDetail implements Serializable {
    public String id;

    /**
     * 1 视频类图片(allowSale为0时,转载视频不能评论) 2 非视频类
     */
    public  int bizType;

    public String coverPath;
    public boolean isExample;
    public  String content;//描述
    public boolean showTime;//是否显示时间
    public boolean forbidStrangeComment;//是否屏蔽陌生人评论
    public String vid;
    public String videoUri;
    public String videoPath;
    public String cover;//封面图片
    public String url;
    public String courseNum;
    public String playUrl;
    public String roomNum;
    public int isLiving;//1 直播中 2 暂离
    public String title;
    public String nickname;
    public String avatar;
    public String name;
    public String contentNew;
    public AuthorInfoBean authorInfo;
    public  List<AuthorInfoBean> likeUser;//点赞用户信息
    /**
     * createTime is a String here, while VideoComment.createTime is an int.
     */
    public String createTime;
    public String updateTime;
    public String formatCreateTime;
    public int type;// ==1 为视频   ==2 作者上传的视频不可以转卖
    public int isCourse;// ==1 课程视频
    public int likes;
    public int comments;
    public int shares;
    public int views;
    public boolean isHaveAppearExposure;//是否走过曝光浏览埋点
    public boolean isHavePlayExposure;//是否走过播放埋点
    public int allowSale;
    public String  uri;//视频id
    public List<VideoComment> commentList;
    public String  image;
    public int coverWidth;
    public int coverHeight;
    public List<String> topic; //话题
    public boolean isHide;
    public int redPacketOpen;

    public boolean isLike;
    public boolean isFollow;
    public boolean isMyFans; //是否粉丝
    public boolean isTop;

    public String userUri;

    /**
     * This is a separate type from VideoMainBean.AuthorInfoBean. It uses public fields and is
     * Serializable rather than Parcelable, so the two cannot be passed in place of each other.
     */
    public static class AuthorInfoBean implements Serializable {
        public int approveStatus;
        public int rank;
        public int orgStatus; //1 官方机构
        public String headimgurl;
        public String nickname;
        public String userinfoId;
        public int isLiving;
        public String userinfoUri;
    }
}
