/*
 * Describes one organization, with a changeable follow flag; every field can be reassigned.
 */
package com.brabenor.youjiang.model

data class OrgList(
        var name: String,
        var uri: String,
        var avatar: String,
        var memberNum: String,
        var introduction: String,
        var isFollow: Boolean)//是否关注机构
