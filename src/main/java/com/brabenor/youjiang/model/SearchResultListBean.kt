/*
 * Describes one search result entry; every field but isFollow is nullable, so readers must handle
 * null.
 */
package com.brabenor.youjiang.model

data class SearchResultListBean(
    var userinfoUri: String?,
    var nickname: String?,
    var headimgurl: String?,
    var jobTitle: String?,
    var introduction: String?,
    var identity: Int?,
    var isFollow: Boolean
)
