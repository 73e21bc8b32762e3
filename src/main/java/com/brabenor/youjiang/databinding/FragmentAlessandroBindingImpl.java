/*
 * Binds the fragment's views to an AlessandroViewModel. Construction maps thirteen view slots into
 * the base binding's fields and schedules a first binding pass. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and, when either low bit was set, gives four views one shared
 * OnClickListenerImpl pointing at the current view model. invalidateAll, setVariable,
 * setViewModel, executeBindings and onClick first ask PatchProxy whether a patch handles the call,
 * and return its result if so.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;

public class FragmentAlessandroBindingImpl extends FragmentAlessandroBinding {

    /**
     * Redirect handed to every PatchProxy.proxy call in this class, together with a per-method
     * index such as 5211.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 12 of the bindings array. Slots 0 to 4 are absent because
        // those views are located through layout tags, as the setTag(null) calls in the
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brabenor.youjiang.R.id.rlToolbar, 5);
        sViewsWithIds.put(2131298196, 6);
        sViewsWithIds.put(2131298569, 7);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.dividerTitle, 8);
        sViewsWithIds.put(2131297675, 9);
        sViewsWithIds.put(2131296545, 10);
        sViewsWithIds.put(2131298202, 11);
        sViewsWithIds.put(2131296886, 12);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlessandroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array, one slot per view that is either
        // tagged in the layout or listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAlessandroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle; slot 0 is the root and becomes llContent.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (com.brabenor.yjlibrary.view.RoundImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[7]
        );
        // The five tagged views are already mapped, so their layout tags are cleared; the root is
        // then tagged with this binding.
        this.ivHead.setTag(null);
        this.llContent.setTag(null);
        this.tvResidence.setTag(null);
        this.tvSearch.setTag(null);
        this.tvSpanTitle.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the listener state is set even before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
                // Overwrites all bits with flag 1, which the 0x3 mask in executeBindings still
                // matches, so a full pass runs even without a view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setViewModel or invalidateAll that executeBindings has not
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        Object[] objArr = {new Integer(variableId), variable};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 5212, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only variable id 1 is accepted; any other id returns false so the caller knows the value
        // was not taken, and a wrong type under id 1 fails the cast with ClassCastException.
        boolean variableSet = true;
        // variable id 1 is the view model
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part2.AlessandroViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brabenor.youjiang.a_part2.AlessandroViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5213, new Class[]{com.brabenor.youjiang.a_part2.AlessandroViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the flag is raised so the pass triggered by requestRebind reads this
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to rebind on.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel racing this pass sets a fresh
            // bit for the next pass instead of having it erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.brabenor.youjiang.a_part2.AlessandroViewModel viewModel = mViewModel;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this runs;
        // with viewModel still null the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // One cached OnClickListenerImpl is created on first need and repointed at the
                // current model on later passes.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the model is null this passes null, which removes any earlier listener from all
            // four views.
            this.ivHead.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvResidence.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvSpanTitle.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private com.brabenor.youjiang.a_part2.AlessandroViewModel value;
        /**
         * Returns null for a null model, so executeBindings installs no listener rather than one
         * that would forward to nothing.
         */
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part2.AlessandroViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5215, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The click is reported to OctopusASMEventPicker before the view model handles it.
            OctopusASMEventPicker.trackViewOnClick(view);
            // All four views share this instance, so the view model's onClick tells them apart
            // only through the view argument.
            this.value.onClick(view); 
        }
    }
}
