/*
 * Concrete binding for item_recommend_video. It places eleven views found by id, plus the root,
 * into slots of one array and passes them to the parent constructor. The layout binds no variables
 * or observed fields, so the dirty flag only records that a rebind is pending, and executeBindings
 * simply clears it.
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

public class ItemRecommendVideoBindingImpl extends ItemRecommendVideoBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this map, rlVideo at 1 through tvPlayNum at 11; slot 0 is the
        // root, which gives the array size of 12 used below.
        sViewsWithIds.put(R.id.rlVideo, 1);
        sViewsWithIds.put(R.id.flVideoPlay, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.ivLiving, 5);
        sViewsWithIds.put(R.id.ivCustomization, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.llUser, 8);
        sViewsWithIds.put(R.id.ivHead, 9);
        sViewsWithIds.put(R.id.tvNickname, 10);
        sViewsWithIds.put(R.id.tvPlayNum, 11);
    }

    public ItemRecommendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk fills an Object[12], and any id missing from the inflated view would leave
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRecommendVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, flVideoPlay is bindings[2]
        // because R.id.flVideoPlay was put at 2, tvTitle is bindings[7], and llRecommendItem is
        // bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[9]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's own tag before setRootTag(root) tags it with this binding.
        this.llRecommendItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5531, new Class[]{}, void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // A single bit is enough because no variables exist; nonzero means pending.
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
            // Nothing is bound from expressions, so executing the bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
