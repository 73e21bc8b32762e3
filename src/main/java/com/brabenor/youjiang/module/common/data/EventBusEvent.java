package com.brabenor.youjiang.module.common.data;

/**
 * Integer codes that tell event kinds apart on the event bus. Each value must stay unique. The
 * values 10–15 and 26–31 are unused, so new codes can't assume the numbering is continuous.
 */
public class EventBusEvent {


    public static final int REFRESH_ORDER_LIST = 1;//刷新订单界面状态
    public static final int PAY_SUCCESS = 2; //支付成功回调
    public static final int FOLLOW_CHANGE = 3; // 关注/取消关注 的状态 发生改变
    public static final int REDUCE_VIDEO_RECOMMEND = 4; // 推荐页 视频点赞/取消 后通知播放器状态改变
    public static final int REDUCE_VIDEO_FOLLOW = 5; //  关注页 视频点赞/取消 后通知播放器状态改变
    public static final int USER_CENTER_INDEX = 6; //  用户中心 进入播放器
    public static final int USER_CENTER_MORE_VIDEO = 7; //  用户中心 更多视频成功
    public static final int ALBUM_DETAIL_INDEX = 8; //  专辑详情 进入播放器
    public static final int SELLER_TOTAL_COUNT = 9; // 卖家订单总数
    public static final int VIDEO_DETAILS_SOLD_OUT = 16; // 视频详情下架成功
    public static final int BUYER_ORDER_SOLD_OUT = 17; // 买家 下架
    public static final int BUYER_ORDER_RED_POINT = 18; // 买家 买过的红点
    public static final int VIDEO_DETAIL_BUTTON = 19; // 动态详情 点赞 评论 购买
    public static final int VIDEO_SHARE_NUMBER = 20; // 数量的分享
    public static final int AUTHORISATION_MESSAGE = 21; // 认证的消息
    public static final int ORDER_REFUSE_SUC = 22; // 拒绝成功
    public static final int GOODS_RELATED = 23;
    public static final int GOODS_RELATED_INDEX = 24; // 商品详情拍过滤
    public static final int RECOMMEND_INDEX = 25; // 推荐页播放视频并发送动态id过滤
    public static final int RESERVATION_INDEX = 32; // 预约页播放视频并发送动态id过滤
    public static final int RECOMMEND_MORE_VIDEO = 33; // 推荐页更多视频
    public static final int RESERVATION_MORE_VIDEO = 34; // 预约页更多视频
    public static final int HOT_TOPIC_INDEX = 35; // 热门话题-推荐页进入播放器
    public static final int HOT_TOPIC_MORE_VIDEO = 36; // 热门话题-更多视频成功
    public static final int NEW_TOPIC_INDEX = 37; // 最新话题-推荐页进入播放器
    public static final int NEW_TOPIC_MORE_VIDEO = 38; //  最新话题-更多视频成功
}
