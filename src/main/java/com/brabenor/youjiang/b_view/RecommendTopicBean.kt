/*
 * Immutable value holder describing one recommended topic: its name, cover, uri, video and view
 * counts as text, and follow state.
 */
package com.brabenor.youjiang.b_view

import com.meituan.robust.ChangeQuickRedirect

data class RecommendTopicBean (

    val topicName: String,

    val cover: String,

    val uri: String,

    val videoNumber: String,

    val viewNumber: String,

    val isFollow:Boolean
){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
