package com.brabenor.wpt.messenger

/**
 * Channel ids for Messenger; each must be unique, since observers and sticky messages are keyed by
 * this number alone.
 */
object Channel {
    //测试消息
    const val CHANNEL_SAMPLE = 10000
    //加价红包
    const val LOTTERY_ACTIVITY = 10001
    //摇奖
    const val LOTTERY_DETAIL_ACTIVITY = 10002
//    出价成功·重置拍卖时长
    const val FS_BID_SUCCESS = 10003
//    全局微信分享唤起的 push 事件
    const val WX_PUSH_CALLBACK =  10004
//    全局微信分享唤起的 web 跳转微信小程序事件
    const val WEB_JUMP_WX_MINI_PROGRAM_CALLBACK =  10005
//    会客共建身份按钮点击成功
    const val JZG_IDENT_SUCCESS = 10006
//    结伴共建申请页的消息发送时需要消息订阅权限回调监听发送短信的时机，取决于用户授权结果
    const val UP_SMS = 10007
//    wap web调用app方法 跳转app弹窗绑定手机号
    const val WEB_BIND_TEL = 10008
    //公寓详情页面的新用户专享活动的关闭按钮事件
    const val CLOSE_NEW_USER_WELFARE = 10009
}
