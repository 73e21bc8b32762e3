/*
 * Attaches the header layout's views to VideoCommentAdapter.HeaderViewHolder. bind fetches each
 * required view by id from the source through the finder, casts it to the field type and assigns
 * it. unbind nulls the same eight fields. The adapter's header binding reads the play count, date,
 * introduction, like area and comment count views from these fields, so bind must have run first.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.view.tagfliwlayout.TagFlowLayout;

public class VideoCommentAdapter$HeaderViewHolder$$ViewBinder<T extends VideoCommentAdapter.HeaderViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View tvPlayTime;
        tvPlayTime = finder.findRequiredView(source, R.id.tv_play_time, "field 'tvPlayTime'");
        target.tvPlayTime = finder.castView(tvPlayTime, R.id.tv_play_time, "field 'tvPlayTime'");
        View tvVideoTime;
        tvVideoTime = finder.findRequiredView(source, R.id.tv_video_time, "field 'tvVideoTime'");
        target.tvVideoTime = finder.castView(tvVideoTime, R.id.tv_video_time, "field 'tvVideoTime'");
        View tvIntroduce;
        tvIntroduce = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(tvIntroduce, R.id.tv_introduce, "field 'tvIntroduce'");
        View llLike;
        llLike = finder.findRequiredView(source, R.id.ll_like, "field 'llLike'");
        target.llLike = finder.castView(llLike, R.id.ll_like, "field 'llLike'");
        // The field name and the id differ here. mFlowLayout is filled from tf_likes, the tag list
        // of liking users, so renaming one side does not rename the other.
        View mFlowLayout;
        mFlowLayout = finder.findRequiredView(source, R.id.tf_likes, "field 'mFlowLayout'");
        target.mFlowLayout = finder.castView(mFlowLayout, R.id.tf_likes, "field 'mFlowLayout'");
        // tvLikes is filled from tv_like. This is the count text that the adapter shows in place
        // of the tag list once there are more than ten likes.
        View tvLikes;
        tvLikes = finder.findRequiredView(source, R.id.tv_like, "field 'tvLikes'");
        target.tvLikes = finder.castView(tvLikes, R.id.tv_like, "field 'tvLikes'");
        View llComments;
        llComments = finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'");
        target.llComments = finder.castView(llComments, R.id.ll_comments, "field 'llComments'");
        View tvComments;
        tvComments = finder.findRequiredView(source, R.id.tv_comments, "field 'tvComments'");
        target.tvComments = finder.castView(tvComments, R.id.tv_comments, "field 'tvComments'");
    }

    /**
     * Nulls the eight fields set in bind. The adapter keeps its own references to the like views
     * in llLikeHint, tvLike and mFlowLayout, and this does not clear those.
     */
    @Override
    public void unbind(T target) {
        target.tvPlayTime = null;
        target.tvVideoTime = null;
        target.tvIntroduce = null;
        target.llLike = null;
        target.mFlowLayout = null;
        target.tvLikes = null;
        target.llComments = null;
        target.tvComments = null;
    }
}
