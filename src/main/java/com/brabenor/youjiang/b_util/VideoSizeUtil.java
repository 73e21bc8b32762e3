/*
 * Sizes video covers and videos so they fill or fit a view, leaving blank space only when the gap
 * exceeds the sw_220px dimension. setCoverSize edits an ImageView's layout params directly.
 * setAutoScaleType and setScaleType post a Runnable that reads the TextureView's size later and
 * passes a Matrix to setTransform. Each matrix maps the stretched texture back to native video
 * pixels, centres it, then scales it uniformly about the view centre. Every method and Runnable
 * first offers its call to PatchProxy.
 */
package com.brabenor.youjiang.b_util;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.youjiang.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoSizeUtil {
    /**
     * Robust patch hook read by each PatchProxy.proxy call below; the number passed after it
     * identifies which method is being redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //对齐最小边，后面留白，留白低于220px，则忽略
    //设置封面ImageView的尺寸
    public static void setCoverSize(ImageView imageView, int viewWidth, int viewHeight, int imageWidth, int imageHeight) {
        // When a loaded patch reports the call as supported, the patch has done the work and the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[]{imageView, viewWidth, viewHeight, imageWidth, imageHeight}, null, changeQuickRedirect, true, 4175, new Class[]{ImageView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Guards the division below; a zero image width leaves the layout params unchanged.
        if (imageWidth == 0) {
            return;
        }
        Context context = imageView.getContext();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Image height if scaled to the view width; for example, a 1080 wide view and a 1080x1440
        // image give 1440.
        int adjustedHeight = viewWidth * imageHeight / imageWidth;
        ViewGroup.LayoutParams coverSize = imageView.getLayoutParams();
        // Width is the screen width, not viewWidth, so the two agree only when the view spans the
        // screen.
        coverSize.width = screenWidth;
        if (adjustedHeight - viewHeight >= 0) {
            coverSize.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // A shortfall smaller than the sw_220px dimension is treated as filling the view.
            // Otherwise the cover keeps its aspect ratio at screen width: 1440*1080/1080 = 1440 in
            // a 1920 tall view leaves 480 blank.
            if (adjustedHeight - viewHeight > -YJLibrary.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.sw_220px)) {
                coverSize.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                coverSize.height = imageHeight * screenWidth / imageWidth;
            }
        }
        imageView.setLayoutParams(coverSize);
    }

    //对齐最小边，后面留白，留白低于220px，则忽略
    //设置TextureView显示视频的尺寸
    public static void setAutoScaleType(TextureView videoView, IMediaPlayer mediaPlayer) {
        if (PatchProxy.proxy(new Object[]{videoView, mediaPlayer}, null, changeQuickRedirect, true, 4176, new Class[]{TextureView.class, IMediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        int videoWidth = mediaPlayer.getVideoWidth();
        // Zero width means the video size is not known yet, and returning avoids dividing by zero.
        if (videoWidth == 0) {
            return;
        }
        // When both sample-aspect-ratio terms exceed 1, the frame height is corrected by that
        // ratio. For example, 576 high at 16:15 gives 576*15/16 = 540.
        int videoHeight = (mediaPlayer.getVideoSarNum() > 1 && mediaPlayer.getVideoSarDen() > 1) ? mediaPlayer.getVideoHeight() * mediaPlayer.getVideoSarDen() / mediaPlayer.getVideoSarNum() : mediaPlayer.getVideoHeight();
        // Posting defers reading the view size to the UI thread's queue, while the video size is
        // captured now.
        videoView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4178, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int viewWidth = videoView.getWidth();
                int viewHeight = videoView.getHeight();
                int adjustedHeight = (viewWidth * videoHeight) / videoWidth;
                Matrix matrix = new Matrix();
                // A TextureView stretches its content to the view. This scale undoes that, giving
                // the frame its native pixel size at the origin, and the translate below centres
                // it.
                matrix.postScale((float) videoWidth / videoView.getWidth(), (float) videoHeight / videoView.getHeight());
                matrix.postTranslate((viewWidth - videoWidth) / 2.0f, (viewHeight - videoHeight) / 2.0f);
                // The height at view width already fills the view, so the video is scaled to the
                // width and its height overflows the edges.
                if (adjustedHeight - viewHeight >= 0) {
                    float scale = (float) viewWidth / videoWidth;
                    matrix.postScale(scale, scale, viewWidth / 2.0f, viewHeight / 2.0f);
                } else {
                    // Small gaps are closed by scaling to the view height, which crops the sides.
                    // Larger gaps scale to the width and leave bands above and below. For example,
                    // a 1080x1920 view and a 1920x1080 video give 607, a gap of 1313; if that
                    // exceeds the threshold, scale 0.5625 shows 1080x607 centred.
                    if (adjustedHeight - viewHeight > -videoView.getContext().getResources().getDimensionPixelSize(R.dimen.sw_220px)) {
                        float scale2 = (float) viewHeight / videoHeight;
                        matrix.postScale(scale2, scale2, viewWidth / 2.0f, viewHeight / 2.0f);
                    } else {
                        float scale3 = (float) viewWidth / videoWidth;
                        matrix.postScale(scale3, scale3, viewWidth / 2.0f, viewHeight / 2.0f);
                    }
                }
                videoView.setTransform(matrix);
            }
        });
    }

    //设置TextureView显示视频的尺寸
    public static void setScaleType(TextureView videoView, final ScaleType type, int videoWidth, final int videoHeight) {
        if (PatchProxy.proxy(new Object[]{videoView, type, new Integer(videoWidth), new Integer(videoHeight)}, null, changeQuickRedirect, true, 4177, new Class[]{TextureView.class, ScaleType.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (videoWidth == 0) {
            return;
        }
        final int videoWidths = videoWidth;
        videoView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4179, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int viewWidth = videoView.getWidth();
                int viewHeight = videoView.getHeight();
                int adjustedHeight = (viewWidth * videoHeight) / videoWidths;
                Matrix matrix = new Matrix();
                // Both cases build the same native-size, centred matrix and differ only in which
                // axis they match.
                switch (type) {
                    //中间裁切，对齐最大边
                    case CENTER_CROP:
                        matrix.postScale((float) videoWidths / videoView.getWidth(), (float) videoHeight / videoView.getHeight());
                        matrix.postTranslate((viewWidth - videoWidths) / 2.0f, (viewHeight - videoHeight) / 2.0f);
                        // Matches the width when that already covers the height, and the height
                        // otherwise, so no blank area remains and the overflowing axis is cropped.
                        if (adjustedHeight - viewHeight >= 0) {
                            float scale = (float) viewWidth / videoWidths;
                            matrix.postScale(scale, scale, viewWidth / 2.0f, viewHeight / 2.0f);
                            break;
                        } else {
                            float scale2 = (float) viewHeight / videoHeight;
                            matrix.postScale(scale2, scale2, viewWidth / 2.0f, viewHeight / 2.0f);
                            break;
                        }
                    //上下或左右留白，对齐最小边
                    case FIT_CENTER:
                        matrix.postScale((float) videoWidths / videoView.getWidth(), (float) videoHeight / videoView.getHeight());
                        matrix.postTranslate((viewWidth - videoWidths) / 2.0f, (viewHeight - videoHeight) / 2.0f);
                        // The reverse rule: matches the width when that leaves the height short,
                        // and the height otherwise, so the whole frame shows with bands on one
                        // axis.
                        if (adjustedHeight - viewHeight < 0) {
                            float scale3 = (float) viewWidth / videoWidths;
                            matrix.postScale(scale3, scale3, viewWidth / 2.0f, viewHeight / 2.0f);
                            break;
                        } else {
                            float scale4 = (float) viewHeight / videoHeight;
                            matrix.postScale(scale4, scale4, viewWidth / 2.0f, viewHeight / 2.0f);
                            break;
                        }
                    // Leaves an identity matrix, so the texture stays stretched to the view.
                    default:
                        break;
                }
                videoView.setTransform(matrix);
            }
        });
    }

    public enum ScaleType {
        CENTER_CROP,
        FIT_CENTER;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
