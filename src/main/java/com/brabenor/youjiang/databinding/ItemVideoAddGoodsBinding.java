/*
 * Holds typed references to the views of the item_video_add_goods layout (one ImageView, one
 * RoundImageView and three TextViews) as public final fields, so callers reach them without
 * lookups. Each inflate and bind entry point ends in a ViewDataBinding helper that is given
 * R.layout.item_video_add_goods. The short forms first ask PatchProxy whether the static
 * changeQuickRedirect takes the call, and return its result if so. Otherwise they supply
 * DataBindingUtil's default component.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public abstract class ItemVideoAddGoodsBinding extends ViewDataBinding {
  /**
   * While this is null, or the redirect declines a call, PatchProxy reports the call as
   * unsupported and the normal path runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView ivCheck;

  public final RoundImageView ivPic;

  public final TextView tvPrice;

  public final TextView tvStock;

  public final TextView tvTitle;

  public ItemVideoAddGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, RoundImageView ivPic, TextView tvPrice, TextView tvStock,
      TextView tvTitle) {
    // _localFieldCount sizes the base class's set of observed fields; ItemVideoAddGoodsBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivPic = ivPic;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
  }

  public static ItemVideoAddGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The boolean travels boxed as a Byte, 1 or 0, so that every argument fits the Object array.
    // Boolean.TYPE in the Class array records the primitive signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5568, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},  ItemVideoAddGoodsBinding.class);
          if(proxyResult.isSupported) return (ItemVideoAddGoodsBinding)proxyResult.result;
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoAddGoodsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the new view is added to root. A non-null root also lets its layout
    // parameters be applied.
    return ViewDataBinding.<ItemVideoAddGoodsBinding>inflateInternal(inflater, R.layout.item_video_add_goods, root, attachToRoot, bindingComponent);
  }

  public static ItemVideoAddGoodsBinding inflate(LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5569, new Class[]{LayoutInflater.class},  ItemVideoAddGoodsBinding.class);
          if(proxyResult.isSupported) return (ItemVideoAddGoodsBinding)proxyResult.result;
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoAddGoodsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null parent and false, so the returned tree is detached and its root's layout
    // parameters are not generated against a parent.
    return ViewDataBinding.<ItemVideoAddGoodsBinding>inflateInternal(inflater, R.layout.item_video_add_goods, null, false, bindingComponent);
  }

  public static ItemVideoAddGoodsBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5570, new Class[]{View.class},  ItemVideoAddGoodsBinding.class);
          if(proxyResult.isSupported) return (ItemVideoAddGoodsBinding)proxyResult.result;
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoAddGoodsBinding bind(View view, Object bindingComponent) {
    // view should be the root of a tree inflated from item_video_add_goods, and the result is cast
    // to this type.
    return (ItemVideoAddGoodsBinding)bind(bindingComponent, view, R.layout.item_video_add_goods);
  }
}
