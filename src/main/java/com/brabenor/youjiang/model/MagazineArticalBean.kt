/*
 * Article entry; mutable freeWatch and ifReading, which defaults to false, feed equals and
 * hashCode.
 */
package com.brabenor.youjiang.model

data class MagazineArticalBean(
    val articleId: String,
    val cover: String,
    val mainTitle: String,
    val subTitle: String,
    var freeWatch: Int,
    var ifReading: Boolean = false
)
