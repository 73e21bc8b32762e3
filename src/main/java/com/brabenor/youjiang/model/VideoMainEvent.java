/*
 * Holds a set of flags and counts for one video, identified by vid, that one part of the app fills
 * and another reads. The constructor sets seven booleans plus shareNum, and everything else is set
 * through setters after construction. All fields are private with plain getters and setters, so
 * the object is mutable and carries no logic of its own.
 */
package com.brabenor.youjiang.model;

import java.util.List;

public class VideoMainEvent {
    private String vid;
    //是否删除 true 执行删除 false 不执行删除
    private boolean isDel = false;
    private boolean isHide = false;
    private boolean isFollow = false;
    private boolean isLike = false;
    private boolean isTop = false;
    private boolean isGoods = false;
    private boolean isSell = false;
    /**
     * activeDelete and cancleHide are not constructor parameters; they stay false until their
     * setters are called.
     */
    private boolean activeDelete = false;
    private boolean cancleHide = false;
    /**
     * Unlike the other flags this one starts true, and the constructor does not touch it, so it
     * stays true unless setFinishEvent(false) is called.
     */
    private boolean isFinishEvent = true;

    /**
     * Null until setListComments is called; the constructor also leaves commentNum, price, likeNum
     * and fromPage at null or 0.
     */
    private List<VideoCommentBean.DataBean> listComments;  //评论列表

    private int commentNum;//评论个数

    private String price;//宝贝金额

    private int likeNum;
    private int fromPage;

    /**
     * Parameters come in the order isDel, isLike, isTop, isGoods, isFollow, isSell, isHide, which
     * differs from the field order. All seven are booleans, so swapping two still compiles. Field
     * initializers run before this body, so these arguments replace the false defaults.
     */
    public VideoMainEvent(boolean isDel, boolean isLike, boolean isTop, boolean isGoods, boolean isFollow, boolean isSell, boolean isHide,
                          int shareNum) {
        this.isDel = isDel;
        this.isLike = isLike;
        this.isTop = isTop;
        this.isGoods = isGoods;
        this.isFollow = isFollow;
        this.isSell = isSell;
        this.isHide = isHide;
        this.shareNum = shareNum;
    }

    /**
     * Declared after the constructor but still assigned by it; shareNum has no initializer, so
     * nothing overwrites the constructor's value.
     */
    private int shareNum;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public boolean isActiveDelete() {
        return activeDelete;
    }

    public void setActiveDelete(boolean activeDelete) {
        this.activeDelete = activeDelete;
    }

    /**
     * event 发送页面来源表示
     */
    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isGoods() {
        return isGoods;
    }

    public void setGoods(boolean goods) {
        isGoods = goods;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public boolean isCancleHide() {
        return cancleHide;
    }

    public void setCancleHide(boolean cancleHide) {
        this.cancleHide = cancleHide;
    }

    public boolean isFinishEvent() {
        return isFinishEvent;
    }

    public void setFinishEvent(boolean finishEvent) {
        isFinishEvent = finishEvent;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<VideoCommentBean.DataBean> getListComments() {
        return listComments;
    }

    public void setListComments(List<VideoCommentBean.DataBean> listComments) {
        this.listComments = listComments;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
