/*
 * Wraps a read-only list of LotteryRecord entries in one immutable holder.
 */
package com.brabenor.youjiang.model

data class LotteryRecordList(
    val list: List<LotteryRecord>
)
