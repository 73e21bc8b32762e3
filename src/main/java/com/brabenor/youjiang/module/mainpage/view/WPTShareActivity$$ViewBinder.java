/*
 * Binds the share screen's views into a WPTShareActivity and releases them again. bind first lets
 * the parent binder handle its own views. It then looks up each view by resource id and casts it
 * into the matching field of the target. Each clickable view also gets a DebouncingOnClickListener
 * that forwards to target.onViewClicked. unbind calls the parent, then nulls every field that bind
 * set, so the activity holds no view references after teardown. The three ll_share_* containers
 * get only a click listener and no field, because the activity declares no field for them.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

/**
 * The type parameter lets the binder fill any subclass of WPTShareActivity, since it only touches
 * the fields and the click method declared there.
 */
public class WPTShareActivity$$ViewBinder<T extends WPTShareActivity> extends BaseActivityOld$$ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from the inflated layout. The description string
     * names the field or method so that failure points at the missing view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds first, so base-class views are in place before this screen's own views
        // are assigned.
        super.bind(finder, target, source);

        // One local is reused for every lookup; it only has to live until the field is cast and
        // the listener is attached.
        View view;
        view = finder.findRequiredView(source, R.id.iv_share_video_img, "field 'ivShareVideoImg' and method 'onViewClicked'");
        target.ivShareVideoImg = finder.castView(view, R.id.iv_share_video_img, "field 'ivShareVideoImg'");
        // The debouncing listener drops a second click that comes before its posted reset. A rapid
        // double tap therefore reaches onViewClicked only once, and the activity switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_wx_line, "field 'tvShareWxLine'");
        target.tvShareWxLine = finder.castView(view, R.id.tv_share_wx_line, "field 'tvShareWxLine'");
        view = finder.findRequiredView(source, R.id.tv_add_topic, "field 'tvAddTopic'");
        target.tvAddTopic = finder.castView(view, R.id.tv_add_topic, "field 'tvAddTopic'");
        view = finder.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat'");
        target.tvShareWechat = finder.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'");
        view = finder.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq'");
        target.tvShareQq = finder.castView(view, R.id.tv_share_qq, "field 'tvShareQq'");
        view = finder.findRequiredView(source, R.id.tv_share_qzone, "field 'tvShareQzone'");
        target.tvShareQzone = finder.castView(view, R.id.tv_share_qzone, "field 'tvShareQzone'");
        view = finder.findRequiredView(source, R.id.tv_share_weibo, "field 'tvShareWeibo'");
        target.tvShareWeibo = finder.castView(view, R.id.tv_share_weibo, "field 'tvShareWeibo'");
        view = finder.findRequiredView(source, R.id.et_share_content, "field 'etShareContent'");
        target.etShareContent = finder.castView(view, R.id.et_share_content, "field 'etShareContent'");
        view = finder.findRequiredView(source, R.id.tv_share_words_num, "field 'tvShareWordsNum'");
        target.tvShareWordsNum = finder.castView(view, R.id.tv_share_words_num, "field 'tvShareWordsNum'");
        // ivWXLine shares the single onViewClicked handler with the other clickable views, which
        // keeps the activity's id switch as the only dispatch point.
        view = finder.findRequiredView(source, R.id.iv_share_wx_line, "field 'ivWXLine' and method 'onViewClicked'");
        target.ivWXLine = finder.castView(view, R.id.iv_share_wx_line, "field 'ivWXLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivWechat'");
        target.ivWechat = finder.castView(view, R.id.iv_share_wechat, "field 'ivWechat'");
        view = finder.findRequiredView(source, R.id.iv_share_qq, "field 'ivQQ'");
        target.ivQQ = finder.castView(view, R.id.iv_share_qq, "field 'ivQQ'");
        view = finder.findRequiredView(source, R.id.iv_share_qzone, "field 'ivQzone'");
        target.ivQzone = finder.castView(view, R.id.iv_share_qzone, "field 'ivQzone'");
        view = finder.findRequiredView(source, R.id.related_goods_area, "field 'mRelatedGoodsAreaLL'");
        target.mRelatedGoodsAreaLL = finder.castView(view, R.id.related_goods_area, "field 'mRelatedGoodsAreaLL'");
        view = finder.findRequiredView(source, R.id.related_goods_enter, "field 'mRelatedGoodsEnterLL' and method 'onViewClicked'");
        target.mRelatedGoodsEnterLL = finder.castView(view, R.id.related_goods_enter, "field 'mRelatedGoodsEnterLL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The goods list view is bound both as a field and as a click source. Its taps therefore
        // also pass through onViewClicked.
        view = finder.findRequiredView(source, R.id.select_related_goods, "field 'mSelectRelatedGoodsListRV' and method 'onViewClicked'");
        target.mSelectRelatedGoodsListRV = finder.castView(view, R.id.select_related_goods, "field 'mSelectRelatedGoodsListRV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The row container is bound only for clicks. A tap anywhere in the row toggles its share
        // target through the activity.
        view = finder.findRequiredView(source, R.id.ll_share_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share_qq, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share_qzone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, after the parent has cleared its own, so a destroyed
     * activity holds no views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.ivShareVideoImg = null;
        target.tvShareWxLine = null;
        target.tvAddTopic = null;
        target.tvShareWechat = null;
        target.tvShareQq = null;
        target.tvShareQzone = null;
        target.tvShareWeibo = null;
        target.etShareContent = null;
        target.tvShareWordsNum = null;
        target.ivWXLine = null;
        target.ivWechat = null;
        target.ivQQ = null;
        target.ivQzone = null;
        target.mRelatedGoodsAreaLL = null;
        target.mRelatedGoodsEnterLL = null;
        target.mSelectRelatedGoodsListRV = null;
    }
}
