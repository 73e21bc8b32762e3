/*
 * Fills and clears the single tvNoComments field of VideoCommentAdapter.NoCommentViewHolder,
 * looking the view up by id through the finder and casting it to TextView.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class VideoCommentAdapter$NoCommentViewHolder$$ViewBinder<T extends VideoCommentAdapter.NoCommentViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View tvNoComments;
        tvNoComments = finder.findRequiredView(source, R.id.tv_no_comments, "field 'tvNoComments'");
        target.tvNoComments = finder.castView(tvNoComments, R.id.tv_no_comments, "field 'tvNoComments'");
    }

    /**
     * This is the only field to release, so afterwards the holder no longer refers to the
     * placeholder text view.
     */
    @Override
    public void unbind(T target) {
        target.tvNoComments = null;
    }
}
