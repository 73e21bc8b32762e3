/*
 * Pairs a cover string with an id string as a plain value holder.
 */
package com.brabenor.youjiang.model

data class MasterpieceInfo(
        val cover: String,
        val id: String
)
