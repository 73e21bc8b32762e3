/*
 * Binds an ArtisanHomePageViewModel to a parallax header whose root is a FrameLayout, holding view
 * references that mapBindings resolves into eleven slots. setViewModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and, when either bit is set, attaches one shared click listener to btnUpload,
 * rlCover and tvIntroduce. That listener forwards every click to the view model's onClick. Most
 * methods first ask PatchProxy whether another implementation handles the call, and if so they
 * return early with its result.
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

public class HeaderArtisanHomePageParallaxBindingImpl extends HeaderArtisanHomePageParallaxBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to slots 4 to 10 of the bindings array. Slots
     * 0 to 3 hold the root and the three clickable views, which mapBindings places by their layout
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivArtisanCover, 4);
        sViewsWithIds.put(R.id.tvUnderReviewTag, 5);
        sViewsWithIds.put(R.id.llAddCover, 6);
        sViewsWithIds.put(R.id.tvNoCover, 7);
        sViewsWithIds.put(R.id.rlArtisanTitle, 8);
        sViewsWithIds.put(R.id.tvArtisanName, 9);
        sViewsWithIds.put(R.id.tvArtisanTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    // listeners
    private OnClickListenerImpl mViewModelOnClickListener;

    /**
     * Eleven slots cover indices 0 to 10, which the private constructor casts to their view types.
     * The array is resolved once here so the super call can take its entries.
     */
    public HeaderArtisanHomePageParallaxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeaderArtisanHomePageParallaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The tags that mapBindings used to place these views in slots 0 to 3 are cleared once the
        // views are resolved.
        this.btnUpload.setTag(null);
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.rlCover.setTag(null);
        this.tvIntroduce.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings runs the listener branch. If no view model is set by then, it sets null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing into them. Because executeBindings tests the
        // mask 0x3, the 0x2 bit alone is enough to reapply the listeners.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any nonzero value counts as
        // pending, including the all-ones initial value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5315, new Class[]{int.class, Object.class}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setViewModel. For example, setVariable(1,
        // vm) returns true, while setVariable(2, vm) returns false and changes nothing.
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
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5316, new Class[]{com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Setting null is allowed. The next executeBindings skips the listener lookup and clears
        // all three listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of id 1, the same id that setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The super constructor received 0 local fields, so no observed field change ever
            // triggers a rebind here.
            return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags are copied and reset as one step. A setViewModel that runs during the rest of
        // this method then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickListenerAndroidxDatabindingViewDataBindingCreateProperListenerComBrabenorYoujiangA_part4ViewModelArtisanHomePageViewModelOnClickViewView = null;
        com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel viewModel = mViewModel;
        // Mask 0x3 covers both the view-model bit 0x1 and the refresh bit 0x2. For example, flags
        // of 0x2 after invalidateAll run this branch, while flags of 0 touch no view.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener is created on first use and reused afterwards. With a null view model
            // this block is skipped and the local stays null, so the three calls below remove the
            // listeners.
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickListenerAndroidxDatabindingViewDataBindingCreateProperListenerComBrabenorYoujiangA_part4ViewModelArtisanHomePageViewModelOnClickViewView = ((mViewModelOnClickListener == null) ? (mViewModelOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickListener).setValue(viewModel);
            }

            this.btnUpload.setOnClickListener(viewModelOnClickListenerAndroidxDatabindingViewDataBindingCreateProperListenerComBrabenorYoujiangA_part4ViewModelArtisanHomePageViewModelOnClickViewView);
            this.rlCover.setOnClickListener(viewModelOnClickListenerAndroidxDatabindingViewDataBindingCreateProperListenerComBrabenorYoujiangA_part4ViewModelArtisanHomePageViewModelOnClickViewView);
            this.tvIntroduce.setOnClickListener(viewModelOnClickListenerAndroidxDatabindingViewDataBindingCreateProperListenerComBrabenorYoujiangA_part4ViewModelArtisanHomePageViewModelOnClickViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds the view model from the last setValue. setValue returns null for a null model, so
         * this listener is only attached when there is a model to call.
         */
        private com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel value;
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5318, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The clicked view goes first to OctopusASMEventPicker.trackViewOnClick and then to
            // the view model's onClick. That onClick is shared by all three bound views.
            OctopusASMEventPicker.trackViewOnClick(view);
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
