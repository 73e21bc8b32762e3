/*
 * Gives typed access to four views of the item_interact layout: a RoundImageView, an ImageView, a
 * LinearLayout and an ExpandableTextView. Bindings come from inflating the layout or from binding
 * a view already built from it. Each public method offers its arguments to PatchProxy with
 * changeQuickRedirect first. When the returned PatchProxyResult is not supported, the method
 * delegates to a deprecated overload that passes the layout id to ViewDataBinding along with
 * DataBindingUtil.getDefaultComponent().
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.view.layout.ExpandableTextView;

public abstract class ItemInteractBinding extends ViewDataBinding {

    /**
     * Static redirect field that PatchProxy checks on every public call below; the class itself
     * only reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RoundImageView ivHead;
    public final ImageView ivVideo;
    public final LinearLayout llContent;
    public final ExpandableTextView tvContent;

    /**
     * Assigns each child view once to its final field after ViewDataBinding stores the root and
     * component.
     */
    public ItemInteractBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RoundImageView ivHead, ImageView ivVideo, LinearLayout llContent,
                               ExpandableTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivVideo = ivVideo;
        this.llContent = llContent;
        this.tvContent = tvContent;
    }

    public static ItemInteractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Boxing attachToRoot as a Byte means true becomes (byte) 1 and false becomes (byte) 0;
        // the matching Class entry is Boolean.TYPE.
        Object[] proxyResult = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5460, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemInteractBinding.class);
        // If a supported result exists it replaces the inflation entirely; otherwise the default
        // component is supplied.
        return proxyResult2.isSupported ? (ItemInteractBinding) proxyResult2.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInteractBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The viewGroup supplies layout parameters for the inflated root, which is added to
        // viewGroup only when attachToRoot is true.
        return (ItemInteractBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interact, viewGroup, attachToRoot, bindingComponent);
    }

    public static ItemInteractBinding inflate(LayoutInflater inflater) {
        Object[] proxyResult = {inflater};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5461, new Class[]{LayoutInflater.class}, ItemInteractBinding.class);
        // After the patch check, inflation goes through the overload that uses no parent.
        return proxyResult2.isSupported ? (ItemInteractBinding) proxyResult2.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInteractBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and false, the item root is returned unattached, and the caller
        // decides where it goes.
        return (ItemInteractBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_interact, null, false, bindingComponent);
    }

    public static ItemInteractBinding bind(View view) {
        Object[] proxyResult = {view};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5462, new Class[]{View.class}, ItemInteractBinding.class);
        // Wraps an existing item_interact view instead of inflating, using the default component
        // when no patch answers.
        return proxyResult2.isSupported ? (ItemInteractBinding) proxyResult2.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInteractBinding bind(View view, Object bindingComponent) {
        // Passing R.layout.item_interact lets ViewDataBinding create this binding type for the
        // given view.
        return (ItemInteractBinding) bind(bindingComponent, view, R.layout.item_interact);
    }

}
