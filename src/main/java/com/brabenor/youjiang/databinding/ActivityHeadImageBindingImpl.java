/*
 * Concrete head-image binding that wires btnChange's click to the HeadImageViewModel. setViewModel
 * stores the model, raises dirty flag 0x1, notifies property 1 and requests a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings takes and clears the flags under the lock. If
 * either bit is set, it points one cached OnClickListenerImpl at the current model and installs it
 * on btnChange, or installs null when there is no model. A click then goes to
 * OctopusASMEventPicker.trackViewOnClick and then to the model's onClick.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.HeadImageViewModel;

public class ActivityHeadImageBindingImpl extends ActivityHeadImageBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.ibBack, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityHeadImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Four slots: root, btnChange, ivHead, ibBack. The superclass takes them in button, back,
        // photo order, so slots 1, 3, 2 are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHeadImageBindingImpl(androidx.databinding.DataBindingComponent  bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            );
        // btnChange's tag only marked it for mapBindings, so it is cleared.
        this.btnChange.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs before any model is supplied, so the first executeBindings installs a null click
        // listener on btnChange.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,5011,new Class[]{},Void.TYPE).isSupported) return;
        synchronized(this) {
                // 0x2 is the whole-layout bit; like 0x1, it makes the 0x3 test in executeBindings
                // pass even when no model has been set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId),variable},this,changeQuickRedirect,false,5012,new Class[]{int.class,Object.class},Boolean.TYPE); if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        // Id 1 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            // The cast throws ClassCastException if the value is not a HeadImageViewModel; null
            // passes through.
            setViewModel((HeadImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HeadImageViewModel ViewModel) {if (PatchProxy.proxy(new Object[]{ViewModel},this,changeQuickRedirect,false,5013,new Class[]{HeadImageViewModel.class},Void.TYPE).isSupported) return;
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR rather than assignment, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,5014,new Class[]{},Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a change made while views are updating raises fresh
        // flags and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeadImageViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickListener = null;
        // Example: after only setViewModel, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the listener
        // is recomputed; after invalidateAll it is 0x2, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, viewModelOnClickListener stays null, which removes any click
            // listener from btnChange.
            if (viewModel != null) {
                // read (viewModel::onClick).setValue(viewModel)
                viewModelOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnChange.setOnClickListener(viewModelOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HeadImageViewModel value;
        public OnClickListenerImpl setValue(HeadImageViewModel value) {
            // Returning null for a null model means the caller installs no listener at all, rather
            // than one holding no model.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
        // A patch in this nested class's own changeQuickRedirect can take over the click, skipping
        // both the tracking call and the model.
        if (PatchProxy.proxy(new Object[]{arg0},this,changeQuickRedirect,false,5015,new Class[]{View.class},Void.TYPE).isSupported) return;
        
    OctopusASMEventPicker.trackViewOnClick(arg0);
 this.value.onClick(arg0); }
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
