package com.brabenor.youjiang.a_part4.activity

import com.brabenor.youjiang.b_util.OnCommentListener

class ReportDetailCommentListener : OnCommentListener {
    override fun deleteComment(position: Int): Unit = deleteComment(position)
    override fun addBlackComment(position: Int): Unit = addBlackComment(position)
}
