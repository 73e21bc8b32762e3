/*
 * Holds the app's server endpoint URLs as mutable static strings and fills them all in one pass.
 * The URL fields start out null; setHostAddress reads the host prefix from BaseData.hostAddress
 * once and appends a fixed path to it for each field. Callers must therefore run it after that
 * host is set and before reading any URL. Two message upload-token URLs take their prefix from
 * Constant.serverOverride() or a fixed fallback host instead, and the album description page is a
 * complete fixed URL. Calling setHostAddress again rebuilds the fields from the current host,
 * unless a loaded patch takes over the call.
 */
package com.brabenor.youjiang.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.youjiang.base.BaseData;

/**
 * Never instantiated for its state: everything is static, so one set of URLs is shared across the
 * process. Because the fields are not final, any code can overwrite one between calls to
 * setHostAddress.
 */
public class RequestConfig {

    /**
     * Assigned partway through setHostAddress from the user/search-artisan path. Unlike its
     * neighbours, it carries no label.
     */
    public static String SEARCH_ARTISAN;

    /**
     * Null until setHostAddress runs. With host prefix H it becomes H followed by
     * app/v1.0/address/get-list. The path has no leading slash, so any separator between host and
     * path has to come from the end of H.
     */
    public static String GENERAL_MY_ADDRESS_LIST_URL; //我的收货地址列表

    /**
     * Built from the address/add path. The del, edit and set-default fields below share the same
     * address segment and differ only in the last part.
     */
    public static String GENERAL_MY_ADDR_ADD_URL; //添加收货地址

    public static String GENERAL_MY_ADDR_DEL_URL; //删除收货地址

    public static String GENERAL_MY_ADDR_EDIT_URL; //编辑修改收货地址

    public static String GENERAL_MY_ADDR_SET_DEFAULT_URL; //设置默认地址

    /**
     * Lives under the order segment rather than address: H plus app/v1.0/order/edit-order-address.
     */
    public static String ORDER_ADDR_EDIT_URL; //修改订单地址

    public static String GET_PROTOCOL_URL; //获取协议

    public static String GENERAL_LOGIN_URL; //登录

    /**
     * Uses user/send-code. The login variant below uses the separate user/send-login-code path, so
     * the two must not be swapped.
     */
    public static String GENERAL_SEND_MSG_URL; /*发送验证码*/

    public static String GENERAL_SEND_LOGIN_MSG_URL; /*发送登录验证码*/

    public static String GENERAL_MUSIC_GET_LIST;  /*音乐列表*/

    /**
     * Built from app/init under the same app segment as the protocol, version and app-store
     * fields.
     */
    public static String GENERAL_APP_INIT;  /*平台各个参数初始化*/

    public static String GENERAL_MUSIC_GET_DETAILS;  /*音乐详情*/

    public static String GENERAL_MUSIC_GET_SEARCH_LIST;  /*或者搜索音乐列表*/

    public static String GENERAL_MUSIC_POST_USED_RECORD;  /*添加音乐使用记录*/

    /**
     * Built from the host prefix using upload/get-token, unlike the two message token fields that
     * follow.
     */
    public static String GENERAL_GET_TOKEN; /* 获取token*/

    /**
     * Ignores BaseData.hostAddress. The prefix is whatever Constant.serverOverride() returns when
     * that is non-null, otherwise the fixed fallback host, followed by app/v1.0/sign/t-image.
     */
    public static String GENERAL_GET_MESSAGE_IMG_TOKEN; /* 获取token*/

    /**
     * Same prefix rule as the image token, but the path already ends in a query string with
     * bType=im. Extra parameters must therefore be joined with an ampersand, not a question mark.
     */
    public static String GENERAL_GET_MESSAGE_VIDEO_TOKEN; /* 获取token*/

    /**
     * Back on the host prefix, using the upload/get-head-img-token path.
     */
    public static String GENERAL_GET_HEAD_TOKEN; /* 获取token*/

    public static String GENERAL_VIDEO_POST_ADD; /* 视频添加*/

    public static String GENERAL_VIDEO_POST_SHARE; /* 视频分享*/

    public static String GENERAL_MUSIC_GET_RECOMMEND_LIST; /*获取音乐页面推荐列表*/

    public static String GENERAL_VIDEO_GET_MY_LIST; /* 获取视频列表*/

    /**
     * Three fields carry the same label but point at different paths:
     * video/get-find-recommend-list, index/get-recommend-list and topic/get-index-list.
     */
    public static String GENERAL_VIDEO_GET_RECOMMEND_LIST; /* 首页发现*/

    public static String GENERAL_INDEX_GET_RECOMMEND_LIST; /* 首页发现*/

    public static String GENERAL_RECOMMEND_TOPIC_LIST; /* 首页发现*/

    /**
     * Built from album/get-recommend-list. The other album fields further down use the album
     * segment too.
     */
    public static String GENERAL_VIDEO_GET_RECOMMEND_ALBUM; /* 专辑首页推荐列表*/

    public static String GENERAL_VIDEO_GET_DETAIL; /*获取视频详情*/

    public static String GENERAL_COMMENT_GET_LIST; /*获取评论列表*/

    public static String GENERAL_COMMENT_POST_ADD; /*添加评论*/

    public static String GENERAL_COMMENT_POST_DELETE; /*删除评论*/

    public static String GENERAL_COMMENT_POST_LIKE; /*添加喜欢*/

    public static String GENERAL_COMMENT_POST_LIKE_DELETE; /*取消喜欢*/

    public static String GENERAL_VIDEO_GET_MY_FOLLOW_LIST; /*关注页面获取视频列表*/

    public static String GENERAL_COMMENT_POST_FOLLOW_DELETE; /*取消关注*/

    public static String GENERAL_COMMENT_POST_FOLLOW_ADD; /*添加关注*/

    public static String GENERAL_COMMENT_GET_FOLLOW_MY_LIST; /*获取我关注的人列表*/

    public static String GENERAL_COMMENT_GET_FANS_MY_LIST; /*获取我的粉丝列表*/

    public static String GENERAL_COMMENT_GET_DETELE_FANS; /*删除我的粉丝*/

