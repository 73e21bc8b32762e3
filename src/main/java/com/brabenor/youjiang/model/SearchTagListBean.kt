/*
 * Pairs an id with a tagName; both are nullable and can be reassigned.
 */
package com.brabenor.youjiang.model

data class SearchTagListBean(
    var id: String?,
    var tagName: String?
)
