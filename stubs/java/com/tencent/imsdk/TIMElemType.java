package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): message element kinds. */
public enum TIMElemType {
    Text,
    Custom,
    GroupSystem
}
