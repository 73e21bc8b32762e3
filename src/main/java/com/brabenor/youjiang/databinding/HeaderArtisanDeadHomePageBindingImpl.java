/*
 * Binds an ArtisanDeadHomePageViewModel to the header_artisan_dead_home_page views; the only bound
 * behaviour is one shared click listener on btnFollow, ivArtisanTag, tvHonorMore and
 * tvHonorListMore. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings consumes those bits under the object lock. When any bit is set, that pass
 * installs a reused OnClickListenerImpl wrapping the current model on all four views, or removes
 * their listeners when the model is null. A click is passed to OctopusASMEventPicker and then to
 * the model's onClick with the clicked view.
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
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel;

public class HeaderArtisanDeadHomePageBindingImpl extends HeaderArtisanDeadHomePageBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots 5 through 18; slots 1 to 4 hold ivArtisanTag, btnFollow,
        // tvHonorMore and tvHonorListMore, which are found by binding tags instead, so the
        // constructor clears exactly those tags plus the root's.
        sViewsWithIds.put(R.id.tvArtisanName, 5);
        sViewsWithIds.put(R.id.tvFansNum, 6);
        sViewsWithIds.put(R.id.spaceTag, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.tvEmpty, 10);
        sViewsWithIds.put(R.id.rlHonor, 11);
        sViewsWithIds.put(R.id.tvHonor, 12);
        sViewsWithIds.put(R.id.llHonorContainer, 13);
        sViewsWithIds.put(R.id.spHonor, 14);
        sViewsWithIds.put(R.id.llWorks, 15);
        sViewsWithIds.put(R.id.tvWorks, 16);
        sViewsWithIds.put(R.id.llWorksContainer, 17);
        sViewsWithIds.put(R.id.tvReport, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public HeaderArtisanDeadHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18: the root, four tagged views and fourteen id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HeaderArtisanDeadHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order; for
        // example slot 2 is btnFollow and comes first, while slot 1 is ivArtisanTag and comes
        // second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.btnFollow.setTag(null);
        this.ivArtisanTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tagged views and root lose their tags once mapping is done; setRootTag then attaches
        // this binding to the root, and invalidateAll schedules the first binding pass.
        this.mboundView0.setTag(null);
        this.tvHonorListMore.setTag(null);
        this.tvHonorMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the flags with 0x2 instead of ORing, which still falls inside
                // executeBindings' 0x3 mask and so forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId),variable}, this, changeQuickRedirect, false, 5299, new Class[]{Integer.TYPE, Object.class}, boolean.class);
        if(proxyResult.isSupported) {
          return (boolean)proxyResult.result;
        }
        // Only variable id 1 is handled; other ids leave the binding unchanged and return false so
        // the caller knows the variable was not accepted.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5300, new Class[]{ArtisanDeadHomePageViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change; right after construction it joins the pending 0x2
            // to make 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing happen together under the lock, so a model set during the pass
            // leaves a new bit behind and causes another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Either bit 0x1 or 0x2 triggers the rebuild; with flags 0 the views are left alone.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The same listener object is kept across passes and re-pointed at each new
                    // model; setValue returns it for a non-null model and null otherwise.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one listener, so the view handed to the model's onClick is what
            // tells which of them was clicked; a null listener here clears all four.
            this.btnFollow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivArtisanTag.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvHonorListMore.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvHonorMore.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel value;
        public static ChangeQuickRedirect changeQuickRedirect;
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel value) {
            this.value = value;
            // A null result for a null model makes executeBindings remove the listeners instead of
            // installing one without a model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            
            if(PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 5302, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
            }
            // Tracking is recorded first, so it happens even if the model's onClick then throws.
            OctopusASMEventPicker.trackViewOnClick(arg0);
            this.value.onClick(arg0); 
        }
    }
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): null
        flag mapping end*/
        private long mDirtyFlags = 0xffffffffffffffffL;
}
