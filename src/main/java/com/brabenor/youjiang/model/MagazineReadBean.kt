/*
 * Holds one readable magazine article; only freeWatch can change after construction.
 */
package com.brabenor.youjiang.model

data class MagazineReadBean(
    val isBuy: Int,
    val cover: String,
    val mainTitle: String,
    val subTitle: String,
    val tagContent: String,
    val content: String,
    val createTime: String,
    var freeWatch: Int
)
