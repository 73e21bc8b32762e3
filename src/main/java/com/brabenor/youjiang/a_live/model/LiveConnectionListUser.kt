/*
 * Wraps a mutable ArrayList of LiveConnectionUser; equality compares list contents.
 */
package com.brabenor.youjiang.a_live.model

import java.util.ArrayList

data class LiveConnectionListUser(
        val list: ArrayList<LiveConnectionUser>
)
