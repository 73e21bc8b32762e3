package com.brabenor.youjiang.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

/**
 * ButterKnife 7 binder of BaseActivityOld's title-bar fields, the base the older screens' X$$ViewBinder classes extend
 * (they call super.bind / super.unbind first). The title bar is optional, as in BaseActivityOld_ViewBinding: a layout
 * without one of these ids leaves that field null.
 */
public class BaseActivityOld$$ViewBinder<T extends BaseActivityOld> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findOptionalView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = (View) finder.findOptionalView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = (View) finder.findOptionalView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findOptionalView(source, R.id.iv_image_right, "field 'ivImageRight'");
        target.ivImageRight = (ImageView) finder.castView(view, R.id.iv_image_right, "field 'ivImageRight'");
        view = (View) finder.findOptionalView(source, R.id.tv_text_right, "field 'tvTextRight'");
        target.tvTextRight = (TextView) finder.castView(view, R.id.tv_text_right, "field 'tvTextRight'");
    }

    public void unbind(T target) {
        target.rlTop = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivImageRight = null;
        target.tvTextRight = null;
    }
}
