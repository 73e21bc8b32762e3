package com.wcl.notchfit.args;

/** Stand-in for NotchFit (not served): how the activity wants to use the screen. */
public enum NotchScreenType {
    FULL_SCREEN
}
