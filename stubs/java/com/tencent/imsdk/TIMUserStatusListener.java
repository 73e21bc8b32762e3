package com.tencent.imsdk;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): login state changes. */
public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}
