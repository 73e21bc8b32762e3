/*
 * Gson type token so JSON arrays parse into a mutable LiveIM_PrivateOrder list.
 */
package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_PrivateOrder

class TIMHelperPrivateOrderListToken : TypeToken<MutableList<LiveIM_PrivateOrder>>()
