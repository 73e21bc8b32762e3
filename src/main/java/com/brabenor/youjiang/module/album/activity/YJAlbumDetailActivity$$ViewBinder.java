/*
 * Attaches the album detail screen's views to the matching fields of its activity, and detaches
 * them again. bind first lets the base binder attach the views it declares. It then looks up each
 * layout id with the ButterKnife Finder and casts the view to the field's type. unbind clears the
 * same fourteen fields after the base binder has cleared its own.
 */
package com.brabenor.youjiang.module.album.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class YJAlbumDetailActivity$$ViewBinder<T extends YJAlbumDetailActivity> extends BaseActivityOld$$ViewBinder<T> {


    /**
     * The parent binder runs first, so the views declared by the base activity are in place before
     * this class's fields are set.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not of the field's type, so a layout change that drops or retypes a view fails
        // here at bind time.
        view = (View) finder.findRequiredView(source, R.id.rv_video, "field 'rvVideo'");
        target.rvVideo = (RecyclerView) finder.castView(view, R.id.rv_video, "field 'rvVideo'");
        view = (View) finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
        target.ivBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'ivBackground'");
        view = (View) finder.findRequiredView(source, R.id.iv_play_icon, "field 'ivPlay_icon'");
        target.ivPlay_icon = (ImageView) finder.castView(view, R.id.iv_play_icon, "field 'ivPlay_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_album_name, "field 'tvAlbumName'");
        target.tvAlbumName = (TextView) finder.castView(view, R.id.tv_album_name, "field 'tvAlbumName'");
        view = (View) finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = (ImageView) finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
        view = (View) finder.findRequiredView(source, R.id.tv_video_num, "field 'tv_video_num'");
        target.tv_video_num = (TextView) finder.castView(view, R.id.tv_video_num, "field 'tv_video_num'");
        // The id is tvPlayNum, not snake case like the others, while the field is tv_play_num; the
        // id and the field name must each stay in step with their own declarations.
        view = (View) finder.findRequiredView(source, R.id.tvPlayNum, "field 'tv_play_num'");
        target.tv_play_num = (TextView) finder.castView(view, R.id.tvPlayNum, "field 'tv_play_num'");
        view = (View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = (View) finder.findRequiredView(source, R.id.rl_play_all, "field 'rlPlayAll'");
        target.rlPlayAll = (RelativeLayout) finder.castView(view, R.id.rl_play_all, "field 'rlPlayAll'");

        // ll_root is cast to RelativeLayout, so the layout's root under that id must be a
        // RelativeLayout or binding fails.
        view = (View) finder.findRequiredView(source, R.id.ll_root, "field 'mLinearTwo'");
        target.mLinearTwo = (RelativeLayout) finder.castView(view, R.id.ll_root, "field 'mLinearTwo'");
        // No castView step is needed because the field's declared type is plain View.
        target.mLineDivider = (View) finder.findRequiredView(source, R.id.line_divider, "field 'mLineDivider'");

        view = (View) finder.findRequiredView(source, R.id.tv_num_bg, "field 'mTvNumBg'");
        target.mTvNumBg = (TextView) finder.castView(view, R.id.tv_num_bg, "field 'mTvNumBg'");
    }

    /**
     * Setting every bound field to null drops the activity's references to its views; code that
     * runs after unbind must not touch these fields.
     */
    public void unbind(T target) {
        super.unbind(target);

        target.rvVideo = null;
        target.ivBackground = null;
        target.ivPlay_icon = null;
        target.tvAlbumName = null;
        target.imgVip = null;
        target.tvUserName = null;
        target.tvIntroduce = null;
        target.tv_video_num = null;
        target.tv_play_num = null;
        target.ivRight = null;
        target.rlPlayAll = null;
        target.mLinearTwo = null;
        target.mLineDivider = null;
        target.mTvNumBg = null;
    }
}
