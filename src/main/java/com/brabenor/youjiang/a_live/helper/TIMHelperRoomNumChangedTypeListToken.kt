package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType

/**
 * 房间人数变动
 */
class TIMHelperRoomNumChangedTypeListToken : TypeToken<MutableList<LIveIM_RoomNumChangedType>>()
