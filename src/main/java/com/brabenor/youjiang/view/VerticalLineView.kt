/*
 * Draws a vertical bar through the view's horizontal center, with an icon to the right of it. The
 * icon is chosen once, in the constructor, from the lineText XML attribute and decoded through
 * YJLibrary's context. onSizeChanged caches the center before onDraw uses it. The icon is centered
 * vertically.
 */
package com.brabenor.youjiang.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brabenor.yjlibrary.YJLibrary
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.dpToPixel

class VerticalLineView : View {
    val drawTextBitmap: Bitmap
    var paint: Paint
    var lineText: String = ""
    var centerX: Float = 0f
    var centerY: Float = 0f
    /**
     * This is the bar thickness. The paint stroke is set to a quarter of it, so each bar edge
     * widens by lineWidth/8.
     */
    private val lineWidth =dpToPixel(2)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val array = context.obtainStyledAttributes(
            attrs, R.styleable.VerticalLineView
        )
        // lineText is a non-null String, so a missing lineText attribute becomes empty.
        lineText = array.getString(
            R.styleable.VerticalLineView_lineText
        ) ?: ""
        array.recycle()

        paint = Paint()
        // Only the two literal strings are matched. Any other value, including the empty string
        // from a missing attribute, falls through to the same icon as the first branch.
        drawTextBitmap = when (lineText) {
            "徒" -> {
                val bitmap = BitmapFactory.decodeResource(
                    YJLibrary.getInstance().context.resources,
                    R.mipmap.icon_prentice
                )
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = lineWidth / 4f
                bitmap
            }
            "师" -> {
                val bitmap = BitmapFactory.decodeResource(
                    YJLibrary.getInstance().context.resources,
                    R.mipmap.icon_teacher
                )
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = lineWidth / 4f
                bitmap
            }
            else -> {
                val bitmap = BitmapFactory.decodeResource(
                    YJLibrary.getInstance().context.resources,
                    R.mipmap.icon_prentice
                )
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = lineWidth / 4f
                bitmap
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = measuredWidth / 2f
        centerY = measuredHeight / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The constructor never sets a color, so it is assigned here before the bar is drawn.
        paint.color = Color.parseColor("#FFCAB291")
        canvas.drawRect(
            centerX - lineWidth / 2f,
            0f,
            centerX + lineWidth / 2f,
            measuredHeight.toFloat(),
            paint
        )

        val posX: Float = centerX + dpToPixel(10)
        // This top offset centers the bitmap vertically. For example, with a view height of 100
        // and a bitmap height of 40, posY = 50 − 20 = 30.
        val posY: Float = measuredHeight / 2f - drawTextBitmap.height / 2f

        //draw bitmap
        canvas.drawBitmap(drawTextBitmap, posX, posY, null)
    }

}
