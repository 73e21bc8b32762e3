/*
 * Concrete binding for dialog_live_call_receive. mapBindings fills a seven-slot array: the root
 * LinearLayout goes at 0 and ivHead, tvNickname, tvApplyConnect, ibDisconnect, ibConnect and tvTip
 * go at 1 to 6. The private constructor casts the slots and passes them in the parent's parameter
 * order. With no variables to bind, mDirtyFlags only marks a pending rebind: invalidateAll sets 1,
 * executeBindings clears it and hasPendingBindings tests it under the instance lock.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class DialogLiveCallReceiveBindingImpl extends DialogLiveCallReceiveBinding  {

    // 修复补丁标志
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast used for that slot in the private constructor.
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.tvApplyConnect, 3);
        sViewsWithIds.put(R.id.ibDisconnect, 4);
        sViewsWithIds.put(R.id.ibConnect, 5);
        // Unlike the other five ids, tvTip's id is qualified with com.xyl.wpt_hotfix.R.
        sViewsWithIds.put(com.xyl.wpt_hotfix.R.id.tvTip, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLiveCallReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLiveCallReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's order: ibConnect from 5, ibDisconnect from 4, ivHead
        // from 1 as a RoundImageView, tvApplyConnect from 3, tvNickname from 2 and tvTip from 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the redirect supports this call, the flag stays as it was and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leads to executeBindings, whose only work here is clearing the flag.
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
        // Reports success for any variable id while storing nothing.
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
            // No expressions exist, so the pass consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
