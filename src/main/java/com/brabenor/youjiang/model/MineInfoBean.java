/*
 * Holds the data for a user's own profile page as a tree of plain public fields with no behaviour.
 * The top level has three sections: basic account data, artisan data and organisation data. Each
 * section is a nested static class that holds lists of smaller nested beans such as honours,
 * reports, courses, adverts and live-room data. HonorsBean and NewCourseBean are shared by the
 * artisan and organisation sections, and both of those sections also keep a VideoDetail list.
 * Nothing is initialised, so every section, list and string starts null and every number starts at
 * 0 until assigned.
 */
package com.brabenor.youjiang.model;

import java.util.List;

/**
 * Each of the three sections stays null unless assigned, so a reader must check a section before
 * using it. The showMore flags in the artisan and organisation sections are plain booleans. The
 * documented thresholds, such as "reaches 4 reports", are not applied here, so the bean only
 * carries the result and never counts the lists itself.
 */
public class MineInfoBean {
    /**
     * 基本信息
     */
    public BasicInfoBean basicInfo;
    /**
     * 艺匠信息
     */
    public ArtisanInfoBean artisanInfo;
    /**
     * 机构信息
     */
    public OrgInfoBean orgInfo;

    /**
     * Counters here mix types. followNum, bePraisedNum and fansNum are strings, while videoNum,
     * likeNum, goodsNum, courseNum and hideVideoNum are ints, so the string counts must be parsed
     * before any arithmetic and may be null rather than 0. Yes/no values also mix types:
     * isArtisan, isOrg and identity are ints documented as 0 or 1, while isShowMyCourse, isFollow,
     * isSelf and isMyBlack are booleans. The int flags must be compared with 1, not tested as
     * booleans.
     */
    public static class BasicInfoBean {
        /**
         * 头像
         */
        public String headimgurl;
        /**
         * 昵称
         */
        public String nickname;
        /**
         * 个人简介
         */
        public String signature;
        /**
         * 个人主页（视频列表）
         */
        public String userinfoUri;
        /**
         * 优匠账号id
         */
        public String yjId;
        /**
         * 审核状态：0 未提交审核，1审核中，2审核失败，3审核成功
         */
        public int approveStatus;
        /**
         * 关注数
         */
        public String followNum;
        /**
         * 作品数
         */
        public int videoNum;
        /**
         * 收获的赞总数
         */
        public String bePraisedNum;
        /**
         * 粉丝数
         */
        public String fansNum;
        /**
         * 是否为艺匠：0 否，1是
         */
        public int isArtisan;
        /**
         * 是否是机构：0 否，1是
         */
        public int isOrg;
        /**
         * 机构认证状态：0 默认，1审核中，2审核未通过，3审核通过
         */
        public int orgStatus;
        /**
         * 是否是vip：0否，1是
         */
        public int identity;
        /**
         * 展示课程数量，不考虑上架课程数量
         */
        public int courseNum;
        /**
         * An int with no documented values, unlike the 0/1 flags around it. Nothing in this class
         * limits its range, so read its values from whatever fills it before branching on them.
         */
        public int allowSale;

        /**
         * 收藏的视频数
         */
        public int likeNum;
        /**
         * 商品小店的商品数
         */
        public int goodsNum;
        /**
         * 0：0级用户，1：lv1
         */
        public int memberLevel;

        /**
         * 是不是通过认证的艺匠：true 是；false：否
         */
        public boolean isShowMyCourse;
        //当前用户是否关注了这个用户
        public boolean isFollow;
        //当前用户是否是该用户本人
        public boolean isSelf;

        /**
         * 广告列表
         */
        public List<AdListBean> adList;
        /**
         * 视频直播的数据
         */
        public LiveDataBean liveData;
        /**
         * 入口信息 此链接与接口N/userinfo/basic_info接口的选填参数src由后端维护
         */
        public String newUserinfoUri;

        /**
         * 我有没有拉黑他
         */
        public boolean isMyBlack;
        /**
         * 隐藏的作品数量
         */
        public int hideVideoNum;
    }

    /**
     * 艺匠信息
     */
    public static class ArtisanInfoBean {
        /**
         * 头像
         */
        public String photo;
        /**
         * 艺匠身份
         */
        public String jobTitle;
        /**
         * 艺术工种
         */
        public String artists;
        /**
         * 艺匠所在城市
         */
        public String cityName;
        /**
         * 艺匠简介
         */
        public String introduction;
        /**
         * 是否开启排名：0 否，1是
         */
        public int isRecommend;

        /**
         * 艺匠排名
         */
        public int rank;
        /**
         * 艺匠星级
         */
        public int star;
        /**
         * 上次排名名次
         */
        public String rankName;
        /**
         * 正在审核的机构数量
         */
        public int orgNum;

        /**
         * 是否在存活期
         */
        public boolean isAlive;
        /**
         * 是否有继承关系
         */
        public boolean hasInheritanceRelationship;
        /**
         * 最近一次提交审核状态：0 已删除 ，1 审核中，2 审核失败
         */
        public int isVerifying;

        /**
         * 大师作品
         */
        public List<MasterpiecesBean> masterpieces;
        /**
         * 荣誉
         */
        public List<HonorsBean> honors;
        /**
         * 报道数量, 达到4个就显示更多
         */
        public boolean showMoreReport;
        /**
         * 获奖数量,  达到4个就显示更多
         */
        public boolean showMoreHonor;
        /**
         * 视频数量, 大于1就显示更多
         */
        public boolean showMoreVideo;
        /**
         * 视频列表
         */
        public List<VideoDetail> newVideoList;
        /**
         * 当前最新的课程，可能为空，没有就显示空白状态
         */
        public NewCourseBean newCourse;
        /**
         * 最近一次提交审核的机构
         */
        public String recentOrgUri;
        /**
         * 报道列表
         */
        public List<ReportsBean> reports;
    }

