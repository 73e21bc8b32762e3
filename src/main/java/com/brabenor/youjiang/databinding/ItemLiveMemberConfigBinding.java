/*
 * Exposes typed references to four views of the live member config item: a delete button, a head
 * image, a user row and a nickname text. Instances come from inflating
 * R.layout.item_live_member_config or from binding a view already inflated from it. Every public
 * factory asks PatchProxy first and returns a patch's result when a Robust patch handles the call.
 * Otherwise it forwards to a deprecated overload with DataBindingUtil's default component, which
 * passes the layout id to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemLiveMemberConfigBinding extends ViewDataBinding {
  // Set by Robust when a hot-fix patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvNickname;

  /**
   * Assigns the views located by the subclass. The order here (btnDelete, ivHead, llUser,
   * tvNickname) is what the subclass's casts must follow.
   */
  public ItemLiveMemberConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, RoundImageView ivHead, LinearLayout llUser, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivHead = ivHead;
    this.llUser = llUser;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ItemLiveMemberConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean travels as Byte 1 or 0 inside the object array, and the class array keeps
    // boolean.class for signature matching. The receiver is null because no instance exists for a
    // static call.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5472, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLiveMemberConfigBinding.class);
    if (result.isSupported) {
      return (ItemLiveMemberConfigBinding)result.result;
    } else {
      // Unpatched, the call is equivalent to the four-argument overload with the default
      // component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveMemberConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; a null root leaves it without parent
    // layout params.
    return ViewDataBinding.<ItemLiveMemberConfigBinding>inflateInternal(inflater, R.layout.item_live_member_config, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveMemberConfigBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5473, new Class[]{LayoutInflater.class}, ItemLiveMemberConfigBinding.class);
    if (result.isSupported) {
      return (ItemLiveMemberConfigBinding)result.result;
    } else {
      // Forwards to the overload that inflates without any parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveMemberConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so adding the returned root to the screen is left to the caller.
    return ViewDataBinding.<ItemLiveMemberConfigBinding>inflateInternal(inflater, R.layout.item_live_member_config, null, false, component);
  }

  @NonNull
  public static ItemLiveMemberConfigBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5474, new Class[]{View.class}, ItemLiveMemberConfigBinding.class);
    if (result.isSupported) {
      return (ItemLiveMemberConfigBinding)result.result;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveMemberConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery match the view to this binding class.
    return (ItemLiveMemberConfigBinding)bind(component, view, R.layout.item_live_member_config);
  }
}
