/*
 * Builds a round group avatar bitmap from up to four pieces, each either a Bitmap or a String
 * drawn as text on a coloured tile. getAvatar records the target size in the static mWidth and
 * mHeight and paints an opaque disc as a mask. It then hands each piece, with a position code, to
 * drawBitmap or drawText, which read those statics to place it and draw with SRC_IN so only pixels
 * inside the disc are kept. Because of this shared static state, getAvatar is synchronized and the
 * helpers depend on being called from inside it.
 */
package com.brabenor.youjiang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AvatarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Position codes shared by drawBitmap and drawText to pick a tile: the whole circle, a left or
     * right half, or one of four quadrants.
     */
    private static final int WHOLE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int LEFT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_TOP = 5;
    private static final int RIGHT_BOTTOM = 6;
    /**
     * Set at the start of each getAvatar call and read by the draw helpers, which take no size
     * arguments.
     */
    private static int mHeight;
    private static int mWidth;
    private static final int marginWhiteWidth = 2;
    /**
     * Fill colour for text tiles; it is public and mutable, and it goes through Color.parseColor,
     * which throws IllegalArgumentException for a string it cannot parse.
     */
    public static String bgColor = "#CCCCCC";

    /**
     * Returns a new width-by-height ARGB_8888 bitmap; strokeColor is an ARGB colour and
     * strokeWidth the border thickness in pixels.
     */
    public synchronized static Bitmap getAvatar(List<Object> avatars, int width, int height, int strokeColor, int strokeWidth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{avatars, new Integer(width), new Integer(height), new Integer(strokeColor), new Integer(strokeWidth)}, null, changeQuickRedirect, true, 8491, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (proxyResult.isSupported)
            return (Bitmap) proxyResult.result;
        mWidth = width;
        mHeight = height;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path path = new Path();
        // Integer division sets the centre and radius, e.g. 100x100 gives centre (50,50) and
        // radius 50; the radius follows width only.
        path.addCircle(width / 2, height / 2, width / 2, Path.Direction.CCW);
        // The default Paint fills opaque black, so drawing the path leaves an opaque disc that the
        // later SRC_IN draws use as their mask, while pixels outside stay transparent.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //裁切圆形
        canvas.drawPath(path, paint);
        // Layout depends on the count: 4 fills quadrants in the order left-top, left-bottom,
        // right-top, right-bottom; 3 puts the first piece on the left half and the others on the
        // right quadrants; 2 splits into halves; 1 fills the circle. An empty list or more than
        // four pieces reaches default, leaving only the black disc and border, and an element that
        // is neither Bitmap nor String leaves its tile black.
        switch (avatars.size()) {
            case 4:
                if (avatars.get(0) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(0), LEFT_TOP);
                }else if (avatars.get(0) instanceof String) {
                    drawText(canvas, (String) avatars.get(0), bgColor, LEFT_TOP);
                }
                if (avatars.get(1) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(1), LEFT_BOTTOM);
                }else if (avatars.get(1) instanceof String) {
                    drawText(canvas, (String) avatars.get(1), bgColor, LEFT_BOTTOM);
                }
                if (avatars.get(2) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(2), RIGHT_TOP);
                }else if (avatars.get(2) instanceof String) {
                    drawText(canvas, (String) avatars.get(2), bgColor, RIGHT_TOP);
                }
                if (avatars.get(3) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(3), RIGHT_BOTTOM);
                }else if (avatars.get(3) instanceof String) {
                    drawText(canvas, (String) avatars.get(3), bgColor, RIGHT_BOTTOM);
                }
                break;
            case 3:
                if (avatars.get(0) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(0), LEFT);
                }else if (avatars.get(0) instanceof String) {
                    drawText(canvas, (String) avatars.get(0), bgColor, LEFT);
                }
                if (avatars.get(1) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(1), RIGHT_TOP);
                }else if (avatars.get(1) instanceof String) {
                    drawText(canvas, (String) avatars.get(1), bgColor, RIGHT_TOP);
                }
                if (avatars.get(2) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(2), RIGHT_BOTTOM);
                }else if (avatars.get(2) instanceof String) {
                    drawText(canvas, (String) avatars.get(2), bgColor, RIGHT_BOTTOM);
                }
                break;
            case 2:
                if (avatars.get(0) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(0), LEFT);
                }else if (avatars.get(0) instanceof String) {
                    drawText(canvas, (String) avatars.get(0), bgColor, LEFT);
                }
                if (avatars.get(1) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(1), RIGHT);
                }else if (avatars.get(1) instanceof String) {
                    drawText(canvas, (String) avatars.get(1), bgColor, RIGHT);
                }
                break;
            case 1:
                if (avatars.get(0) instanceof Bitmap) {
                    drawBitmap(canvas, (Bitmap) avatars.get(0), WHOLE);
                }else if (avatars.get(0) instanceof String) {
                    drawText(canvas, (String) avatars.get(0), bgColor, WHOLE);
                }
                break;
            default:
                break;
        }
        //画外层边框
        float pointF = width / 2.0f;
        // Pulling the radius in by half the stroke keeps the whole stroke inside the bitmap: width
        // 100 and strokeWidth 4 give centre (50,50) and radius 48, so the stroke spans 46 to 50
        // from the centre.
        float radius = pointF - (float) strokeWidth / 2.0f;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        canvas.drawCircle(pointF, pointF, radius, paint);
        return bitmap;
    }

    /**
     * Scales without filtering and draws at the tile's offset; tiles stop one pixel short of the
     * midline on each side, leaving a two-pixel seam between neighbours.
     */
    private static void drawBitmap(Canvas canvas, Bitmap bitmap, int position) {
        if (PatchProxy.proxy(new Object[]{canvas, bitmap, new Integer(position)}, null, changeQuickRedirect, true, 8492, new Class[]{Canvas.class, Bitmap.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_IN keeps the source only where the canvas is already opaque, clipping the image to
        // the disc drawn by getAvatar.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (position == WHOLE) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, false),
                    0, 0, paint);
        } else if (position == LEFT) {
            // Half tiles take the horizontal middle of the full-size scaled image: for width 100
            // the crop starts at x 26 and is 49 wide, covering columns 26 to 74, so the image
            // keeps its proportions instead of being squeezed to half width.
            Bitmap bitmap1 = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, false),
                    mWidth / 4 + 1, 0, mWidth / 2 - 1, mHeight);
            canvas.drawBitmap(bitmap1, 0 , 0, paint);
        } else if (position == RIGHT) {
            Bitmap bitmap1 = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, false),
                    mWidth / 4 + 1, 0, mWidth / 2 - 1, mHeight);
            // The right half starts at mWidth/2+1, i.e. 51 for width 100, so with the left half
            // covering 0 to 48, columns 49 and 50 stay uncovered.
            canvas.drawBitmap(bitmap1,
                    mWidth / 2 + 1, 0, paint);
        } else if (position == LEFT_TOP) {
            // Quadrants scale the whole image to (mWidth/2-1) by (mHeight/2-1), 49x49 for a
            // 100x100 avatar, placed at offset 0 or 51 on each axis.
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, mWidth / 2 - 1, mHeight / 2 - 1, false);
            canvas.drawBitmap(bitmap1, 0, 0, paint);
        } else if (position == LEFT_BOTTOM) {
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, mWidth / 2 - 1, mHeight / 2 - 1, false);
            canvas.drawBitmap(bitmap1, 0, mHeight / 2 + 1, paint);
        } else if (position == RIGHT_TOP) {
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, mWidth / 2 - 1, mHeight / 2 - 1, false);
            canvas.drawBitmap(bitmap1, mWidth / 2 + 1, 0, paint);
        } else if (position == RIGHT_BOTTOM) {
            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, mWidth / 2 - 1, mHeight / 2 - 1, false);
            canvas.drawBitmap(bitmap1, mWidth / 2 + 1, mHeight / 2 + 1, paint);
        }
    }

    /**
     * Fills the tile rectangle with the given colour, clipped to the disc, then draws the text in
     * white centred on that tile.
     */
    private static void drawText(Canvas canvas, String text, String color, int position) {
        if (PatchProxy.proxy(new Object[]{canvas, text, color, new Integer(position)}, null, changeQuickRedirect, true, 8493, new Class[]{Canvas.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(color));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        float left = 0.0f;
        float top = 0.0f;
        float right = 0.0f;
        float bottom = 0.0f;
        // Fallback used only if position matches no code; the whole tile gets mWidth/2 and every
        // other tile mWidth/4, integer-divided, e.g. 50 and 25 for width 100.
        float textSize = 50;

        if (position == WHOLE) {
            left = 0.0f;
            top = 0.0f;
            right = mWidth;
            bottom = mHeight;
            textSize = mWidth / 2;
        } else if (position == LEFT) {
            left = 0.0f;
            top = 0.0f;
            // Rectangle edges match the drawBitmap tiles, ending at mWidth/2-1 or starting at
            // mWidth/2+1, so text tiles leave the same seam.
            right = mWidth / 2 - 1;
            bottom = mHeight;
            textSize = mWidth / 4;
        } else if (position == RIGHT) {
            left = mWidth / 2 + 1;
            top = 0.0f;
            right = mWidth;
            bottom = mHeight;
            textSize = mWidth / 4;
        } else if (position == LEFT_TOP) {
            left = 0.0f;
            top = 0.0f;
            right = mWidth / 2 - 1;
            bottom = mHeight / 2 - 1;
            textSize = mWidth / 4;
        } else if (position == LEFT_BOTTOM) {
            left = 0.0f;
            top = mHeight / 2 + 1;
            right = mWidth / 2 - 1;
            bottom = mHeight;
            textSize = mWidth / 4;
        } else if (position == RIGHT_TOP) {
            left = mWidth / 2 + 1;
            top = 0.0f;
            right = mWidth;
            bottom = mHeight / 2 - 1;
            textSize = mWidth / 4;
        } else if (position == RIGHT_BOTTOM) {
            left = mWidth / 2 + 1;
            top = mHeight / 2 + 1;
            right = mWidth;
            bottom = mHeight;
            textSize = mWidth / 4;
        }
        canvas.drawRect(left, top, right, bottom, paint);

        //绘制文字
        Paint paintWord = new Paint();
        // This paint has no transfer mode, so the text is drawn normally rather than clipped by
        // the disc.
        paintWord.setColor(Color.WHITE);
        paintWord.setTextSize(textSize);
        paintWord.setStyle(Paint.Style.FILL);
        paintWord.setTextAlign(Paint.Align.CENTER);
        // FontMetrics top is negative (above the baseline) and bottom positive; the y values below
        // use them to centre the glyph box vertically.
        Paint.FontMetrics fontMetrics = paintWord.getFontMetrics();
        float ftop = fontMetrics.top;
        float fbottom = fontMetrics.bottom;
        //把文字画到指定的 x y 上
        float x = 0.0f;
        float y = 0.0f;
        if (position == WHOLE) {
            x = mWidth / 2;
            // Baseline equals tile centre minus the midpoint of top and bottom: centre 50, top -40
            // and bottom 10 give 50 + 20 - 5 = 65.
            y = mHeight / 2 - ftop / 2.0f - fbottom / 2.0f;
        } else if (position == LEFT) {
            x = mWidth / 4 - 1;
            y = mHeight / 2 - ftop / 2.0f - fbottom / 2.0f;
        } else if (position == RIGHT) {
            // Centre of the right half; mWidth/4*3 divides first, so width 100 gives 75+1 = 76 and
            // width 102 also gives 25*3+1 = 76.
            x = mWidth / 4 * 3 + 1;
            y = mHeight / 2 - ftop / 2.0f - fbottom / 2.0f;
        } else if (position == LEFT_TOP) {
            x = mWidth / 4 - 1;
            y = mHeight / 4 - ftop / 2.0f - fbottom / 2.0f;
        } else if (position == LEFT_BOTTOM) {
            x = mWidth / 4 - 1;
            y = mHeight / 4 * 3 - ftop / 2.0f - fbottom / 2.0f;
        } else if (position == RIGHT_TOP) {
            x = mWidth / 4 * 3 + 1;
            y = mHeight / 4 - ftop / 2.0f - fbottom / 2.0f;
        } else if (position == RIGHT_BOTTOM) {
            x = mWidth / 4 * 3 + 1;
            y = mHeight / 4 * 3 - ftop / 2.0f - fbottom / 2.0f;
        }
        // With Paint.Align.CENTER, x is the horizontal centre of the text rather than its left
        // edge.
        canvas.drawText(text, x, y, paintWord);
    }

}
