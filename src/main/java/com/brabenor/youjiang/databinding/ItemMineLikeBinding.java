/*
 * Gives typed access to the item_mine_like layout, whose root is a ConstraintLayout. The seven ids
 * in the static table send pictures, texts and the user row into public fields through one
 * mapBindings pass in the constructor. With no variables or observables, the pending flag goes
 * from -1 to 1 when the binding is built and to 0 once executeBindings runs.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ItemMineLikeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Typed as ConstraintLayout because this layout's root is one, unlike the LinearLayout root of
     * the other item layouts.
     */
    private final ConstraintLayout mboundView0;
    public final RoundImageView ivHead;
    public final RoundImageView ivPic;
    public final LinearLayout llUser;
    public final TextView tvGoods;
    public final TextView tvNickname;
    public final TextView tvPlayNum;
    public final TextView tvTitle;
    
    public ItemMineLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 8 is the 7 mapped ids plus the root slot. For example, R.id.ivHead is stored at
        // 5, so ivHead is cast from bindings[5], and the user row llUser comes from slot 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHead = (RoundImageView) bindings[5];
        this.ivPic = (RoundImageView) bindings[1];
        this.llUser = (LinearLayout) bindings[4];
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.tvGoods = (TextView) bindings[2];
        this.tvNickname = (TextView) bindings[6];
        this.tvPlayNum = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        this.setRootTag(root);
        // Calls invalidateAll last, after every field and the root tag are set, because the rebind
        // it schedules runs on this instance.
        this.invalidateAll();
    }
    
    public static ItemMineLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineLikeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The default component is passed on unchanged, and DataBindingUtil uses it for any
        // binding adapters.
        return (ItemMineLikeBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_like, root, attachToRoot, bindingComponent);
    }
    
    public static ItemMineLikeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineLikeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Routes through bind, so the tag check still applies to the freshly inflated view.
        return bind(inflater.inflate(R.layout.item_mine_like, (ViewGroup) null, false), bindingComponent);
    }
    
    public static ItemMineLikeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineLikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // An item_mine_like root carries this tag until a binding is made for it.
        if ("layout/item_mine_like_0".equals(view.getTag())) {
            return new ItemMineLikeBinding(bindingComponent, view);
        }
        // A view that is not an unbound item_mine_like root throws here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the flags to bit 1 so that hasPendingBindings keeps reporting true until the
            // scheduled rebind runs.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // Has nothing to bind, because no variables exist.
        return false;
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so observable updates never trigger a rebind.
        return false;
    }
    
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
    
    static {
        // Ids here appear in slot order from 1 to 7; the constructor reads them in field order
        // instead.
        sViewsWithIds = new SparseIntArray();
        ItemMineLikeBinding.sViewsWithIds.put(R.id.ivPic, 1);
        ItemMineLikeBinding.sViewsWithIds.put(R.id.tvGoods, 2);
        ItemMineLikeBinding.sViewsWithIds.put(R.id.tvTitle, 3);
        ItemMineLikeBinding.sViewsWithIds.put(R.id.llUser, 4);
        ItemMineLikeBinding.sViewsWithIds.put(R.id.ivHead, 5);
        ItemMineLikeBinding.sViewsWithIds.put(R.id.tvNickname, 6);
        ItemMineLikeBinding.sViewsWithIds.put(R.id.tvPlayNum, 7);
    }
}