    /**
     * 机构信息
     */
    public static class OrgInfoBean {
        /**
         * 头像
         */
        public String photo;
        /**
         * 机构名称
         */
        public String name;
        /**
         * 机构所在城市
         */
        public String cityName;

        /**
         * 机构简介
         */
        public String introduction;
        /**
         * Stored independently of memberList. Nothing in this class keeps the two in step, so the
         * number of entries actually held is memberList.size(), not this value.
         */
        public int memberNum;
        /**
         * 艺匠列表，无数据时不做显示
         */
        public List<MemberListBean> memberList;
        /**
         * "获奖情况List无数据时显示无"
         */
        public List<HonorsBean> honors;
        /**
         * 视频列表无数据时不做显示
         */
        public List<VideoDetail> newVideoList;
        /**
         * 最新机构产品
         */
        public NewCourseBean newCourse;
        /**
         * true 展示更多艺匠
         */
        public boolean showMoreMember;
        /**
         * true 展示更多获奖情况
         */
        public boolean showMoreHonor;
        /**
         * true 展示更多视频
         */
        public boolean showMoreVideo;
    }

    /**
     * 机构荣誉
     */
    public static class HonorsBean {
        /**
         * getTimeNew and getTime are both free-form strings. This class neither parses nor
         * compares them, so any date ordering of honours has to be done by the caller.
         */
        public String getTimeNew;
        public String uid;
        public String getTime;
        public String prize;
        public String game;
        public String works;
        /**
         * Held as a String rather than the int or boolean flags used elsewhere in this tree, so
         * any check on it must compare text.
         */
        public String isHide;
        public String remarks;
        /**
         * The only list-valued field of an honour. It is null until assigned, so it should be
         * null-checked before iterating.
         */
        public List<String> unit;
        public String author;

        /**
         * 成绩的uri
         */
        public String uri;

        /**
         * 分享链接url
         */
        public String worksUrl;
        /**
         * 证书图片
         */
        public String certificateImage;
        /**
         * 成绩的链接，当票状态为1的时候点击，这里的链接指向比赛。当票状态为2的时候点击，这里的链接指向是荣誉页面（本页）
         */
        public String gameUrl;
        /**
         * 获奖证书名称
         */
        public String certificateName;
        /**
         * 分享图片
         */
        public String shareImage;
        /**
         * 分数
         */
        public String score;
        /**
         * 证书编号
         */
        public String certificateNo;
    }

    /**
     * 艺匠成员
     */
    public static class MemberListBean {
        /**
         * 头像
         */
        public String photo;
        /**
         * 身份
         */
        public String jobTitle;
        /**
         * 艺术工种
         */
        public String artists;
        /**
         * 艺匠详情的链接
         */
        public String uri;
    }

    /**
     * 最新上册课程
     */
    public static class NewCourseBean {
        /**
         * 封面
         */
        public String cover;
        /**
         * 课程名称
         */
        public String name;
        /**
         * 上架时间
         */
        public String createTime;
        /**
         * 课程详情的链接
         */
        public String uri;
        /**
         * 总节数
         */
        public String duration;
    }

    /**
     * 艺匠报道列表
     */
    public static class ReportsBean {
        /**
         * 标题
         */
        public String title;
        /**
         * 封面图片
         */
        public String cover;
        /**
         * 打围观数
         */
        public int readNum;
        /**
         * 来源
         */
        public String source;
        /**
         * 艺匠报道的链接
         */
        public String id;
    }

    /**
     * Like ReportsBean, its id field holds what its doc calls a link. It is kept as an opaque
     * string and nothing here parses it as a number.
     */
    public static class MasterpiecesBean {
        /**
         * 大师作品链接
         */
        public String id;
        /**
         * 封面
         */
        public String cover;
        /**
         * 标题
         */
        public String title;
    }
    /**
     * Elements of BasicInfoBean.adList. The entries carry no position or weight field, so the
     * order of that list is the only display order available.
     */
    public static class AdListBean {
        /**
         * 广告跳转链接
         */
        public String url;
        /**
         * 图片地址
         */
        public String image;
    }

    /**
     * 视频直播的数据
     */
    public static class LiveDataBean{
        /**
         *  是否有直播，0否1是
         */
        public int hasLive;
        /**
         *  直播间信息
         */
        public LiveRoomInfoBean liveRoomInfo;
    }

    /**
     * 直播间信息
     */
    public static class LiveRoomInfoBean {
        /**
         * 直播状态：0正在直播，1预告，2回播，3结束,200失败
         */
        public int roomStatus;
        /**
         * 直播间号
         */
        public int roomNum;
        /**
         * 封面图
         */
        public String cover;
        /**
         * 标题
         */
        public String title;
        /**
         * 播放链接
         */
        public String playUrl;
        /**
         * 预告ID
         */
        public String previewId;
        /**
         * 作者
         */
        public AuthorBean author;
        /**
         * 是否设置开播提醒
         */
        public int isSetRemind;
    }

    /**
     * 作者信息
     */
    public static class AuthorBean {
        /**
         * 头像
         */
        public String headImage;
        /**
         * 昵称
         */
        public String nickname;
        /**
         * 用户简介
         */
        public String profile;
        /**
         * Kept as a String like the other uri fields in this tree, and null until assigned.
         */
        public String uri;
    }
}
