package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): group system notice kinds. */
public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE,
    TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE,
    TIM_GROUP_SYSTEM_CUSTOM_INFO
}
