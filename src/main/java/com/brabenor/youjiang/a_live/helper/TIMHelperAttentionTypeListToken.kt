package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_AttentionType

/**
 * 关注成功类型
 */
class TIMHelperAttentionTypeListToken : TypeToken<MutableList<LiveIM_AttentionType>>()
