/*
 * All fields are read-only except isFollow, which can be reassigned after construction, and photo
 * is the only nullable one.
 */
package com.brabenor.youjiang.model

data class Alessandro(
        val uri: String,
        val photo: String?,
        val jobTitle: String,
        val nickname: String,
        val rank: Int,
        val star: Int,
        val introduction: String,
        var isFollow: Boolean,
        val isLiving: Boolean,
        val tags: ArrayList<AlessandroTagsBean>
)
