/*
 * Draws a horizontal scrubber that shows a white-outlined window sliding across the view. The area
 * to the left and right of the window is dimmed with translucent black. Progress comes either from
 * setProgress, which redraws and reports the change as a fraction, or from touch, which maps the
 * finger's x position to progress while dragging and reports the fraction once the finger lifts.
 * onMeasure sets the window width to one ninth of the view width.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brabenor.yjlibrary.util.DpUtil;

/**
 * 封面选择进度条
 */

public class ChooseCoverProgressBar extends View {

    /**
     * Half-transparent black used for the dimmed areas on both sides of the window.
     */
    private final int COLOR_BG = 0x80000000;
    private final int COLOR_RECT = 0xffffffff;
    /**
     * Stroke width of the window outline.
     */
    private int lineW = DpUtil.dp2px(1.3f);
    /**
     * Starting width of the window; onMeasure replaces it with width / 9.
     */
    private int rectW = DpUtil.dp2px(15);
    private Paint paint;
    /**
     * Progress runs from 0 to maxProgress inclusive, and both draw and touch divide by
     * maxProgress.
     */
    private long maxProgress = 100;
    private long currentProgress  = 0;


    public ChooseCoverProgressBar(Context context) {
        super(context);
        init();
    }

    public ChooseCoverProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChooseCoverProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // 使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The same Paint is reused for the outline and the fills; onDraw resets its color, stroke
        // and style before each use.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);

        // Example: a 900 px wide view gets a 100 px window.
        rectW = width /9;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 先画框
        paint.setColor(COLOR_RECT);
        paint.setStrokeWidth(lineW);
        paint.setStyle(Paint.Style.STROKE);
        // The window's left edge moves across width minus rectW, so at full progress the window
        // ends flush with the right side. Example: width 900, rectW 100, progress 50/100 gives
        // left = 800 * 50 / 100 = 400 and right = 500. The arithmetic is done in long, so
        // fractions are truncated.
        canvas.drawRect((getWidth() - rectW) * currentProgress / maxProgress, 0, rectW + (getWidth() - rectW) * currentProgress / maxProgress, getHeight(), paint);

        // 再画阴影
        paint.setColor(COLOR_BG);
        // A stroke width of 0 with FILL_AND_STROKE draws a hairline plus the fill, so the dimmed
        // areas sit flush against the outline's edges.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 左阴影
        if(currentProgress > 0){
            // Skipped at 0 progress, where the left area would have zero width.
            canvas.drawRect(0,0, (getWidth() - rectW) * currentProgress / maxProgress , getHeight(), paint);

        }
        // 右阴影
        if(currentProgress < maxProgress ){
            // Skipped at full progress, where the window already reaches the right edge.
            canvas.drawRect(rectW + (getWidth() - rectW) * currentProgress / maxProgress , 0,getWidth() , getHeight(), paint);

        }
    }

    /**
     * Does not redraw; the new maximum takes effect at the next draw or setProgress.
     */
    public void setMaxProgress(long maxProgress){
        this.maxProgress = maxProgress;
    }

    public void setProgress(long progress){
        currentProgress = progress;
        invalidate();
        // Reported through onSetChange, which keeps set changes apart from drag changes.
        if(onProgressChangedListener != null){
            onProgressChangedListener.onSetChange(progress / (float)maxProgress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Example: a touch at x = 450 on a 900 px view with max 100 gives progress 50.
                // Values outside the view are clamped to between 0 and max.
                currentProgress = (long) (event.getX() * maxProgress / getWidth());
                if(currentProgress > maxProgress ){
                    currentProgress = maxProgress;
                }
                if(currentProgress < 0){
                    currentProgress = 0;
                }
                invalidate();
                break;
            // Only the release reports a drag change; DOWN and MOVE only redraw.
            case MotionEvent.ACTION_UP:
                if(onProgressChangedListener != null){
                    onProgressChangedListener.onDragChange((currentProgress *1.0f)/ maxProgress);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;

    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    private OnProgressChangedListener onProgressChangedListener;

    /**
     * onDragChange and onSetChange both receive progress / max as a fraction from 0 to 1.
     */
    public interface OnProgressChangedListener{
        // 拖动改变的
        void onDragChange(float progress);
        // set出来的
        void onSetChange(float progress);
    }
}
