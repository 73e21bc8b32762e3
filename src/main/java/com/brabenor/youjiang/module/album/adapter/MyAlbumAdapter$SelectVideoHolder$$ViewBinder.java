/*
 * Binds the select-video tile of MyAlbumAdapter: bind looks up R.id.rl_select_video in the source
 * view as a required view and stores it, cast, in rlSelectVideo, and unbind clears that reference.
 */
package com.brabenor.youjiang.module.album.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class MyAlbumAdapter$SelectVideoHolder$$ViewBinder<T extends MyAlbumAdapter.SelectVideoHolder> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rl_select_video, "field 'rlSelectVideo'");
        target.rlSelectVideo = finder.castView(view, R.id.rl_select_video, "field 'rlSelectVideo'");
    }

    @Override
    public void unbind(T target) {
        target.rlSelectVideo = null;
    }
}
