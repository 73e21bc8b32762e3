/*
 * Holds the views of one follow-list row layout and keeps data binding state for it, but binds no
 * data into them. The public constructor has mapBindings walk the inflated root and fill a 46-slot
 * array, using the id-to-slot table built in the static block. The private constructor then casts
 * those slots to their view types, hands them to the base class and keeps the root. invalidateAll
 * and executeBindings both work on one dirty-flag word guarded by the object lock, and
 * hasPendingBindings reads that word.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ItemFollowListBindingImpl extends ItemFollowListBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because the layout has no included sub-layouts; mapBindings receives it as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * view, so table entries start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot must be unique and lower than the count 46 passed to mapBindings. The table
        // fills slots 1 through 45, so adding a view means using slot 46 and raising that count to
        // 47.
        sViewsWithIds.put(R.id.iv_follow_user_head, 1);
        sViewsWithIds.put(R.id.tv_follow_user_name, 2);
        sViewsWithIds.put(R.id.ll_live_state, 3);
        sViewsWithIds.put(R.id.ibFollow, 4);
        sViewsWithIds.put(R.id.llCourseTag, 5);
        sViewsWithIds.put(R.id.rl_follow_content, 6);
        sViewsWithIds.put(R.id.ll_follow_video, 7);
        sViewsWithIds.put(R.id.tv_follow_video_introduce, 8);
        sViewsWithIds.put(R.id.rlVideo, 9);
        sViewsWithIds.put(R.id.flVideoContainer, 10);
        sViewsWithIds.put(R.id.ivVideoCover, 11);
        sViewsWithIds.put(R.id.pbVideoLoading, 12);
        sViewsWithIds.put(R.id.tv_course_tag, 13);
        sViewsWithIds.put(R.id.llTopic, 14);
        sViewsWithIds.put(R.id.tv_topic, 15);
        sViewsWithIds.put(R.id.ll_follow_report, 16);
        // Literal ids are placed exactly like the R.id entries: the view carrying this id lands in
        // slot 17.
        sViewsWithIds.put(2131298424, 17);
        sViewsWithIds.put(R.id.tv_report_content, 18);
        sViewsWithIds.put(R.id.iv_report_img, 19);
        sViewsWithIds.put(R.id.ll_follow_magnum_ops, 20);
        sViewsWithIds.put(R.id.tv_magnum_ops_name, 21);
        sViewsWithIds.put(R.id.tv_magnum_ops_content, 22);
        sViewsWithIds.put(R.id.iv_magnum_ops_images, 23);
        sViewsWithIds.put(R.id.llCourse, 24);
        sViewsWithIds.put(R.id.tvCourseDesc, 25);
        sViewsWithIds.put(R.id.ivCourseCover, 26);
        sViewsWithIds.put(R.id.tvFreeCourseTag, 27);
        sViewsWithIds.put(2131297976, 28);
        sViewsWithIds.put(2131297974, 29);
        sViewsWithIds.put(R.id.tvReadDetail, 30);
        sViewsWithIds.put(R.id.tv_time_follow_listitem, 31);
        sViewsWithIds.put(R.id.llLikesCommentsShare, 32);
        sViewsWithIds.put(2131297233, 33);
        sViewsWithIds.put(R.id.iv_like_follow_listitem, 34);
        sViewsWithIds.put(R.id.tv_likeCount_follow_listitem, 35);
        sViewsWithIds.put(R.id.llComment, 36);
        sViewsWithIds.put(2131297004, 37);
        sViewsWithIds.put(R.id.tv_commentCount_follow_listitem, 38);
        sViewsWithIds.put(R.id.iv_follow_share, 39);
        sViewsWithIds.put(R.id.llCommentsLikes, 40);
        sViewsWithIds.put(2131296706, 41);
        sViewsWithIds.put(R.id.viewDivider, 42);
        sViewsWithIds.put(R.id.llComments, 43);
        sViewsWithIds.put(2131297262, 44);
        sViewsWithIds.put(R.id.iv_comment_avator, 45);
    }

    /**
     * Starts with all bits set, so bindings count as pending even before the constructor's
     * invalidateAll narrows the value to 1; executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;

    /**
     * When all 45 ids are present, mapBindings returns 46 entries: index 0 is the root, and index
     * n is the view mapped to n in sViewsWithIds.
     */
    public ItemFollowListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the base class parameter order, not slot order, so slot 41 goes first and
     * slot 42 last. A slot cast to a type its view does not have throws ClassCastException here.
     */
    private ItemFollowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.brabenor.yjlibrary.view.FlowLayout) bindings[41]
                ,
                (androidx.cardview.widget.CardView) bindings[10]
                ,
                (android.widget.ImageButton) bindings[4]
                ,
                (com.brabenor.yjlibrary.view.RoundImageView) bindings[45]
                ,
                (android.widget.ImageView) bindings[37]
                ,
                (android.widget.ImageView) bindings[26]
                ,
                (android.widget.ImageView) bindings[39]
                ,
                (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                ,
                (android.widget.ImageView) bindings[34]
                ,
                (com.brabenor.youjiang.view.NineGridlayout) bindings[23]
                ,
                (android.widget.ImageView) bindings[19]
                ,
                (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
                ,
                (android.widget.LinearLayout) bindings[36]
                ,
                (android.widget.LinearLayout) bindings[43]
                ,
                (android.widget.LinearLayout) bindings[40]
                ,
                (android.widget.LinearLayout) bindings[24]
                ,
                (android.widget.LinearLayout) bindings[5]
                ,
                (android.widget.LinearLayout) bindings[20]
                ,
                (android.widget.LinearLayout) bindings[16]
                ,
                (android.widget.LinearLayout) bindings[7]
                ,
                (android.widget.LinearLayout) bindings[33]
                ,
                (android.widget.LinearLayout) bindings[32]
                ,
                (android.widget.LinearLayout) bindings[3]
                ,
                (android.widget.LinearLayout) bindings[44]
                ,
                (android.widget.LinearLayout) bindings[14]
                ,
                (android.widget.ProgressBar) bindings[12]
                ,
                (android.widget.LinearLayout) bindings[6]
                ,
                (android.widget.RelativeLayout) bindings[9]
                ,
                (android.widget.TextView) bindings[38]
                ,
                (android.widget.TextView) bindings[25]
                ,
                (android.widget.TextView) bindings[29]
                ,
                (android.widget.TextView) bindings[28]
                ,
                (android.widget.TextView) bindings[13]
                ,
                (android.widget.TextView) bindings[2]
                ,
                (com.brabenor.youjiang.view.layout.ExpandableTextView) bindings[8]
                ,
                (android.widget.TextView) bindings[27]
                ,
                (android.widget.TextView) bindings[35]
                ,
                (android.widget.TextView) bindings[22]
                ,
                (android.widget.TextView) bindings[21]
                ,
                (android.widget.TextView) bindings[30]
                ,
                (android.widget.TextView) bindings[18]
                ,
                (android.widget.TextView) bindings[17]
                ,
                (android.widget.TextView) bindings[31]
                ,
                (android.widget.TextView) bindings[15]
                ,
                (android.view.View) bindings[42]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears any tag the root carried from the layout before setRootTag attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch proxy reports the call as supported, it stands in for the whole method
        // and the flags are left untouched.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5435, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The lock orders this write against the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than run it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is still owed; after construction this holds until the
        // first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Neither argument is read, and no state changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view value is set here; the pass only clears the flags, so row contents are written
        // through the public view fields by other code.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
