/*
 * Base binding for the user course list layout, holding its LoadLayout and XRecyclerView plus a
 * bindable CourseListViewModel. Subclasses store the model through setViewModel, and getViewModel
 * hands back whatever was last stored. The inflate and bind factories pick a component (the
 * default one unless one is given), create or wrap the view tree for activity_user_course_list
 * through ViewDataBinding, and cast the result to this type. The non-deprecated entry points first
 * offer the call to Robust's PatchProxy and return its result when it reports isSupported.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityUserCourseListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final references, set once by the constructor from the views the subclass located.
     */
    public final com.brabenor.yjlibrary.view.LoadLayout layoutLoad;
    public final com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain;
    @Bindable
    protected com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel mViewModel;
/**
 * _localFieldCount is how many observables the subclass tracks. The view references are stored
 * exactly as given.
 */
public ActivityUserCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brabenor.yjlibrary.view.LoadLayout layoutLoad
        , com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView rvMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLoad = layoutLoad;
        this.rvMain = rvMain;
    }
    /**
     * Each subclass decides how storing a model marks its views for rebinding.
     */
    public abstract void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel ViewModel);
    /**
     * Returns null if no model has been set yet.
     */
    @Nullable
    public com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityUserCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is packed as a Byte of 1 or 0 in the argument array, while the Class array
        // still declares boolean. The static call passes null as its target.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))
        }, null, changeQuickRedirect, true, 5116,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityUserCourseListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUserCourseListBinding) patchProxyResult.result;
        }
        // Delegates with the default component. attachToRoot decides whether the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityUserCourseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_course_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                inflater
        }, null, changeQuickRedirect, true, 5117,
                new Class[]{LayoutInflater.class}, ActivityUserCourseListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUserCourseListBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (ActivityUserCourseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_course_list, null, false, component);
    }
    public static ActivityUserCourseListBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{
                view
        }, null, changeQuickRedirect, true, 5118,
                new Class[]{View.class}, ActivityUserCourseListBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityUserCourseListBinding) patchProxyResult.result;
        }
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserCourseListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that is already inflated instead of inflating a new one. The cast
        // assumes the view came from activity_user_course_list.
        return (ActivityUserCourseListBinding)bind(component, view, R.layout.activity_user_course_list);
    }
}