    public static String GENERAL_COMMENT_GET_ADD_BLACK; /*加入黑名单*/

    /**
     * Uses message/enter-get-chat-content. The next field uses message/get-chat-content, so the
     * two labels match but the endpoints differ.
     */
    public static String GENERAL_COMMENT_GET_MESSAGE_LIST; /*获取聊天列表*/

    public static String GENERAL_COMMENT_GET_MESSAGE_CHAT_LIST; /*获取聊天列表*/

    /**
     * Built from message/polling-new-chat; the content itself comes from the get-new-chat-content
     * field below.
     */
    public static String GENERAL_COMMENT_GET_NEW_CHAT; /*判断是否有新的聊天内容*/

    public static String GENERAL_COMMENT_GET_NEW_CHAT_CONTENT; /*获取新的聊天内容*/

    public static String GENERAL_COMMENT_POST_RULE; /*判断是否能聊天规则*/

    public static String GENERAL_COMMENT_POST_MESSAGE_ADD; /*添加聊天信息*/

    /**
     * Uses message/del-chat, while the following field uses message/del. The two are separate
     * endpoints despite similar labels.
     */
    public static String GENERAL_COMMENT_POST_DETELE_MESSAGE_SESSION; /*删除聊天内容*/


    public static String GENERAL_COMMENT_GET_DELETE_MESSAGE; /*删除聊天词句*/

    public static String GENERAL_COMMENT_GET_DETELE_BLACK; /*移除黑名单*/

    /**
     * Built from message/add-shield, which is distinct from the user/add-black path used for the
     * blacklist field above.
     */
    public static String GENERAL_COMMENT_POST_SHIELDING; /*加入屏蔽*/

    public static String GENERAL_COMMENT_GET_BLACK_LIST; /*黑名单列表*/


    /**
     * Built from dynamic/list, the only field under the dynamic segment.
     */
    public static String GENERAL_DYNAMIC_LIST; /*获取动态列表*/

    public static String GENERAL_NOTIFY_LIST; /*获取 * @ 列表*/

    /**
     * Uses message/get-chat-list-new, not the chat-content paths above.
     */
    public static String GENERAL_MESSAGE_SESSION_LIST; /*消息会话列表*/


    public static String GENERAL_MESSAGE_NOTIFY; /*通知列表*/

    public static String GENERAL_MESSAGE_NOTIFY_DETAIL; /*通知详情列表*/

    /**
     * The path is video/get-online-goods, under the video segment rather than user as the name
     * suggests.
     */
    public static String GENERAL_MY_USER_LIST; /*在售商品视频列表*/

    public static String GENERAL_USER_CASE_LIST; /*用户案列视频列表*/

    public static String GENERAL_VIDEO_MY_HIDE_LIST; /*我的隐藏视频列表*/

    public static String GENERAL_VIDEO_ADD_TOP; /*添加置顶作品*/

    public static String GENERAL_VIDEO_DELETE_TOP; /*取消置顶作品*/

    public static String GENERAL_VIDEO_HIDE; /*隐藏视频*/

    public static String GENERAL_VIDEO_SHOW; /*解除视频隐藏*/

    public static String GENERAL_VIDEO_DELETE; /*删除视频*/

    public static String GENERAL_MY_LIKE_LIST; /*我点赞的列表*/

    /**
     * Built from video/get-my-goods-list; compare the online-goods path used a few fields earlier.
     */
    public static String GENERAL_VIDEO_GOODS_LIST; /*获取在售商品和视频列表*/

    public static String GENERAL_USER_SET_PROFILE; /*编辑用户基本信息*/

    public static String GENERAL_USER_SET_AVATAR; /*设置用户头像*/

    public static String GENERAL_USER_SET_COVER; /*用户设置封面*/

    public static String GENERAL_USER_SET_FORBID_RULE; /*用户禁言设置*/

    public static String GENERAL_USER_GET_FORBID_RULE; /*获取用户禁言设置*/

    public static String GENERAL_USER_GET_NEW_MSG_COUNT; /*消息未读数量*/

    public static String GENERAL_PICK_UP_GOODS_DETAILS; /*获取商品详情*/

    public static String GENERAL_GOODS_DOWN_SALE; /*下架商品*/

    public static String GENERAL_GOODS_UP_SALE; /*上架商品*/

    /**
     * Uses goods/get-stock-num. A separate get-stock-num-new path is kept in another field further
     * down.
     */
    public static String GENERAL_GOODS_STOCK_NUMBER; /*编辑库存更新后的数字*/

    public static String GENERAL_ADD_GOODS; /*添加商品*/

    public static String GENERAL_GET_PRE_ORDER; /*获取预下单地址数据*/

    public static String GENERAL_ORDER_BUY; /*立即购*/

    public static String GENERAL_COMPLAINT_CATEGORY; /*投诉类别*/

    public static String SUBMIT_COMPLAINT; /*提交投诉*/

    /**
     * Built from remind/add; its counterpart uses remind/del.
     */
    public static String GENERAL_REMIND_ADD; /*提醒买家填写收货地址*/

    public static String GENERAL_REMIND_DAL; /*删除提醒买家填写收货地址*/

    public static String GENERAL_ORDER_LIST; /*卖家商品订单列表*/

    public static String GENERAL_BUYERS_ORDER_LIST; /*买家商品订单列表*/

    public static String GENERAL_BUYERS_APPRAISE; /*订单评价*/

    /**
     * Shares its label with the remind/add field but is built from seller/remind-add-address
     * instead.
     */
    public static String GENERAL_BUYERS_ADD_ADDRESS; /*提醒买家填写收货地址*/

    public static String GENERAL_BUYERS_BIND_PHONE; /*绑定手机号*/

    public static String GENERAL_VERIFY_PHONE; /*验证手机号*/

    public static String GENERAL_BUYERS_SELLER_REFUSE_TAKE_ORDER; /*拒绝接单*/

    public static String GENERAL_CONFIRM_DELIVER; /*确定发货*/

    public static String GENERAL_DELIVER_DETAIL; /*发货详情*/

    public static String GENERAL_COMMON_DELIVERY; /*获取常用的物流列表*/

