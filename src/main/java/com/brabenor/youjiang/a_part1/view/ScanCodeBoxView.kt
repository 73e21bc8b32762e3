/*
 * Draws a white rounded outline over the whole measured view and a scan-line bitmap that slides
 * downward inside it. Each onDraw paints the frame and the line at mScanLineTop, then moveScanLine
 * advances the line and schedules the next frame, so the animation keeps itself going once the
 * view is first drawn.
 */
package com.brabenor.youjiang.a_part1.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.brabenor.yjlibrary.util.DpUtil

class ScanCodeBoxView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mPaint = Paint()

    private val RECT_STROKE_WIDTH = DpUtil.dp2px(3f)
    private val RECT_CORNER = DpUtil.dp2px(10f)

    private val mRect = RectF()

    private val SCAN_LINE_MARGIN = DpUtil.dp2px(3f).toFloat()

    private var mScanLineTop = SCAN_LINE_MARGIN

    private val mLineRectF = RectF()

    private val lineBitmap: Bitmap =
        BitmapFactory.decodeResource(getResources(), com.brabenor.youjiang.R.mipmap.line_qrcode_scan)

    init {
        mPaint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The frame rect is reset on every measure so the outline follows the current size.
        mRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint.color= Color.WHITE
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = RECT_STROKE_WIDTH.toFloat()
        canvas?.drawRoundRect(mRect, RECT_CORNER.toFloat(), RECT_CORNER.toFloat(), mPaint)

        // The bitmap is stretched to the view width minus the margin on each side but keeps its
        // own height.
        mLineRectF.set(
            SCAN_LINE_MARGIN,
            mScanLineTop,
            measuredWidth - SCAN_LINE_MARGIN,
            mScanLineTop + lineBitmap.height
        )
        canvas!!.drawBitmap(lineBitmap, null, mLineRectF, mPaint)

        moveScanLine()

    }

    private fun moveScanLine() {
        mScanLineTop += DpUtil.dp2px(3f)

        // Wraps once the line's bottom edge would pass the bottom margin; e.g. with height 300 px,
        // margin 9 px and a 10 px bitmap, a top of 282 gives 292 > 291 and resets to 9.
        if (mScanLineTop + lineBitmap.height > measuredHeight - SCAN_LINE_MARGIN) {

            mScanLineTop = SCAN_LINE_MARGIN
        }
        // The 16 ms delay paces redraws at roughly 60 frames per second.
        postInvalidateDelayed(16, 0, 0, measuredWidth, measuredHeight)
    }
}
