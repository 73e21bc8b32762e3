/*
 * Binds fragment_user_home_page. A static table assigns 35 view ids to slots 2 to 36. mapBindings
 * fills a 37-slot array in which slot 0 is the root and slot 1 is layoutRefresh. The constructor
 * casts every slot into FragmentUserHomePageBinding's fields. No variables or observed fields
 * exist, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.youth.banner.Banner;

public class FragmentUserHomePageBindingImpl extends FragmentUserHomePageBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind marker. It is -1 during construction, 1 after invalidateAll and 0 after
     * executeBindings, and is always changed under the instance lock.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // No id is given slot 1. That slot, cast to SwipeToLoadLayout in the constructor, is
        // filled by mapBindings from the view's layout tag, like the root in slot 0.
        sparseIntArray.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.rlTitlebar, 3);
        sViewsWithIds.put(R.id.ibBack, 4);
        sViewsWithIds.put(R.id.flMore, 5);
        sViewsWithIds.put(R.id.ibMore, 6);
        sViewsWithIds.put(R.id.viewMoreMsgTip, 7);
        sViewsWithIds.put(R.id.llUser, 8);
        sViewsWithIds.put(R.id.tvNickname, 9);
        sViewsWithIds.put(R.id.tvID, 10);
        sViewsWithIds.put(R.id.ivTitleHead, 11);
        sViewsWithIds.put(R.id.btnTitlebarOperation, 12);
        sViewsWithIds.put(R.id.ibLive, 13);
        sViewsWithIds.put(R.id.ibRecord, 14);
        sViewsWithIds.put(R.id.ibShare, 15);
        sViewsWithIds.put(R.id.swipe_target, 16);
        sViewsWithIds.put(R.id.layoutAppBar, 17);
        sViewsWithIds.put(R.id.ivHead, 18);
        sViewsWithIds.put(R.id.ivLevel, 19);
        sViewsWithIds.put(R.id.llData, 20);
        sViewsWithIds.put(R.id.tvLikeNum, 21);
        sViewsWithIds.put(R.id.llFollow, 22);
        sViewsWithIds.put(R.id.tvFollowNum, 23);
        sViewsWithIds.put(R.id.rlFans, 24);
        sViewsWithIds.put(R.id.llFans, 25);
        sViewsWithIds.put(R.id.tvFansNum, 26);
        sViewsWithIds.put(R.id.tvNewFans, 27);
        sViewsWithIds.put(R.id.btnLeft, 28);
        sViewsWithIds.put(R.id.ibRight, 29);
        sViewsWithIds.put(R.id.tvInfo, 30);
        sViewsWithIds.put(R.id.flBanner, 31);
        sViewsWithIds.put(R.id.banner, 32);
        sViewsWithIds.put(R.id.layoutTab, 33);
        sViewsWithIds.put(R.id.viewpager, 34);
        sViewsWithIds.put(R.id.rlRecordTip, 35);
        sViewsWithIds.put(R.id.ibRecordTipClose, 36);
    }

    public FragmentUserHomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 slots: the root, the tagged layoutRefresh, and the 35 id-mapped views from the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private FragmentUserHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.banner maps to 32 in the static block, so bindings[32] is cast to Banner
        // and becomes the first superclass argument. Likewise ibRecordTipClose maps to 36 and is
        // passed tenth. Casts follow the superclass parameter order, so slot numbers appear out of
        // sequence.
        super(bindingComponent, root, 0, (Banner) bindings[32], (Button) bindings[28], (Button) bindings[12], (FrameLayout) bindings[31], (FrameLayout) bindings[5], (ImageButton) bindings[4], (ImageButton) bindings[13], (ImageButton) bindings[6], (ImageButton) bindings[14], (ImageButton) bindings[36], (ImageButton) bindings[29], (ImageButton) bindings[15], (RoundImageView) bindings[18], (ImageView) bindings[19], (RoundImageView) bindings[11], (AppBarLayout) bindings[17], (SwipeToLoadLayout) bindings[1], (SlidingTabLayout) bindings[33], (LinearLayout) bindings[20], (LinearLayout) bindings[25], (LinearLayout) bindings[22], (LinearLayout) bindings[8], (RelativeLayout) bindings[24], (RelativeLayout) bindings[35], (RelativeLayout) bindings[0], (RelativeLayout) bindings[3], (View) bindings[2], (CoordinatorLayout) bindings[16], (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[10], (TextView) bindings[30], (TextView) bindings[21], (TextView) bindings[27], (TextView) bindings[9], (View) bindings[7], (ViewPager) bindings[34]);
        this.mDirtyFlags = -1;
        // Both tag-located views, layoutRefresh and the root rlRoot, have their tags cleared after
        // their slots are read.
        this.layoutRefresh.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        // A call handled by the PatchProxy hook skips the flag reset and rebind request below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything, because this layout declares no
        // variables.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    public void executeBindings() {
        // Only clears the pending flag. There are no expressions to evaluate against the views.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
