package com.brabenor.youjiang.view.shapelayout;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paints a view's background as a rounded rectangle with a solid colour and a stroke, one colour
 * pair for each state (normal, pressed, selected). The two-colour setters only store a state's
 * colours (and repaint if that state is the one shown); the no-argument setters paint a state.
 */
public class WPTShapeHelper {

    private static final int STATE_NONE = 0;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_PRESSED = 2;
    private static final int STATE_SELECTED = 3;

    private final View view;
    private float[] radii = new float[8];
    /**
     * A uniform radius above 0 replaces the per-corner radii.
     */
    private float radius;
    private int strokeWidth;
    private int normalStrokeColor;
    private int normalSolidColor;
    private int pressStrokeColor;
    private int pressSolidColor;
    private int selectedStrokeColor;
    private int selectedSolidColor;
    private int shownState = STATE_NONE;

    public WPTShapeHelper(View view) {
        this.view = view;
    }

    /**
     * Eight values, two per corner: top-left, top-right, bottom-right, bottom-left.
     */
    public WPTShapeHelper setRadius(float[] radii) {
        this.radii = radii;
        return this;
    }

    public WPTShapeHelper setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public WPTShapeHelper setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public WPTShapeHelper setNormalDrawable(int strokeColor, int solidColor) {
        normalStrokeColor = strokeColor;
        normalSolidColor = solidColor;
        if (shownState == STATE_NORMAL) {
            setNormalDrawable();
        }
        return this;
    }

    public WPTShapeHelper setPressDrawable(int strokeColor, int solidColor) {
        pressStrokeColor = strokeColor;
        pressSolidColor = solidColor;
        if (shownState == STATE_PRESSED) {
            setPressDrawable();
        }
        return this;
    }

    public WPTShapeHelper setSelectedDrawable(int strokeColor, int solidColor) {
        selectedStrokeColor = strokeColor;
        selectedSolidColor = solidColor;
        if (shownState == STATE_SELECTED) {
            setSelectedDrawable();
        }
        return this;
    }

    public void setNormalDrawable() {
        shownState = STATE_NORMAL;
        view.setBackground(build(normalStrokeColor, normalSolidColor));
    }

    public void setPressDrawable() {
        shownState = STATE_PRESSED;
        view.setBackground(build(pressStrokeColor, pressSolidColor));
    }

    public void setSelectedDrawable() {
        shownState = STATE_SELECTED;
        view.setBackground(build(selectedStrokeColor, selectedSolidColor));
    }

    private GradientDrawable build(int strokeColor, int solidColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (radius > 0) {
            drawable.setCornerRadius(radius);
        } else {
            drawable.setCornerRadii(radii);
        }
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
