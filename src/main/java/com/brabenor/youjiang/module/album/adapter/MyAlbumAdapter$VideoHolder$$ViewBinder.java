/*
 * Fills the five view fields of MyAlbumAdapter.VideoHolder from the item layout. Each lookup is
 * required, so a missing id fails at bind time rather than later on use. unbind nulls the same
 * five fields so the holder drops its view references.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class MyAlbumAdapter$VideoHolder$$ViewBinder<T extends MyAlbumAdapter.VideoHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        // ivMask is typed as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_mask, "field 'ivMask'");
        target.ivMask = view;
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.rl_delete, "field 'rlDelete'");
        target.rlDelete = finder.castView(view, R.id.rl_delete, "field 'rlDelete'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
        target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    }

    @Override
    public void unbind(T target) {
        target.ivCover = null;
        target.ivMask = null;
        target.ivDelete = null;
        target.rlDelete = null;
        target.rlVideo = null;
    }
}
