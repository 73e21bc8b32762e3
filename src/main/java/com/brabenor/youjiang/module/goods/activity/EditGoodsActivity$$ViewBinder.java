/*
 * Connects the edit-goods screen's layout views to the activity's fields and click handler. bind
 * looks up each view by id from the source, casts it and stores it on the target. Three of the
 * views, iv_left, tv_text_right and btn_goods_delete, send their clicks to the single
 * onViewClicked method. unbind clears every stored reference again.
 */
package com.brabenor.youjiang.module.goods.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;

public class EditGoodsActivity$$ViewBinder<T extends com.brabenor.youjiang.module.goods.activity.EditGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the inflated layout, so the layout must
   * contain all ten ids. The description strings are only used in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one. The
    // three listeners all call onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_text_right, "field 'mTvTextRight' and method 'onViewClicked'");
    target.mTvTextRight = finder.castView(view, R.id.tv_text_right, "field 'mTvTextRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_template, "field 'mTvTemplate'");
    target.mTvTemplate = finder.castView(view, R.id.tv_template, "field 'mTvTemplate'");
    view = finder.findRequiredView(source, R.id.tv_template_tips, "field 'mTvTemplateTips'");
    target.mTvTemplateTips = finder.castView(view, R.id.tv_template_tips, "field 'mTvTemplateTips'");
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'mEtGoodsName'");
    target.mEtGoodsName = finder.castView(view, R.id.et_goods_name, "field 'mEtGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goods_describe, "field 'mEtGoodsDescribe'");
    target.mEtGoodsDescribe = finder.castView(view, R.id.et_goods_describe, "field 'mEtGoodsDescribe'");
    view = finder.findRequiredView(source, R.id.tv_describe_amount, "field 'mTvDescribeAmount'");
    target.mTvDescribeAmount = finder.castView(view, R.id.tv_describe_amount, "field 'mTvDescribeAmount'");
    view = finder.findRequiredView(source, R.id.rv_goods_pic, "field 'mRvGoodsPic'");
    target.mRvGoodsPic = finder.castView(view, R.id.rv_goods_pic, "field 'mRvGoodsPic'");
    view = finder.findRequiredView(source, R.id.btn_goods_delete, "field 'mBtnGoodsDelete' and method 'onViewClicked'");
    target.mBtnGoodsDelete = finder.castView(view, R.id.btn_goods_delete, "field 'mBtnGoodsDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the same ten fields back to null so the target no longer holds the views. The click
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvTextRight = null;
    target.mTvTemplate = null;
    target.mTvTemplateTips = null;
    target.mEtGoodsName = null;
    target.mEtGoodsDescribe = null;
    target.mTvDescribeAmount = null;
    target.mRvGoodsPic = null;
    target.mBtnGoodsDelete = null;
  }
}
