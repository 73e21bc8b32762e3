/*
 * Binding base for activity_play_course: sixteen typed view references plus a bindable
 * PlayCourseViewModel, with static factories that inflate the layout or bind an existing view.
 * Each non-deprecated factory first offers the call to PatchProxy through changeQuickRedirect.
 * Otherwise it delegates to its deprecated overload with DataBindingUtil's default component,
 * which reaches ViewDataBinding.inflateInternal or bind with R.layout.activity_play_course.
 * ActivityPlayCourseBindingImpl supplies the views and implements setViewModel, where the view
 * model is stored and a rebind requested.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.PlayCourseViewModel;

public abstract class ActivityPlayCourseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageButton ibFullScreen;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivPlay;
    public final ImageView ivTeaLoading;
    public final LinearLayout llPlayState;
    public final SeekBar progress;
    public final RelativeLayout rlTopView;
    /**
     * In the subclass this is slot 0 of the bindings array, the layout's root element.
     */
    public final RelativeLayout rootView;
    public final TextView tvBuyCourse;
    public final TextView tvCourseHint;
    public final TextView tvCourseName;
    public final TextView tvCurrent;
    public final TextView tvTotal;
    public final TextView tvTryTime;
    public final TextureView viewVideo;

    @Bindable
    protected PlayCourseViewModel mViewModel;

    /**
     * Views arrive in field declaration order; the subclass super call must pass them in exactly
     * this order.
     */
    public ActivityPlayCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibFullScreen
        , ImageView ivBack
        , ImageView ivClose
        , ImageView ivPlay
        , ImageView ivTeaLoading
        , LinearLayout llPlayState
        , SeekBar progress
        , RelativeLayout rlTopView
        , RelativeLayout rootView
        , TextView tvBuyCourse
        , TextView tvCourseHint
        , TextView tvCourseName
        , TextView tvCurrent
        , TextView tvTotal
        , TextView tvTryTime
        , TextureView viewVideo
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibFullScreen = ibFullScreen;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivTeaLoading = ivTeaLoading;
        this.llPlayState = llPlayState;
        this.progress = progress;
        this.rlTopView = rlTopView;
        this.rootView = rootView;
        this.tvBuyCourse = tvBuyCourse;
        this.tvCourseHint = tvCourseHint;
        this.tvCourseName = tvCourseName;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.tvTryTime = tvTryTime;
        this.viewVideo = viewVideo;
    }

    /**
     * The subclass implementation also sets a dirty bit and calls requestRebind; assigning
     * mViewModel alone would not refresh the click commands.
     */
    public abstract void setViewModel(PlayCourseViewModel viewModel);

    public PlayCourseViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null before the first call.
        return mViewModel;
    }

    public static ActivityPlayCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is carried as a Byte of 1 or 0 in the Object array, while the Class array
        // keeps boolean.class for the signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5079, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityPlayCourseBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPlayCourseBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPlayCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; otherwise root just supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_course, root, attachToRoot, component);
    }


    public static ActivityPlayCourseBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5080, new Class[]{LayoutInflater.class}, ActivityPlayCourseBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPlayCourseBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityPlayCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached.
        return ViewDataBinding.<ActivityPlayCourseBinding>inflateInternal(inflater, R.layout.activity_play_course, null, false, component);
    }


    public static ActivityPlayCourseBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5081, new Class[]{View.class}, ActivityPlayCourseBinding.class);
        if (proxyResult.isSupported) {
            return (ActivityPlayCourseBinding) proxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityPlayCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_play_course inflation.
        return (ActivityPlayCourseBinding)bind(component, view, R.layout.activity_play_course);
    }

}
