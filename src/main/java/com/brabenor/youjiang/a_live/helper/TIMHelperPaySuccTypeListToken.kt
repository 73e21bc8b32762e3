package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_PaySuccType

/**
 * 支付成功类型
 */
class TIMHelperPaySuccTypeListToken : TypeToken<MutableList<LiveIM_PaySuccType>>()
