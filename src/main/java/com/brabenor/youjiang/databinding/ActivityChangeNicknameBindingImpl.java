/*
 * Locates the three views of the change-nickname layout but binds no values to them. setViewModel
 * only stores the reference, onFieldChange always returns false and executeBindings just clears
 * mDirtyFlags. As a result, hasPendingBindings reports true from an invalidateAll until the next
 * executeBindings.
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
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ChangeNicknameViewModel;

public class ActivityChangeNicknameBindingImpl extends ActivityChangeNicknameBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etNickname and tv_num are found by id into slots 1 and 2; slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.etNickname, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChangeNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are tracked, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (com.brabenor.yjlibrary.view.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4965, new Class[]{}, void.class).isSupported){
            return;
        }
        synchronized(this) {
            // 0x2 is the only bit used; any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {variableId, variable}, this, changeQuickRedirect, false, 4966, new Class[]{int.class, Object.class}, boolean.class);
        if (patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        boolean variableSet = true;
        // Only id 1 is accepted and routed to setViewModel; other ids return false.
        if (1 == variableId) {
            setViewModel((ChangeNicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChangeNicknameViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new view model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is all a rebind does here.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
