/*
 * Holds one course's details as a data class, with its seller, its video list and other course
 * entries nested as separate data classes.
 */
package com.brabenor.youjiang.model

/**
 * status, isFollow and bought are var, so they can change in place; as constructor properties they
 * count in equals and hashCode, which change with them.
 */
data class CourseDetail(
        val uri: String,
        val name: String,
        val content: String,
        val notes: String,
        val images: ArrayList<String>,
        var status: Int,
        val duration: String,
        val sales: String,
        var isFollow: Int,
        var bought: Int,
        val isFree: Int,
        val price: String,
        val trialVideoUri: String,
        val seller: SellerBean,
        val videos: ArrayList<VideosBean>,
        val other: ArrayList<OtherBean>) {
    data class SellerBean(
            val userUri: String,
            val avatar: String,
            val nickname: String,
            val signature: String
    )

    data class VideosBean(
            val uri: String,
            val name: String,
            val duration: String,
            val isTrial: Int)
    data class OtherBean(
            val uri: String,
            val name: String,
            val cover: String,
            val tag: String)

}
