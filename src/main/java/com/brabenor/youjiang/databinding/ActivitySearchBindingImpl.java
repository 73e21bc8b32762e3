/*
 * Binds the search screen's views to a SearchViewModel and records what needs refreshing in the
 * long bitmask mDirtyFlags. setViewModel, invalidateAll and changes of the observed
 * ifSearchKeyInput flag each set a bit under the instance lock and ask for a rebind.
 * executeBindings later takes and clears the bits, then updates only the views those bits cover.
 * Bit 0x1 means ifSearchKeyInput changed, 0x2 means a new view model, and 0x4 means everything is
 * stale. Most methods first offer the call to Robust's PatchProxy and return its result when it
 * reports isSupported.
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
import com.brabenor.youjiang.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1L so that every bit is set until the constructor's invalidateAll narrows it to
     * 0x4. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills. Slots 4 to 10 hold views
        // found by id, and slots 0 to 3 hold the root and the three tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibScan, 4);
        sViewsWithIds.put(R.id.llResult, 5);
        sViewsWithIds.put(R.id.fragmentResult, 6);
        sViewsWithIds.put(R.id.llHistory, 7);
        sViewsWithIds.put(R.id.flHistory, 8);
        sViewsWithIds.put(R.id.llTags, 9);
        sViewsWithIds.put(R.id.flTag, 10);
    }

    /**
     * Resolves 11 view slots (indices 0 to 10) from the inflated root and hands them to the
     * private constructor.
     */
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Declares one observable local field, slot 0, which executeBindings fills through
     * updateRegistration. Each bindings index is cast to the view type the base class expects in
     * that position.
     */
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.brabenor.yjlibrary.view.ClearEditText) bindings[1]
            , (com.brabenor.yjlibrary.view.FlowLayout) bindings[8]
            , (com.brabenor.yjlibrary.view.FlowLayout) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.btnSearch.setTag(null);
        this.etInput.setTag(null);
        this.ibClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll must come last so that the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x4, which passes both the 0x6 and 0x7 masks in executeBindings,
     * then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // When Robust reports the call as handled, the local body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Accepts only variable id 1. Any other id changes nothing and returns false. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objects = new Object[]{new Integer(variableId), variable};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 5104,
                new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5105, new Class[]{com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is assigned before bit 0x2 is set, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one ever registered, so every other id returns false and triggers
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objects = new Object[]{new Integer(localFieldId), object, new Integer(fieldId)};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objects, this, changeQuickRedirect, false, 5106,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIfSearchKeyInput((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for fieldId 0. Any other fieldId returns false.
     */
    private boolean onChangeViewModelIfSearchKeyInput(androidx.databinding.ObservableBoolean ViewModelIfSearchKeyInput, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, then works outside it. A change that arrives
     * mid-update therefore sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its flag is null. The flag then reads false,
        // the button gets cancel_string in text2, and the commands stay null.
        int viewModelSearchKeyInputViewGradColor = 0;
        androidx.databinding.ObservableBoolean viewModelIfSearchKeyInput = null;
        com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelIfSearchKeyInputBtnString = null;
        com.brabenor.youjiang.binding.command.BindingCommand viewModelClearHistory = null;
        com.brabenor.youjiang.binding.command.BindingCommand viewModelSearchOrCancel = null;
        com.brabenor.youjiang.binding.command.BindingCommand viewModelOnKeyChanged = null;
        com.brabenor.youjiang.binding.command.BindingCommand viewModelOnSearchEditChange = null;
        boolean viewModelIfSearchKeyInputGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // Commands are re-read only for a new view model (0x2) or a full invalidate (0x4).
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read the commands of viewModel
                        viewModelSearchOrCancel = viewModel.searchOrCancel;
                        viewModelClearHistory = viewModel.clearHistory;
                        viewModelOnKeyChanged = viewModel.onKeyChanged;
                        viewModelOnSearchEditChange = viewModel.onSearchEditChange;
                    }
                }

                if (viewModel != null) {
                    // read viewModel.ifSearchKeyInput
                    viewModelIfSearchKeyInput = viewModel.ifSearchKeyInput;
                }
                // Registers slot 0 again on every pass, so a replaced model's ifSearchKeyInput is
                // the one observed. When there is no model, null is registered.
                updateRegistration(0, viewModelIfSearchKeyInput);


                if (viewModelIfSearchKeyInput != null) {
                    // read viewModel.ifSearchKeyInput.get()
                    viewModelIfSearchKeyInputGet = viewModelIfSearchKeyInput.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIfSearchKeyInputGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.ifSearchKeyInput.get() ? @string/search_string : @string/cancel_string
                viewModelIfSearchKeyInputBtnString = viewModelIfSearchKeyInputGet ? this.btnSearch.getResources().getString(R.string.search_string) : this.btnSearch.getResources().getString(R.string.cancel_string);
                // read viewModel.ifSearchKeyInput.get() ? @color/gold : @color/text2
                viewModelSearchKeyInputViewGradColor = viewModelIfSearchKeyInputGet ? getColorFromResource(this.btnSearch, R.color.gold) : getColorFromResource(this.btnSearch, R.color.text2);
        }

        // For example, if only ifSearchKeyInput changed, dirtyFlags is 0x1 and 0x1 & 0x6 is 0. The
        // listeners are then not attached again, and only the button text and color below refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            com.brabenor.youjiang.binding.view.ViewAdapter.onClickCommand(this.btnSearch, viewModelSearchOrCancel, false);
            com.brabenor.youjiang.binding.edittext.ViewAdapter.addTextChangedListener(this.etInput, viewModelOnSearchEditChange);
            // The key listener gets the onKeyChanged command plus two fixed integers that this
            // binding passes through unchanged.
            com.brabenor.youjiang.binding.edittext.ViewAdapter.addOnKeyListener(this.etInput, viewModelOnKeyChanged, 66, 1);
            com.brabenor.youjiang.binding.view.ViewAdapter.onClickCommand(this.ibClear, viewModelClearHistory, false);
        }
        // Runs for any of the three bits. A true flag gives search_string in gold, and false gives
        // cancel_string in text2.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSearch, viewModelIfSearchKeyInputBtnString);
            this.btnSearch.setTextColor(viewModelSearchKeyInputViewGradColor);
        }
    }
}
