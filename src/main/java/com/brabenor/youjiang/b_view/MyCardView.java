/*
 * A LinearLayout that draws its own card background: a rounded rectangle with a blurred shadow,
 * inset by the view's padding. Colors, shadow size, padding and corner radius have dp-based
 * defaults that XML attributes can override. The padding both places the children and leaves room
 * around the rectangle for the shadow to show.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.youjiang.R;

public class MyCardView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint paint;
    /**
     * Opaque white card fill unless overridden.
     */
    private int bg = 0xffffffff;
    /**
     * Blur radius of the shadow, centered on the rectangle with no offset.
     */
    private float shadowSize = DpUtil.dp2px(5);
    private int shadowColor = Color.parseColor("#15000000");
    private RectF rect;
    /**
     * These four values become the view's padding and also inset the drawn rectangle.
     */
    private int paddingLeft = DpUtil.dp2px(10);
    private int paddingTop = DpUtil.dp2px(7);
    private int paddingRight = DpUtil.dp2px(10);
    private int paddingBottom = DpUtil.dp2px(7);
    private float conner = DpUtil.dp2px(7);

    public MyCardView(Context context) {
        super(context);
        initView();
    }

    /**
     * Attributes are read before initView because initView copies these values into the paint and
     * the padding. Each attribute falls back to the field's default when absent.
     */
    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCardView);
        bg = a.getColor(R.styleable.MyCardView_backgroundColor, bg);
        shadowSize = a.getDimension(R.styleable.MyCardView_shadowSize, shadowSize);
        shadowColor = a.getColor(R.styleable.MyCardView_shadowColor, shadowColor);
        paddingLeft = a.getDimensionPixelOffset(R.styleable.MyCardView_my_paddingLeft, paddingLeft);
        paddingTop = a.getDimensionPixelOffset(R.styleable.MyCardView_my_paddingTop, paddingTop);
        paddingRight = a.getDimensionPixelOffset(R.styleable.MyCardView_my_paddingRight, paddingRight);
        paddingBottom = a.getDimensionPixelOffset(R.styleable.MyCardView_my_paddingBottom, paddingBottom);
        conner = a.getDimension(R.styleable.MyCardView_my_conner, conner);
        initView();
    }

    private void initView() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4496, new Class[]{}, Void.TYPE).isSupported) return;
        paint = new Paint();
        paint.setColor(bg);// 设置颜色
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        rect = new RectF();
        // LinearLayout skips onDraw unless this flag is cleared, so without it no card would be
        // drawn.
        setWillNotDraw(false);
        // Shadow layers on shapes are drawn only with software rendering, hence the software
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4497, new Class[]{Canvas.class}, Void.TYPE).isSupported) return;
        // Example: a view 300px wide with 30px left and right padding gets a rectangle from 30 to
        // 270. The shadow blurs into that padding.
        rect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        canvas.drawRoundRect(rect, conner, conner, paint);
        // The card is painted before super.onDraw, so it stays beneath anything the parent draws.
        super.onDraw(canvas);
    }

}
