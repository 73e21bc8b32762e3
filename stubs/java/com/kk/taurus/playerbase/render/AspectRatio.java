package com.kk.taurus.playerbase.render;

/** Stand-in for playerbase (not served): how the video fills the view. */
public enum AspectRatio {
    AspectRatio_FILL_PARENT
}
