/*
 * Gives typed access to the item_mine_work_goods layout: a picture, title, price and state texts,
 * a hide icon and a top marker. Seven ids in the static table place their views in slots 1 to 7,
 * and the constructor casts these into public fields after one mapBindings pass over the row.
 * Callers inflate or bind through the static methods and then fill the fields themselves, because
 * no variable is accepted.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ItemMineWorkGoodsBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings fills only the slots listed in sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout, read from slot 0 and kept private, with its layout tag cleared after
     * mapping.
     */
    private final LinearLayout mboundView0;
    public final ImageView ivHide;
    public final RoundImageView ivPic;
    public final TextView tvPrice;
    public final TextView tvState;
    public final TextView tvTitle;
    public final TextView tvTop;
    public final View viewTop;
    
    public ItemMineWorkGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 8 is the 7 mapped ids plus the root slot. For example, R.id.tvPrice is stored at
        // 6, so tvPrice is cast from bindings[6], while viewTop, a plain View, comes from slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHide = (ImageView) bindings[4];
        this.ivPic = (RoundImageView) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.tvPrice = (TextView) bindings[6];
        this.tvState = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[5];
        this.tvTop = (TextView) bindings[3];
        this.viewTop = (View) bindings[1];
        this.setRootTag(root);
        // The rebind this schedules finds no variables, so it only clears the dirty flags.
        this.invalidateAll();
    }
    
    public static ItemMineWorkGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineWorkGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the binding for the layout, whether or not it is attached to root.
        return (ItemMineWorkGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_work_goods, root, attachToRoot, bindingComponent);
    }
    
    public static ItemMineWorkGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineWorkGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is not attached to any parent, so the caller must add it to a container.
        return bind(inflater.inflate(R.layout.item_mine_work_goods, (ViewGroup) null, false), bindingComponent);
    }
    
    public static ItemMineWorkGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineWorkGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of an item_mine_work_goods layout whose tag is still in place passes.
        if ("layout/item_mine_work_goods_0".equals(view.getTag())) {
            return new ItemMineWorkGoodsBinding(bindingComponent, view);
        }
        // Building a second binding for a root that is already bound throws here, because its tag
        // is gone.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the earlier value instead of OR-ing into it, since 1 is the only bit in
            // use.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings hold while writing.
            return mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so a caller can tell the variable was not accepted.
        return false;
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }
    
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            // Views are not touched after the reset; row content comes only from callers writing
            // to the fields.
            mDirtyFlags = 0L;
        }
    }
    
    static {
        // Each slot used here needs a matching cast in the constructor and must stay below the 8
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.viewTop, 1);
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.ivPic, 2);
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.tvTop, 3);
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.ivHide, 4);
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.tvTitle, 5);
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.tvPrice, 6);
        ItemMineWorkGoodsBinding.sViewsWithIds.put(R.id.tvState, 7);
    }
}
