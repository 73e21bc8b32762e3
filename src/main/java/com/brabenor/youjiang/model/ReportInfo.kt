/*
 * Pairs a cover string with an id; both are read-only values.
 */
package com.brabenor.youjiang.model

data class ReportInfo(
        val cover: String,
        val id: String
)
