/*
 * Binds a video chat message into a list cell. It picks the right or left video layout from isSelf
 * and calls the base binding for the time row, name and avatar. It then sizes and loads the cover
 * image, and finally sets the play and upload indicators from sendStatus. A local video set
 * through setLocalVideo takes priority over the message payload as the cover source, so the cover
 * can come from a local file path rather than the payload's image address.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;

public class VideoMessage extends WptBaseMessage<MsgVideoBean> {

    /**
     * Null unless set; it is only used when its media path is non-empty.
     */
    private LocalVideoBean localVideo;

    public void setLocalVideo(LocalVideoBean localVideo) {
        this.localVideo = localVideo;
    }

    @Override
    public int getItemType() {
        return isSelf ? VIEW_TYPE_VIDEO_RIGHT : VIEW_TYPE_VIDEO_LEFT;
    }

    @Override
    public String getContentType() {
        return TYPE_VIDEO;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        try {
            super.showMessage(viewHolder, context);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color_eeeeee);
            if (localVideo != null && !TextUtils.isEmpty(localVideo.getMediaPath())) {
                // Sizing runs before Glide loads, so the view already has its final height, taken
                // from the local video's own width and height.
                handleImgHeight(localVideo, viewHolder.getView(R.id.img_cover));
                Glide.with(context).load((Object) localVideo.getMediaPath())
                        .apply(requestOptions)
                        .into((ImageView) viewHolder.getView(R.id.img_cover));
            } else {
                if (message != null) {
                    // Here the height comes from dimensions that the base class parses out of the
                    // payload's image address.
                    handleImgHeight(message.getMediaImg(), viewHolder.getView(R.id.img_cover));
                    Glide.with(context).load((Object) message.getMediaImg())
                            .apply(requestOptions)
                            .into((ImageView) viewHolder.getView(R.id.img_cover));
                } else {
                    // With neither source present, the cover still gets a Glide request with the
                    // same placeholder options.
                    Glide.with(context).load((Object) "")
                            .apply(requestOptions)
                            .into((ImageView) viewHolder.getView(R.id.img_cover));
                }
            }
            ImageView img_playBtn = (ImageView) viewHolder.getView(R.id.btn_play_video);
            img_playBtn.setImageResource(R.mipmap.btn_play_video);
            // Calls the override below, which adds the play and upload toggles.
            showStatus(viewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStatus(BaseViewHolder viewHolder) {
        if (isSelf) {
            // The base sets the error and sending indicators first; this method then only toggles
            // the play button and the upload spinner.
            super.showStatus(viewHolder);
            try {
                switch (sendStatus) {
                    case STATUS_SEND_LOCAL:
                        viewHolder.getView(R.id.btn_play_video).setVisibility(View.GONE);
                        viewHolder.getView(R.id.upLoading).setVisibility(View.VISIBLE);
                        break;
                    default:
                        viewHolder.getView(R.id.btn_play_video).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.upLoading).setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 缩放图片
     */
    private void handleImgHeight(LocalVideoBean localVideo, ImageView imageView) {
        if (localVideo != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Scale is height over width, and the two 0.1f factors cancel. A 720 by 1280 video
            // gives 1.78, and with imgWidth 432 the view becomes 432 by 768.
            float scale = localVideo.getWidth() == 0 ? 0 : (localVideo.getHeight() * 0.1f) / (localVideo.getWidth() * 0.1f);
            // A zero height or width gives scale 0, which falls back to wrap content.
            if (scale != 0)
                layoutParams.height = (int) (imgWidth * scale);
            else
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = imgWidth;
            imageView.setLayoutParams(layoutParams);
        }
    }

}
