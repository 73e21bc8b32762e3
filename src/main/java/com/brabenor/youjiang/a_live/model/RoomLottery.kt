package com.brabenor.youjiang.a_live.model

/**
 * Every field is a var in a data class, so equals and hashCode follow the current values, and
 * changing an instance used as a map key or set member makes it unfindable. Callers must
 * null-check winnerInfo and appointmentInfo, but participateInfo is never null.
 */
data class RoomLottery(
    //商品名称
    var name: String,
    //商品封面
    var cover: String,
    //运费
    var freight: Int,
    var freightText: String,
    var lotteryUri: String,
    //1参与中；2未参与；3中奖用户；4未中奖用户
    var lotteryStatus: Int,
    //抽奖结束时间，单位毫秒
    var endTime: Long,
    var serverTime: Long,

    //参与信息
    var participateNum: Int,
    var participateInfo: ParticipateInfoBean,
    //中奖信息
    var winnerInfo: WinnerInfoBean?,
    //预约信息
    var appointmentInfo: AppointmentInfoBean?
) {

    data class ParticipateInfoBean(
        var isParticipate: Boolean,//是否关注（主播）粉丝团 即 是否为粉丝
        var followerNum: Int
    )

    /**
     * endTime here is a claim window length in milliseconds, unlike the lottery's endTime.
     */
    data class WinnerInfoBean(
        //中奖人ID（用于查看中奖用户资料）
        var uri: String,
        //昵称
        var nickname: String,
        //头像
        var avatar: String,
        //领取多久后失效 单位 毫秒
        var endTime: Long,
        //2待领取；1已领取；其他已失效
        var awardStatus: Int
    )

    //预约信息
    data class AppointmentInfoBean(
        //0 未预约 1 已预约
        var isAppointment: Int
    )

    //有参与者
    data class LotteryJoinUser(
        //参与人数
        var total: Int,
        var list: List<JoinUserBean>
    )

    data class JoinUserBean(
        var nickname: String,
        var avatar: String
    )

    //抽奖后领取数据
    data class LotteryReceive(
        //抽奖商品id
        var gid: String,
        //抽奖类型 1 一元夺宝  2 装扮抽奖 3 自定义奖品抽奖 5热销亏本价 6限时超低价
        var auctionType: Int,
        //商品状态，仅拍卖类商品返回,1正常，2审核中，3审核不通过，4待上架，5已上架，6已下架，7已售出
        var status: Int,
        //商品封面
        var cover: String,
        //商品名称
        var name: String,
        //当前价格
        var currentPrice: String,
        //起步价
        var beginPrice: String,
        //加价幅度
        var increasePrice: String,
        //上手周期
        var productionCycle: String,
        //库存
        var stockNum: String
    )
}
