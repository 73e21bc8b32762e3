/*
 * Binds the inflated video-detail item layout to typed view fields. The static table gives each of
 * 36 view ids a slot number. The public constructor has mapBindings walk the root and fill a
 * 37-slot array, and the private constructor casts those slots and passes them to the parent in
 * the parent's parameter order. No variables or observable fields are bound, so the dirty flag
 * only records whether an empty binding pass is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under this object's
 * lock.
 */
package com.brabenor.youjiang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemVideoDetailBindingImpl extends ItemVideoDetailBinding  {

    /**
     * Hook handed to PatchProxy.proxy in invalidateAll. When the proxy reports the call as
     * supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No included layouts, so mapBindings resolves only views found in this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // mapped slots run from 1 to 36 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brabenor.youjiang.R.id.rlPlayArea, 1);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.flVideo, 2);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ibList, 3);
        sViewsWithIds.put(2131296957, 4);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivLikeBig, 5);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tvInput, 6);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.rlLine, 7);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.viewLine, 8);
        sViewsWithIds.put(com.xyl.wpt_hotfix.R.id.pbLoading, 9);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.pbSeekBar, 10);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.llRight, 11);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivRedpackage, 12);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.viewHeadCircleAnim, 13);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.viewHeadCircle, 14);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.rlHead, 15);
        sViewsWithIds.put(2131296988, 16);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivLiveTag, 17);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivExhibit, 18);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivFollowed, 19);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivJiang, 20);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivOrg, 21);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tvLike, 22);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tvComment, 23);
        sViewsWithIds.put(2131298173, 24);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivMore, 25);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ll_right_bottom, 26);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tv_course_tag, 27);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ivStatus, 28);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.layoutGoods, 29);
        sViewsWithIds.put(2131298115, 30);
        sViewsWithIds.put(2131297961, 31);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tvTopic, 32);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.banner, 33);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.ll_video_progress, 34);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tv_current_time, 35);
        sViewsWithIds.put(com.brabenor.youjiang.R.id.tv_total_time, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length: the root in slot 0 plus the 36 mapped slots. The count must stay
        // one above the highest slot number in the table, so it has to grow whenever an entry is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ItemVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields are tracked, which matches onFieldChange
        // always returning false. Views are passed in the parent constructor's order, not slot
        // order; for example, slot 33 goes first and slot 2 second. Each cast must match the view
        // class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[33]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (com.brabenor.yjlibrary.view.RoundImageView) bindings[16]
            , (com.brabenor.youjiang.b_view.RelationGoodsCardView) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (com.brabenor.youjiang.b_view.VideoLoadingProgressbar) bindings[9]
            , (com.brabenor.youjiang.view.VideoSeekBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            );
        // Slot 0 is the layout root. It is held only so its tag can be reset below.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag runs, so the binding's own tag on the root is
        // applied last.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the proxy handles the call, both the flag reset and the rebind request below are
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use for their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observed change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because no view in this layout takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
