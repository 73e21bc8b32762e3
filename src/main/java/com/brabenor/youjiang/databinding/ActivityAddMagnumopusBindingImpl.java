/*
 * Keeps the add-magnum-opus views in step with an AddMagnumOpusViewModel through a bitmask in
 * mDirtyFlags. setViewModel, invalidateAll and the two observable callbacks only OR or set bits,
 * and a later executeBindings takes and clears the mask under the instance lock. It then rereads
 * just the view-model values whose bits are set, re-registers the two observed fields and pushes
 * the values into three views. Those are the text of tvDescNum, the visibility of rlDragTip and a
 * text listener on etIntroduce. Bit 0x1 stands for introduceLength, 0x2 for isShowTips, 0x4 for
 * the view model and 0x8 for a full invalidation.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class ActivityAddMagnumopusBindingImpl extends ActivityAddMagnumopusBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 11 of the bindings array; slots 0 to 4 hold views found by
        // tag instead, which is why those views get their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.btn_close_tip, 6);
        sViewsWithIds.put(R.id.ivTipPic, 7);
        sViewsWithIds.put(R.id.divider_name_top, 8);
        sViewsWithIds.put(R.id.divider_name_bottom, 9);
        sViewsWithIds.put(R.id.etName, 10);
        sViewsWithIds.put(R.id.viewChoose, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityAddMagnumopusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, one slot for each index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddMagnumopusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for introduceLength and slot 1 for
        // isShowTips, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (com.brabenor.youjiang.b_view.ScrollEditText) bindings[4]
            , (com.brabenor.yjlibrary.view.ClearEditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.brabenor.youjiang.b_view.ImageChooseView) bindings[11]
            );
        // The views that were located by tag have their tags reset to null here.
        this.etIntroduce.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlDragTip.setTag(null);
        this.tvDescNum.setTag(null);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all three values, even before
        // any view model is set.
        invalidateAll();
    }
    public void invalidateAll(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4957, new Class[]{}, void.class).isSupported){
            return;
        }
        synchronized(this) {
            // Assignment drops any pending bits, but 0x8 alone lies inside every mask
            // executeBindings tests (0xd, 0xc and 0xe), so all three view updates still run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
    /**
     * Reads mDirtyFlags under the same lock that executeBindings uses to take and clear it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {variableId, variable}, this, changeQuickRedirect, false, 4958, new Class[]{int.class, Object.class}, boolean.class);
        if (patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        // Variable id 1 is the only id accepted and is the id setViewModel announces through
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part4.viewmodel.AddMagnumOpusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brabenor.youjiang.a_part4.viewmodel.AddMagnumOpusViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 4959, new Class[]{com.brabenor.youjiang.a_part4.viewmodel.AddMagnumOpusViewModel.class}, void.class).isSupported){
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xd, 0xc and 0xe, so replacing the view model rereads
            // introduceLength, the change command and isShowTips on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {localFieldId, object, fieldId}, this, changeQuickRedirect, false, 4960, new Class[]{int.class, Object.class, int.class}, boolean.class);
        if (patchProxyResult.isSupported){
            return (boolean)patchProxyResult.result;
        }
        // localFieldId is the slot given to updateRegistration, 0 for introduceLength and 1 for
        // isShowTips; any other slot returns false and causes no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelIntroduceLength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelIsShowTips((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntroduceLength(androidx.databinding.ObservableField<java.lang.String> ViewModelIntroduceLength, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTips(androidx.databinding.ObservableBoolean ViewModelIsShowTips, int fieldId) {
        // Same rule with bit 0x2; for example, toggling isShowTips sets 0x2, which passes only the
        // 0xe mask, so rlDragTip visibility is refreshed while tvDescNum and the listener are left
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4961, new Class[]{}, void.class).isSupported){
            return;
        }
        // Taking and clearing the flags under the lock means a change arriving later in this
        // method sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: null text, no command and a hidden
        // tip.
        java.lang.String viewModelIntroduceLengthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntroduceLength = null;
        boolean viewModelIsShowTipsGet = false;
        com.brabenor.youjiang.binding.command.BindingCommand viewModelOnIntroduceChange = null;
        com.brabenor.youjiang.a_part4.viewmodel.AddMagnumOpusViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShowTips = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers introduceLength, the view model and a full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.introduceLength
                            viewModelIntroduceLength = viewModel.getIntroduceLength();
                        }
                        // Registering slot 0 even with a null field replaces the listener on any
                        // previous field, so a swapped-out view model stops triggering rebinds.
                        updateRegistration(0, viewModelIntroduceLength);


                        if (viewModelIntroduceLength != null) {
                            // read viewModel.introduceLength.get()
                            viewModelIntroduceLengthGet = viewModelIntroduceLength.get();
                        }
                }
                // The command comes from a plain getter with no observable, so only the view-model
                // and invalidation bits (0xc) refresh it.
                if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.onIntroduceChange
                            viewModelOnIntroduceChange = viewModel.getOnIntroduceChange();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowTips
                            viewModelIsShowTips = viewModel.isShowTips();
                        }
                        updateRegistration(1, viewModelIsShowTips);


                        if (viewModelIsShowTips != null) {
                            // read viewModel.isShowTips.get()
                            viewModelIsShowTipsGet = viewModelIsShowTips.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsShowTipsGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
            }
        }
        // The listener is attached again only when the view model changed or everything was
        // invalidated, not on each length change.
        if ((dirtyFlags & 0xcL) != 0) {

            com.brabenor.youjiang.binding.edittext.ViewAdapter.addTextChangedListener(this.etIntroduce, viewModelOnIntroduceChange);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A false value, including one defaulted because the view model or field is null,
            // gives GONE.
            this.rlDragTip.setVisibility(viewModelIsShowTipsGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The introduceLength string is written whenever 0x1, 0x4 or 0x8 was set, so a length
            // change alone updates this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescNum, viewModelIntroduceLengthGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.introduceLength
        flag 1 (0x2L): viewModel.isShowTips
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowTips ? android.view.View.VISIBLE : android.view.View.GONE
        flag 5 (0x20L): viewModel.isShowTips ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
