/*
 * Immutable holder for one lottery record's fields, including a Freight value.
 */
package com.brabenor.youjiang.model

data class LotteryRecord(
    val awardTime: Long,
    val cover: String,
    val freight: Freight,
    val lotteryStatus: Int,
    val lotteryUri: String,
    val name: String,
    val participateNum: Int
)
