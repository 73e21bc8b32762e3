/*
 * Abstract binding for the item_mine_honor layout that holds twelve view references: four Buttons,
 * three ImageViews, three TextViews, a LinearLayout and a plain View. Its static inflate and bind
 * factories first offer the call to PatchProxy.proxy and return that result when isSupported is
 * true. Otherwise they add DataBindingUtil.getDefaultComponent() and go on to the deprecated
 * overloads, which call ViewDataBinding with R.layout.item_mine_honor.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class ItemMineHonorBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGame;
    @NonNull
    public final Button btnHide;
    @NonNull
    public final Button btnRelation;
    @NonNull
    public final Button btnTop;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final ImageView ivTopTag;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final TextView tvAward;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGame;
    /**
     * Static and shared by all instances; each non-deprecated factory hands it to
     * PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The twelve views arrive in alphabetical order of field name. Same-typed neighbours such as
     * the four Buttons or the three TextViews cannot be told apart by type, so a subclass that
     * swaps two of them still compiles but binds the wrong views.
     */
    public ItemMineHonorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGame, Button btnHide, Button btnRelation, Button btnTop, ImageView ivLock, ImageView ivPic, ImageView ivTopTag, View lineBottom, LinearLayout llButton, TextView tvAward, TextView tvDate, TextView tvGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGame = btnGame;
        this.btnHide = btnHide;
        this.btnRelation = btnRelation;
        this.btnTop = btnTop;
        this.ivLock = ivLock;
        this.ivPic = ivPic;
        this.ivTopTag = ivTopTag;
        this.lineBottom = lineBottom;
        this.llButton = llButton;
        this.tvAward = tvAward;
        this.tvDate = tvDate;
        this.tvGame = tvGame;
    }

    @NonNull
    public static ItemMineHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels boxed as a Byte, 1 or 0, beside a Class array naming LayoutInflater,
        // ViewGroup and Boolean.TYPE in the same order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5484, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMineHonorBinding.class);
        if (result.isSupported) {
            return (ItemMineHonorBinding) result.result;
        }
        // The added component argument selects the deprecated four-argument overload, not this
        // method again.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching only when attachToRoot is true, and returns its
        // binding.
        return ViewDataBinding.<ItemMineHonorBinding>inflateInternal(inflater, R.layout.item_mine_honor, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMineHonorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5485, new Class[]{LayoutInflater.class}, ItemMineHonorBinding.class);
        if (result.isSupported) {
            return (ItemMineHonorBinding) result.result;
        }
        // Goes on to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineHonorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root; the caller attaches it.
        return ViewDataBinding.<ItemMineHonorBinding>inflateInternal(inflater, R.layout.item_mine_honor, null, false, component);
    }
    @NonNull
    public static ItemMineHonorBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5486, new Class[]{View.class}, ItemMineHonorBinding.class);
        if (result.isSupported) {
            return (ItemMineHonorBinding) result.result;
        }
        // Same order as the factories above: hook first, then the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMineHonorBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast relies on the binding for
        // R.layout.item_mine_honor being this type.
        return (ItemMineHonorBinding)bind(component, view, R.layout.item_mine_honor);
    }
}
