/*
 * Holds the add-course views of the header_course_list layout (llCourseAdd, tvCourseAdd and
 * tvCourseAddTip) and the CourseListViewModel bound to them. Static factories either inflate the
 * layout or bind an existing view. setViewModel is left to a subclass, and getViewModel returns
 * mViewModel as stored. The non-deprecated factories consult PatchProxy first, and otherwise call
 * the deprecated overloads with DataBindingUtil.getDefaultComponent().
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel;

public abstract class HeaderCourseListBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final LinearLayout llCourseAdd;

  @NonNull
  public final TextView tvCourseAdd;

  @NonNull
  public final TextView tvCourseAddTip;

  @Bindable
  protected CourseListViewModel mViewModel;

  /**
   * The three views are final and must be resolved before this constructor runs. The field count
   * goes to ViewDataBinding unchanged.
   */
  public HeaderCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCourseAdd, TextView tvCourseAdd, TextView tvCourseAddTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCourseAdd = llCourseAdd;
    this.tvCourseAdd = tvCourseAdd;
    this.tvCourseAddTip = tvCourseAddTip;
  }

  /**
   * getViewModel reflects a new model only if the implementing subclass stores it in mViewModel.
   */
  public abstract void setViewModel(@Nullable CourseListViewModel viewModel);

  @Nullable
  public CourseListViewModel getViewModel() {
    // Returns null until a subclass assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static HeaderCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte holding 1 or 0, with boolean.class kept in the parameter
    // types for PatchProxy.
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5327, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderCourseListBinding.class);
    if (result.isSupported) {
      return (HeaderCourseListBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to inflateInternal together with the header_course_list
    // layout id.
    return ViewDataBinding.<HeaderCourseListBinding>inflateInternal(inflater, R.layout.header_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5328, new Class[]{LayoutInflater.class}, HeaderCourseListBinding.class);
    if (result.isSupported) {
      return (HeaderCourseListBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root view.
    return ViewDataBinding.<HeaderCourseListBinding>inflateInternal(inflater, R.layout.header_course_list, null, false, component);
  }

  public static HeaderCourseListBinding bind(@NonNull View view) {
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5329, new Class[]{View.class}, HeaderCourseListBinding.class);
    if (result.isSupported) {
      return (HeaderCourseListBinding)result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a header_course_list layout. The library's result is cast to
    // this type.
    return (HeaderCourseListBinding)bind(component, view, R.layout.header_course_list);
  }
}
