package com.brabenor.youjiang.a_live.helper

import com.google.gson.reflect.TypeToken
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType

/**
 * 房间状态类型
 */
class TIMHelperRoomStatusTypeListToken : TypeToken<MutableList<LiveIM_RoomStatusType>>()
