/*
 * Single-field immutable data class; equality and hashing compare only the name.
 */
package com.brabenor.youjiang.model

data class LotteryRecordBean(
    val name: String
)
