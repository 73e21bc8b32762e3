/*
 * Immutable value pairing a user's uri and nickname with headimgurl.
 */
package com.brabenor.youjiang.model

data class LiveAuctionUser(val uri: String,
                           val nickname: String,
                           val headimgurl: String)
