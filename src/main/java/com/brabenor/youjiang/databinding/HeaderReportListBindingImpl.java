/*
 * Binds a view model to a header layout that holds two clickable containers and three text views.
 * The views are located once at construction through mapBindings, and later work runs through a
 * dirty-bit mask. setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * reads and clears those bits under the object lock, then attaches one shared click listener to
 * llHonorAdd and rlVerify. Clicks reach the view model through the nested OnClickListenerImpl,
 * which passes the view to OctopusASMEventPicker.trackViewOnClick first. invalidateAll,
 * setVariable, setViewModel, executeBindings and onClick first offer the call to PatchProxy and
 * return early when it reports isSupported.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

public class HeaderReportListBindingImpl extends HeaderReportListBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 3 to 5 of the six-slot bindings array. Slots 0 to 2 hold the root,
        // llHonorAdd and rlVerify, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHonorAdd, 3);
        sViewsWithIds.put(R.id.tvHonorAddTip, 4);
        sViewsWithIds.put(R.id.tvVerifyNum, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null view model and reused afterwards, so a rebind
     * retargets this one listener instead of allocating a new one.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderReportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // After mapping, the tags are cleared on llHonorAdd, the root and rlVerify.
        this.llHonorAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlVerify.setTag(null);
        setRootTag(root);
        // Every binding starts dirty, so the first executeBindings sets the click listeners even
        // before any view model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // The value is assigned, not ORed, so any pending bits are replaced. Bit 0x2 means
                // rebind everything, and executeBindings treats it like a view-model change
                // because it tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {variableId,variable}, this, changeQuickRedirect, false, 5376, new Class[]{Integer.TYPE,Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Any other id leaves the binding untouched and reports false, so callers can tell the
            // variable was not taken.
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5377, new Class[]{com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written outside the lock and bit 0x1 is set inside it.
        // notifyPropertyChanged(1) then informs observers of this binding, and requestRebind
        // schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setViewModel that runs during
            // this pass therefore sets a fresh bit and causes another pass, instead of being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickListener = null;
        com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1. After
        // invalidateAll it is 0x2, and 0x2 & 0x3 = 0x2. Either way the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the local listener stays null, so the next block removes
            // click handling from both views.
            if (viewModel != null) {
                // viewModel::onClick
                if (this.mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // viewModel is non-null here, so setValue returns the same reused listener
                // instance.
                viewModelOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both containers share one listener, so a click on either one reaches the same
            // view-model onClick.
            this.llHonorAdd.setOnClickListener(viewModelOnClickListener);
            this.rlVerify.setOnClickListener(viewModelOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so there is no observed field whose
        // change could need a rebind.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The view model that clicks are forwarded to. It is replaced on each bind that has a
         * non-null model.
         */
        private com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel value;
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.ReportViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (com.meituan.robust.PatchProxy.proxy(new Object[]{arg0}, this, com.brabenor.youjiang.databinding.HeaderReportListBindingImpl.OnClickListenerImpl.changeQuickRedirect, false, 5379, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                return ;
            }
            // The click is tracked before delegation, so it is recorded even if the view model's
            // onClick throws.
            OctopusASMEventPicker.trackViewOnClick(arg0);
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches it only after setValue has received a non-null model.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
