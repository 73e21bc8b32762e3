/*
 * Locates the 26 views of the course detail layout and keeps its seven clickable ones wired to the
 * current CourseDetailViewModel, tracking pending work in a dirty-flag bitmask. setViewModel and
 * invalidateAll set bits in mDirtyFlags and call requestRebind. executeBindings later takes and
 * clears those bits under the object lock. If either bit was set, it attaches one shared
 * OnClickListenerImpl, or null, to every clickable view. That listener forwards each click, after
 * a tracking call, to the view model's onClick with the clicked view.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.CourseDetailViewModel;
import com.youth.banner.Banner;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {
    /**
     * Redirect checked by this class's PatchProxy calls; the nested listener has its own separate
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-found view's resource id to its slot in the bindings array, covering slots
        // 8 to 25; slots 0 to 7 are the root and the seven click targets, which the constructor
        // un-tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLoad, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.tvIndicator, 10);
        sViewsWithIds.put(R.id.tvCourseTitle, 11);
        sViewsWithIds.put(R.id.tvDuration, 12);
        sViewsWithIds.put(R.id.tvJoinNum, 13);
        sViewsWithIds.put(R.id.ivAuthorHead, 14);
        sViewsWithIds.put(R.id.tvAuthorName, 15);
        sViewsWithIds.put(R.id.llVideoContainer, 16);
        sViewsWithIds.put(R.id.tvIntroduce, 17);
        sViewsWithIds.put(R.id.tvNotice, 18);
        sViewsWithIds.put(R.id.llAuthorInfo, 19);
        sViewsWithIds.put(R.id.ivAuthorHead1, 20);
        sViewsWithIds.put(R.id.tvAuthorName1, 21);
        sViewsWithIds.put(R.id.tvAuthorIntroduce, 22);
        sViewsWithIds.put(R.id.llOther, 23);
        sViewsWithIds.put(R.id.llCourseHolder, 24);
        sViewsWithIds.put(R.id.llBottom, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 passed to mapBindings is the length of the resulting array, indices 0 through 25,
        // which is the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, for example slot 9 is the
        // Banner and slot 2 the first follow button; local field count 0 means no observable
        // objects are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Banner) bindings[9]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (RoundImageView) bindings[14]
            , (RoundImageView) bindings[20]
            , (LoadLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            );
        // Clears the tags on the views found by tag so they no longer carry mapping data;
        // setRootTag then tags the root with this binding.
        this.btnFollow.setTag(null);
        this.btnFollow1.setTag(null);
        this.llAuthor.setTag(null);
        this.llAuthor1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuy.setTag(null);
        this.tvFree.setTag(null);
        this.tvTry.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned so the first rebind sees the views; it leaves flag
        // 0x2 set, so the first executeBindings assigns listeners, which are null while no view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4983, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Overwrites the mask rather than ORing into it: pending bits are replaced by the
                // invalidate-all bit, which executeBindings treats like a view model change
                // because both lie inside 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the all-ones starting value, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 4984, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // variable id 1 is viewModel
        if (1 == variableId) {
            setViewModel((CourseDetailViewModel) variable);
        }
        else {
            // Any other id is rejected with false so the caller knows the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 4985, new Class[]{CourseDetailViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model is stored before the flag is raised, so a rebind that sees the flag also reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so an already pending invalidate is kept; for example 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable property id 1, the same id setVariable accepts, then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4986, new Class[0], Void.TYPE).isSupported) {
            return;
        }

            // Takes the mask and zeroes it under the lock: a setViewModel arriving after this
            // point sets a fresh bit and triggers another pass instead of being lost.
            long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityCourseDetailBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        // localize variables for thread safety
        // viewModel
        CourseDetailViewModel viewModel = mViewModel;

        // Either bit leads here, for example dirtyFlags 0x2 after invalidateAll or 0x1 after
        // setViewModel; a mask of 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {

                    {
                        // With a null model the local listener stays null, so the assignments
                        // below clear click handling on every target; otherwise one listener
                        // instance is created on first need and re-pointed at the current model,
                        // so repeated rebinds allocate nothing new.
                        if (viewModel != null) {
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new ActivityCourseDetailBindingImpl.OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                    }
        }
        // One listener object serves all seven views and tells them apart only by the View
        // argument passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnFollow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnFollow1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.llAuthor.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.llAuthor1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvBuy.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFree.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvTry.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Separate redirect for the listener's onClick patch check.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * The model that receives clicks, re-pointed on each rebind that has a non-null
                 * model.
                 */
                private CourseDetailViewModel value;
        /**
         * Returns null for a null model and this otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(CourseDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // After the patch check, the clicked view goes first to the tracking hook and then to
            // the model's onClick; value is non-null whenever executeBindings attached this
            // listener, because setValue returns this only for a non-null model.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4987, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            OctopusASMEventPicker.trackViewOnClick(arg0);
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
