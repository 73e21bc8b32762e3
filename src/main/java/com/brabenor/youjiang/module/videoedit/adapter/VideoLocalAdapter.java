/*
 * Binds a grid of local media where type 1 items are a capture entry and type 2 items are videos
 * showing a thumbnail, a selection overlay and a mm:ss duration. Tile height is computed once in
 * the constructor from the screen width, so tiles of both types share one height. Widths are set
 * to MATCH_PARENT and follow whatever cell the grid gives them. Thumbnails are loaded through
 * Glide at that same size in both dimensions.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.common.data.LocalMedia;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.view.MyVideoThumbLoader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * 本地视频列表适配器
 *
 */
public class VideoLocalAdapter extends BaseMultiItemQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context context;
    private int imgSize;
    private final MyVideoThumbLoader mVideoThumbLoader;

    public VideoLocalAdapter(Context context, List<LocalMedia> data) {
        super(data);
        addItemType(1, R.layout.video_local_camera_item);
        addItemType(2, R.layout.video_local_item);
        this.context = context;
        // The context must be an Activity for this cast. The height is a quarter of the screen
        // width less 15 pixels, using integer division: a 1080-pixel screen gives (1080 - 15) / 4
        // = 266.
        imgSize = (PixelUtil.getScreenWidth((Activity) context) - 15) / 4;

        mVideoThumbLoader = new MyVideoThumbLoader();
    }


    @Override
    public void convert(BaseViewHolder helper, final LocalMedia item) {


        switch (helper.getItemViewType()) {

            // 拍摄入口
            case 1:
                ImageView iv_camera = helper.getView(R.id.iv_video_camera);
                FrameLayout.LayoutParams cameraLayoutParams = (FrameLayout.LayoutParams) iv_camera.getLayoutParams();
                // -1 is MATCH_PARENT, so the width follows the cell while the height is fixed at
                // imgSize.
                cameraLayoutParams.width = -1;
                cameraLayoutParams.height = imgSize;
                iv_camera.setLayoutParams(cameraLayoutParams);

                break;

            // 本地视频
            case 2:
                View viewback = helper.getView(R.id.view_sel_back);
                ImageView iv_img = helper.getView(R.id.iv_video_img);
                FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams) iv_img.getLayoutParams();
                imgLayoutParams.width = -1;
                imgLayoutParams.height = imgSize;
                iv_img.setLayoutParams(imgLayoutParams);

                // The selection overlay gets the same size as the thumbnail so it covers it
                // exactly.
                FrameLayout.LayoutParams selbackParams = (FrameLayout.LayoutParams) viewback.getLayoutParams();
                selbackParams.width = -1;
                selbackParams.height = imgSize;
                viewback.setLayoutParams(selbackParams);

                if (item.isSel()) {
                    viewback.setVisibility(View.VISIBLE);
                } else {
                    viewback.setVisibility(View.GONE);
                }

                String path = item.getPath();
                if (!TextUtils.isEmpty(path)) {
                    RequestOptions requestOptions = new RequestOptions();
                    // Glide decodes at imgSize in both dimensions, for example 266 by 266, instead
                    // of the full frame size.
                    requestOptions = requestOptions.override(imgSize, imgSize);
                    Glide.with(context).load(path).apply(requestOptions).into(iv_img);
                }
                int duration = item.getDuration();
                // The int duration is formatted as milliseconds from the epoch, and UTC stops the
                // device time zone from shifting it. 75000 gives "01:15". Minutes wrap at an hour,
                // so 3675000 (61 minutes 15 seconds) also prints "01:15".
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String times = format.format(duration);
                TextView   tv_videotime = helper.getView(R.id.tv_video_time);
                tv_videotime.setText(times);

                break;

        }
    }


}
