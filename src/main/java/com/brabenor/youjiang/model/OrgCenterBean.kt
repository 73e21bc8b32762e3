package com.brabenor.youjiang.model

/**
 * Only expireTime is mutable; it is kept as unparsed text.
 */
data class OrgCenterBean(
        val courseNum: Int,//课程数量
        val fansNum: Int,//粉丝数量
        val headimgurl: String,//用户头像
        val honorNum: Int,//荣誉数量
        val memberNum: Int,//成员个数
        val nickname: String,//机构名
        val showLive: Boolean,//是否显示直播
        val userinfoUri: String,//机构uri
        var expireTime: String)//课程有效期
