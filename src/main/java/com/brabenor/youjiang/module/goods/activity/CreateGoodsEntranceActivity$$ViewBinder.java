/*
 * Connects CreateGoodsEntranceActivity's fields to views in its layout by looking up each id and
 * casting the found view to the field's type. The four tappable views (back arrow, instructions
 * area, authorization row and create button) also get a click listener that forwards to the
 * target's onViewClicked. unbind later nulls the same twelve fields so the activity no longer
 * holds its views.
 */
package com.brabenor.youjiang.module.goods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;

public class CreateGoodsEntranceActivity$$ViewBinder<T extends CreateGoodsEntranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout or the view has the wrong type, which makes a layout mismatch fail right away at bind
    // time.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the next main-thread pass. Every forwarded click lands in the same onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.v_instructions, "field 'mVinstructions' and method 'onViewClicked'");
    // mVinstructions is declared as a plain View, so the found view is assigned without a cast.
    target.mVinstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_follow_platform_rule_status, "field 'mIvFollowPlatformRuleStatus'");
    target.mIvFollowPlatformRuleStatus = finder.castView(view, R.id.iv_follow_platform_rule_status, "field 'mIvFollowPlatformRuleStatus'");
    view = finder.findRequiredView(source, R.id.tv_follow_platform_rule_status, "field 'mTvFollowPlatformRuleStatus'");
    target.mTvFollowPlatformRuleStatus = finder.castView(view, R.id.tv_follow_platform_rule_status, "field 'mTvFollowPlatformRuleStatus'");
    view = finder.findRequiredView(source, R.id.ll_authorization, "field 'mLLAuthorization' and method 'onViewClicked'");
    target.mLLAuthorization = finder.castView(view, R.id.ll_authorization, "field 'mLLAuthorization'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_authorization_status, "field 'mIvAuthorizationStatus'");
    target.mIvAuthorizationStatus = finder.castView(view, R.id.iv_authorization_status, "field 'mIvAuthorizationStatus'");
    view = finder.findRequiredView(source, R.id.tv_authorization_status, "field 'mTvAuthorizationStatus'");
    target.mTvAuthorizationStatus = finder.castView(view, R.id.tv_authorization_status, "field 'mTvAuthorizationStatus'");
    view = finder.findRequiredView(source, R.id.iv_authorization_into, "field 'mIvAuthorizationInto'");
    target.mIvAuthorizationInto = finder.castView(view, R.id.iv_authorization_into, "field 'mIvAuthorizationInto'");
    view = finder.findRequiredView(source, R.id.iv_level_status, "field 'mIvLevelStatus'");
    target.mIvLevelStatus = finder.castView(view, R.id.iv_level_status, "field 'mIvLevelStatus'");
    view = finder.findRequiredView(source, R.id.tv_level_status, "field 'mTvLevelStatus'");
    target.mTvLevelStatus = finder.castView(view, R.id.tv_level_status, "field 'mTvLevelStatus'");
    view = finder.findRequiredView(source, R.id.btn_create_goods, "field 'mBtnCreateGoods' and method 'onViewClicked'");
    target.mBtnCreateGoods = finder.castView(view, R.id.btn_create_goods, "field 'mBtnCreateGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mVinstructions = null;
    target.mIvFollowPlatformRuleStatus = null;
    target.mTvFollowPlatformRuleStatus = null;
    target.mLLAuthorization = null;
    target.mIvAuthorizationStatus = null;
    target.mTvAuthorizationStatus = null;
    target.mIvAuthorizationInto = null;
    target.mIvLevelStatus = null;
    target.mTvLevelStatus = null;
    target.mBtnCreateGoods = null;
  }
}
