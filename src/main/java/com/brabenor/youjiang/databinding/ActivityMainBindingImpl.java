/*
 * Builds typed access to the main screen's inflated views, with no data variables. A static id
 * table places 40 views in slots 1 to 40. The public constructor has the library walk the view
 * tree into a 41-slot array, and the private constructor passes those slots to the superclass,
 * cast to their view types. Rebinding comes down to one flag: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports it. Every read and write of
 * the flag holds the lock on this binding.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.DragTopAlwayLayout;
import com.brabenor.youjiang.view.DragScaleView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Hot-patch hook that invalidateAll passes to PatchProxy.proxy. When the proxy result reports
     * isSupported, invalidateAll returns before touching the flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the 40 entries take slots 1 to 40 and the array length passed below is 41. A new
     * view needs a new entry here, a larger length, and a matching cast in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Rebind state. It starts at -1L in the constructor, is set to 1L by invalidateAll and to 0L
     * by executeBindings. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        // These puts fix the slot each view gets. For example, clNavBar is put at 3, so the
        // private constructor must read it from array[3] as a ConstraintLayout.
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.rlMain, 1);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.layout_content, 2);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.clNavBar, 3);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ll_bottom, 4);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ll_home, 5);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.iv_home, 6);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tv_home, 7);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ll_category, 8);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.iv_category, 9);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tv_category, 10);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ll_message, 11);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.iv_message, 12);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tv_message, 13);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ll_mine, 14);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.iv_mine, 15);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tv_mine, 16);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.guideFollow, 17);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.viewTab2Tip, 18);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.guideMessage, 19);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvMessageTip, 20);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.guideMine, 21);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.viewMineTip, 22);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvServer, 23);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.rlShare, 24);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.iv_logo, 25);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ibMoment, 26);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ibWechat, 27);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ibQQ, 28);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ibQzone, 29);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.llMenu, 30);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvLogin, 31);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvWallet, 32);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvOrder, 33);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ivOrderTip, 34);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.rlCourse, 35);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ivCourseTip, 36);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvHelpCenter, 37);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ivtvHelpCenter, 38);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.tvSettings, 39);
        ActivityMainBindingImpl.sViewsWithIds.put(R.id.ivSettingsTip, 40);
    }

    /**
     * Takes the slot array from mapBindings and passes each slot to the superclass, cast to its
     * view type. The 0 argument declares no observable fields, so onFieldChange never has a field
     * to react to.
     */
    private ActivityMainBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow the superclass parameter order, not slot order. Slot 0, the untagged
        // root, fills the DrawerLayout parameter. If an index and a cast disagree, the cast throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0, (ConstraintLayout)array[3], (Guideline)array[17], (Guideline)array[19], (Guideline)array[21], (ImageButton)array[26], (ImageButton)array[28], (ImageButton)array[29], (ImageButton)array[27], (ImageView)array[9], (ImageView)array[36], (RoundImageView)array[25], (ImageView)array[6], (ImageView)array[12], (ImageView)array[15], (ImageView)array[34], (ImageView)array[40], (ImageView)array[38], (FrameLayout)array[2], (DrawerLayout)array[0], (LinearLayout)array[4], (LinearLayout)array[8], (LinearLayout)array[5], (ScrollView)array[30], (LinearLayout)array[11], (LinearLayout)array[14], (RelativeLayout)array[35], (RelativeLayout)array[1], (DragTopAlwayLayout)array[24], (TextView)array[10], (TextView)array[37], (TextView)array[7], (TextView)array[13], (TextView)array[20], (TextView)array[16], (TextView)array[33], (DragScaleView)array[23], (TextView)array[39], (TextView)array[31], (TextView)array[32], (View)array[22], (View)array[18]);
        // Marks everything stale before invalidateAll runs. This keeps hasPendingBindings true
        // even if the patch hook cuts that call short.
        this.mDirtyFlags = -1L;
        // Clears the layout tag that let mapBindings find the root drawer. The view is already
        // held in its field.
        this.layoutDrawer.setTag((Object)null);
        // Records this binding on the root view so the library can look the binding up from the
        // view later.
        this.setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        this.invalidateAll();
    }

    public ActivityMainBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Has the library scan the tree under view into a 41-slot array, using sViewsWithIds and
        // no included layouts, then delegates to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, ActivityMainBindingImpl.sIncludes, ActivityMainBindingImpl.sViewsWithIds));
    }

    /**
     * Clears the pending flag under the lock. With no variables there are no view updates to
     * apply, so a rebind only resets this state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the long flag under the same lock its writers use, so the value is never half-written
     * by a concurrent invalidate or execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.proxy reports isSupported, the method returns at once, without setting
        // the flag or scheduling a rebind.
        if (PatchProxy.proxy(new Object[0], this, ActivityMainBindingImpl.changeQuickRedirect, false, 5054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the synchronized block, so scheduling does not happen while this binding's
        // lock is held.
        this.requestRebind();
    }

    /**
     * Always false: the binding tracks zero observable fields, so no field change can call for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Returns true for any variable id and value, without storing anything or touching
     * mDirtyFlags.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
