/*
 * Gives typed access to the views of the activity_interact layout: a sliding tab strip, two text
 * views and a ViewPager, each kept in a final non-null field. The inflate and bind entry points
 * without a component argument first ask PatchProxy through changeQuickRedirect, and return its
 * result when it reports the call as supported. Otherwise they forward to the deprecated overloads
 * with DataBindingUtil's default component, and those overloads hand the activity_interact layout
 * id to ViewDataBinding. The class is abstract, so callers obtain instances through these static
 * methods rather than the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ActivityInteractBinding extends ViewDataBinding {
  /** static fields */
  public static ChangeQuickRedirect changeQuickRedirect;

  /** non-static fields */
  @NonNull
  public final SlidingTabLayout layoutTab;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Passes the binding component, root view and local field count straight to ViewDataBinding,
   * then stores the four view references as given, with no null checks.
   */
  public ActivityInteractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout layoutTab, TextView tvMsg1, TextView tvMsg2, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The primitive flag is boxed as a Byte so it fits the Object argument array: attachToRoot
    // true becomes 1 and false becomes 0.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root,
                                                             new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                                                         null, changeQuickRedirect, true, 5025,
                                                         new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                                                         ActivityInteractBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityInteractBinding) patchProxyResult.result;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_interact under root. With attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return (ActivityInteractBinding) ViewDataBinding.inflateInternal(inflater,
                                                                     R.layout.activity_interact,
                                                                     root, attachToRoot,
                                                                     component);
  }

  @NonNull
  public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                                                         changeQuickRedirect, true, 5026,
                                                         new Class[]{LayoutInflater.class},
                                                         ActivityInteractBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityInteractBinding) patchProxyResult.result;
    } else {
      // This path inflates with no parent and without attaching, so the caller must place the
      // binding's root view into a hierarchy itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater
      , @Nullable Object component
      ) {return (ActivityInteractBinding) ViewDataBinding.inflateInternal(inflater,
                                                                          R.layout.activity_interact,
                                                null, false,
                                                component);
  }

  public static ActivityInteractBinding bind(@NonNull View view) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null,
                                                         changeQuickRedirect, true, 5027,
                                                         new Class[]{View.class},
                                                         ActivityInteractBinding.class);
    if (patchProxyResult.isSupported) {
      return (ActivityInteractBinding) patchProxyResult.result;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ActivityInteractBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_interact instead of inflating a new
    // one, passing the component first, then the view, then the layout id.
    return (ActivityInteractBinding)bind(component, view, R.layout.activity_interact);
  }
}
