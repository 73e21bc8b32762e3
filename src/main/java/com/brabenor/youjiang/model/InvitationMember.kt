package com.brabenor.youjiang.model

/**
 * isRemind is the only var, so reassigning it alters equality and hashing.
 */
data class InvitationMember(
        val uri:String,
        val headimgurl:String,//头像
        val nickname:String,//名称
        val approveStatus:Int,//认证状态
        val inviteTime:String,//邀请时间
        val duration:Int,//时长
        val inviteStatus:Int,//邀约状态
        var isRemind:Int//提醒按钮
)
