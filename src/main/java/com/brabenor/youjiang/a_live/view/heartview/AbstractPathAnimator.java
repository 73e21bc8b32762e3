package com.brabenor.youjiang.a_live.view.heartview;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.youjiang.R;

import java.util.Random;

/**
 * Sends a view up its parent along a wavy path. The path starts at (initX, initY above the bottom
 * of the parent) and climbs about animLength, bending sideways by up to xRand on the way.
 */
public abstract class AbstractPathAnimator {

    private final Random random = new Random();
    protected final Config mConfig;

    public AbstractPathAnimator(Config config) {
        mConfig = config;
    }

    /**
     * A small random tilt, in degrees, for one view.
     */
    public float randomRotation() {
        return random.nextFloat() * 30f - 15f;
    }

    /**
     * A fresh random path for one view of the given parent; the coordinates are the view's left
     * and top.
     */
    public Path createPath(View view, ViewGroup parent) {
        int factor = Math.max(1, mConfig.bezierFactor);
        int length = mConfig.animLength + (mConfig.animLengthRand > 0 ? random.nextInt(mConfig.animLengthRand) : 0);
        float startX = mConfig.initX - mConfig.heartWidth / 2f;
        float startY = parent.getHeight() - mConfig.initY - mConfig.heartHeight / 2f;
        float endY = Math.max(0, startY - length);
        float x1 = startX + randomShift();
        float x2 = startX + randomShift();
        float y1 = startY - (startY - endY) / factor;
        float y2 = startY - (startY - endY) * (factor - 1) / factor;
        Path path = new Path();
        path.moveTo(startX, startY);
        path.cubicTo(x1, y1, x2, y2, startX + randomShift() / 2, endY);
        return path;
    }

    private float randomShift() {
        return mConfig.xRand <= 0 ? 0 : random.nextInt(2 * mConfig.xRand + 1) - mConfig.xRand;
    }

    /**
     * Adds the view to the parent and animates it up; the view is removed at the end.
     */
    public abstract void start(View child, ViewGroup parent);

    /**
     * Sizes and timing of the animation.
     */
    public static class Config {
        public int initX;
        public int initY;
        public int xRand;
        public int animLength;
        public int animLengthRand;
        public int bezierFactor;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;

        /**
         * Reads the animation attributes of a HeartLayout (animLength, animLengthRand,
         * bezierFactor, animDuration), with the start point, sideways range and heart size given
         * by the layout.
         */
        public static Config fromTypeArray(TypedArray typedArray, int x, int y, int xRand, int heartWidth, int heartHeight) {
            Config config = new Config();
            config.initX = x;
            config.initY = y;
            config.xRand = xRand;
            config.heartWidth = heartWidth;
            config.heartHeight = heartHeight;
            float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
            config.animLength = typedArray.getDimensionPixelOffset(R.styleable.HeartLayout_animLength, (int) (230 * density));
            config.animLengthRand = typedArray.getDimensionPixelOffset(R.styleable.HeartLayout_animLengthRand, (int) (40 * density));
            config.bezierFactor = typedArray.getInteger(R.styleable.HeartLayout_bezierFactor, 6);
            config.animDuration = typedArray.getInteger(R.styleable.HeartLayout_animDuration, 3000);
            return config;
        }
    }
}
