/*
 * Gives typed access to the head image, first-name, nick and title views of the
 * item_org_home_page_member layout, and creates bindings from it. Each public entry point first
 * lets PatchProxy take the call. If it does not, the entry point passes DataBindingUtil's default
 * component to a deprecated overload. That overload inflates or binds with the
 * item_org_home_page_member layout id through ViewDataBinding. The four view fields are fixed at
 * construction.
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

public abstract class ItemOrgHomePageMemberBinding extends ViewDataBinding {
  /**
   * Static redirect hook consulted by every PatchProxy.proxy call here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Image view for the head picture; the type comes from the library view package.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the order head, first name, nick, title, which here matches their slot
   * order 1 to 4 in the bindings array.
   */
  public ItemOrgHomePageMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView ivHead, TextView tvFirstName, TextView tvNick,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvFirstName = tvFirstName;
    this.tvNick = tvNick;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOrgHomePageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The boolean is packed as a Byte of 1 or 0 to fit the Object array, while the declared
    // parameter type stays primitive boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)((attachToRoot) ? 1 : 0))}, null, changeQuickRedirect, true, 5516, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemOrgHomePageMemberBinding.class);
    // If the proxy handled the call, its result replaces the normal inflation.
    if (result.isSupported) {
      return (ItemOrgHomePageMemberBinding)result.result;
    }
    // Uses the default component, read each time the method runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgHomePageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when root is non-null and attachToRoot is true.
    return (ItemOrgHomePageMemberBinding)ViewDataBinding.<ItemOrgHomePageMemberBinding>inflateInternal(inflater, R.layout.item_org_home_page_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrgHomePageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Proxy check for the overload with no parent.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5517, new Class[]{LayoutInflater.class}, ItemOrgHomePageMemberBinding.class);
    if (result.isSupported) {
      return (ItemOrgHomePageMemberBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgHomePageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the caller must attach the returned root view.
    return (ItemOrgHomePageMemberBinding)ViewDataBinding.<ItemOrgHomePageMemberBinding>inflateInternal(inflater, R.layout.item_org_home_page_member, null, false, component);
  }

  public static ItemOrgHomePageMemberBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5518, new Class[]{View.class}, ItemOrgHomePageMemberBinding.class);
    if (result.isSupported) {
      return (ItemOrgHomePageMemberBinding)result.result;
    }
    // Falls back to the deprecated bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrgHomePageMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Reaches the base bind directly, with no PatchProxy check.
    return (ItemOrgHomePageMemberBinding)bind(component, view, R.layout.item_org_home_page_member);
  }
}
