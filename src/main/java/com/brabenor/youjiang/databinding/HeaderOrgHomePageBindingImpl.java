/*
 * Binds the org home page header layout: it finds 22 views, and it attaches one shared click
 * listener to ten of them that forwards each click to the OrgHomePageViewModel. The constructor
 * fills the bindings array through mapBindings, hands the views to the superclass, and calls
 * invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits, and it attaches the listener, or null when
 * there is no view model. mDirtyFlags is only read or written inside synchronized(this), so
 * setters and the binding pass can run on different threads without losing bits.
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
import com.brabenor.youjiang.a_part4.viewmodel.OrgHomePageViewModel;

public class HeaderOrgHomePageBindingImpl extends HeaderOrgHomePageBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that are found by resource id to their slots 11 to 21 in the bindings
        // array. Slots 0 to 10 are the root and the views that carry click bindings, and their
        // tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArc, 11);
        sViewsWithIds.put(R.id.tvAddress, 12);
        sViewsWithIds.put(R.id.flBanner, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.lineDivider, 15);
        sViewsWithIds.put(R.id.layoutTab, 16);
        sViewsWithIds.put(R.id.spaceNoTab, 17);
        sViewsWithIds.put(R.id.cvCard, 18);
        sViewsWithIds.put(R.id.tvNickname, 19);
        sViewsWithIds.put(R.id.llNums, 20);
        sViewsWithIds.put(R.id.llFollowNum, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Cached listener reused on every binding pass, so each binding creates at most one
     * OnClickListenerImpl and later passes only swap its view model.
     */
    private com.brabenor.youjiang.databinding.HeaderOrgHomePageBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public HeaderOrgHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, which covers indices 0 to 21, the highest being
        // llFollowNum at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HeaderOrgHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable field is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.brabenor.youjiang.b_view.MyCardView) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[4]
            , (com.flyco.tablayout.CommonTabLayout) bindings[16]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Space) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views, so the views' tags are free
        // again.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.ivHeadPic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFans.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvMember.setTag(null);
        this.tvMemberNum.setTag(null);
        this.viewCoverClick.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so listeners are set even if no view model is ever supplied;
        // in that case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy reports isSupported, it has handled the call and the rest of the method
        // is skipped; every guarded method here follows this pattern.
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5358,new Class[0],Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
                // Assigns rather than ORs bit 0x2, the invalidate-all bit; executeBindings tests
                // the mask 0x3, so either this bit or the view-model bit 0x1 rebinds the
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this returns true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 5359,new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // Only id 1 is routed to setViewModel, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout does not use it.
        if (1 == variableId) {
            setViewModel((OrgHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrgHomePageViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel},this,changeQuickRedirect,false,5360,new Class[]{OrgHomePageViewModel.class},Void.TYPE).isSupported){
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before scheduling the rebind that will run
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5361,new Class[0],Void.TYPE).isSupported){
            return;
        }
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrgHomePageViewModel viewModel = mViewModel;
        com.brabenor.youjiang.databinding.HeaderOrgHomePageBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the local stays null, and every view below receives a
                // null listener; for example, setViewModel(null) sets bit 0x1, and the pass then
                // clears the click handlers on all ten views.
                if (viewModel != null) {
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener;
                    if (viewModelOnClickAndroidViewViewOnClickListener == null) {
                        viewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the same instance for a non-null view model, so the cached
                    // listener is what gets attached.
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Uses the same 0x3 mask, so listeners are reassigned on every pass that follows a
        // view-model change or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btnRight.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivHeadPic.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFans.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFansNum.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFollow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvFollowNum.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvMember.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvMemberNum.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.viewCoverClick.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private OrgHomePageViewModel value;
        /**
         * Returns null for a null view model, which lets executeBindings detach listeners instead
         * of attaching one that would forward to null.
         */
        public OnClickListenerImpl setValue(OrgHomePageViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            if (PatchProxy.proxy(new Object[]{arg0},this,changeQuickRedirect,false,5362,new Class[]{android.view.View.class},Void.TYPE).isSupported)return;
            // The click is reported to the tracking call first and then forwarded; value is
            // non-null here because this listener is only attached after setValue received a
            // non-null view model.
            OctopusASMEventPicker.trackViewOnClick(arg0);
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
