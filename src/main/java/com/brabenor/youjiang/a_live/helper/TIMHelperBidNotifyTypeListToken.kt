package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType

/**
 * 竞拍数据变动
 */
class TIMHelperBidNotifyTypeListToken : TypeToken<MutableList<LiveIM_BidNotifyType>>()
