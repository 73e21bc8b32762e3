/*
 * Connects the comment row's views to the fields of VideoCommentAdapter.CommentViewHolder and
 * disconnects them again. bind looks up each view by its resource id in the source through the
 * finder, casts it to the type of the matching field and stores it on the target. unbind sets the
 * same eight fields back to null. bind has to run before the adapter reads any of the holder's
 * fields, and the quoted field label passed with each lookup names the field the view was meant
 * for.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;

public class VideoCommentAdapter$CommentViewHolder$$ViewBinder<T extends VideoCommentAdapter.CommentViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each of the eight fields follows the same two steps: find a required view by id, then cast
     * it to the field's declared type. The lookups do not depend on each other, so their order
     * does not matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View ivUserIcon;
        ivUserIcon = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
        target.ivUserIcon = finder.castView(ivUserIcon, R.id.iv_user_icon, "field 'ivUserIcon'");
        View ivUserLevel;
        ivUserLevel = finder.findRequiredView(source, R.id.iv_user_level, "field 'ivUserLevel'");
        target.ivUserLevel = finder.castView(ivUserLevel, R.id.iv_user_level, "field 'ivUserLevel'");
        View tvUserName;
        tvUserName = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(tvUserName, R.id.tv_user_name, "field 'tvUserName'");
        View tvUserComment;
        tvUserComment = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
        target.tvUserComment = finder.castView(tvUserComment, R.id.tv_user_comment, "field 'tvUserComment'");
        View tvCommentsTime;
        tvCommentsTime = finder.findRequiredView(source, R.id.tv_comments_time, "field 'tvCommentsTime'");
        target.tvCommentsTime = finder.castView(tvCommentsTime, R.id.tv_comments_time, "field 'tvCommentsTime'");
        View flComment;
        flComment = finder.findRequiredView(source, R.id.fl_comment, "field 'flComment'");
        target.flComment = finder.castView(flComment, R.id.fl_comment, "field 'flComment'");
        View viewCommentLine;
        viewCommentLine = finder.findRequiredView(source, R.id.view_comment_line, "field 'viewCommentLine'");
        // No cast is needed here because the field is declared as a plain View, so the found view
        // is assigned as it is.
        target.viewCommentLine = viewCommentLine;
        View ivAmazeMark;
        ivAmazeMark = finder.findRequiredView(source, R.id.iv_amaze_mark, "field 'ivAmazeMark'");
        target.ivAmazeMark = finder.castView(ivAmazeMark, R.id.iv_amaze_mark, "field 'ivAmazeMark'");
    }

    /**
     * Clears exactly the fields that bind filled, so the holder no longer refers to the row's
     * views. The fields stay null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.ivUserIcon = null;
        target.ivUserLevel = null;
        target.tvUserName = null;
        target.tvUserComment = null;
        target.tvCommentsTime = null;
        target.flComment = null;
        target.viewCommentLine = null;
        target.ivAmazeMark = null;
    }
}
