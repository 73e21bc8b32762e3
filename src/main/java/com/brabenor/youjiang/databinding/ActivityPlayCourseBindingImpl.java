/*
 * Concrete binding for activity_play_course that wires the close and play images to commands from
 * PlayCourseViewModel. mapBindings fills a 16-slot array: slots 3 to 15 come from the id table,
 * and slots 0 to 2 (rootView, ivPlay, ivClose) have no entry and get their tags cleared in the
 * constructor. mDirtyFlags uses bit 0x1 for a new view model and bit 0x2 for invalidateAll.
 * setViewModel and invalidateAll set these bits and call requestRebind, and executeBindings later
 * consumes them to reattach the click commands.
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
import com.brabenor.youjiang.a_part4.viewmodel.PlayCourseViewModel;
import com.brabenor.youjiang.binding.command.BindingCommand;
import com.brabenor.youjiang.binding.view.ViewAdapter;

public class ActivityPlayCourseBindingImpl extends ActivityPlayCourseBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array mapBindings returns, from 3 to 15; slots 0 to 2 have no
        // entry here.
        sViewsWithIds.put(R.id.view_video, 3);
        sViewsWithIds.put(R.id.ibFullScreen, 4);
        sViewsWithIds.put(2131297260, 5);
        sViewsWithIds.put(2131297981, 6);
        sViewsWithIds.put(2131297544, 7);
        sViewsWithIds.put(2131298205, 8);
        sViewsWithIds.put(2131298208, 9);
        sViewsWithIds.put(R.id.rlTopView, 10);
        sViewsWithIds.put(2131297975, 11);
        sViewsWithIds.put(2131297933, 12);
        sViewsWithIds.put(2131296879, 13);
        sViewsWithIds.put(2131297976, 14);
        sViewsWithIds.put(2131296981, 15);
    }

    /**
     * -1 sets every bit, including 0x1 and 0x2, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1;

    public ActivityPlayCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPlayCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields take slots by declaration order, so ivClose comes from slot 2 and ivPlay from
        // slot 1 although they are declared side by side.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.TextureView) bindings[3]
            );
        this.ivClose.setTag(null);
        this.ivPlay.setTag(null);
        // These are the three views outside sViewsWithIds; after their tags are cleared,
        // setRootTag stores this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5082, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        synchronized(this) {
                // Assigning 2 drops a pending 0x1, which is harmless because executeBindings tests
                // both bits together and rereads the view model either way.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] args = {new Integer(variableId), variable};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 5083, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // The cast throws ClassCastException for any object that is not a PlayCourseViewModel;
            // null passes and clears the view model.
            setViewModel((PlayCourseViewModel) variable);
        }
        else {
            // Other ids return false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayCourseViewModel ViewModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5084, new Class[]{PlayCourseViewModel.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the viewModel property (id 1) are told of the change, then requestRebind
        // schedules executeBindings to apply it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
        

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5085, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setViewModel or invalidateAll
            // arriving during binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brabenor.youjiang.a_part4.viewmodel.PlayCourseViewModel viewModel = mViewModel;
        BindingCommand<Object> playVideoCommand = null;
        BindingCommand<Object> finishCommand = null;

        // 0x3 covers both bits: after construction the flags are 2, and 2 & 3 = 2 is nonzero; a
        // later setViewModel makes them 3, also nonzero. Only with both bits clear (0 & 3 = 0) are
        // the views left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both commands stay null and are still passed to
                // ViewAdapter.onClickCommand below.
                if (viewModel != null) {
                    // read viewModel.getFinish()
                    finishCommand = viewModel.getFinish();
                    // read viewModel.getPlayVideo()
                    playVideoCommand = viewModel.getPlayVideo();
                }
        }
        // Same mask as above, so the click commands are reattached exactly when they were reread.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.ivClose, finishCommand, false);
            ViewAdapter.onClickCommand(this.ivPlay, playVideoCommand, false);
        }
    }
}
