package com.brabenor.youjiang.model

/**
 * forbidStrangeComment is the only mutable field; changing it also changes equals and hashCode.
 */
data class ReportAuthorInfo (
    val name :String,//拥有者名称
    val avatar :String,//拥有者头像
    val jobTitle :String,//拥有者职位
    val isFollow :Boolean,//是否关注拥有者
    val isMyFans :Boolean,//拥有者是否关注自己
    val uri :String,//拥有者Uri
    var forbidStrangeComment :Boolean//设置是否禁止陌生人评论
        )
