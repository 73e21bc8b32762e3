package com.brabenor.youjiang.model

//家族管理成员数据
data class AgencyMember(
    val endTime: String,
    val headImage: String,
    val isInvite: Int,
    val isRescission: String,
    val rescissionTime: String,
    val isTop: String,
    val nickname: String,
    val startTime: String,
    val uri: String
) {}
