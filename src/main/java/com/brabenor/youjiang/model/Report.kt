/*
 * Read-only data holder for one article's id, cover, title, source and read count.
 */
package com.brabenor.youjiang.model

data class Report(
    val id: String,
    val cover: String,
    val title:String,//文章标题
    val source:String,//文章来源
    val readNum:Int //阅读人数
)
