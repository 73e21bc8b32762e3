/*
 * Binds an ArtisanHomePageViewModel to the header_alessandro views, where the only bound behaviour
 * is the click listener on tvTitleInfo. setViewModel and invalidateAll record pending work as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and, when either bit is set, points tvTitleInfo at a reused OnClickListenerImpl
 * wrapping the current model, or clears the listener when the model is null. Each click is
 * reported to OctopusASMEventPicker before it is forwarded to the model's onClick.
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
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;

public class HeaderAlessandroBindingImpl extends HeaderAlessandroBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings; slot 0 is the root and slot 1,
        // tvTitleInfo, has no entry here because it is located by its binding tag instead, which
        // is why the constructor clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clNewArtisan, 2);
        sViewsWithIds.put(R.id.ivTitlePic, 3);
        sViewsWithIds.put(R.id.viewMask, 4);
        sViewsWithIds.put(R.id.llTitle, 5);
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.tvTitleJob, 7);
        sViewsWithIds.put(R.id.flTitleTags, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public HeaderAlessandroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the root, the tagged tvTitleInfo and the seven
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeaderAlessandroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, matching onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.brabenor.yjlibrary.view.FlowLayout) bindings[8]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once mapping is done; setRootTag then marks the root with this binding,
        // and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        this.tvTitleInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits, including the all-ones start value,
                // are replaced by 0x2, which executeBindings' 0x3 mask still matches.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId),variable}, this, changeQuickRedirect, false, 5291, new Class[]{Integer.TYPE, Object.class}, boolean.class);
        if(proxyResult.isSupported) {
          return (boolean)proxyResult.result;
        }
        // Only id 1 is accepted; for any other id nothing changes and false tells the caller this
        // binding does not own that variable.
        boolean variableSet = true;
        // variable id 1: viewModel
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5292, new Class[]{ArtisanHomePageViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; on a fresh binding it joins the pending 0x2,
            // giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a setViewModel arriving during
            // this pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Either bit 0x1 or 0x2 means the listener must be rebuilt; with flags 0 nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One OnClickListenerImpl is kept and re-pointed at each new model rather than
                    // allocated per pass; setValue returns the instance itself for a non-null
                    // model.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When viewModel is null the local stays null, so this call removes any listener
            // tvTitleInfo had.
            this.tvTitleInfo.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel value;
        public static ChangeQuickRedirect changeQuickRedirect;
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the listener instead of
            // installing one without a model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            
            if(PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 5294, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
            }
            // The click is reported for tracking before the model handles it, so tracking still
            // runs if the model's onClick throws.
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