    public static String GENERAL_GET_ALL_DELIVERY; /*获取所有物流列表*/

    public static String GENERAL_GET_SAVE_USER_COM_DELIVERY; /*保存常用物流*/

    /**
     * Sits under the order segment as order/get-logistics-detail, not under seller with the other
     * delivery fields.
     */
    public static String LOGISTICS_DETAIL; /*物流详情*/

    public static String GET_BALANCE; /*获取用户余额*/

    public static String GET_BALANCE_HISTORY; /*获取用户余额记录*/

    /**
     * Built from user/get-yjcoin-logs, while the balance history and balance detail fields use the
     * order segment.
     */
    public static String GET_YJCOIN_LOGS; /*获取用户悦匠币明细*/

    public static String GET_BALANCE_DETAIL; /*用户余额详情*/

    /**
     * Uses seller/get-buyer-order-list. The next field mirrors it with
     * buyer/get-seller-order-list.
     */
    public static String GENERAL_SELLER_GET_BUYER_ORDER_LIST; /*查询卖家购买订单列表*/

    public static String GENERAL_GET_SELLER_ORDER_LIST; /*查询卖家订单列表*/

    public static String GENERAL_GET_ADD_CONFIG; /*获取添加商品配置*/

    public static String GET_SELLER_ORDER_COUNT; /*查询卖家订单数量*/

    public static String GET_SELLER_AUTHORIZATION_DETAIL; /*工匠详情*/

    public static String GET_SELLER_AUTHORIZATION_STATUS; /*工匠认证状态*/

    public static String GET_AUTHORIZATION_INTRO_IMAGE; /*工匠认证说明列表*/

    public static String GET_CHECK_APPROVE_STATUE_STATUS; /*修改工匠信息前接口*/

    /**
     * The path segment is buyer/detail-order; the next field uses seller/detail-order.
     */
    public static String GENERAL_BUYER_GET_ORDER_DETAILS; /*查询卖家订单详情*/

    public static String GENERAL_SELLER_GET_ORDER_DETAILS; /*查询买家订单详情*/

    public static String GENERAL_BUYER_GET_CHECK_RECEIVE_ADDRESS; /*买家查询是否有收货地址*/

    public static String GENERAL_BUYER_DELAY_RECEIVE; /*买家延迟收货*/

    public static String GENERAL_BUYER_RECEIVE; /*买家确认收货*/

    /**
     * Built from pay/pay. POST_ORDER_PAY_URL is assigned the same path, so the two strings end up
     * equal.
     */
    public static String GET_PAY_URL; /*购买商品或者定基地址*/

    public static String GET_BOND_PAY_URL; /*保证金支付*/

    public static String GET_APPLY_REFUND; /* 申请退款*/

    public static String GET_YJ_ID; /* 获取悦匠id*/

    /**
     * Every topic field from here on is built from a path that begins with a slash, as are many
     * later fields.
     */
    public static String GET_TOPIC_DETAIL; /* 获取话题详情*/

    public static String GET_TOPIC_SHARE_PARAM; /* 获取话题分享页详情*/

    public static String GET_TOPIC_HTML; /* 获取话题详情介绍*/

    public static String GET_TOPIC_HOT_VIDEO; /* 获取话题热榜图片墙*/

    public static String GET_TOPIC_NEW_VIDEO; /* 获取话题最新图片墙*/

    public static String POST_ORDER_PAY_URL; /*获取支付地址*/

    public static String GET_APP_STORE_URL; /*获取应用商店地址*/

    /**
     * Uses app/get-version. The separate check-version field further down uses app/check-version.
     */
    public static String GET_VERSION; /*是否上线版本配置*/

    public static String POST_VIDEO_STATICS; /*添加上传视频统计*/

    public static String POST_GOODS_ADD_CHECK; /*限制用户添加商品*/

    /**
     * Despite its name, the path is video/add-black.
     */
    public static String GET_REDUCE_SIMILAR_VIDEO; /*拉入黑名单*/

    public static String POST_CHECK_VIDEO_PERMISSION; /*校验发布视频权限*/

    public static String GET_CHECK_LONG_VIDEO_PERMISSION; /*校验长视频权限*/

    public static String POST_CHECK_RESERVE_PERMISSION; /*校验是否允许销售*/

    /**
     * Assigned from BaseData.hostAddress read directly rather than the local copy taken at the
     * start of setHostAddress. Nothing in that method reassigns the host between the two reads.
     */
    public static String POST_CHECK_ALLOW_SET; /* 账号设置权限开关*/

    public static String GET_SHARED_INFO; /* 获取活动基本信息*/

    public static String GET_SHARED_MATERIAL; /* 获取活动分享素材*/

    public static String GET_SHARED_PERSON_INFO; /* 获取分享人的信息*/

    public static String GET_SHARED_VIDEO_IMG; /* 获取作品分享图*/

    public static String GET_SHARED_USER_IMG; /* 获取主界面分享图*/

    public static String GET_SHARED_ALBUM_IMG; /* 获取专辑分享图*/

    public static String GET_SHARED_TOPIC_IMG; /* 获取话题分享图*/

    public static String GET_RELATION; /* 获取是否还可以添加关联商品*/

    public static String GET_USER_BASE_INFO; /* 获取用户基本信息*/

    public static String GET_SHARE_SUCCESS; /* 返回分享成功*/

    public static String GET_CHECK_STAGE_NAME; /* 检测艺名是否重复*/

    public static String POST_APPROVE_APPLY; /* 申请认证接口*/

    public static String POST_APPROVE_APPLY_BASE_INFO; /* 提交工匠基本信息*/

    public static String POST_APPROVE_APPLY_CARD_INFO; /* 提交认证申请*/

    public static String POST_ARTISAN_PAY; /* 工匠支付保证金*/

    /**
     * Uses pay/v1.0 instead of app/v1.0 as the path prefix: H plus pay/v1.0/pay/pay-return-query.
     */
    public static String GET_PAY_RESULT; /* 获取支付结果*/

    /**
     * Built from order/get-each-state-counts.
     */
    public static String GET_STATE_COUNTS; /* 获取订单状态数*/

