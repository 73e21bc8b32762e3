/*
 * Concrete binding for header_goods_detail that only locates views. It maps 22 view ids to slots 1
 * through 22 and casts each slot to the type the base constructor expects. It binds no variables
 * or expressions. The constructor and invalidateAll set the single dirty bit and request a rebind,
 * and executeBindings merely clears the flags, so hasPendingBindings turns false after the first
 * pass. Only invalidateAll consults the PatchProxy hook.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class HeaderGoodsDetailBindingImpl extends HeaderGoodsDetailBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Example: R.id.btnSellerMore maps to 18, and bindings[18] is cast to Button and passed as the
     * first view argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpBanner, 1);
        sViewsWithIds.put(R.id.tvPicNum, 2);
        sViewsWithIds.put(R.id.tvPrice, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvMakeCycle, 5);
        sViewsWithIds.put(R.id.tvWantBuy, 6);
        sViewsWithIds.put(R.id.tvStock, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.fh, 9);
        sViewsWithIds.put(R.id.tvPostage, 10);
        sViewsWithIds.put(R.id.fw, 11);
        sViewsWithIds.put(R.id.llService, 12);
        sViewsWithIds.put(R.id.groupOtherGoods, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.ivSellerHead, 15);
        sViewsWithIds.put(R.id.tvSellerName, 16);
        sViewsWithIds.put(R.id.tvSellerGoodsNum, 17);
        sViewsWithIds.put(R.id.btnSellerMore, 18);
        sViewsWithIds.put(R.id.llOtherGoods, 19);
        sViewsWithIds.put(R.id.line3, 20);
        sViewsWithIds.put(R.id.spxq, 21);
        sViewsWithIds.put(R.id.tvDetail, 22);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // runtime flag
    private long mDirtyFlags = -1L;

    public HeaderGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private HeaderGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each cast must
        // match both the slot's view type and the parameter's position.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (com.brabenor.yjlibrary.view.RoundImageView) bindings[15]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false, 5338, new Class[]{}, Void.TYPE)
                .isSupported) {
            return;
        }
        synchronized (this) {
            // 0x1 is the only flag bit used. Assigning it replaces the initial -1L.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass. Without it,
        // hasPendingBindings would stay true.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
