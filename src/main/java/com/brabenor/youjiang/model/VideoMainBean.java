/*
 * Describes one video item, with its author, comment list, ad fields and a nested list of further
 * items, and lets Android pass it between components as a Parcelable. writeToParcel flattens a
 * fixed subset of fields into a Parcel, and the Parcel constructor, reached through CREATOR, reads
 * them back in exactly the same order. AuthorInfoBean does the same for author entries, which
 * appear both as authorInfo and in likeUser. Fields outside that subset, such as the ad fields,
 * commentList, videoList, id and the exposure flags, are not parceled and come back at their Java
 * defaults.
 */
package com.brabenor.youjiang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoMainBean implements Parcelable {
    /**
     * Leaves every field at its Java default (null, 0 or false), for callers that fill the bean
     * through setters.
     */
    public VideoMainBean() {
    }

    /**
     * Reads values in the exact sequence writeToParcel writes them. A Parcel carries no field
     * names, so inserting, removing or reordering one read without mirroring it there shifts every
     * later value into the wrong field.
     */
    public VideoMainBean(Parcel in) {
        aid = in.readString();
        albumUri = in.readString();
        topTime = in.readString();
        lastAddTime = in.readString();
        videos = in.readString();
        title = in.readString();
        type = in.readInt();
        lastId = in.readString();
        vid = in.readString();
        videoUri = in.readString();
        coverPath = in.readString();
        videoPath = in.readString();
        coverWidth = in.readInt();
        coverHeight = in.readInt();
        coverImgW = in.readInt();
        coverImgH = in.readInt();
        content = in.readString();
        views = in.readInt();
        likes = in.readInt();
        shares = in.readInt();
        comments = in.readInt();
        // Each boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true, so isLike true goes out as 1 and returns as true.
        isLike = in.readByte() != 0;
        isFollow = in.readByte() != 0;
        isMyFans = in.readByte() != 0;
        isTop = in.readByte() != 0;
        isHide = in.readByte() != 0;
        isGoods = in.readByte() != 0;
        isRelation = in.readByte() != 0;
        isDel = in.readByte() != 0;
        isOnSale = in.readByte() != 0;
        forbidStrangeComment = in.readByte() != 0;
        createTime = in.readString();
        formatCreateTime = in.readString();
        updateTime = in.readString();
        // Nested parcelables are read with the class loader of their own class so the Parcel can
        // instantiate the app's classes; an authorInfo or goodsInfo that was written as null reads
        // back as null.
        authorInfo = in.readParcelable(AuthorInfoBean.class.getClassLoader());
        goodsInfo = in.readParcelable(GoodsInfoOld.class.getClassLoader());
        // Rebuilds the like list through AuthorInfoBean.CREATOR; a list written as null comes back
        // null rather than empty, and a list of three authors comes back as a new list of three.
        likeUser = in.createTypedArrayList(AuthorInfoBean.CREATOR);
        // showBlurImage and lastAid sit at the end of the stream, matching the last two writes in
        // writeToParcel.
        showBlurImage = in.readByte() != 0;
        lastAid = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild VideoMainBean instances from a
     * Parcel and to allocate arrays of them.
     */
    public static final Creator<VideoMainBean> CREATOR = new Creator<VideoMainBean>() {
        @Override
        public VideoMainBean createFromParcel(Parcel in) {
            return new VideoMainBean(in);
        }

        @Override
        public VideoMainBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new VideoMainBean[size];
        }
    };

    /**
     * 广告标题
     */
    private String adName;
    /**
     * adUrl, like adName and adCoverPath, is not written by writeToParcel, so a copy rebuilt from
     * a Parcel has all three ad fields null.
     */
    private String adUrl;

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * 广告图
     */
    private String adCoverPath;

    public String getAdCoverPath() {
        return adCoverPath;
    }

    public void setAdCoverPath(String adCoverPath) {
        this.adCoverPath = adCoverPath;
    }

    //评论信息
    private List<VideoCommentBean.DataBean> commentList;

    /**
     * commentList is held only in memory; it is neither written to nor read from a Parcel, so a
     * rebuilt copy has it null.
     */
    public List<VideoCommentBean.DataBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<VideoCommentBean.DataBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * videoList nests further VideoMainBean items inside this one; it is not parceled either, so a
     * rebuilt copy has it null.
     */
    private ArrayList<VideoMainBean> videoList;


    private String lastAid;

    public ArrayList<VideoMainBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<VideoMainBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Author record used for authorInfo and for each entry of likeUser; it parcels its own eight
     * fields so the outer bean can embed it with writeParcelable and writeTypedList.
     */
    public static class AuthorInfoBean implements Parcelable {


        private String nickname;

        private String headimgurl; //头像
        private String userinfoId;//作者信息
        private int orgStatus; //1 官方机构
        private String userinfoUri;

        private int rank;//作者排名
        private int isLiving;

        public int getIsLiving() {
            return isLiving;
        }

        public void setIsLiving(int isLiving) {
            this.isLiving = isLiving;
        }

        public int getOrgStatus() {
            return orgStatus;
        }

        public void setOrgStatus(int orgStatus) {
            this.orgStatus = orgStatus;
        }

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

        private int approveStatus; // 1未认证 2已认证(保存->认证时间、认证名称)  3已认证(去掉->认证时间、认证名称)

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

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nickname, headimgurl, userinfoId, orgStatus, userinfoUri, rank, isLiving and
         * approveStatus in that order; the Parcel constructor below must read the same eight
         * values in the same order with matching types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.headimgurl);
            dest.writeString(this.userinfoId);
            dest.writeInt(this.orgStatus);
            dest.writeString(this.userinfoUri);
            dest.writeInt(this.rank);
            dest.writeInt(this.isLiving);
            dest.writeInt(this.approveStatus);
        }

        /**
         * Empty author for callers that populate it through setters.
         */
        public AuthorInfoBean() {
        }

        /**
         * Protected, so outside code obtains instances from a Parcel through CREATOR; it reads the
         * eight values in the order writeToParcel wrote them.
         */
        protected AuthorInfoBean(Parcel in) {
            this.nickname = in.readString();
            this.headimgurl = in.readString();
            this.userinfoId = in.readString();
            this.orgStatus = in.readInt();
            this.userinfoUri = in.readString();
            this.rank = in.readInt();
            this.isLiving = in.readInt();
            this.approveStatus = in.readInt();
        }

        /**
         * Used by the outer bean's createTypedArrayList call for likeUser, and located by
         * readParcelable when authorInfo is read back.
         */
        public static final Creator<AuthorInfoBean> CREATOR = new Creator<AuthorInfoBean>() {
            @Override
            public AuthorInfoBean createFromParcel(Parcel source) {
                return new AuthorInfoBean(source);
            }

            @Override
            public AuthorInfoBean[] newArray(int size) {
                return new AuthorInfoBean[size];
            }
        };
    }

    private int goodsStatus; //1 未被公开推荐 2 审核中 3 推荐中 4 审核失败
    private String aid;//作者id
    private boolean isExample;//文档使用主要判断字段之一
    private String albumUri;
    private String topTime;//置顶时间
    private boolean isInfoExpand; //宝贝描述是否展开成全文 默认false为关闭
    private boolean haveAppearExposure; //视频是否上报过被展示的埋点了
    private boolean havePlayExposure; //视频是否上报过被播放的埋点了

    /**
     * The exposure flags live only in memory; they are not parceled, so a copy rebuilt from a
     * Parcel starts with both false.
     */
    public boolean isHaveAppearExposure() {
        return haveAppearExposure;
    }

    public void setHaveAppearExposure(boolean haveAppearExposure) {
        this.haveAppearExposure = haveAppearExposure;
    }

    public boolean isHavePlayExposure() {
        return havePlayExposure;
    }

    public void setHavePlayExposure(boolean havePlayExposure) {
        this.havePlayExposure = havePlayExposure;
    }

    /**
     * isInfoExpand, isExample and goodsStatus are also kept out of the Parcel stream, so they
     * reset to false or 0 on a rebuilt copy.
     */
    public boolean isInfoExpand() {
        return isInfoExpand;
    }

    public void setInfoExpand(boolean infoExpand) {
        isInfoExpand = infoExpand;
    }

    public boolean isExample() {
        return isExample;
    }

    public void setExample(boolean example) {
        isExample = example;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public boolean isRelation() {
        return isRelation;
    }

    public void setRelation(boolean relation) {
        isRelation = relation;
    }


    /**
     * id is a field apart from aid and vid and is not parceled, so a rebuilt copy has a null id.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAlbumUri() {
        return albumUri;
    }

    public void setAlbumUri(String albumUri) {
        this.albumUri = albumUri;
    }


    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getLastAddTime() {
        return lastAddTime;
    }

    public void setLastAddTime(String lastAddTime) {
        this.lastAddTime = lastAddTime;
    }

    private String lastAddTime;//最后一次添加视频时间


    private String videos;

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String lastId;//用于加载更多

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }


    private String vid;//视频字符ID，通过此ID获取视频数据  此处获取的是view 类型的视频


    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    private String videoUri;

    public String getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    private String coverPath;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    private int coverWidth;

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    private int coverHeight;

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    private int coverImgW; //备注图片格式 看时cover_path img_w
    private int coverImgH;//备注图片格式 看时

    /**
     * coverImgW and coverImgH are parceled as ints right after coverWidth and coverHeight, so all
     * four cover dimensions survive a Parcel round trip.
     */
    public int getCoverImgW() {
        return coverImgW;
    }

    public void setCoverImgW(int coverImgW) {
        this.coverImgW = coverImgW;
    }

    public int getCoverImgH() {
        return coverImgH;
    }

    public void setCoverImgH(int coverImgH) {
        this.coverImgH = coverImgH;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The counters are parceled as ints in the order views, likes, shares, comments; because all
     * four are ints, swapping two on one side only would silently exchange their values instead of
     * failing.
     */
    private int views;

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    private int likes;

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    private int shares;

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    private int comments;

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    private boolean isRelation; //是否有关联的商品  false无 true有
    private boolean isDel; //true 已删除 false正常
    private boolean isOnSale;
    private boolean forbidStrangeComment;

    private String createTime;
    private String formatCreateTime;
    private String updateTime;
    private AuthorInfoBean authorInfo;
    private GoodsInfoOld goodsInfo;
    private List<AuthorInfoBean> likeUser;
    /**
     * Starts false and is the only field in this class with an explicit initializer; it is
     * parceled near the end, after likeUser.
     */
    private boolean showBlurImage = false;


    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getLastAid() {
        return lastAid;
    }

    public void setLastAid(String lastAid) {
        this.lastAid = lastAid;
    }

    public boolean isShowBlurImage() {
        return showBlurImage;
    }

    public void setShowBlurImage(boolean showBlurImage) {
        this.showBlurImage = showBlurImage;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isMyFans() {
        return isMyFans;
    }

    public void setMyFans(boolean myFans) {
        isMyFans = myFans;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public boolean isOnSale() {
        return isOnSale;
    }

    public void setOnSale(boolean onSale) {
        isOnSale = onSale;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public boolean isForbidStrangeComment() {
        return forbidStrangeComment;
    }

    public void setForbidStrangeComment(boolean forbidStrangeComment) {
        this.forbidStrangeComment = forbidStrangeComment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    public void setFormatCreateTime(String formatCreateTime) {
        this.formatCreateTime = formatCreateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public AuthorInfoBean getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfoBean authorInfo) {
        this.authorInfo = authorInfo;
    }

    public GoodsInfoOld getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoOld goodsInfo) {
        this.goodsInfo = goodsInfo;
    }


    public List<AuthorInfoBean> getLikeUser() {
        return likeUser;
    }

    public void setLikeUser(List<AuthorInfoBean> likeUser) {
        this.likeUser = likeUser;
    }

    private boolean isLike;//是否点赞
    private boolean isFollow;//是否关注我
    private boolean isMyFans;//是否是我关注的
    private boolean isTop;//是否置顶
    private boolean isHide;//宝贝是否隐藏
    private boolean isGoods;//是否披露宝贝

    /**
     * Writes the parceled subset in a fixed order that the Parcel constructor mirrors call for
     * call. Any field added here must be read at the same position there with the matching read
     * method.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.albumUri);
        dest.writeString(this.topTime);
        dest.writeString(this.lastAddTime);
        dest.writeString(this.videos);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.lastId);
        dest.writeString(this.vid);
        dest.writeString(this.videoUri);
        dest.writeString(this.coverPath);
        dest.writeString(this.videoPath);
        dest.writeInt(this.coverWidth);
        dest.writeInt(this.coverHeight);
        dest.writeInt(this.coverImgW);
        dest.writeInt(this.coverImgH);
        dest.writeString(this.content);
        dest.writeInt(this.views);
        dest.writeInt(this.likes);
        dest.writeInt(this.shares);
        dest.writeInt(this.comments);
        dest.writeByte(this.isLike ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMyFans ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRelation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOnSale ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forbidStrangeComment ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.formatCreateTime);
        dest.writeString(this.updateTime);
        // writeParcelable records the runtime class name before the object's own data, which is
        // how readParcelable picks the right CREATOR on the other side; a null value writes only a
        // null marker.
        dest.writeParcelable(this.authorInfo, flags);
        dest.writeParcelable(this.goodsInfo, flags);
        // writeTypedList writes the element count and then each AuthorInfoBean's fields without
        // class names, which is why the reading side must name AuthorInfoBean.CREATOR explicitly;
        // a null list is written as a count of -1.
        dest.writeTypedList(this.likeUser);
        dest.writeByte(this.showBlurImage ? (byte) 1 : (byte) 0);
        dest.writeString(this.lastAid);
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
