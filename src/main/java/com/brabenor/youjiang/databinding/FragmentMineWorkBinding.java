package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brabenor.youjiang.R;

/**
 * Abstract binding for fragment_mine_work, which MineWorkFragment and MineLikeFragment both
 * inflate. It exposes the list rvVideo and its loading layout layoutLoad; no variables.
 */
public abstract class FragmentMineWorkBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvVideo;
    @NonNull
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;

    public FragmentMineWorkBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvVideo
        , com.brabenor.yjlibrary.view.LoadLayout layoutLoad
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvVideo = rvVideo;
        this.layoutLoad = layoutLoad;
    }
    @NonNull
    public static FragmentMineWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineWorkBinding>inflateInternal(inflater, R.layout.fragment_mine_work, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineWorkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineWorkBinding>inflateInternal(inflater, R.layout.fragment_mine_work, null, false, component);
    }
    @NonNull
    public static FragmentMineWorkBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineWorkBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentMineWorkBinding)bind(component, view, R.layout.fragment_mine_work);
    }
}
