/*
 * Gives typed access to the five views of the live member add item: a head image and four text
 * views. It inflates R.layout.item_live_member_add or binds a view already built from it. Each
 * public factory first passes its arguments to PatchProxy, and the result of a loaded Robust patch
 * is returned when one handles the call. Otherwise the factory forwards to a deprecated overload
 * that supplies DataBindingUtil's default component and lets ViewDataBinding do the inflating or
 * binding.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemLiveMemberAddBinding extends ViewDataBinding {
  // Set by Robust when a hot-fix patch is loaded
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvInvitationConnection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganizationInvitation;

  /**
   * Stores the five views found by the subclass. None can be reassigned afterwards.
   */
  public ItemLiveMemberAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivHead, TextView tvAdd, TextView tvInvitationConnection,
      TextView tvName, TextView tvOrganizationInvitation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvAdd = tvAdd;
    this.tvInvitationConnection = tvInvitationConnection;
    this.tvName = tvName;
    this.tvOrganizationInvitation = tvOrganizationInvitation;
  }

  @NonNull
  public static ItemLiveMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is carried as a Byte in the object array, while the class array still names
    // boolean.class so a patch sees the real signature. A null receiver marks the call as static.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5468, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemLiveMemberAddBinding.class);
    if (result.isSupported) {
      return (ItemLiveMemberAddBinding)result.result;
    } else {
      // Unpatched path: same as calling the four-argument overload with the default
      // DataBindingComponent.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new tree to root; root may be null, and then no parent
    // layout params apply.
    return ViewDataBinding.<ItemLiveMemberAddBinding>inflateInternal(inflater, R.layout.item_live_member_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5469, new Class[]{LayoutInflater.class}, ItemLiveMemberAddBinding.class);
    if (result.isSupported) {
      return (ItemLiveMemberAddBinding)result.result;
    } else {
      // Delegates to the overload that inflates without a parent.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, attach false), so the caller must place the returned root
    // into a hierarchy.
    return ViewDataBinding.<ItemLiveMemberAddBinding>inflateInternal(inflater, R.layout.item_live_member_add, null, false, component);
  }

  @NonNull
  public static ItemLiveMemberAddBinding bind(@NonNull View view) {
    // Only wraps an existing view; nothing is inflated on this path.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5470, new Class[]{View.class}, ItemLiveMemberAddBinding.class);
    if (result.isSupported) {
      return (ItemLiveMemberAddBinding)result.result;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  @NonNull
  public static ItemLiveMemberAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding machinery choose the binding class that matches this view.
    return (ItemLiveMemberAddBinding)bind(component, view, R.layout.item_live_member_add);
  }
}
