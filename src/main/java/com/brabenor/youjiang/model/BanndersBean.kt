/*
 * Mutable data class of four string fields whose var properties can be reassigned after
 * construction.
 */
package com.brabenor.youjiang.model

data class BanndersBean(
    var id: String,
    var image: String,
    var url: String,
    var title: String
)
