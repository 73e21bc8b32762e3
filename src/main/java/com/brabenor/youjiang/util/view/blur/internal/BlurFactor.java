/*
 * Mutable blur settings: radius 25 and sampling 1 by default, a transparent color, and a width and
 * height.
 */
package com.brabenor.youjiang.util.view.blur.internal;

import android.graphics.Color;

public class BlurFactor {
    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public int radius = DEFAULT_RADIUS;
    public int sampling = DEFAULT_SAMPLING;
    public int color = Color.TRANSPARENT;
    public int width;
    public int height;
}
