package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_InspectionEnterRoomType

/**
 * 巡检进房
 */
class TIMHelperInspectionEnterRoomTypeListToken : TypeToken<MutableList<LiveIM_InspectionEnterRoomType>>()
