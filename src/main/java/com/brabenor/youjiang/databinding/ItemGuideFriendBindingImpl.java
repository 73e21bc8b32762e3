/*
 * Concrete binding for item_guide_friend: a RelativeLayout root with avatar, nickname,
 * user-description and follow views. The public constructor maps the view tree into a five-slot
 * array. The private constructor casts each slot into the ItemGuideFriendBinding fields and marks
 * the binding dirty. With no variables, a rebind only clears that flag.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ItemGuideFriendBindingImpl extends ItemGuideFriendBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds;

    static {
        // Slots: ivAvatar 1, tvNickname 2, tvUserDes 3, tvFollow 4, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.tvUserDes, 3);
        sViewsWithIds.put(R.id.tvFollow, 4);
    }

    // views
    @NonNull private final RelativeLayout mboundView0;

    public ItemGuideFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View packageAttrs) {
        // Size 5 is the root slot plus the four ids; the filled array arrives as srcNameData.
        this(bindingComponent, packageAttrs, mapBindings(bindingComponent, packageAttrs, 5, sIncludes, sViewsWithIds));
    }

    private ItemGuideFriendBindingImpl(DataBindingComponent bindingComponent, View parseAnnotations, Object[] srcNameData) {
        // The base constructor orders its views ivAvatar, tvFollow, tvNickname, tvUserDes, so the
        // slots are read as 1, 4, 2, 3.
        super(
            bindingComponent,
            parseAnnotations,
            0
            ,
            (RoundImageView)srcNameData[1],
            (TextView)srcNameData[4],
            (TextView)srcNameData[2],
            (TextView)srcNameData[3]
        );
        this.mboundView0 = (RelativeLayout)srcNameData[0];
        this.mboundView0.setTag(null);
        setRootTag(parseAnnotations);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported Robust patch handles the call instead, leaving the flag and rebind
        // untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and ignores the value; nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no expressions are bound to the views.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
