/*
 * Binds pending video upload rows, showing progress, the cover and a title that switches between
 * in-progress and failed text. The FAILED state hides the close button and shows retry and delete,
 * and any other state does the reverse. Taps on these three buttons are registered as child
 * clicks, so the host decides how to cancel, retry or remove an upload.
 */
package com.brabenor.youjiang.module.mainpage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.UploadVideoBean;

import java.util.List;

public class UploadVideoAdapter extends BaseQuickAdapter<UploadVideoBean, BaseViewHolder> {

    /**
     * The caller's context, used only for the Glide cover load. Text colors are read through the
     * base adapter's mContext.
     */
    private Context context;

    public UploadVideoAdapter(Context context, List<UploadVideoBean> videoData) {
        super(R.layout.upload_item, videoData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, UploadVideoBean item) {
        ImageView ivCover = viewHolder.getView(R.id.iv_upload_cover);
        TextView tvShareTitle = viewHolder.getView(R.id.share_title);
        ImageView ivClose = viewHolder.getView(R.id.iv_upload_close);
        ImageView ivRetry = viewHolder.getView(R.id.iv_upload_retry);
        ImageView ivDel = viewHolder.getView(R.id.iv_upload_del);
        ProgressBar progressBar = viewHolder.getView(R.id.upload_progressbar);
        //进度
        int progress = item.uploadProgress;
        // The stored progress is applied as is, with no clamping here.
        progressBar.setProgress(progress);
        //封面
        String path = item.coverPath;
        // A null or empty path skips the load, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context).load(path).into(ivCover);
        }
        //判断是否上传失败
        boolean isFail = item.uploadState == UploadVideoBean.UploadState.FAILED;
        // Both branches set the visibility of all three buttons, so a recycled row that changes
        // state shows the right set.
        if (isFail) {
            tvShareTitle.setText(R.string.release_error);
            tvShareTitle.setTextColor(mContext.getResources().getColor(R.color.color_f7435c));
            ivClose.setVisibility(View.GONE);
            ivRetry.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.VISIBLE);
        } else {
            tvShareTitle.setText(R.string.isShareing);
            tvShareTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ivClose.setVisibility(View.VISIBLE);
            ivRetry.setVisibility(View.GONE);
            ivDel.setVisibility(View.GONE);
        }
        viewHolder.addOnClickListener(R.id.iv_upload_close)
                .addOnClickListener(R.id.iv_upload_retry)
                .addOnClickListener(R.id.iv_upload_del);
    }
}
