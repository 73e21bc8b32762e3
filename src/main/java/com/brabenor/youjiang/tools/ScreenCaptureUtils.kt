/*
 * Renders Android views into bitmaps, builds composite share images from them and writes the
 * result to external storage as a JPEG. The capture methods produce the raw images;
 * mergeVerticalBitmap stacks up to three of them over a tiled watermark; createLeftBitmap draws a
 * fixed 152×503 dp side panel with a photo, a name, resource images and captions;
 * mergeHorizontalBitmap puts that panel to the left of another image; saveImageToGallery stores
 * the final bitmap. Every method first hands its arguments to PatchProxy.proxy together with the
 * shared changeQuickRedirect field, and returns the proxied result instead of running its own body
 * when that result is supported. createLeftBitmap suspends while the photo loads on the IO
 * dispatcher.
 */
package com.brabenor.youjiang.tools

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView

import com.bumptech.glide.Glide
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.brabenor.yjlibrary.YJLibrary
import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.dpToPixel
import com.brabenor.youjiang.model.InheritorsSelf

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 截屏
 */
object ScreenCaptureUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * capture对应的view
     */
    fun capture(view: View): Bitmap {
        // Only when the proxy reports isSupported is its result cast and returned; otherwise the
        // drawing-cache capture below runs.
        val result = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 8377, arrayOf(View::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        //开启可绘制缓存
        view.isDrawingCacheEnabled = true
        //构建绘制缓存
        view.buildDrawingCache()
        //测量View
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        // Re-lays the view at its current x/y with the exactly measured size, so measuredWidth and
        // measuredHeight match the area copied from the cache.
        view.layout(view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth, view.y.toInt() + view.measuredHeight)

        // The pixels are copied out of the drawing cache before the two lines below disable and
        // destroy that cache.
        val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        return bitmap
    }

    /**
     * capture对应的view
     */
    fun capture(scrollView: HorizontalScrollView): Bitmap {
        val result = PatchProxy.proxy(arrayOf(scrollView), this, changeQuickRedirect, false, 8378, arrayOf(HorizontalScrollView::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        // The width is the sum of the direct children's widths, not the scroll view's own width,
        // so content scrolled out of sight is included. With no children it stays 0 and
        // Bitmap.createBitmap rejects a zero width.
        var width = 0
        val count: Int = scrollView.childCount
        for (i in 0 until count) {
            width += scrollView.getChildAt(i).width
        }
        val bitmap = Bitmap.createBitmap(width, scrollView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 拉伸原bitmap，并在左侧留出10dp空白
     */
    private fun scaledBitmap(bitmap: Bitmap?, scaled: Float): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(bitmap, scaled), this, changeQuickRedirect, false, 8379, arrayOf(Bitmap::class.java, Float::class.javaPrimitiveType), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        if (bitmap != null) {
            // Each side gets +1 after truncation, so a 200×100 bitmap at scale 1.5 becomes
            // 301×151.
            var scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scaled).toInt() + 1, (bitmap.height * scaled).toInt() + 1, false)
            val leftWidth = 10.dpToPixel()
            // A wider canvas is created and the scaled image is drawn at x = leftWidth at its own
            // size. If 10.dpToPixel() is 30, the 301×151 example ends as 331×151 with a blank
            // strip 30 px wide on the left.
            scaledBitmap = Bitmap.createBitmap(leftWidth + scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                canvas.drawBitmap(scaledBitmap,
                        Rect(0, 0, scaledBitmap.width, scaledBitmap.height),
                        Rect(leftWidth, 0, this.width, this.height), null)
            }
            return scaledBitmap
        }
        return null
    }

    fun mergeVerticalBitmap(oneBitmap: Bitmap?, twoBitmap: Bitmap?, threeBitmap: Bitmap?, finalHeight: Int): Bitmap {
        val result = PatchProxy.proxy(arrayOf(oneBitmap, twoBitmap, threeBitmap, finalHeight), this, changeQuickRedirect, false, 8380, arrayOf(Bitmap::class.java, Bitmap::class.java, Bitmap::class.java, Int::class.javaPrimitiveType), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        // 不足三张图时加大顶部留白
        var topHeight = 38.dpToPixel()
        // The larger top margin applies only when the first or the third bitmap is missing; a
        // missing second bitmap keeps the 38 dp margin.
        if (threeBitmap == null || oneBitmap == null) {
            topHeight = 113.dpToPixel()
        }

        // Scale factor that makes the stacked heights fill finalHeight below the top margin.
        // A null bitmap adds 0 to the sum.
        val num = (finalHeight - topHeight) * 1f / ((oneBitmap?.height ?: 0) + (twoBitmap?.height
                ?: 0) + (threeBitmap?.height ?: 0))

        // Example with a top margin of 114 px, finalHeight 2000 and heights 600, 400 and 300: num
        // = 1886 / 1300 ≈ 1.4508, so the heights become 871, 581 and 436. Because of the +1 in
        // scaledBitmap, that stack ends 2 px past finalHeight and the overflow is clipped. If all
        // three inputs are null, the sum is 0, num is infinite and finalWidth becomes 0.
        val bitmapOne = scaledBitmap(oneBitmap, num * 1f)
        val bitmapTwo = scaledBitmap(twoBitmap, num * 1f)
        val bitmapThree = scaledBitmap(threeBitmap, num * 1f)

        val bitmapOneHeight = bitmapOne?.height ?: 0
        val bitmapTwoHeight = bitmapTwo?.height ?: 0
        val bitmapThreeHeight = bitmapThree?.height ?: 0

        val bitmapOneWidth = bitmapOne?.width ?: 0
        val bitmapTwoWidth = bitmapTwo?.width ?: 0
        val bitmapThreeWidth = bitmapThree?.width ?: 0
        // Every scaled bitmap already carries the 10 dp left strip, so the widest of them sets the
        // canvas width.
        val finalWidth = getMaxNum(bitmapOneWidth, bitmapTwoWidth, bitmapThreeWidth)
        val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(Color.WHITE)
        val bitmapWatermark: Bitmap = BitmapFactory.decodeResource(YJLibrary.getInstance().context.resources, R.drawable.icon_watermark)
        val watermarkWidth = bitmapWatermark.width
        val watermarkHeight = bitmapWatermark.height
        // The loops run 0..numW and 0..numH inclusive. With finalWidth 1000 and a watermark 300 px
        // wide, numW is 4 and tiles start at 0, 300, …, 1200, so the last column reaches past the
        // edge and is clipped.
        var numW = finalWidth / watermarkWidth + 1
        var numH = finalHeight / watermarkHeight + 1

        // 平铺水印
        for (w in 0..numW) {
            for (h in 0..numH) {
                canvas.drawBitmap(bitmapWatermark, (watermarkWidth * w).toFloat(), (watermarkHeight * h).toFloat(), null)
            }
        }

        // Images are drawn in order from topHeight down, each starting where the previous one
        // ended. A null image takes up 0 px, so the next one moves up into its place.
        bitmapOne?.let {
            canvas.drawBitmap(bitmapOne,
                    Rect(0, 0, bitmapOneWidth, bitmapOneHeight),
                    Rect(0, topHeight, bitmapOneWidth, bitmapOneHeight + topHeight), null)
        }
        bitmapTwo?.let {
            canvas.drawBitmap(bitmapTwo,
                    Rect(0, 0, bitmapTwoWidth, bitmapTwoHeight),
                    Rect(0, bitmapOneHeight + topHeight, bitmapTwoWidth, bitmapOneHeight + bitmapTwoHeight + topHeight), null)
        }
        bitmapThree?.let {
            canvas.drawBitmap(bitmapThree,
                    Rect(0, 0, bitmapThreeWidth, bitmapThreeHeight),
                    Rect(0, bitmapOneHeight + bitmapTwoHeight + topHeight, bitmapThreeWidth, bitmapOneHeight + bitmapTwoHeight + topHeight + bitmapThreeHeight), null)
        }
        return finalBitmap
    }

    fun mergeHorizontalBitmap(leftBitmap: Bitmap, rightBitmap: Bitmap): Bitmap {
        val result = PatchProxy.proxy(arrayOf(leftBitmap, rightBitmap), this, changeQuickRedirect, false, 8381, arrayOf(Bitmap::class.java, Bitmap::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        val bitmapPail = leftBitmap
        // These are the same 152×503 dp that createLeftBitmap uses for its panel. The final height
        // is fixed, so a right image taller than 503 dp is clipped.
        val leftWidth = 152.dpToPixel()
        val bitmapHeight = 503.dpToPixel()
        val finalWidth = rightBitmap.width + leftWidth
        val finalBitmap = Bitmap.createBitmap(finalWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        val src = Rect(0, 0, leftWidth, leftBitmap.height)
        val src2 = Rect(0, 0, rightBitmap.width, rightBitmap.height)
        val dst2 = Rect(leftWidth, 0, rightBitmap.width + leftWidth, rightBitmap.height)
        // Only the leftmost leftWidth columns of the left bitmap are copied, at 1:1 and to the
        // same position. The right bitmap is drawn unscaled directly after them.
        canvas.drawBitmap(bitmapPail, src, src, null)
        canvas.drawBitmap(rightBitmap, src2, dst2, null)
        return finalBitmap
    }

    /**
     * 生成带人物的bitmap
     */
    suspend fun createLeftBitmap(inheritorsSelf: InheritorsSelf): Bitmap {
        val result = PatchProxy.proxy(arrayOf(inheritorsSelf), this, changeQuickRedirect, false, 8382, arrayOf(InheritorsSelf::class.java), Any::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        val finalWidth = 152.dpToPixel()
        val finalHeight = 503.dpToPixel()
        // Half the panel width is the horizontal centre around which createLeftBitmap2 places its
        // captions.
        val nameWidth = finalWidth / 2f
        val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        // Without a photo, the panel is just the background colour, text and images drawn by
        // createLeftBitmap2.
        if (TextUtils.isEmpty(inheritorsSelf.photo)) {
            return createLeftBitmap2(canvas, inheritorsSelf, nameWidth, finalBitmap)
        }

        // submit().get() blocks an IO-dispatcher thread until Glide delivers the bitmap. A failed
        // load throws, and the exception propagates out of this suspend function.
        val bitmap = withContext(Dispatchers.IO) {
            Glide.with(YJLibrary.getInstance().context).asBitmap().load(inheritorsSelf.photo).submit().get()
        }

        bitmap?.let {
            // The photo is scaled to the panel height, shifted right by scaledBitmap's 10 dp
            // strip, then cropped to the top-left finalWidth×finalHeight. If the scaled photo plus
            // that strip is narrower than finalWidth, the crop throws.
            val scaledBitmap = Bitmap.createBitmap(scaledBitmap(bitmap, finalHeight * 1.0f / bitmap.height), 0, 0, finalWidth, finalHeight)
            val bitmapWidth = scaledBitmap.width
            val bitmapHeight = scaledBitmap.height
            canvas.drawBitmap(scaledBitmap,
                    Rect(0, 0, bitmapWidth, bitmapHeight),
                    Rect(0, 0, finalWidth, finalHeight), null)
        }
        return createLeftBitmap2(canvas, inheritorsSelf, nameWidth, finalBitmap)
    }

    /**
     * 绘制名字、师承文字及二维码
     */
    private fun createLeftBitmap2(canvas: Canvas, inheritorsSelf: InheritorsSelf, nameWith: Float, finalBitmap: Bitmap): Bitmap {
        val result = PatchProxy.proxy(arrayOf(canvas, inheritorsSelf, nameWith, finalBitmap), this, changeQuickRedirect, false, 8383, arrayOf(Canvas::class.java, InheritorsSelf::class.java, Float::class.javaPrimitiveType, Bitmap::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        // This translucent fill covers the whole canvas, including any photo drawn by
        // createLeftBitmap, and everything below is drawn over it.
        canvas.drawColor(Color.parseColor("#E6333333"))
        val paint = Paint().apply {
            // The text size shrinks as the name gets longer: a 3-character name is drawn at 30 dp.
            // Lengths 0 and above 6 fall through to 16 dp.
            textSize = (when (inheritorsSelf.name.length) {
                1 -> 38
                2 -> 34
                3 -> 30
                4 -> 28
                5 -> 26
                6 -> 24
                else -> 16
            }).dpToPixel().toFloat()
            color = Color.WHITE
        }
        paint.measureText(inheritorsSelf.name)
        canvas.drawText(inheritorsSelf.name, 21.dpToPixel().toFloat(), 190.dpToPixel().toFloat(), paint)
        canvas.drawBitmap(BitmapFactory.decodeResource(YJLibrary.getInstance().context.resources, R.mipmap.icon_teacher_relationship_text), 44.dpToPixel().toFloat(), 209.dpToPixel().toFloat(), null)
        canvas.drawBitmap(zoomBitmap(BitmapFactory.decodeResource(YJLibrary.getInstance().context.resources, R.mipmap.icon_yingyongbao_download), 60.dpToPixel(), 60.dpToPixel()), 44.dpToPixel().toFloat(), 355.dpToPixel().toFloat(), null)
        paint.color = Color.parseColor("#999999")
        paint.textSize = 12.dpToPixel().toFloat()
        val phoneWidth = paint.measureText("长按识别二维码")
        val moreWidth = paint.measureText("来有匠，查师承关系")
        // Each caption starts at the centre minus half its measured width, so it is centred
        // horizontally within the panel.
        canvas.drawText("长按识别二维码", nameWith - phoneWidth / 2f, 438.dpToPixel().toFloat(), paint)
        canvas.drawText("来有匠，查师承关系", nameWith - moreWidth / 2f, 456.dpToPixel().toFloat(), paint)
        return finalBitmap
    }

    /**
     * 缩放图片
     */
    private fun zoomBitmap(oldBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val result = PatchProxy.proxy(arrayOf(oldBitmap, newWidth, newHeight), this, changeQuickRedirect, false, 8384, arrayOf(Bitmap::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap
        }
        // 获得图片的宽，高
        val width = oldBitmap.width
        val height = oldBitmap.height
        // 计算缩放比例
        val matrix = Matrix()
        // The x and y factors are independent, so the aspect ratio is not kept. A 120×120 source
        // with a target of 180×180 gets a scale of 1.5 on both axes.
        val mWidth = newWidth.toFloat() / width
        val mHeight = newHeight.toFloat() / height
        matrix.postScale(mWidth, mHeight)

        // The last argument, true, turns on bitmap filtering for the scaled result.
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true)

    }

    /**
     * 保存图片到sd卡
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): String {
        val result = PatchProxy.proxy(arrayOf(context, bmp), this, changeQuickRedirect, false, 8385, arrayOf(Context::class.java, Bitmap::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        // 首先保存图片
        val appDir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "youjiang")
        // mkdir creates only this single level, directly under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // The name comes from the current time in milliseconds. Two saves in the same millisecond
        // give the same name, and FileOutputStream overwrites the earlier file.
        val fileName = System.currentTimeMillis().toString() + ".jpeg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            val temp = bmp.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(temp)
            canvas.drawBitmap(bmp, 0F, 0F, null)
            // Writes a JPEG at quality 60 from a mutable ARGB_8888 copy of the input.
            val res = temp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
            fos.flush()
            fos.close()
            // 最后通知图库更新
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            // The media-scanner broadcast is sent whether or not compression succeeded. The path
            // is returned only when compress reported success, and an empty string is returned
            // otherwise.
            return if (res) file.absolutePath else ""
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This is reached after an IOException, for example when the file cannot be opened, and
        // the caller gets an empty string just as it does for a failed compress.
        return ""
    }

    /**
     * Returns the largest of the three widths. For (3, 5, 4) the outer test 3 < 5 holds and 5 < 4
     * does not, so the result is 5.
     */
    private fun getMaxNum(one: Int, two: Int, three: Int): Int = if (one < two) {
        if (two < three) three else two
    } else {
        if (one < three) three else one
    }

}
