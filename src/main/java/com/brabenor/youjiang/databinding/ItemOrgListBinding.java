/*
 * Gives typed access to the follow button, header image and the info, member-count and name text
 * views of the item_org_list layout, and creates bindings from it. The public inflate and bind
 * methods let PatchProxy handle the call first. If it does not, they pass DataBindingUtil's
 * default component on to the deprecated overloads. Those overloads inflate or bind with the
 * item_org_list layout id. All five view fields are final and assigned only in the constructor.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ItemOrgListBinding extends ViewDataBinding {
  /**
   * Static hook shared by each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters run in name order (btnFollow, ivHeader, tvInfo, tvMemberNum, tvName), not in the
   * slot order of the bindings array.
   */
  public ItemOrgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, RoundImageView ivHeader, TextView tvInfo, TextView tvMemberNum,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.ivHeader = ivHeader;
    this.tvInfo = tvInfo;
    this.tvMemberNum = tvMemberNum;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels as a Byte of 1 or 0 in the Object array; the Class array lists
    // primitive boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte)((attachToRoot) ? 1 : 0))}, null, changeQuickRedirect, true, 5520, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemOrgListBinding.class);
    // A handled proxy call returns its result, and the inflation below is skipped.
    if (result.isSupported) {
      return (ItemOrgListBinding)result.result;
    }
    // Default component taken from DataBindingUtil at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root happens only when root is non-null and attachToRoot is true.
    return (ItemOrgListBinding)ViewDataBinding.<ItemOrgListBinding>inflateInternal(inflater, R.layout.item_org_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Proxy check for the parentless variant; only the inflater is passed.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5521, new Class[]{LayoutInflater.class}, ItemOrgListBinding.class);
    if (result.isSupported) {
      return (ItemOrgListBinding)result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view detached, with a null parent and attachToRoot false.
    return (ItemOrgListBinding)ViewDataBinding.<ItemOrgListBinding>inflateInternal(inflater, R.layout.item_org_list, null, false, component);
  }

  public static ItemOrgListBinding bind(@NonNull View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5522, new Class[]{View.class}, ItemOrgListBinding.class);
    if (result.isSupported) {
      return (ItemOrgListBinding)result.result;
    }
    // Same fallback shape as inflate: default component, then the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrgListBinding bind(@NonNull View view, @Nullable Object component) {
    // This path skips the PatchProxy check before calling the base bind.
    return (ItemOrgListBinding)bind(component, view, R.layout.item_org_list);
  }
}
