/*
 * Groups two string lists with RecommendTopicList entries; only topics can be reassigned after
 * construction.
 */
package com.brabenor.youjiang.model

data class SearchRecommend(
    val tags: List<String>,
    val courseTags: List<String>,
    var topics: List<RecommendTopicList>
)
