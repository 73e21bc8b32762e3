/*
 * Builds a RelativeLayout whose background is drawn by a WPTShapeHelper. Corner radii, stroke
 * width and the normal, pressed and selected colors are read from XML attributes and handed to the
 * helper once. The view then switches the helper between its normal, pressed and selected
 * drawables as its selected and pressed states change. The current normal stroke and solid colors
 * are kept in fields so that either one can be changed alone.
 */
package com.brabenor.youjiang.view.shapelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brabenor.youjiang.R;

public class WPTShapeRelativeLayout extends RelativeLayout {
    private WPTShapeHelper shapeHelper;
    /**
     * strokeColor and solidColor hold the current normal colors, so a setter that changes one can
     * resend the other unchanged.
     */
    private int strokeColor;
    private int solidColor;
    public WPTShapeRelativeLayout(Context context) {
        this(context,null);
    }

    public WPTShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WPTShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.WPTShapeRelativeLayout, defStyleAttr, 0);
        // Attributes are read by index into the styleable array, and every missing value defaults
        // to 0.
        float radius = a.getDimensionPixelOffset(1, 0);
        float topLeftRadius = a.getDimensionPixelOffset(4, 0);
        float topRightRadius = a.getDimensionPixelOffset(5, 0);
        float bottomLeftRadius = a.getDimensionPixelOffset(2, 0);
        float bottomRightRadius = a.getDimensionPixelOffset(3, 0);
        solidColor = a.getColor(8, 0);
        int strokeWidth = a.getDimensionPixelOffset(10, 0);
        strokeColor = a.getColor(9, 0);
        int solidColor_pressed = a.getColor(0, 0);
        int solidColor_selected = a.getColor(6, 0);
        int strokeColor_selected = a.getColor(7, 0);
        a.recycle();

        // Each corner radius is given twice, as an x and y pair, in the order top-left, top-right,
        // bottom-right, bottom-left; the pressed look is given stroke color 0.
        shapeHelper = new WPTShapeHelper(this)
                .setRadius(new float[]{topLeftRadius,topLeftRadius,topRightRadius,topRightRadius,bottomRightRadius,bottomRightRadius,bottomLeftRadius,bottomLeftRadius})
                .setRadius(radius)
                .setStrokeWidth(strokeWidth)
                .setNormalDrawable(strokeColor, solidColor)
                .setPressDrawable(0, solidColor_pressed)
                .setSelectedDrawable(strokeColor_selected,solidColor_selected);

        shapeHelper.setNormalDrawable();
    }
    public void setRadius(int radius){
        shapeHelper.setRadius(radius);
        shapeHelper.setNormalDrawable();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected){
            shapeHelper.setSelectedDrawable();
        }else{
            shapeHelper.setNormalDrawable();
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed){
            shapeHelper.setPressDrawable();
        }else if (isSelected()){
            shapeHelper.setSelectedDrawable();
        }else {
            shapeHelper.setNormalDrawable();
        }
    }

    public void setSolidColor(int solidColor){
        this.solidColor = solidColor;
        shapeHelper.setNormalDrawable(strokeColor,solidColor);
    }

    public void setStrokeColor(int strokeColor){
        this.strokeColor = strokeColor;
        shapeHelper.setNormalDrawable(strokeColor,solidColor);
    }

    /**
     * 设置边框颜色与背景颜色
     * @param strokeColor 边框颜色
     * @param solidColor 背景颜色
     */
    public void setStrokeAndSolidColor(int strokeColor,int solidColor){
        this.strokeColor = strokeColor;
        this.solidColor = solidColor;
        shapeHelper.setNormalDrawable(strokeColor,solidColor);
    }
}