    public static String GET_ALBUM_DELETE; /* 删除专辑*/

    public static String GET_TOP_ALBUM; /* 置顶专辑*/

    public static String GET_DETELE_TOP_ALBUM; /* 取消置顶专辑*/

    public static String GET_ADD_ALBUM; /*新建专辑*/

    public static String GET_ALBUM_LIST; /*专辑列表*/

    public static String GET_ALBUM_DETAIL; /* 获取专辑详情*/

    public static String GET_ALBUM_ADD_VIDEOS; /*获取添加到专辑视频列表*/

    public static String GET_ADD_VIDEOS_TO_ALBUM; /* 添加视频到专辑*/

    public static String POST_DELETE_VIDEO_FROM_ALBUM; /* 删除专辑视频*/

    public static String POST_ALBUM_SORT_VIDEO; /* 专辑视频排序*/

    public static String POST_EDIT_ALBUM; /* 编辑专辑*/

    public static String GET_SHARE_ALBUM_PARAMS; /* 分享专辑参数*/

    /**
     * Assigned a complete fixed URL, so changing BaseData.hostAddress has no effect on it.
     */
    public static String GET_VIDEO_ALBUM_DESCRIPTION; /* 专辑分享解释*/

    public static String GET_CHECK_VERSION; /* 检测版本*/

    /**
     * The path begins with a slash and ends in get-stock-num-new; compare the older get-stock-num
     * field.
     */
    public static String GET_GOOD_STOCK_NUM_NEW; /* 获取关联商品可用库存*/

    public static String GET_SHARE_CALL_BACK_SUCCESS; /* 分享回调成功*/

    public static String GET_ORDER_TICKET_LIST; /* 开票记录*/

    public static String GET_VIDEO_DISCOVER_NOT_FOLLOW; /* 获取推荐关注列表*/

    public static String GET_REFUSE_REASON; /* 获取拒绝接单原因*/

    /**
     * Built from /app/v1.0/goods/add-stock.
     */
    public static String GET_GOOD_ADD_STOCK; /* 判断是添加库存*/

    public static String GET_NUM_IS_ALLOW_RELATE_GOODS; /* 获取是否可添加商品*/

    public static String GET_RELATED_GOODS; /* 获取已经的关联商品*/

    public static String GET_RECOMMEND_GOODS; /* 获取推荐商品*/

    public static String ADD_SHARE_RELATION; /* 分享绑定关系*/

    public static String POST_CHECK_VIDEO_STATUS; /* 检测视频是否删除*/

    public static String GET_REWARD_AMOUNT; /* 获取打赏金额*/

    public static String GET_LIST_REWARD; /* 获取打赏金额列表*/

    /**
     * Also under the pay/v1.0 prefix, written with a leading slash: H plus /pay/v1.0/pay/payment.
     */
    public static String POST_REWARD_PAY; /* 打赏支付*/

    /**
     * Built from /app/v1.0/reward/open, next to the reward-amount and list-reward paths.
     */
    public static String GET_REWARD_OPEN; /* 获取打赏开启状态*/

    public static String GET_GOODS_STORE_LIST; /* 获取预下单地址列表*/

    public static String GET_CHECK_GOODS_STORE_FUNCTION; /* 获取预下单地址功能状态*/

    public static String POST_OPEN_GOODS_STORE_FUNCTION; /* 开启预下单地址*/

    public static String POST_ADD_GOODS_STORE; /* 添加预下单地址*/

    public static String POST_UPDATE_GOODS_STORE; /* 修改预下单地址*/

    public static String GET_GOODS_STORE; /* 获取预下单地址*/

    public static String POST_DEL_GOODS_STORE; /* 删除下单地址*/

    /**
     * Built from /app/v1.0/ad/get-ads, the only field under the ad segment.
     */
    public static String GET_RECOMMEND_ADS; /* 获取广告数据*/

    public static String GET_BILLBOARD_LIST; /* 获取榜单列表*/

    /**
     * The path is /app/v1.0/topic/search.
     */
    public static String GET_TOPIC_TUIJIAN; /* 获取话题推荐*/

