/*
 * Holds one video record as an immutable data class, so equality, hashing, toString and copy all
 * come from every constructor property below.
 */
package com.brabenor.youjiang.model

/**
 * Every property is non-null and has no default, so a caller must supply each value. Timestamps
 * such as createTime and topTime stay as strings with no parsing here. Counters like likes, views
 * and shares are plain Int values.
 */
data class VideoInfo(val amount: String, val authorInfo: VideoAuthorInfo, val comments: Int,
                     val content: String, val contentNew: String, val coverHeight: Int,
                     val coverPath: String, val coverWidth: Int, val createTime: String,
                     val forbidStrangeComment: Boolean, val formatCreateTime: String,
                     val goodsInfo: AtMessageGoodsInfo, val goodsStatus: Int, val id: String,
                     val isCourse: Int, val isDel: Boolean, val isFollow: Boolean,
                     val isGoods: Boolean, val isHide: Boolean, val isLike: Boolean,
                     val isMyFans: Boolean, val isOnSale: Boolean, val isRelation: Boolean,
                     val isTop: Boolean, val likeUser: List<Any>, val likes: Int,
                     val realViews: Int, val redPacketNum: Int, val shares: Int,
                     val topTime: String, val topic: List<String>,
                     val vid: String, val videoPath: String, val videoTime: Int,
                     val videoUri: String, val views: Int)
