/*
 * Immutable data class of ten author fields; its generated equals, hashCode and copy cover every
 * constructor property.
 */
package com.brabenor.youjiang.model

data class AtMessageAuthorInfo(
    val approveStatus: Int,
    val headimgurl: String,
    val memberGrade: String,
    val memberScore: String,
    val nickname: String,
    val orgStatus: Int,
    val userinfoId: Int,
    val userinfoUri: String,
    val yjGrade: Int,
    val yjId: Int
)
