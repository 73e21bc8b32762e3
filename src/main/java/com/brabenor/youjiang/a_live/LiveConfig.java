/*
 * Holds shared live-room constants: a role enum, the integer codes that tag each kind of live chat
 * message, and two static strings. The codes are plain ints, not an enum, so code that branches on
 * them compares against these values and needs its own handling for any code not listed here.
 */
package com.brabenor.youjiang.a_live;

public class LiveConfig {
    /**
     * Four roles a live-room participant can have; declaration order fixes each constant's
     * ordinal.
     */
    public enum Role {
        OWNER,
        DIRECTOR,
        OFFSITE,
        BUYER
    }

    /**
     * The message-type codes are not contiguous, and values such as 5, 7 and 14 are not used here,
     * so a new code must be checked against every value in this class to avoid a duplicate.
     */
    public static final int WPTTIMLiveRoomChatDataType_Text = 1;
    public static final int WPTTIMLiveRoomChatDataType_directorText = 2;
    public static final int WPTTIMLiveRoomChatDataType_Praise = 3; // 点赞
    public static final int WPTTIMLiveRoomChatDataType_finish = 4; // 直播结束
    public static final int WPTTIMLiveRoomChatDataType_offerPrice = 6;
    public static final int WPTTIMLiveRoomChatDataType_auctionItem_paymentSuccess = 8; // 一口价成功。
    public static final int WPTTIMLiveRoomChatDataType_share = 9;
    public static final int WPTTIMLiveRoomChatDataType_follow = 10;
    public static final int WPTTIMLiveRoomChatDataType_showShop = 11;
    public static final int WPTTIMLiveRoomChatDataType_JoinRoom = 12;// 进入房间
    public static final int WPTTIMLiveRoomChatDataType_RoomNumChanged = 13;// 房间人数变化
    public static final int WPTTIMLiveRoomChatDataType_middleBeat = 15;// 中稿锤
    public static final int WPTTIMLiveRoomChatDataType_focusStatusChanged = 18;// 是否被关注
    public static final int WPTTIMLiveRoomChatDataType_InspectionEnterRoom = 20;// 审核直播间邀请观众进入
    public static final int WPTTIMLiveRoomChatDataType_SwitchStream = 35;// 切换直播流
    public static final int WPTTIMLiveRoomChatDataType_LotteryWinning = 0x10000;// 中奖通知
    /**
     * Exactly one higher than LotteryWinning, which is written as a hex literal.
     */
    public static final int WPTTIMLiveRoomChatDataType_LotteryReceived = 0x10001;// 领奖成功
    public static final int WPTTIMLiveRoomChatDataType_RiskAlert = 9527;// 风险提醒
    public static final int WPTTIMLiveRoomChatDataType_LiveConvention = 88888; // 直播公约
    public static final int WPTTIMLiveRoomChatDataType_SpeechGuidanceBarrageList = 88887; // 直播话术
    public static final int WPTTIMLiveRoomChatDataType_ReconnectMessage = 99999; // 聊天室重连公告

    public static final int WPTTIMLiveRoomChatDataType_privateOrder = 535; //拍后交易预订单推送
    public static final int WPTTIMLiveRoomChatDataType_playUrlChanged = 536; //主播变动播放

    public static final int WPTTIMLiveRoomChatDataType_LiveState = 545; //直播状态
    public static final int WPTTIMLiveRoomChatDataType_LiveVideoState = 546; //直播视频状态
    public static final int WPTTIMLiveRoomChatDataType_ConnectionStateChange = 548; //连麦状态
    public static final int WPTTIMLiveRoomChatDataType_SmallAnchorPushStateChange = 549; //小主播断开推流的通知
    public static final int WPTTIMLiveRoomChatDataType_LotteryStatusChanged = 560; //抽奖状态
    public static final int WPTTIMLiveRoomChatDataType_LivePermissionsChange = 562; //直播权限变化
    /**
     * Declared after 562 although its value is 561, so the codes in this list are not in ascending
     * order.
     */
    public static final int WPTTIMLiveRoomChatDataType_LiveReward = 561;


    /**
     * Not final, so other code can reassign this warning text at runtime, and readers see whatever
     * was last assigned.
     */
    public static String riskAlert = "风险提醒：\n" +
            "请勿通过其他外部聊天工具进行沟通，包括微信、QQ等。更不要脱离有匠平台进行付款，以避免在交易中被骗导致钱款损失，平台无法保障到您的权益。";
    /**
     * Also non-final and never set in this class, so its value is whatever other code last
     * assigned to it.
     */
    public static String WPTTIMLIVE_USER_SIG = "";
}
