package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_SwitchStreamType

/**
 * 切换码流
 */
class TIMHelperSwitchStreamTypeListToken : TypeToken<MutableList<LiveIM_SwitchStreamType>>()
