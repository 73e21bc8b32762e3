/*
 * Gives typed access to the four views of the item_empty_with_follow layout: a RoundImageView and
 * three TextViews. The static inflate and bind overloads are how callers get an instance. Each
 * public overload first asks PatchProxy for a patched result, then delegates to a deprecated
 * overload that adds the default component. Those overloads call inflateInternal or
 * ViewDataBinding.bind with the layout id and cast the result to this type.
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

public abstract class ItemEmptyWithFollowBinding extends ViewDataBinding {
    /**
     * Hook that PatchProxy.proxy reads; when it reports a call as supported, that call's result is
     * returned and the normal path is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RoundImageView  ivHead;

    @NonNull
    public final TextView  tvFollow;

    @NonNull
    public final TextView  tvNickname;

    @NonNull
    public final TextView  tvTitle;

    /**
     * The views arrive in parameter order: head image, then follow, nickname and title text. A
     * subclass must pass them in that order, because each one is assigned to the field with the
     * same position.
     */
    public ItemEmptyWithFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView _ivHead
        , TextView _tvFollow
        , TextView _tvNickname
        , TextView _tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = _ivHead;
        this.tvFollow = _tvFollow;
        this.tvNickname = _tvNickname;
        this.tvTitle = _tvTitle;
    }

    //bind methods
    @NonNull
    public static ItemEmptyWithFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte (1 for true, 0 for false) for the Object[] argument list;
        // the Class[] still declares boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5428, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemEmptyWithFollowBinding.class);
        if (result.isSupported) {
            return (ItemEmptyWithFollowBinding) result.result;
        }
        // With no patch, the call continues with DataBindingUtil's default component, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEmptyWithFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable
        Object component) {
        // With attachToRoot true, the new view is added to root; with false, root only provides
        // layout parameters.
        return (ItemEmptyWithFollowBinding)inflateInternal(inflater, R.layout.item_empty_with_follow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEmptyWithFollowBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5429, new Class[]{LayoutInflater.class}, ItemEmptyWithFollowBinding.class);
        if (result.isSupported) {
            return (ItemEmptyWithFollowBinding) result.result;
        }
        // Delegates to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEmptyWithFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object component) {
        // Null parent and false attachToRoot: the view is returned detached, with no layout
        // parameters from a parent.
        return (ItemEmptyWithFollowBinding)inflateInternal(inflater, R.layout.item_empty_with_follow, null, false, component);
    }

    @NonNull
    public static ItemEmptyWithFollowBinding bind(@NonNull View view) {
        // Same patch check as the inflate overloads, keyed to the View parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5430, new Class[]{View.class}, ItemEmptyWithFollowBinding.class);
        if (result.isSupported) {
            return (ItemEmptyWithFollowBinding) result.result;
        }
        // Falls through with the default component, matching how the inflate paths behave.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEmptyWithFollowBinding bind(@NonNull View view, @Nullable
        Object component) {
        // Wraps an already inflated item_empty_with_follow view; the layout id lets the library
        // choose the matching binding class.
        return (ItemEmptyWithFollowBinding)bind(component, view, R.layout.item_empty_with_follow);
    }
}
