/*
 * Callback for comment actions, each given the comment's list position.
 */
package com.brabenor.youjiang.b_util

interface OnCommentListener {
    fun addBlackComment(position: Int)

    fun deleteComment(position: Int)
}
