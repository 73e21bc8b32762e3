/*
 * Immutable holder of fifteen auction fields; the times and prices are Int, while duration and
 * productionCycle are strings, and the data class gives value equality and copy.
 */
package com.brabenor.youjiang.a_live.model

data class CreateAuctionBean(
        val beginPrice: Int,
        val cover: String,
        val createTime: Int,
        val delayTime: Int,
        val duration: String,
        val endTime: Int,
        val increasePrice: Int,
        val name: String,
        val openTime: Int,
        val productionCycle: String,
        val roomId: String,
        val roomUserUri: String,
        val updateTime: Int,
        val userId: String,
        val userUri: String
)
