/*
 * Immutable holder pairing an AtMessage list with two integer counts, size and total.
 */
package com.brabenor.youjiang.model

data class AtMessageList(
    val list: List<AtMessage>,
    val size: Int,
    val total: Int
)
