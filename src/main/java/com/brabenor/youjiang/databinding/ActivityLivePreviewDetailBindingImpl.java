/*
 * Connects the live-preview detail layout to its binding. A static table gives each view that has
 * an id a slot number. The constructor has the data binding runtime gather the inflated views into
 * a 25-slot array and passes them to the superclass fields by slot, then marks the binding dirty.
 * Because nothing is bound to expressions, executeBindings only clears the dirty state that
 * invalidateAll sets and hasPendingBindings reads. When a PatchProxy patch supports a guarded
 * method, the patch runs in place of that method's body.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityLivePreviewDetailBindingImpl extends ActivityLivePreviewDetailBinding {
    /**
     * PatchProxy reads this hook. When it holds a patch that supports a guarded method, that
     * method returns early and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The order of entries does not matter, only the value. For example, tvCountdown1 is
        // stored under 12 and reaches the constructor as bindings[12], the first countdown
        // TextView argument.
        sViewsWithIds.put(R.id.flImg, 2);
        sViewsWithIds.put(R.id.ivLiveDetailImg, 3);
        sViewsWithIds.put(R.id.ivLiveDetailUserAvatar, 5);
        sViewsWithIds.put(R.id.llTagList, 4);
        sViewsWithIds.put(R.id.ll_info, 6);
        sViewsWithIds.put(R.id.tvLiveDetailTitle, 7);
        sViewsWithIds.put(R.id.tvAuthInfo, 8);
        sViewsWithIds.put(2131296438, 9);
        sViewsWithIds.put(2131298079, 10);
        sViewsWithIds.put(R.id.ll_live_countdown, 11);
        sViewsWithIds.put(R.id.tvCountdown1, 12);
        sViewsWithIds.put(R.id.tvUnit1, 13);
        sViewsWithIds.put(R.id.tvCountdown2, 14);
        sViewsWithIds.put(R.id.tvUnit2, 15);
        sViewsWithIds.put(R.id.tvCountdown3, 16);
        sViewsWithIds.put(R.id.tvUnit3, 17);
        sViewsWithIds.put(R.id.btnRemind, 18);
        sViewsWithIds.put(R.id.tvGoUserCenter, 19);
        sViewsWithIds.put(R.id.llAuthOpreation, 20);
        sViewsWithIds.put(R.id.tvCancel, 21);
        sViewsWithIds.put(R.id.tvEdit, 22);
        sViewsWithIds.put(R.id.tvStart, 23);
        sViewsWithIds.put(R.id.btnShare, 24);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLivePreviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns an array of 25 entries, one for each
        // slot from 0 to 24. Every slot number in the table must stay below that count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLivePreviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // bindings[9] comes first. The 0 means this binding observes no local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[24]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // The superclass has no field for slots 0 and 1, so they are kept here. Clearing their
        // tags removes the binding markers the layout left on them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root view, so later lookups on that view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch handles the call, both the flag write and the rebind request are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writes in invalidateAll and executeBindings, so it never sees
        // a half-finished update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since zero local fields were registered, the runtime has no observed field to report
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings returns false after the next pass. The
        // views keep whatever state the layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
