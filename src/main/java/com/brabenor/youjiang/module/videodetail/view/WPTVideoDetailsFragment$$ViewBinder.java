/*
 * Looks up every view the fragment needs in its inflated layout by resource id, casts each one to
 * the type of the matching field, and stores it on the target fragment. unbind sets those same
 * fields back to null so the fragment stops holding the old view tree. bind can only run once the
 * layout exists. The fragment calls it through ButterKnife.bind(this, view) in onCreateView, right
 * after inflation, and releases the views with ButterKnife.unbind(this).
 */
package com.brabenor.youjiang.module.videodetail.view;

import android.view.View;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

/**
 * T is bounded by WPTVideoDetailsFragment, so every field assigned below has to exist on that
 * fragment and be visible from this package.
 */
public class WPTVideoDetailsFragment$$ViewBinder<T extends com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the inflated root view passed to ButterKnife.bind. The Finder looks each id up
     * inside that view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup. Each field keeps the reference returned by
        // castView, not this variable, so reusing it is harmless.
        View view;
        // Each id is looked up as a required view, so a layout that lacks it fails at bind time
        // rather than later with a null field. The quoted "field '…'" string only serves to name
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.videoView, "field 'YJVideoView'");
        // castView converts the found view to the declared field type, here YJVideoTextureView. A
        // layout whose element has a different type fails here, again with the field named in the
        // message.
        target.YJVideoView = finder.castView(view, R.id.videoView, "field 'YJVideoView'");
        view = finder.findRequiredView(source, R.id.iv_coverimg, "field 'ivCoverimg'");
        target.ivCoverimg = finder.castView(view, R.id.iv_coverimg, "field 'ivCoverimg'");
        view = finder.findRequiredView(source, R.id.myProgressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.myProgressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.img_booking, "field 'imgBooking'");
        target.imgBooking = finder.castView(view, R.id.img_booking, "field 'imgBooking'");
        view = finder.findRequiredView(source, R.id.ll_comments, "field 'llComments'");
        target.llComments = finder.castView(view, R.id.ll_comments, "field 'llComments'");
        view = finder.findRequiredView(source, R.id.video_details_more, "field 'videoDetailsMore'");
        target.videoDetailsMore = finder.castView(view, R.id.video_details_more, "field 'videoDetailsMore'");
        view = finder.findRequiredView(source, R.id.iv_sticky, "field 'ivSticky'");
        target.ivSticky = finder.castView(view, R.id.iv_sticky, "field 'ivSticky'");
        view = finder.findRequiredView(source, R.id.focus_indicator, "field 'focusIndicator'");
        target.focusIndicator = finder.castView(view, R.id.focus_indicator, "field 'focusIndicator'");
        // etInputContent, sendButton and llInputContent form the bottom comment input that the
        // fragment hands to CommentManager.setBottomCommentViews.
        view = finder.findRequiredView(source, R.id.et_input_content, "field 'etInputContent'");
        target.etInputContent = finder.castView(view, R.id.et_input_content, "field 'etInputContent'");
        view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton'");
        target.sendButton = finder.castView(view, R.id.send_button, "field 'sendButton'");
        view = finder.findRequiredView(source, R.id.ll_input_content, "field 'llInputContent'");
        target.llInputContent = finder.castView(view, R.id.ll_input_content, "field 'llInputContent'");
        view = finder.findRequiredView(source, R.id.video_details_go_back_transparent, "field 'videoDetailsGoBackTransparent'");
        target.videoDetailsGoBackTransparent = finder.castView(view, R.id.video_details_go_back_transparent, "field 'videoDetailsGoBackTransparent'");
        view = finder.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage'");
        target.ivHeadImage = finder.castView(view, R.id.iv_head_image, "field 'ivHeadImage'");
        view = finder.findRequiredView(source, R.id.video_details_like, "field 'videoDetailsLike'");
        target.videoDetailsLike = finder.castView(view, R.id.video_details_like, "field 'videoDetailsLike'");
        view = finder.findRequiredView(source, R.id.txt_like_number, "field 'txtLikeNumber'");
        target.txtLikeNumber = finder.castView(view, R.id.txt_like_number, "field 'txtLikeNumber'");
        view = finder.findRequiredView(source, R.id.img_comments, "field 'imgComments'");
        target.imgComments = finder.castView(view, R.id.img_comments, "field 'imgComments'");
        view = finder.findRequiredView(source, R.id.txt_comments, "field 'txtComments'");
        target.txtComments = finder.castView(view, R.id.txt_comments, "field 'txtComments'");
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
        view = finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow'");
        target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
        view = finder.findRequiredView(source, R.id.iv_followed, "field 'ivFollowed'");
        target.ivFollowed = finder.castView(view, R.id.iv_followed, "field 'ivFollowed'");
        view = finder.findRequiredView(source, R.id.iv_auth, "field 'ivAuth'");
        target.ivAuth = finder.castView(view, R.id.iv_auth, "field 'ivAuth'");
        view = finder.findRequiredView(source, R.id.fl_follow, "field 'flFollow'");
        target.flFollow = finder.castView(view, R.id.fl_follow, "field 'flFollow'");
        view = finder.findRequiredView(source, R.id.tv_share_number, "field 'tvShareNumber'");
        target.tvShareNumber = finder.castView(view, R.id.tv_share_number, "field 'tvShareNumber'");
        // videoMask is declared as a plain View, so the found view is stored directly without a
        // castView step.
        view = finder.findRequiredView(source, R.id.video_mask, "field 'videoMask'");
        target.videoMask = view;
        view = finder.findRequiredView(source, R.id.ll_video_details_like, "field 'llVideoDetailsLike'");
        target.llVideoDetailsLike = finder.castView(view, R.id.ll_video_details_like, "field 'llVideoDetailsLike'");
        view = finder.findRequiredView(source, R.id.img_video_play, "field 'imgVideoPlay'");
        target.imgVideoPlay = finder.castView(view, R.id.img_video_play, "field 'imgVideoPlay'");
        view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
        target.txtMoney = finder.castView(view, R.id.txt_money, "field 'txtMoney'");
        view = finder.findRequiredView(source, R.id.txt_reservation, "field 'txtReservation'");
        target.txtReservation = finder.castView(view, R.id.txt_reservation, "field 'txtReservation'");
        view = finder.findRequiredView(source, R.id.ll_reservation, "field 'llReservation'");
        target.llReservation = finder.castView(view, R.id.ll_reservation, "field 'llReservation'");
        view = finder.findRequiredView(source, R.id.txt_extension, "field 'txtExtension'");
        target.txtExtension = finder.castView(view, R.id.txt_extension, "field 'txtExtension'");
        // The id iv_reservation fills the field imgExtension. The id decides which view is used,
        // and the field name only appears in the failure text.
        view = finder.findRequiredView(source, R.id.iv_reservation, "field 'imgExtension'");
        target.imgExtension = finder.castView(view, R.id.iv_reservation, "field 'imgExtension'");
        view = finder.findRequiredView(source, R.id.ll_send_tee, "field 'llSendTee'");
        target.llSendTee = finder.castView(view, R.id.ll_send_tee, "field 'llSendTee'");
        view = finder.findRequiredView(source, R.id.iv_send_tee, "field 'ivSendTee'");
        target.ivSendTee = finder.castView(view, R.id.iv_send_tee, "field 'ivSendTee'");
        // ivOpenRedPack is the last binding. Its visibility and click behaviour are set later,
        // once the fragment's status request returns.
        view = finder.findRequiredView(source, R.id.iv_open_red_pack, "field 'ivOpenRedPack'");
        target.ivOpenRedPack = finder.castView(view, R.id.iv_open_red_pack, "field 'ivOpenRedPack'");
    }

    /**
     * Clears every field that bind assigned, one per binding, so a new binding is needed before
     * the fragment touches its views again.
     */
    @Override
    public void unbind(T target) {
        // Nulling the player field here drops the reference only. The fragment itself calls
        // destroyVideo in onDestroyView before this runs.
        target.YJVideoView = null;
        target.ivCoverimg = null;
        target.progressBar = null;
        target.imgBooking = null;
        target.llComments = null;
        target.videoDetailsMore = null;
        target.ivSticky = null;
        target.focusIndicator = null;
        target.etInputContent = null;
        target.sendButton = null;
        target.llInputContent = null;
        target.videoDetailsGoBackTransparent = null;
        target.ivHeadImage = null;
        target.videoDetailsLike = null;
        target.txtLikeNumber = null;
        target.imgComments = null;
        target.txtComments = null;
        target.llTitle = null;
        target.txtContent = null;
        target.ivFollow = null;
        target.ivFollowed = null;
        target.ivAuth = null;
        target.flFollow = null;
        target.tvShareNumber = null;
        // videoMask is cleared like the others even though it was stored without a cast.
        target.videoMask = null;
        target.llVideoDetailsLike = null;
        target.imgVideoPlay = null;
        target.txtMoney = null;
        target.txtReservation = null;
        target.llReservation = null;
        target.txtExtension = null;
        target.imgExtension = null;
        target.llSendTee = null;
        target.ivSendTee = null;
        // After this line every bound field on the target is null, so fragment code that runs
        // later has to null-check the views it touches.
        target.ivOpenRedPack = null;
    }
}
