package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabenor.youjiang.R;

/**
 * Abstract binding for fragment_user_center_album. It exposes only the list rvVideo and declares
 * no variables.
 */
public abstract class FragmentUserCenterAlbumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvVideo;

    public FragmentUserCenterAlbumBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideo = rvVideo;
    }
    @NonNull
    public static FragmentUserCenterAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserCenterAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterAlbumBinding>inflateInternal(inflater, R.layout.fragment_user_center_album, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserCenterAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserCenterAlbumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserCenterAlbumBinding>inflateInternal(inflater, R.layout.fragment_user_center_album, null, false, component);
    }
    @NonNull
    public static FragmentUserCenterAlbumBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserCenterAlbumBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentUserCenterAlbumBinding)bind(component, view, R.layout.fragment_user_center_album);
    }
}
