/*
 * Holds one member's profile text fields plus a mutable follow flag.
 */
package com.brabenor.youjiang.model

data class MemberList(
	var name: String,
	var uri: String,
	var photo: String,
	var jobTitle: String,
	var introduction: String,
	var isFollow: Boolean
)
