/*
 * Forwards comment delete and blacklist callbacks, by list position, unchanged to the matching
 * ReportDetailActivity methods.
 */
package com.brabenor.youjiang.a_part4.activity

import com.brabenor.youjiang.b_util.OnCommentListener

class ReportDetailCommentListener(private val activity: ReportDetailActivity) : OnCommentListener {
    override fun deleteComment(position: Int): Unit = activity.delComment(position)
    override fun addBlackComment(position: Int): Unit = activity.addBlack(position)
}
