/*
 * Immutable author record of four string fields and four boolean flags, compared by all eight
 * values.
 */
package com.brabenor.youjiang.model

data class AuthorInfo(
    val uri: String,
    val name: String,
    val avatar: String,
    val jobTitle: String,
    val isFollow: Boolean,
    val isMyFans: Boolean,
    val forbidStrangeComment: Boolean,
    val isMyFams: Boolean
)
