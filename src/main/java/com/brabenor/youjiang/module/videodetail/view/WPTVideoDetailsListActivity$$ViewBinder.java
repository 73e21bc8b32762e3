/*
 * Butter Knife binder for the video details list activity. After the base binder runs, bind finds
 * each required view by id in the source, casts it and stores it in the matching activity field,
 * and unbind nulls those same fields after the base unbind.
 */
package com.brabenor.youjiang.module.videodetail.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class WPTVideoDetailsListActivity$$ViewBinder<T extends WPTVideoDetailsListActivity> extends BaseActivityOld$$ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, so every id listed here must exist in the
   * inflated layout before bind is called.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_layout_video, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout_video, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.video_details_go_back_transparent, "field 'videoDetailsGoBackTransparent'");
    target.videoDetailsGoBackTransparent = finder.castView(view, R.id.video_details_go_back_transparent, "field 'videoDetailsGoBackTransparent'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.tv_total, "field 'txtTotal'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'txtPlay'");
    target.txtPlay = finder.castView(view, R.id.tv_play, "field 'txtPlay'");
    // The chooser row is both stored in a field and wired to the activity's onClick;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches onClick once.
    view = finder.findRequiredView(source, R.id.ll_choose_view, "field 'llChooseView' and method 'onClick'");
    target.llChooseView = finder.castView(view, R.id.ll_choose_view, "field 'llChooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gesture_tips, "field 'rlGestureTips'");
    target.rlGestureTips = finder.castView(view, R.id.rl_gesture_tips, "field 'rlGestureTips'");
    view = finder.findRequiredView(source, R.id.ivRedPackageTip, "field 'ivRedPackageTip'");
    target.ivRedPackageTip = finder.castView(view, R.id.ivRedPackageTip, "field 'ivRedPackageTip'");
  }

  /**
   * The activity must not touch these views after unbind, because every bound field is reset to
   * null here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeLayout = null;
    target.viewPager = null;
    target.videoDetailsGoBackTransparent = null;
    target.txtTotal = null;
    target.txtPlay = null;
    target.llChooseView = null;
    target.rlGestureTips = null;
    target.ivRedPackageTip = null;
  }
}
