/*
 * Concrete binding for item_relation_goods_card. Its root is a MyCardView, held privately, and it
 * reaches four child views by id through a single mapBindings pass. The layout binds no variables
 * or observed fields, so the dirty flag only shows that a rebind is pending. executeBindings
 * clears that flag, and invalidateAll sets it.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemRelationGoodsCardBindingImpl extends ItemRelationGoodsCardBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: iv_pic 1, tvTitle 2, tvWantBuy 3, tvPrice 4, and the root 0, hence the array size
        // of 5 below.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvWantBuy, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
    }
    @NonNull
    private final com.brabenor.youjiang.b_view.MyCardView mboundView0;

    public ItemRelationGoodsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[5] filled in slot order, with the MyCardView root at index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRelationGoodsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by id, not by position: tvPrice is bindings[4] and tvTitle is
        // bindings[2], following the map above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.brabenor.youjiang.b_view.MyCardView) bindings[0];
        // Clears the root's tag so setRootTag can tag the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first rebind, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5535, new Class[]{}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0 is the only flag; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
