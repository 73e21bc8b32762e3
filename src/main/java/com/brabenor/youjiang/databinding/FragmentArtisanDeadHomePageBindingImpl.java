/*
 * Concrete binding for the artisan home page layout. It maps nineteen view slots onto the base
 * class fields and keeps one OnClickListenerImpl that routes taps on four views to the
 * ArtisanDeadHomePageViewModel. setViewModel and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and, when either
 * low bit was set, reattaches the listener, or clears it if the model is null. invalidateAll,
 * setVariable, setViewModel, executeBindings and onClick each consult PatchProxy first and return
 * early when a patch handles the call.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;

public class FragmentArtisanDeadHomePageBindingImpl extends FragmentArtisanDeadHomePageBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-located views fill slots 5 to 18. Slot 0 is the root, and slots 1 to 4 are the tagged
        // views tvIntroduce, ibBack, ibShare and btnTitlebarFollow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutAppBar, 5);
        sViewsWithIds.put(R.id.layoutCollapsing, 6);
        sViewsWithIds.put(R.id.ivArtisanCover, 7);
        sViewsWithIds.put(R.id.tvNoCover, 8);
        sViewsWithIds.put(R.id.rlArtisanTitle, 9);
        sViewsWithIds.put(R.id.tvArtisanName, 10);
        sViewsWithIds.put(R.id.tvArtisanTitle, 11);
        sViewsWithIds.put(R.id.viewAlph, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(2131296715, 14);
        sViewsWithIds.put(R.id.llUser, 15);
        sViewsWithIds.put(R.id.tvNickname, 16);
        sViewsWithIds.put(R.id.tvID, 17);
        sViewsWithIds.put(2131297675, 18);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    // class for finding value to setup OnClickListener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel value;
        /**
         * Returning null for a null model lets executeBindings pass the result straight to
         * setOnClickListener and so clear the listener.
         */
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5223, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            OctopusASMEventPicker.trackViewOnClick(view);
            // The same instance serves the follow button, back, share and introduction views, so
            // the model distinguishes them only by the view passed in.
            this.value.onClick(view); 
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2, so a binding is
     * never reported clean before its first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentArtisanDeadHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, indices 0 to 18, cover the ids in sViewsWithIds plus the root and the four
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentArtisanDeadHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slot 0, the root, becomes layoutRefresh, slot 14 becomes
        // flTitlebar and slot 18 becomes rvMain.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[18]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[12]
        );
        // The tagged views are already found, so their layout tags are dropped before the root is
        // tagged with this binding.
        this.btnTitlebarFollow.setTag(null);
        this.ibBack.setTag(null);
        this.ibShare.setTag(null);
        this.layoutRefresh.setTag(null);
        this.tvIntroduce.setTag(null);
        setRootTag(root);
        // Forces a first pass so the four views get a defined listener state, null until a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                // Flag 1 alone still hits the 0x3 mask, so a full rebind follows even with no
                // model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        Object[] objArr = {new Integer(variableId), variable};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5220, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only id 1 maps to the model; other ids return false and leave the binding untouched.
        boolean variableSet = true;
        // variable id 1 is the view model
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
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5221, new Class[]{com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned before the dirty bit is set, so whichever pass sees the bit also sees this
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that bindable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a flag raised while this pass runs is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel viewModel = mViewModel;

        // Example: after setViewModel(model), dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the cached
        // listener is repointed at the model.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views always receive the same listener, or all receive null when the model
            // is null.
            this.btnTitlebarFollow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ibShare.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvIntroduce.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
