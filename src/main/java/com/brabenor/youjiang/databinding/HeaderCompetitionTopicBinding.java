/*
 * Holds a reference to the LinearLayout llTopicText from the header_competition_topic layout.
 * Static factories either inflate that layout or bind an existing view. Each non-deprecated
 * overload first asks PatchProxy whether another implementation handles the call, and returns its
 * result if so. Otherwise it forwards to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class HeaderCompetitionTopicBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final LinearLayout llTopicText;

  /**
   * llTopicText must already be resolved by the subclass, because it is stored in a final field.
   * The field count goes to ViewDataBinding as given.
   */
  public HeaderCompetitionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTopicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopicText = llTopicText;
  }

  @NonNull
  public static HeaderCompetitionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is boxed as a Byte holding 1 or 0 in the argument array for PatchProxy.
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5323, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderCompetitionTopicBinding.class);
    if (result.isSupported) {
      return (HeaderCompetitionTopicBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCompetitionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<HeaderCompetitionTopicBinding>inflateInternal(inflater, R.layout.header_competition_topic, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCompetitionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5324, new Class[]{LayoutInflater.class}, HeaderCompetitionTopicBinding.class);
    if (result.isSupported) {
      return (HeaderCompetitionTopicBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCompetitionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<HeaderCompetitionTopicBinding>inflateInternal(inflater, R.layout.header_competition_topic, null, false, component);
  }

  public static HeaderCompetitionTopicBinding bind(@NonNull View view) {
    PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5325, new Class[]{View.class}, HeaderCompetitionTopicBinding.class);
    if (result.isSupported) {
      return (HeaderCompetitionTopicBinding)result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCompetitionTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a header_competition_topic layout and casts the library's result to
    // this type.
    return (HeaderCompetitionTopicBinding)bind(component, view, R.layout.header_competition_topic);
  }
}
