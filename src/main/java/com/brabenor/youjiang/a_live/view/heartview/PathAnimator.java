/*
 * Moves each floating view along the path from createPath, with one linear ValueAnimator per view
 * running from 0 to 1 over the configured duration. Each frame maps that fraction to a distance
 * along the path through PathMeasure. It then sets the view's position, tilt, scale and alpha from
 * it.
 */
package com.brabenor.youjiang.a_live.view.heartview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

/**
 * Floats each view up its own random path: it grows in at the start, drifts and tilts on the way
 * and fades out towards the top, then leaves the parent.
 */
public class PathAnimator extends AbstractPathAnimator {

    public PathAnimator(Config config) {
        super(config);
    }

    @Override
    public void start(final View child, final ViewGroup parent) {
        parent.addView(child, new ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight));
        final PathMeasure measure = new PathMeasure(createPath(child, parent), false);
        final float length = measure.getLength();
        final float rotation = randomRotation();
        final float[] pos = new float[2];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mConfig.animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                // The distance is linear in the fraction: at 0.5 on a 300px path, the view sits
                // 150px along it, and pos receives its left and top.
                measure.getPosTan(length * fraction, pos, null);
                child.setX(pos[0]);
                child.setY(pos[1]);
                // The tilt grows with the fraction and reaches the full random angle only at the
                // end.
                child.setRotation(rotation * fraction);
                // The scale grows from 0.4 to 1 in the first tenth: a fraction of 0.05 gives 0.4 +
                // 0.3 = 0.7, and 0.1 reaches 1.
                float scale = fraction < 0.1f ? 0.4f + 6f * fraction : 1f;
                child.setScaleX(scale);
                child.setScaleY(scale);
                // Alpha stays at 1 until 0.6, then falls linearly to 0 at the end: a fraction of
                // 0.8 gives 1 - 0.2/0.4 = 0.5.
                child.setAlpha(fraction < 0.6f ? 1f : 1f - (fraction - 0.6f) / 0.4f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removed on the next frame, not while the parent may be drawing.
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(child);
                    }
                });
            }
        });
        animator.start();
    }
}
