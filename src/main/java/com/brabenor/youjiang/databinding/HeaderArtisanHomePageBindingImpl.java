/*
 * Implements the artisan home header binding. It maps the layout's views into indexed slots, hands
 * them to the parent constructor, and wires one click listener that forwards clicks to the view
 * model. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock. If bit 0 or bit 1 was
 * set, it attaches the shared OnClickListenerImpl to nine views, or clears their listeners when
 * the view model is null. invalidateAll, setVariable, setViewModel and executeBindings first
 * consult PatchProxy through changeQuickRedirect and return early when it reports support.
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
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;

public class HeaderArtisanHomePageBindingImpl extends HeaderArtisanHomePageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slots 10–30 in the bindings array. Slots 0–9 are filled from the
        // root and the nine click-target views, which the constructor untags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLiveIcon, 10);
        sViewsWithIds.put(R.id.ivLiveStatus, 11);
        sViewsWithIds.put(R.id.ivCustomization, 12);
        sViewsWithIds.put(R.id.tvLiveName, 13);
        sViewsWithIds.put(R.id.tvLiveDetail, 14);
        sViewsWithIds.put(R.id.clContent, 15);
        sViewsWithIds.put(R.id.tvArtisanName, 16);
        sViewsWithIds.put(R.id.tvCity, 17);
        sViewsWithIds.put(R.id.line0, 18);
        sViewsWithIds.put(R.id.tvLike, 19);
        sViewsWithIds.put(R.id.tvLikeNum, 20);
        sViewsWithIds.put(R.id.line1, 21);
        sViewsWithIds.put(R.id.line2, 22);
        sViewsWithIds.put(R.id.space1, 23);
        sViewsWithIds.put(R.id.groupAdvert, 24);
        sViewsWithIds.put(R.id.ivAdvert, 25);
        sViewsWithIds.put(R.id.banner, 26);
        sViewsWithIds.put(R.id.spaceAdvert, 27);
        sViewsWithIds.put(R.id.spaceNoTabbar, 28);
        sViewsWithIds.put(R.id.lineDivider, 29);
        sViewsWithIds.put(R.id.layoutTab, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first binding that has a non-null view model. It is then reused across
     * rebinds, with only its target swapped.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public HeaderArtisanHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 31 slots because the highest index used, layoutTab's 30, needs an array of
        // length 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HeaderArtisanHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at that position in the parent constructor. For example,
        // R.id.banner maps to 26, and bindings[26] becomes banner. The local field count is 0
        // because no observable fields are tracked, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[26]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (com.flyco.tablayout.CommonTabLayout) bindings[30]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Space) bindings[23]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // These tags were needed only to locate the views during mapping, so they are cleared once
        // the views are captured.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.ivArtisanHead.setTag(null);
        this.ivArtisanTag.setTag(null);
        this.llLive.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFans.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowNum.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings installs the listeners even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With a proxy result the method returns before touching mDirtyFlags, so no rebind is
        // requested here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits rather than adding to them. 0x2 is
                // inside the 0x3 mask that executeBindings tests, so the listeners are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, whether the view model flag or the invalidate flag, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5307, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        boolean variableSet = true;
        // Variable id 1, the same id that setViewModel notifies, is the only one accepted. Any
        // other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5308, new Class[]{ArtisanHomePageViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bits already pending. Property-change listeners are then notified, and
            // a rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered with the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setViewModel that runs
            // during this rebind therefore sets fresh bits and queues another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel viewModel = mViewModel;
        // viewModel that receives the clicks, when set
        com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel viewModelOnClickViewAndroidViewViewNull = null;

        // Example: after setViewModel(vm), the flags are 0x1, and 0x1 & 0x3 is non-zero, so this
        // branch runs. If vm is null, the target stays null and the listener below stays null too.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelOnClickViewAndroidViewViewNull = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
            if(viewModelOnClickViewAndroidViewViewNull != null) {
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                }
                // setValue returns the same instance here because the target is non-null. A null
                // target would have yielded null.
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModelOnClickViewAndroidViewViewNull);
            }
            // All nine views share one listener instance, and each click passes the clicked view
            // to the view model's onClick. When the view model is null, every listener is set to
            // null.
            this.btnLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnRight.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivArtisanHead.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivArtisanTag.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.llLive.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFans.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFansNum.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFollow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFollowNum.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel value;
        public OnClickListenerImpl setValue(com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener, which clears any listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 5310, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Records the click with OctopusASMEventPicker before forwarding it. value is non-null
            // whenever executeBindings attached this listener, because that happens only after
            // setValue with a non-null view model.
            com.brabenor.wpt.octopus.asm.OctopusASMEventPicker.trackViewOnClick(arg0);
    this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
