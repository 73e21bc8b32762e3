/*
 * Concrete title bar binding that routes clicks on the back, share and operation buttons to the
 * bound BaseViewModel. State lives in mDirtyFlags under the instance lock: setViewModel sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags, clears them,
 * and when either bit is set installs one shared listener on all three buttons. The listener
 * object is created once and reused, with setValue pointing it at the current model, and a null
 * model leaves the buttons with no listener.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.baseMVVM.BaseViewModel;

public class ViewUserHomePageTitlebarBindingImpl extends ViewUserHomePageTitlebarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind with a non-null model and reused afterwards.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take only slots 4 to 8; slots 0 to 3 hold the toolbar root and the three
        // clickable buttons.
        sViewsWithIds.put(R.id.flTitlebar, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.llUser, 6);
        sViewsWithIds.put(R.id.tvNickname, 7);
        sViewsWithIds.put(R.id.tvID, 8);
    }

    public ViewUserHomePageTitlebarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: toolbar, back, operation, share, then the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewUserHomePageTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The tags of the views that carry bindings are cleared once those views have been found.
        this.btnTitlebarOperation.setTag(null);
        this.ibBack.setTag(null);
        this.ibShare.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5603,new Class[0],Void.TYPE).isSupported){
            return;
        }
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning it drops a pending 0x1, but the value
                // still passes the 0x3 mask in executeBindings.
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(variableId),variable},this,changeQuickRedirect,false,5604,new Class[]{int.class,Object.class},Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            // Any other id is reported as not set, telling the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies observers that property 1 changed, then schedules
     * a rebind; a null model is accepted and clears the listeners on the next pass.
     */
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel},this,changeQuickRedirect,false,5605,new Class[]{BaseViewModel.class},Void.TYPE).isSupported){
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,5606,new Class[0],Void.TYPE).isSupported){
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setViewModel arriving while
        // bindings run sets a fresh bit, which leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. After construction the flags are 0x2, and after setViewModel on a
        // clean binding they are 0x1; either gives a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the listener null, so the buttons lose any earlier listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnTitlebarOperation.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ibShare.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Forwards clicks to the view model
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BaseViewModel value;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Returns null for a null model, so the binding installs no listener and onClick never
         * runs with a null value.
         */
        public OnClickListenerImpl setValue(BaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view){
            if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,5607,new Class[]{View.class},Void.TYPE).isSupported){
                return;
            }
            // trackViewOnClick receives the view before the click is forwarded to the model.
            OctopusASMEventPicker.trackViewOnClick(view);
            value.onClick(view);
        }
    }
}
