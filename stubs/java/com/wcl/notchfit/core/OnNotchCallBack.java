package com.wcl.notchfit.core;

import androidx.annotation.NonNull;

import com.wcl.notchfit.args.NotchProperty;

/** Stand-in for NotchFit (not served): receives the notch once the window is laid out. */
public interface OnNotchCallBack {

    void onNotchReady(@NonNull NotchProperty notchProperty);
}
