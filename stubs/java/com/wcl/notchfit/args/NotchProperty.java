package com.wcl.notchfit.args;

/** Stand-in for NotchFit (not served): whether the screen has a notch, and its height in pixels. */
public class NotchProperty {

    private final boolean notchEnable;
    private final int notchHeight;

    public NotchProperty(boolean notchEnable, int notchHeight) {
        this.notchEnable = notchEnable;
        this.notchHeight = notchHeight;
    }

    public boolean isNotchEnable() {
        return notchEnable;
    }

    public int getNotchHeight() {
        return notchHeight;
    }
}
