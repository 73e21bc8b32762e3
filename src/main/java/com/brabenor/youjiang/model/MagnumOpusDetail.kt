/*
 * Holds one work's detail: author, images, text, counts, like state and the users who liked it.
 */
package com.brabenor.youjiang.model

data class MagnumOpusDetail(
    val authorInfo: AuthorInfo,
    val images: List<String>,
    val title: String,
    val introduction: String,
    val readNum: String,
    val commentNum: Int,
    val likeNum: Int,
    val isLike: Boolean,
    val likeUser: ArrayList<LikeUser>
)
