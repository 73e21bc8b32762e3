/*
 * Abstract binding for the item_member_list layout that holds seven view references and offers
 * static factories to inflate or bind that layout. The three-argument inflate, the one-argument
 * inflate and the one-argument bind first offer the call to PatchProxy.proxy and return its result
 * when isSupported is true. Otherwise they add DataBindingUtil.getDefaultComponent() and fall
 * through to the deprecated overloads, which call ViewDataBinding with R.layout.item_member_list.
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

public abstract class ItemMemberListBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOperation;
    @NonNull
    public final RoundImageView ivMemberHead;
    @NonNull
    public final LinearLayout llMemberName;
    @NonNull
    public final TextView tvFirstName;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvMemberName;
    @NonNull
    public final TextView tvMemberTitle;
    /**
     * Static and shared by all instances; it is passed to PatchProxy.proxy by each non-deprecated
     * factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View parameters come in alphabetical order of field name; a subclass must pass its views in
     * exactly this order, because the types alone do not tell the four TextViews apart.
     */
    public ItemMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOperation, RoundImageView ivMemberHead, LinearLayout llMemberName, TextView tvFirstName, TextView tvInfo, TextView tvMemberName, TextView tvMemberTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOperation = btnOperation;
        this.ivMemberHead = ivMemberHead;
        this.llMemberName = llMemberName;
        this.tvFirstName = tvFirstName;
        this.tvInfo = tvInfo;
        this.tvMemberName = tvMemberName;
        this.tvMemberTitle = tvMemberTitle;
    }

    @NonNull
    public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, while the Class array lists
        // the three parameter types in the same order as the values.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5480, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMemberListBinding.class);
        if (result.isSupported) {
            return (ItemMemberListBinding) result.result;
        }
        // Passing the component picks the deprecated four-argument overload, so this is not a
        // recursive call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for it.
        return ViewDataBinding.<ItemMemberListBinding>inflateInternal(inflater, R.layout.item_member_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5481, new Class[]{LayoutInflater.class}, ItemMemberListBinding.class);
        if (result.isSupported) {
            return (ItemMemberListBinding) result.result;
        }
        // Picks the two-argument overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is left unattached for
        // the caller to add.
        return ViewDataBinding.<ItemMemberListBinding>inflateInternal(inflater, R.layout.item_member_list, null, false, component);
    }
    @NonNull
    public static ItemMemberListBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5482, new Class[]{View.class}, ItemMemberListBinding.class);
        if (result.isSupported) {
            return (ItemMemberListBinding) result.result;
        }
        // Same hook-then-fallback order as inflate, here ending in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMemberListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast relies on the binding made for
        // R.layout.item_member_list being of this type.
        return (ItemMemberListBinding)bind(component, view, R.layout.item_member_list);
    }
}
