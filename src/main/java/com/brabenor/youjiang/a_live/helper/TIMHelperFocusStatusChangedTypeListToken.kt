/*
 * Gson type token so JSON arrays parse into a mutable LiveIM_FocusStatusChangedType list.
 */
package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_FocusStatusChangedType

class TIMHelperFocusStatusChangedTypeListToken : TypeToken<MutableList<LiveIM_FocusStatusChangedType>>()
