/*
 * Declares the binding for item_guide_friend, exposing non-null handles to an avatar image and to
 * follow, nickname and user-description text views. The plain inflate and bind factories first
 * give the Robust PatchProxy hook a chance to supply the result. Otherwise they call the
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those overloads inflate or bind
 * R.layout.item_guide_friend through ViewDataBinding.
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

/**
 * 关注好友的
 *
 */
public abstract class ItemGuideFriendBinding extends ViewDataBinding {
    /**
     * Hook passed to PatchProxy by each non-deprecated factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvUserDes;

    /**
     * packageAttrs, parseAnnotations and srcNameData go straight to the ViewDataBinding
     * constructor as the component, root view and local field count. The four views are stored as
     * passed.
     */
    public ItemGuideFriendBinding(@NonNull Object packageAttrs, @NonNull View parseAnnotations, int srcNameData,
                                     @NonNull RoundImageView ivAvatar, @NonNull TextView tvFollow, @NonNull TextView tvNickname,
                                     @NonNull TextView tvUserDes) {
        super(packageAttrs, parseAnnotations, srcNameData);
        this.ivAvatar = ivAvatar;
        this.tvFollow = tvFollow;
        this.tvNickname = tvNickname;
        this.tvUserDes = tvUserDes;
    }

    @NonNull
    public static ItemGuideFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as a Byte of 1 or 0 inside the Object[] arguments, with
        // Boolean.TYPE in the matching signature slot.
        final PatchProxyResult proxy =
            PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 5452, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemGuideFriendBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideFriendBinding) proxy.result;
        }
        // With no patch, the default component fills the fourth argument, and root and
        // attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object packetNeedValue) {
        // packetNeedValue becomes the binding component. root is used as the parent, with
        // attachment only when attachToRoot is true.
        return ViewDataBinding.<ItemGuideFriendBinding>inflateInternal(inflater, R.layout.item_guide_friend, root, attachToRoot, packetNeedValue);
    }

    @NonNull
    public static ItemGuideFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument path checks the hook the same way, then inflates with no parent.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null,
            changeQuickRedirect, true, 5453, new Class[]{LayoutInflater.class}, ItemGuideFriendBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideFriendBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object packetNeedValue) {
        // Inflates with a null root and attachToRoot false, so the returned root view has no
        // parent until the caller adds it.
        return ViewDataBinding.<ItemGuideFriendBinding>inflateInternal(inflater, R.layout.item_guide_friend, null, false,
            packetNeedValue);
    }

    @NonNull
    public static ItemGuideFriendBinding bind(@NonNull View view) {
        // bind goes through the same hook check before falling back to the default component.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5454,
            new Class[]{View.class}, ItemGuideFriendBinding.class);
        if (proxy.isSupported) {
            return (ItemGuideFriendBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGuideFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_guide_friend. The cast relies on that layout
        // mapping to this binding type.
        return (ItemGuideFriendBinding) bind(component, view, R.layout.item_guide_friend);
    }
}
