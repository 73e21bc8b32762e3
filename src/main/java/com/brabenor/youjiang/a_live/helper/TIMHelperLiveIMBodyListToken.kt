package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIMBody

/**
 * 信息体
 */
class TIMHelperLiveIMBodyListToken : TypeToken<MutableList<LiveIMBody>>()
