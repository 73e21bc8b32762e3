/*
 * Integer event codes, passed as the first argument of EventBusModel so that one message type can
 * stand for many events; a receiver tells events apart by comparing getEvent() with these
 * constants.
 */
package com.brabenor.yjlibrary.model;

/**
 * The values do not follow declaration order. They run from 2 to 69 with gaps, and
 * BUYER_ORDER_RED_POINT (18) sits near the end. All 39 values are currently distinct, so scan the
 * whole list, not just the last line, before choosing a number for a new code.
 */
public class EventBusEvent {
    public static final int PAY_SUCCESS = 2;            // 购买成功
    public static final int FOLLOW_CHANGE = 3;          // 关注变化
    public static final int REDUCE_VIDEO_RECOMMEND = 4; // 推荐微拍标题滚动收缩
    public static final int REDUCE_VIDEO_FOLLOW = 5; // 关注微拍标题滚动收缩
    public static final int USER_CENTER_INDEX = 6;      // 用户中心微拍标题滚动收缩
    public static final int USER_CENTER_MORE_VIDEO = 7; // 用户中心微拍更多
    public static final int ALBUM_DETAIL_INDEX = 8;     // 微拍详情专场标题滚动收缩
    public static final int VIDEO_DETAILS_SOLD_OUT = 16; //详情页售完
    public static final int VIDEO_DETAIL_BUTTON = 19; //微拍详情广告切换
    public static final int VIDEO_SHARE_NUMBER = 20; //微拍详情转发数量
    public static final int AUTHORISATION_MESSAGE = 21; //授权消息
    /**
     * RESERVATION and RECOMMEND codes interleave: 32 and 34 here, 25 and 33 below.
     */
    public static final int RESERVATION_INDEX = 32;         // 微拍直播标题滚动收缩
    public static final int RESERVATION_MORE_VIDEO = 34;    // 预约微拍更多
    public static final int RECOMMEND_INDEX = 25;           // 微拍推荐标题滚动收缩
    public static final int RECOMMEND_MORE_VIDEO = 33;      // 推荐微拍更多
    public static final int HOT_TOPIC_INDEX = 35;           // 热门话题标题滚动收缩
    public static final int HOT_TOPIC_MORE_VIDEO = 36;      // 热门话题更多
    public static final int NEW_TOPIC_INDEX = 37;           // 最新话题标题滚动收缩
    public static final int NEW_TOPIC_MORE_VIDEO = 38;      // 最新话题更多
    public static final int SMALL_ANCHOR_REJECT = 39;       // 小主播拒绝
    public static final int SMALL_ANCHOR_ACCEPT = 40;       // 小主播开始
    public static final int SMALL_ANCHOR_EXIT   = 41;       // 退出小主播
    /**
     * Numbering jumps from 41 to 50 here, then drops back to 48 and 49.
     */
    public static final int VIDEO_UPLOAD_STOP = 50;         // 取消上传
    public static final int VIDEO_URL_CHANGE = 48; // 视频地址变化
    public static final int NOT_DIRECTOR_PERMISSIONS = 49; // 当前用户不是老行者
    public static final int REFRESH_MANAGER_MEMBER = 51; // 刷新管理者列表
    public static final int CLOSE_FLOAT_WINDOW  = 52;  // 关闭悬浮窗
    public static final int APP_IS_FOREGROUND=53;//传递app是否在前台
    public static final int SHOW_FLOAT_WINDOW=54;//显示悬浮窗
    public static final int ClOSE_FACE_AUTH=55;//关闭主播认证
    public static final int FACE_AUTH_SUCCESS=56;//人脸认证成功
    public static final int TENCENT_FACE_AUTH=57;//腾讯人脸认证
    public static final int BUYER_ORDER_RED_POINT=18;//buyer账号我的拍卖订单小红点
    public static final int GOODS_MANAGE_DIALOG=64;//商品管理弹窗
    public static final int CLOSE_LOTTERY_DIALOG=65;//抽奖弹窗
    public static final int VIDEO_AT_USER=66;//@用户
    public static final int VIDEO_AT_USER_CANCEL=67;//@用户删除/取消
    public static final int IMAGE_BROWSE_BACK=68;//图片浏览返回
    public static final int PAY_COURSE_SUCCESS=69;//课程支付成功

}
