/*
 * Shows a three-column grid of local video works, each item being a map with a file path under
 * "path" and a selection state under "sel". A non-empty path is loaded from disk as a
 * center-cropped square thumbnail; otherwise the default work image is shown at the same size. The
 * "sel" value picks the selection overlay, and the "0" state also calls the OnCloseDialogListener
 * during binding.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.app.PixelUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class VideoWorksAdapter extends BaseQuickAdapter<HashMap<String,String>,BaseViewHolder> {
    private Context context;
    private int imgSize;
    private OnCloseDialogListener onCloseDialogListener;


    public void setOnCloseDialogListener(OnCloseDialogListener onCloseDialogListener) {
        this.onCloseDialogListener = onCloseDialogListener;
    }

    public VideoWorksAdapter(Context context, List<HashMap<String, String>> data) {
        super(R.layout.video_works_item, data);
        this.context = context;
        // The context is cast to Activity to read the screen width, so the adapter must be built
        // with an Activity.
        int widthPixels = PixelUtil.getScreenWidth((Activity) context);
        // Cell side is a third of the screen width after subtracting 10px; a 1080px screen gives
        // (1080 - 10) / 3 = 356 with integer division.
        imgSize = (widthPixels - 5 * 2) / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, HashMap<String, String> item) {
        ImageView imgVideo = helper.getView(R.id.iv_video_img);
        ImageView imgSel = helper.getView(R.id.iv_sel_img);
        String path = item.get("path");
        String sel = item.get("sel");
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context)
                    .load(Uri.fromFile(new File(path)))
                    .apply(new RequestOptions()
                            .override(imgSize, imgSize)
                            .error(R.mipmap.works_default_back)
                            .centerCrop())
                    .into(imgVideo);
        } else {
            Glide.with(context)
                    .load(R.mipmap.works_default_back)
                    .apply(new RequestOptions()
                            .override(imgSize, imgSize)
                            .error(R.mipmap.works_default_back)
                            .centerCrop())
                    .into(imgVideo);
        }

        // "-1" hides the selection mark, "0" shows the unselected icon and "1" the selected icon;
        // any other value leaves the mark as it was.
        if (sel.equals("-1")) {
            imgSel.setVisibility(View.GONE);
        } else if (sel.equals("0")) {
            imgSel.setVisibility(View.VISIBLE);
            imgSel.setImageResource(R.mipmap.video_nosel_icon);
            // The listener is invoked every time an item in state "0" is bound, not on a click.
            onCloseDialogListener.OnCloseDialogListener();
        } else if (sel.equals("1")) {
            imgSel.setVisibility(View.VISIBLE);
            imgSel.setImageResource(R.mipmap.video_sel_icon);
        }
    }
    public interface OnCloseDialogListener{
        void OnCloseDialogListener();
    }
}