    /**
     * Stays null unless it is set from outside this class. While it is null, the proxy check at
     * the top of setHostAddress reports the call as unsupported, so the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigns each URL field by joining a constant path to a prefix. It returns nothing and throws
     * nothing for a null host. Run it again whenever BaseData.hostAddress changes, because the
     * fields hold the joined strings rather than reading the host on each use.
     */
    public static void setHostAddress(){
        // Robust hotfix hook: a loaded patch may replace this method
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8181, new Class[0], void.class).isSupported) {
            return;
        }
        // Read once into a local. A null host does not throw, because string concatenation turns
        // it into the text null, giving for example nullapp/v1.0/address/get-list.
        String app = BaseData.hostAddress;
        // Each assignment depends only on app and constant text, so these lines can be reordered
        // without changing any result.
        GENERAL_MY_ADDRESS_LIST_URL= app + "app/v1.0/address/get-list"; //我的收货地址列表
        GENERAL_MY_ADDR_ADD_URL= app + "app/v1.0/address/add"; //添加收货地址
        GENERAL_MY_ADDR_DEL_URL= app + "app/v1.0/address/del"; //删除收货地址
        GENERAL_MY_ADDR_EDIT_URL= app + "app/v1.0/address/edit"; //编辑修改收货地址
        GENERAL_MY_ADDR_SET_DEFAULT_URL= app + "app/v1.0/address/set-default"; //设置默认地址
        ORDER_ADDR_EDIT_URL= app + "app/v1.0/order/edit-order-address"; //修改订单地址
        GET_PROTOCOL_URL= app + "app/v1.0/app/get-protocol"; //获取协议
        GENERAL_LOGIN_URL= app + "app/v1.0/user/login"; //登录
        GENERAL_SEND_MSG_URL= app + "app/v1.0/user/send-code"; /*发送验证码*/
        GENERAL_SEND_LOGIN_MSG_URL= app + "app/v1.0/user/send-login-code"; /*发送登录验证码*/
        GENERAL_MUSIC_GET_LIST= app + "app/v1.0/music/get-list";  /*音乐列表*/
        GENERAL_APP_INIT= app + "app/v1.0/app/init";  /*平台各个参数初始化*/
        GENERAL_MUSIC_GET_DETAILS= app + "app/v1.0/music/get-detail";  /*音乐详情*/
        GENERAL_MUSIC_GET_SEARCH_LIST= app + "app/v1.0/music/get-search-list";  /*或者搜索音乐列表*/
        GENERAL_MUSIC_POST_USED_RECORD= app + "app/v1.0/music/add-used-record";  /*添加音乐使用记录*/
        GENERAL_GET_TOKEN= app + "app/v1.0/upload/get-token"; /* 获取token*/
        // Calls Constant.serverOverride() twice: once to test for null and once to use the result.
        // For example, an override X yields X followed by app/v1.0/sign/t-image.
        GENERAL_GET_MESSAGE_IMG_TOKEN= (Constant.serverOverride() != null ? Constant.serverOverride() : "https://api.shop-host.example/") + "app/v1.0/sign/t-image"; /* 获取token*/
        // The bType=im query is baked into the stored string here.
        GENERAL_GET_MESSAGE_VIDEO_TOKEN= (Constant.serverOverride() != null ? Constant.serverOverride() : "https://api.shop-host.example/") + "app/v1.0/qiniu/upload-token?bType=im"; /* 获取token*/
        GENERAL_GET_HEAD_TOKEN= app + "app/v1.0/upload/get-head-img-token"; /* 获取token*/
        GENERAL_VIDEO_POST_ADD= app + "app/v1.0/video/add"; /* 视频添加*/
        GENERAL_VIDEO_POST_SHARE= app + "app/v1.0/video/share"; /* 视频分享*/
        GENERAL_MUSIC_GET_RECOMMEND_LIST= app + "app/v1.0/music/get-recommend-list"; /*获取音乐页面推荐列表*/
        GENERAL_VIDEO_GET_MY_LIST= app + "app/v1.0/video/get-my-list"; /* 获取视频列表*/
        GENERAL_VIDEO_GET_RECOMMEND_LIST= app + "app/v1.0/video/get-find-recommend-list"; /* 首页发现*/
        GENERAL_INDEX_GET_RECOMMEND_LIST= app + "app/v1.0/index/get-recommend-list"; /* 首页发现*/
        GENERAL_RECOMMEND_TOPIC_LIST= app + "app/v1.0/topic/get-index-list"; /* 首页发现*/
        GENERAL_VIDEO_GET_RECOMMEND_ALBUM= app + "app/v1.0/album/get-recommend-list"; /* 专辑首页推荐列表*/
        GENERAL_VIDEO_GET_DETAIL= app + "app/v1.0/video/get-detail"; /*获取视频详情*/
        GENERAL_COMMENT_GET_LIST= app + "app/v1.0/comment/get-list"; /*获取评论列表*/
        GENERAL_COMMENT_POST_ADD= app + "app/v1.0/comment/add"; /*添加评论*/
        GENERAL_COMMENT_POST_DELETE= app + "app/v1.0/comment/del"; /*删除评论*/
        GENERAL_COMMENT_POST_LIKE= app + "app/v1.0/like/add"; /*添加喜欢*/
        GENERAL_COMMENT_POST_LIKE_DELETE= app + "app/v1.0/like/del"; /*取消喜欢*/
        GENERAL_VIDEO_GET_MY_FOLLOW_LIST= app + "app/v1.0/video/get-my-follow-list"; /*关注页面获取视频列表*/
        GENERAL_COMMENT_POST_FOLLOW_DELETE= app + "app/v1.0/follow/del"; /*取消关注*/
        GENERAL_COMMENT_POST_FOLLOW_ADD= app + "app/v1.0/follow/add"; /*添加关注*/
        GENERAL_COMMENT_GET_FOLLOW_MY_LIST= app + "app/v1.0/follow/get-my-list"; /*获取我关注的人列表*/
        GENERAL_COMMENT_GET_FANS_MY_LIST= app + "app/v1.0/fans/get-my-list"; /*获取我的粉丝列表*/
        GENERAL_COMMENT_GET_DETELE_FANS= app + "app/v1.0/fans/del"; /*删除我的粉丝*/
        GENERAL_COMMENT_GET_ADD_BLACK= app + "app/v1.0/user/add-black"; /*加入黑名单*/
        GENERAL_COMMENT_GET_MESSAGE_LIST= app + "app/v1.0/message/enter-get-chat-content"; /*获取聊天列表*/
        GENERAL_COMMENT_GET_MESSAGE_CHAT_LIST= app + "app/v1.0/message/get-chat-content"; /*获取聊天列表*/
        GENERAL_COMMENT_GET_NEW_CHAT= app + "app/v1.0/message/polling-new-chat"; /*判断是否有新的聊天内容*/
        GENERAL_COMMENT_GET_NEW_CHAT_CONTENT= app + "app/v1.0/message/get-new-chat-content"; /*获取新的聊天内容*/
        GENERAL_COMMENT_POST_RULE= app + "app/v1.0/message/get-rule"; /*判断是否能聊天规则*/
        GENERAL_COMMENT_POST_MESSAGE_ADD= app + "app/v1.0/message/add-chat-content"; /*添加聊天信息*/
        GENERAL_COMMENT_POST_DETELE_MESSAGE_SESSION= app + "app/v1.0/message/del-chat"; /*删除聊天内容*/
        GENERAL_COMMENT_GET_DELETE_MESSAGE= app + "app/v1.0/message/del"; /*删除聊天词句*/
        GENERAL_COMMENT_GET_DETELE_BLACK= app + "app/v1.0/user/del-black"; /*移除黑名单*/
        GENERAL_COMMENT_POST_SHIELDING= app + "app/v1.0/message/add-shield"; /*加入屏蔽*/
        GENERAL_COMMENT_GET_BLACK_LIST= app + "app/v1.0/user/get-black-list"; /*黑名单列表*/
        GENERAL_DYNAMIC_LIST= app + "app/v1.0/dynamic/list"; /*获取动态列表*/
        GENERAL_NOTIFY_LIST= app + "app/v1.0/notify/get-my-list"; /*获取 * @ 列表*/
        GENERAL_MESSAGE_SESSION_LIST= app + "app/v1.0/message/get-chat-list-new"; /*消息会话列表*/
        GENERAL_MESSAGE_NOTIFY= app + "app/v1.0/message/get-system-notify-session"; /*通知列表*/
        GENERAL_MESSAGE_NOTIFY_DETAIL= app + "app/v1.0/message/get-system-notify-content"; /*通知详情列表*/
        GENERAL_MY_USER_LIST= app + "app/v1.0/video/get-online-goods"; /*在售商品视频列表*/
        GENERAL_USER_CASE_LIST= app + "app/v1.0/video/get-user-case-list"; /*用户案列视频列表*/
        GENERAL_VIDEO_MY_HIDE_LIST= app + "app/v1.0/video/get-my-hide-list"; /*我的隐藏视频列表*/
        GENERAL_VIDEO_ADD_TOP= app + "app/v1.0/video/add-top"; /*添加置顶作品*/
        GENERAL_VIDEO_DELETE_TOP= app + "app/v1.0/video/del-top"; /*取消置顶作品*/
        GENERAL_VIDEO_HIDE= app + "app/v1.0/video/hide"; /*隐藏视频*/
        GENERAL_VIDEO_SHOW= app + "app/v1.0/video/open"; /*解除视频隐藏*/
        GENERAL_VIDEO_DELETE= app + "app/v1.0/video/del"; /*删除视频*/
        GENERAL_MY_LIKE_LIST= app + "app/v1.0/like/get-my-list"; /*我点赞的列表*/
        GENERAL_VIDEO_GOODS_LIST= app + "app/v1.0/video/get-my-goods-list"; /*获取在售商品和视频列表*/
        GENERAL_USER_SET_PROFILE= app + "app/v1.0/user/set-profile"; /*编辑用户基本信息*/
        GENERAL_USER_SET_AVATAR= app + "app/v1.0/user/set-avatar"; /*设置用户头像*/
        GENERAL_USER_SET_COVER= app + "app/v1.0/user/set-cover"; /*用户设置封面*/
        GENERAL_USER_SET_FORBID_RULE= app + "app/v1.0/user/set-forbid-rule"; /*用户禁言设置*/
        GENERAL_USER_GET_FORBID_RULE= app + "app/v1.0/user/get-forbid-rule"; /*获取用户禁言设置*/
        GENERAL_USER_GET_NEW_MSG_COUNT= app + "app/v1.0/user/get-new-msg-count"; /*消息未读数量*/
        GENERAL_PICK_UP_GOODS_DETAILS= app + "app/v1.0/goods/get-detail"; /*获取商品详情*/
        GENERAL_GOODS_DOWN_SALE= app + "app/v1.0/goods/down-sale"; /*下架商品*/
        GENERAL_GOODS_UP_SALE= app + "app/v1.0/goods/up-sale"; /*上架商品*/
        GENERAL_GOODS_STOCK_NUMBER= app + "app/v1.0/goods/get-stock-num"; /*编辑库存更新后的数字*/
        GENERAL_ADD_GOODS= app + "app/v1.0/goods/add"; /*添加商品*/
        GENERAL_GET_PRE_ORDER= app + "app/v1.0/order/get-pre-order"; /*获取预下单地址数据*/
        GENERAL_ORDER_BUY= app + "app/v1.0/order/buy"; /*立即购*/
        GENERAL_COMPLAINT_CATEGORY= app + "app/v1.0/complain/get-category"; /*投诉类别*/
        SUBMIT_COMPLAINT= app + "app/v1.0/complain/add"; /*提交投诉*/
        GENERAL_REMIND_ADD= app + "app/v1.0/remind/add"; /*提醒买家填写收货地址*/
        GENERAL_REMIND_DAL= app + "app/v1.0/remind/del"; /*删除提醒买家填写收货地址*/
        GENERAL_ORDER_LIST= app + "app/v1.0/seller/list-order"; /*卖家商品订单列表*/
        GENERAL_BUYERS_ORDER_LIST= app + "app/v1.0/buyer/list-order"; /*买家商品订单列表*/
        GENERAL_BUYERS_APPRAISE= app + "app/v1.0/buyer/appraise"; /*订单评价*/
        GENERAL_BUYERS_ADD_ADDRESS= app + "app/v1.0/seller/remind-add-address"; /*提醒买家填写收货地址*/
        GENERAL_BUYERS_BIND_PHONE= app + "app/v1.0/user/bind-phone"; /*绑定手机号*/
        GENERAL_VERIFY_PHONE= app + "app/v1.0/approve/verify-phone"; /*验证手机号*/
        GENERAL_BUYERS_SELLER_REFUSE_TAKE_ORDER= app + "app/v1.0/seller/refuse-take-order"; /*拒绝接单*/
        GENERAL_CONFIRM_DELIVER= app + "app/v1.0/seller/confirm-deliver"; /*确定发货*/
        GENERAL_DELIVER_DETAIL= app + "app/v1.0/seller/get-deliver-detail"; /*发货详情*/
        GENERAL_COMMON_DELIVERY= app + "app/v1.0/seller/get-hot-common-delivery"; /*获取常用的物流列表*/
        GENERAL_GET_ALL_DELIVERY= app + "app/v1.0/seller/get-all-delivery"; /*获取所有物流列表*/
        GENERAL_GET_SAVE_USER_COM_DELIVERY= app + "app/v1.0/seller/save-user-com-delivery"; /*保存常用物流*/
        LOGISTICS_DETAIL= app + "app/v1.0/order/get-logistics-detail"; /*物流详情*/
        GET_BALANCE= app + "app/v1.0/user/get-balance"; /*获取用户余额*/
        GET_BALANCE_HISTORY= app + "app/v1.0/order/get-balance-list"; /*获取用户余额记录*/
        GET_YJCOIN_LOGS= app + "app/v1.0/user/get-yjcoin-logs"; /*获取用户悦匠币明细*/
        GET_BALANCE_DETAIL= app + "app/v1.0/order/get-balance-item-detail"; /*用户余额详情*/
        GENERAL_SELLER_GET_BUYER_ORDER_LIST= app + "app/v1.0/seller/get-buyer-order-list"; /*查询卖家购买订单列表*/
        // Assigned out of declaration order. This has no effect, because it reads nothing set
        // earlier in the method.
        SEARCH_ARTISAN= app + "app/v1.0/user/search-artisan";
        GENERAL_GET_SELLER_ORDER_LIST= app + "app/v1.0/buyer/get-seller-order-list"; /*查询卖家订单列表*/
        GENERAL_GET_ADD_CONFIG= app + "app/v1.0/goods/get-add-config"; /*获取添加商品配置*/
        GET_SELLER_ORDER_COUNT= app + "app/v1.0/seller/get-order-count"; /*查询卖家订单数量*/
        GET_SELLER_AUTHORIZATION_DETAIL= app + "app/v1.0/approve/detail"; /*工匠详情*/
        GET_SELLER_AUTHORIZATION_STATUS= app + "app/v1.0/approve/get-status"; /*工匠认证状态*/
        GET_AUTHORIZATION_INTRO_IMAGE= app + "app/v1.0/approve/get-approve-recommend"; /*工匠认证说明列表*/
        GET_CHECK_APPROVE_STATUE_STATUS= app + "app/v1.0/approve/check-approve-status"; /*修改工匠信息前接口*/

        // Buyer and seller detail use parallel paths that differ only in the first segment.
        GENERAL_BUYER_GET_ORDER_DETAILS= app + "app/v1.0/buyer/detail-order"; /*查询卖家订单详情*/
        GENERAL_SELLER_GET_ORDER_DETAILS= app + "app/v1.0/seller/detail-order"; /*查询买家订单详情*/
        GENERAL_BUYER_GET_CHECK_RECEIVE_ADDRESS= app + "app/v1.0/buyer/check-receive-address"; /*买家查询是否有收货地址*/
        GENERAL_BUYER_DELAY_RECEIVE= app + "app/v1.0/buyer/delay-receive"; /*买家延迟收货*/
        GENERAL_BUYER_RECEIVE= app + "app/v1.0/buyer/receive"; /*买家确认收货*/
        GET_PAY_URL= app + "app/v1.0/pay/pay"; /*购买商品或者定基地址*/
        GET_BOND_PAY_URL= app + "app/v1.0/pay/bond-pay"; /*保证金支付*/
        GET_APPLY_REFUND= app + "app/v1.0/buyer/apply-refund"; /* 申请退款*/
        GET_YJ_ID= app + "app/v1.0/user/get-yj-id"; /* 获取悦匠id*/
        // The path is joined verbatim with its leading slash. Nothing here normalises separators,
        // so the result is exactly app followed by this text.
        GET_TOPIC_DETAIL= app + "/app/v1.0/topic/get-detail"; /* 获取话题详情*/
        GET_TOPIC_SHARE_PARAM= app + "/app/v1.0/topic/get-share-param"; /* 获取话题分享页详情*/
        GET_TOPIC_HTML= app + "/app/v1.0/topic/get-content"; /* 获取话题详情介绍*/
        GET_TOPIC_HOT_VIDEO= app + "/app/v1.0/topic/get-hot-video-list"; /* 获取话题热榜图片墙*/
        GET_TOPIC_NEW_VIDEO= app + "/app/v1.0/topic/get-new-video-list"; /* 获取话题最新图片墙*/
        // Same path as GET_PAY_URL, giving two fields that hold equal strings.
        POST_ORDER_PAY_URL= app + "app/v1.0/pay/pay"; /*获取支付地址*/
        GET_APP_STORE_URL= app + "app/v1.0/app/get-app-store-url"; /*获取应用商店地址*/
        GET_VERSION= app + "app/v1.0/app/get-version"; /*是否上线版本配置*/
        POST_VIDEO_STATICS= app + "app/v1.0/video/statist"; /*添加上传视频统计*/
        POST_GOODS_ADD_CHECK= app + "app/v1.0/goods/add-check"; /*限制用户添加商品*/
        GET_REDUCE_SIMILAR_VIDEO= app + "app/v1.0/video/add-black"; /*拉入黑名单*/
        POST_CHECK_VIDEO_PERMISSION= app + "app/v1.0/video/add-check"; /*校验发布视频权限*/
        GET_CHECK_LONG_VIDEO_PERMISSION= app + "app/v1.0/video/add-long-check"; /*校验长视频权限*/
        POST_CHECK_RESERVE_PERMISSION= app + "app/v1.0/user/get-is-allow-sale"; /*校验是否允许销售*/
        // Reads the static field again instead of using app; see the field declaration.
        POST_CHECK_ALLOW_SET= BaseData.hostAddress + "app/v1.0/user/check-allow-set"; /* 账号设置权限开关*/
        GET_SHARED_INFO= app + "app/v1.0/share/get-share-video-params"; /* 获取活动基本信息*/
        GET_SHARED_MATERIAL= app + "app/v1.0/agenter/get-share-material"; /* 获取活动分享素材*/
        GET_SHARED_PERSON_INFO= app + "app/v1.0/share/get-share-home-params"; /* 获取分享人的信息*/
        GET_SHARED_VIDEO_IMG= app + "app/v1.0/video/get-share-img"; /* 获取作品分享图*/
        GET_SHARED_USER_IMG= app + "app/v1.0/user/get-home-page-share-img"; /* 获取主界面分享图*/
        GET_SHARED_ALBUM_IMG= app + "app/v1.0/album/get-share-img"; /* 获取专辑分享图*/
        GET_SHARED_TOPIC_IMG= app + "/app/v1.0/topic/get-share-img"; /* 获取话题分享图*/
        GET_RELATION= app + "app/v1.0/video/get-relation"; /* 获取是否还可以添加关联商品*/
        GET_USER_BASE_INFO= app + "app/v1.0/user/get-base-info"; /* 获取用户基本信息*/
        GET_SHARE_SUCCESS= app + "app/v1.0/share/callback";/* 返回分享成功*/
        GET_CHECK_STAGE_NAME= app + "app/v1.0/approve/check-artists";/* 检测艺名是否重复*/
        POST_APPROVE_APPLY= app + "app/v1.0/approve/apply";/* 申请认证接口*/
        POST_APPROVE_APPLY_BASE_INFO= app + "app/v1.0/approve/apply-base-info";/* 提交工匠基本信息*/
        POST_APPROVE_APPLY_CARD_INFO= app + "app/v1.0/approve/apply-identity";/* 提交认证申请*/
        POST_ARTISAN_PAY= app + "app/v1.0/pay/artisan-pay";/* 工匠支付保证金*/
        // The pay/v1.0 prefix has no leading slash here, unlike the reward payment path later in
        // the method.
        GET_PAY_RESULT= app + "pay/v1.0/pay/pay-return-query";/* 获取支付结果 */
        GET_STATE_COUNTS= app + "app/v1.0/order/get-each-state-counts";/* 获取订单状态数 */
        GET_ALBUM_DELETE= app + "app/v1.0/album/delete";/* 删除专辑 */
        GET_TOP_ALBUM= app + "app/v1.0/album/add-top";/* 置顶专辑 */
        GET_DETELE_TOP_ALBUM= app + "app/v1.0/album/del-top";/* 取消置顶专辑 */
        GET_ADD_ALBUM= app + "app/v1.0/album/add";/*新建专辑 */
        GET_ALBUM_LIST= app + "app/v1.0/album/get-album-list";/*专辑列表 */
        GET_ALBUM_DETAIL= app + "app/v1.0/album/get-album";/* 获取专辑详情 */
        GET_ALBUM_ADD_VIDEOS= app + "app/v1.0/album/get-video-list";/*获取添加到专辑视频列表 */
        GET_ADD_VIDEOS_TO_ALBUM= app + "app/v1.0/album/add-video";/* 添加视频到专辑 */
        POST_DELETE_VIDEO_FROM_ALBUM= app + "app/v1.0/album/delete-video";/* 删除专辑视频 */
        POST_ALBUM_SORT_VIDEO= app + "app/v1.0/album/sort-video";/* 专辑视频排序 */
        POST_EDIT_ALBUM= app + "app/v1.0/album/edit";/* 编辑专辑 */
        // Built from the share segment with a leading slash:
        // /app/v1.0/share/get-share-album-params.
        GET_SHARE_ALBUM_PARAMS= app + "/app/v1.0/share/get-share-album-params";/* 分享专辑参数 */
        // A literal URL with no prefix, so neither the host nor the server override changes it.
        GET_VIDEO_ALBUM_DESCRIPTION= "https://web.site-two.example/webApp/videoAlbumDescription";/* 专辑分享解释 */
        GET_CHECK_VERSION= app + "app/v1.0/app/check-version";/* 检测版本 */
        GET_GOOD_STOCK_NUM_NEW= app + "/app/v1.0/goods/get-stock-num-new";/* 获取关联商品可用库存 */
        GET_SHARE_CALL_BACK_SUCCESS= app + "/app/v1.0/video/share-callback-success";/* 分享回调成功 */
        GET_ORDER_TICKET_LIST= app + "/app/v1.0/order/get-ticket-list";/* 开票记录 */
        GET_VIDEO_DISCOVER_NOT_FOLLOW= app + "/app/v1.0/video/discover-not-follow";/* 获取推荐关注列表 */
        GET_REFUSE_REASON= app + "/app/v1.0/seller/get-refuse-reason";/* 获取拒绝接单原因 */
        GET_GOOD_ADD_STOCK= app + "/app/v1.0/goods/add-stock";/* 判断是添加库存 */
        GET_NUM_IS_ALLOW_RELATE_GOODS= app + "/app/v1.0/video/is-allow-relate-goods";/* 获取是否可添加商品 */
        GET_RELATED_GOODS= app + "/app/v1.0/video/get-related-goods";/* 获取已经的关联商品 */
        GET_RECOMMEND_GOODS= app + "/app/v1.0/video/get-recommend-goods";/* 获取推荐商品 */
        ADD_SHARE_RELATION= app + "/app/v1.0/agenter/add-share-relation";/* 分享绑定关系 */
        POST_CHECK_VIDEO_STATUS= app + "/app/v1.0/video/check";/* 检测视频是否删除 */
        GET_REWARD_AMOUNT= app + "/app/v1.0/reward/reward-amount";/* 获取打赏金额 */
        GET_LIST_REWARD= app + "/app/v1.0/reward/list-reward";/* 获取打赏金额列表 */
        // Shares the pay/v1.0 prefix with the pay-result field, but written with a leading slash.
        POST_REWARD_PAY= app + "/pay/v1.0/pay/payment";/* 打赏支付 */
        GET_REWARD_OPEN= app + "/app/v1.0/reward/open";/* 获取打赏开启状态 */
        GET_GOODS_STORE_LIST= app + "/app/v1.0/goods/get-goods-store-list";/* 获取预下单地址列表 */
        GET_CHECK_GOODS_STORE_FUNCTION= app + "/app/v1.0/goods/check-goods-store-function";/* 获取预下单地址功能状态 */
        POST_OPEN_GOODS_STORE_FUNCTION= app + "/app/v1.0/goods/open-goods-store-function";/* 开启预下单地址 */
        POST_ADD_GOODS_STORE= app + "/app/v1.0/goods/add-goods-store";/* 添加预下单地址 */
        POST_UPDATE_GOODS_STORE= app + "/app/v1.0/goods/update-goods-store";/* 修改预下单地址 */
        GET_GOODS_STORE= app + "/app/v1.0/goods/get-goods-store";/* 获取预下单地址 */
        POST_DEL_GOODS_STORE= app + "/app/v1.0/goods/del-goods-store";/* 删除下单地址 */
        GET_RECOMMEND_ADS= app + "/app/v1.0/ad/get-ads";/* 获取广告数据 */
        GET_BILLBOARD_LIST= app + "/app/v1.0/topic/get-billboard-list";/* 获取榜单列表 */
        // The last assignment; after this line all the URL fields declared above hold their new
        // values.
        GET_TOPIC_TUIJIAN= app + "/app/v1.0/topic/search";/* 获取话题推荐 */
    }
}
