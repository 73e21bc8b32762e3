/*
 * Holds LiveAuctionUser entries alongside three separate integer counters.
 */
package com.brabenor.youjiang.model

import java.util.ArrayList

data class LiveAuctionUserList(
        val size: Int,
        val total: Int,
        val allTotal: Int,
        val list: ArrayList<LiveAuctionUser>)
