package com.brabenor.youjiang.model

import java.util.ArrayList

/**
 * 行研 三级详情
 */
data class ReportDetail(
    val cover :String,
    val title :String,
    val source :String,
    val readNum :Int,
    val createTime :String,
    val commentNum: Int,
    val content: String,
    val likeNum: Int,
    val isLike: Boolean,
    val authorInfo: ReportAuthorInfo,
    val likeUser: ArrayList<LikeUser> //点赞用户
)
