/*
 * Wires a header layout's only dynamic behaviour: the click handler on llCourseAdd, taken from a
 * CourseListViewModel. Setting the view model through setVariable or setViewModel, or calling
 * invalidateAll, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, then installs or removes the listener. One
 * OnClickListenerImpl is created lazily and reused, and its target view model is swapped on each
 * rebind. Most methods first ask the PatchProxy hook, and when the hook reports the call as
 * supported, its result replaces the method body.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel;

public class HeaderCourseListBindingImpl extends HeaderCourseListBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 are absent here, so
     * mapBindings fills them from the views' binding tags, which is why the constructor resets
     * those tags to null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCourseAdd, 2);
        sViewsWithIds.put(R.id.tvCourseAddTip, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    /**
     * Builds a 4-slot array: slot 0 is the root LinearLayout, 1 is llCourseAdd, 2 is tvCourseAdd
     * and 3 is tvCourseAddTip.
     */
    public HeaderCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderCourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base constructor declares its views. If a view moves to
        // another slot, both sViewsWithIds and these casts must change, or a cast fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.llCourseAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy
                .proxy(new Object[]{}, this, changeQuickRedirect, false, 5330, new Class[]{}, Void.TYPE)
                .isSupported) {
            return;
        }
        synchronized (this) {
            // This is an assignment, not an OR, so it replaces the initial -1L. Bit 0x2 means
            // "rebind everything", and executeBindings tests it together with the view-model bit
            // 0x1 through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, because the flags start at -1L, and stays true until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5331, new Class[]{int.class, Object.class}, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean variableSet = true;
        // Id 1 is the only accepted variable. Any other id leaves state untouched and returns
        // false. A non-null variable of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5332, new Class[]{CourseListViewModel.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using property id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5333, new Class[]{}, Void.TYPE)
                .isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen together under the lock. A setViewModel during this
            // pass then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: after setViewModel on an already bound view, dirtyFlags is 0x1, and 0x1 & 0x3
        // is nonzero, so the listener is refreshed. With both bits clear, the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same instance, so repeated rebinds reuse one listener
                // object.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // a null view model clears the click listener
            this.llCourseAdd.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel value;

        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.CourseListViewModel value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener,
            // which then clears the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5334, new Class[]{View.class}, Void.TYPE)
                    .isSupported) {
                return;
            }
            // The click is tracked before it is forwarded, so it is recorded even if the view
            // model's onClick throws.
            OctopusASMEventPicker.trackViewOnClick(view);
            // value is non-null whenever this runs, because executeBindings attaches this listener
            // only after a non-null setValue and detaches it otherwise.
            this.value.onClick(view);
        }
    }
}
