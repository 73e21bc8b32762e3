/*
 * Draws a connector mark: a vertical bar through the horizontal center, plus a horizontal bar
 * along the top edge when the flags call for it. A caller sets the flags through init, which
 * triggers a redraw. onSizeChanged caches the center, and onDraw uses it. The isFirst flag decides
 * which drawing routine runs.
 */
package com.brabenor.youjiang.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brabenor.youjiang.ext.dpToPixel

class InheritedDirectViewUp(context: Context, attrs: AttributeSet) : View(context, attrs) {

    val lineWidth:Int
    var centerX: Float = 0f
    var centerY: Float = 0f
    private var isFirst: Boolean = false
    private var isOne: Boolean = false
    var paint: Paint
    private var isLast: Boolean = false
    private val inheritedDirectColor:Int


    init {
        lineWidth = dpToPixel(2)
        paint = Paint()
        inheritedDirectColor = Color.parseColor("#FFCAB291")
        paint.isAntiAlias = true
        paint.color = inheritedDirectColor
        paint.style = Paint.Style.FILL_AND_STROKE
        // With FILL_AND_STROKE, the stroke is centered on each rectangle edge, so every bar grows
        // by lineWidth/8 on each side.
        paint.strokeWidth = lineWidth / 4f
    }

    /**
     * The flags start false, so a view that has not been given flags draws as a non-first,
     * non-last row with a full-width top bar.
     */
    fun init(first:Boolean,one:Boolean,last:Boolean){
        this.isFirst = first
        this.isOne = one
        this.isLast = last
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(isFirst)
            drawFirst(canvas)
        else
            drawOther(canvas)
    }

    private fun drawOther(canvas: Canvas?) {
        canvas?.drawRect(
            centerX - lineWidth / 2f,
            0f,
            centerX + lineWidth / 2f,
            measuredHeight.toFloat(),
            paint
        )
        // The top bar stops at the vertical bar's right edge for the last item, and spans the
        // whole width otherwise.
        canvas?.drawRect(
            0f, 0f,
            if(isLast) centerX + lineWidth/2 else measuredWidth.toFloat(), (lineWidth).toFloat(),
            paint
        )
    }

    private fun drawFirst(canvas: Canvas?) {
        canvas?.drawRect(
            centerX - lineWidth / 2f,
            0f,
            centerX + lineWidth / 2f,
            measuredHeight.toFloat(),
            paint
        )
        // A single item (isOne) keeps only the vertical bar. Otherwise the top bar runs from the
        // vertical bar's right edge to the view's right edge.
        if(!isOne){
            canvas?.drawRect(
                centerX + lineWidth / 2f, 0f,
                measuredWidth.toFloat(), (lineWidth).toFloat(),
                paint
            )
        }
    }
}
