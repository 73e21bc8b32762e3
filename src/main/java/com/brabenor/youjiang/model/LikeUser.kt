/*
 * Immutable value holding a user's nickname, info id and info URI.
 */
package com.brabenor.youjiang.model

data class LikeUser(
        /**
         * nickname
         */
        val nickname: String,
        val userinfoId: String,
        /**
         * userInfoUri
         */
        val userinfoUri: String

)
