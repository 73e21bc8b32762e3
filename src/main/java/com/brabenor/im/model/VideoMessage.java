/*
 * Renders a video chat message as a cover image with a play button in a list row. showMessage
 * first lets the base class draw the shared time, sender and avatar. It then picks a cover source:
 * a local media path if one was set, else the payload's cover URL. It sizes the cover view, loads
 * it with Glide and finally lets showStatus switch between the play button and an upload indicator
 * by send status.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;

public class VideoMessage extends WptBaseMessage <MsgVideoBean> {
    @Override
    public int getItemType() {
        // Own messages use the right-hand code (55) and others the left (4), so isSelf must be set
        // before the adapter asks for the item type.
        return isSelf ? VIEW_TYPE_VIDEO_RIGHT : VIEW_TYPE_VIDEO_LEFT;
    }

    @Override
    public String getContentType() {
        return TYPE_VIDEO;
    }

    /**
     * Optional local copy; when it has a non-empty media path it is shown instead of the payload's
     * cover URL.
     */
    private LocalVideoBean localVideo;

    public void setLocalVideo(LocalVideoBean localVideo) {
        this.localVideo = localVideo;
    }

    public VideoMessage() {
    }

    @Override
    public void showMessage(BaseViewHolder holder, Context mContext) {
        try {
            // Runs first so the shared timestamp, sender and avatar are drawn before the cover
            // code below, which may throw.
            super.showMessage(holder, mContext);
            RequestOptions options = new RequestOptions().placeholder(R.color.color_eeeeee);

            if (null != localVideo && !TextUtils.isEmpty(localVideo.getMediaPath())) {  //优先显示本地数据
                // Sizes from the bean's own width and height through the private overload below,
                // not by parsing a URL.
                handleImgHeight(localVideo, (ImageView) holder.getView(R.id.img_cover));
                Glide.with(mContext).load(localVideo.getMediaPath()).apply(options).into((ImageView) holder.getView(R.id.img_cover));    //显示封面
            } else {
                if (null != message) {
                    // Uses the inherited String overload, which reads the size out of the cover
                    // URL itself.
                    handleImgHeight(message.getMediaImg(), (ImageView) holder.getView(R.id.img_cover));
                    Glide.with(mContext).load(message.getMediaImg()).apply(options).into((ImageView) holder.getView(R.id.img_cover));    //显示封面
                } else
                    Glide.with(mContext).load("").apply(options).into((ImageView) holder.getView(R.id.img_cover));
            }

            ((ImageView) holder.getView(R.id.btn_play_video)).setImageResource(R.mipmap.btn_play_video);

            showStatus(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showStatus(BaseViewHolder holder) {
        // Returns before calling super, so received videos never touch any status views.
        if (!isSelf) {
            return;
        }
        super.showStatus(holder);
        try {
            switch (sendStatus) {
                case STATUS_SENDING:
                case STATUS_FAIL:
                    holder.getView(R.id.btn_play_video).setVisibility(View.VISIBLE);
                    holder.getView(R.id.upLoading).setVisibility(View.GONE);
                    break;
                // While a local file uploads, the play button is swapped for the upload indicator;
                // every other status, success included, shows the play button.
                case STATUS_SEND_LOCAL:
                    holder.getView(R.id.btn_play_video).setVisibility(View.GONE);
                    holder.getView(R.id.upLoading).setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.getView(R.id.btn_play_video).setVisibility(View.VISIBLE);
                    holder.getView(R.id.upLoading).setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleImgHeight(LocalVideoBean localVideo, ImageView cover) {
        if (null == localVideo) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = cover.getLayoutParams();

        // The 0.1f factors cancel out but make this a float division: a 1280x720 video gives
        // 0.5625 rather than an integer 0, and with imgWidth 432 the cover becomes 243 px tall.
        float ratio = localVideo.getWidth() == 0 ? 0 : (localVideo.getHeight() * 0.1f) / (localVideo.getWidth() * 0.1f);
        // A zero height or width gives ratio 0, and the cover then falls back to wrap_content.
        if (ratio != 0) {
            layoutParams.height = (int) (imgWidth * ratio);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        layoutParams.width = imgWidth;
        cover.setLayoutParams(layoutParams);
    }

}
