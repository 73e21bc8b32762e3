/*
 * Binds the three views of the album-choosing screen onto the activity's fields and clears them
 * again on unbind. The base binder runs first, so any views it binds are set before these. Each
 * lookup is required, so a layout that lacks any of these ids fails at bind time rather than
 * leaving a null field. The cast gives each found view its field's declared type.
 */
package com.brabenor.youjiang.module.album.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class YJChooseAlbumActivity$$ViewBinder<T extends com.brabenor.youjiang.module.album.activity.YJChooseAlbumActivity> extends BaseActivityOld$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.album_listview, "field 'albumListView'");
        target.albumListView = finder.castView(view, R.id.album_listview, "field 'albumListView'");

        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");


        view = finder.findRequiredView(source, R.id.tv_add_album, "field 'tvAddAlbum'");
        target.tvAddAlbum = finder.castView(view, R.id.tv_add_album, "field 'tvAddAlbum'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Dropping the view references here lets the views be released with the layout once the
        // activity unbinds.
        target.albumListView = null;
        target.tvEmpty = null;
        target.tvAddAlbum = null;

    }
}
