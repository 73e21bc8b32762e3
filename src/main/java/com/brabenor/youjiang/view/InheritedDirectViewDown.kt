/*
 * Draws one tree connector: a vertical bar through the horizontal centre over the full height,
 * plus a horizontal bar along the bottom edge whose extent depends on the row's position flags.
 * Callers set those flags through init(first, one, last), which triggers a redraw. onSizeChanged
 * caches the centre point that both drawing paths read.
 */
package com.brabenor.youjiang.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.brabenor.youjiang.ext.dpToPixel

/**
 * 继承树中的线条
 *  Down -> 下层级直连线
 * */

class InheritedDirectViewDown(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Bars are filled rectangles lineWidth thick; the stroke, a quarter of that width, is also
     * drawn around each rectangle and thickens it slightly.
     */
    var paint: Paint = Paint()
    //默认线的宽度
    val lineWidth = 2.dpToPixel()
    var centerY: Float = 0f
    var centerX: Float = 0f

    /**
     * Only these three flags choose the shape. All start false, so until init is called the view
     * draws as a middle row.
     */
    private var isLast: Boolean = false
    private var isFirst: Boolean = false
    private var isOne: Boolean = false

    init {
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#FFCAB291")
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = lineWidth.toFloat() / 4
    }

    fun init(first: Boolean, one: Boolean, last: Boolean) {
        isFirst = first
        isOne = one
        isLast = last
        invalidate()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputed on every resize so the vertical bar stays centred; for example, a width of 40
        // px gives a centerX of 20.
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isFirst) {
            drawFirst(canvas)
        } else {
            drawOther(canvas)
        }
    }


    private fun drawOther(canvas: Canvas) {
        canvas.drawRect(
                centerX.minus(lineWidth / 2f),
                0f,
                centerX.plus(lineWidth / 2f),
                measuredHeight.toFloat(),
                paint
        )

        // The bottom bar starts at the left edge. For the last row it stops at the vertical bar's
        // right side, forming an L, and otherwise it spans the full width toward the next row.
        canvas.drawRect(
                0f,
                measuredHeight.toFloat() - lineWidth,
                if (isLast) centerX + (lineWidth / 2) else measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                paint
        )
    }

    private fun drawFirst(canvas: Canvas) {
        canvas.drawRect(
                centerX.minus(lineWidth / 2f),
                0f,
                centerX.plus(lineWidth / 2f),
                measuredHeight.toFloat(),
                paint
        )
        // A first row that is also the only one gets just the vertical bar; otherwise a bottom bar
        // runs from the vertical bar's right side to the right edge.
        if (!isOne) {
            canvas.drawRect(
                    centerX.plus(lineWidth / 2f),
                    measuredHeight.toFloat() - lineWidth,
                    measuredWidth.toFloat(),
                    measuredHeight.toFloat(),
                    paint
            )
        }
    }
}
