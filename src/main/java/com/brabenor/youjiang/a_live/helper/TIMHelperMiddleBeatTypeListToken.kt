/*
 * Gson type token so JSON arrays parse into a mutable LiveIM_MiddleBeatType list.
 */
package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType

class TIMHelperMiddleBeatTypeListToken : TypeToken<MutableList<LiveIM_MiddleBeatType>>()
