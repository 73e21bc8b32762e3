/*
 * Pairs search result entries and tags with two integer counts; all fields can be reassigned.
 */
package com.brabenor.youjiang.model

data class SearchBean(
    var list: List<SearchResultListBean>,
    var total: Int,
    var tagList: List<SearchTagListBean>,
    var size: Int
)
