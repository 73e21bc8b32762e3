/*
 * Holds one user's profile behind private fields with a getter and setter for each. It covers
 * identity strings, four relationship booleans, a set of counts, and album permission and agent
 * values. Boolean properties use isX and setX accessor names, for example isFollow and setFollow.
 * Three fields have explicit starting values and the rest take Java defaults.
 */
package com.brabenor.youjiang.model;

public class ProfileBean {
    private String userinfoId; //加密Id
    private String userinfoUri; //加密Id
    private String headimgurl;
    private String nickname;
    private String signature;
    private String cover;

    private boolean isVerify; //是否是认证用户
    private boolean isFollow; //是否已关注
    private boolean isMyBlack; //是否在我的黑名单中
    private boolean isBlackMe; //是否把我拉黑了

    private int followNum; //关注数
    private int fansNum; //粉丝数
    private int videoNum; //展示的视频数
    private int hideVideoNum; //隐藏的视频数
    private int likeNum; //收藏的视频数
    private int commentNum; //评论数
    private int goodsNum; //商户小店的商品数
    private int albumNum;//个人相册的照片数量
    /**
     * This stays an int instead of a boolean because the two documented values pick which rule
     * applies. With 0, only artisan-identified users may edit. With 1, users without artisan
     * identity may also edit.
     */
    private int allowAddAlbum;//是否允许编辑个人相册，0表示需要艺匠身份才允许编辑，1表示没有艺匠身份允许编辑
    /**
     * An int with no documented values. It is exposed as getIsAgent and setIsAgent rather than as
     * a boolean pair.
     */
    private int isAgent;

    /**
     * These three initialisers make the defaults explicit. approveStatus starts as a non-null
     * string, so a read before any set returns a string rather than null. A later
     * setApproveStatus(null) can still make it null.
     */
    private boolean isShowSellerCenter = false;
    private int yjGrade = 0;
    /**
     * approveStatus is a String here, while other beans in this package hold approval status as an
     * int. Values taken from those beans must be converted before being stored.
     */
    private String approveStatus = "";
    private String yjId;

    public int getAlbumNum() {
        return albumNum;
    }

    public int getAllowAddAlbum() {
        return allowAddAlbum;
    }

    public void setAllowAddAlbum(int allowAddAlbum) {
        this.allowAddAlbum = allowAddAlbum;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public int getYjGrade() {
        return yjGrade;
    }

    public void setYjGrade(int yjGrade) {
        this.yjGrade = yjGrade;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The boolean getters follow the isX form and the setters drop the prefix, for example
     * setVerify. Tools that map by JavaBean accessor names see the properties as verify, follow,
     * myBlack, blackMe and showSellerCenter.
     */
    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isMyBlack() {
        return isMyBlack;
    }

    public void setMyBlack(boolean myBlack) {
        isMyBlack = myBlack;
    }

    public boolean isBlackMe() {
        return isBlackMe;
    }

    public void setBlackMe(boolean blackMe) {
        isBlackMe = blackMe;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getHideVideoNum() {
        return hideVideoNum;
    }

    public void setHideVideoNum(int hideVideoNum) {
        this.hideVideoNum = hideVideoNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getYjId() {
        return yjId;
    }

    public void setYjId(String yjId) {
        this.yjId = yjId;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public boolean isShowSellerCenter() {
        return isShowSellerCenter;
    }

    public void setShowSellerCenter(boolean showSellerCenter) {
        isShowSellerCenter = showSellerCenter;
    }
}
