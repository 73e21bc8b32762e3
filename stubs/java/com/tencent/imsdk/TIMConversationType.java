package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): conversation kinds. */
public enum TIMConversationType {
    C2C,
    Group
}
