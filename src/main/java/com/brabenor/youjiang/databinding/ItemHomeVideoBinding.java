/*
 * Gives typed access to the views of the item_home_video layout, so callers reach its 27 mapped
 * views through public fields. The static block pairs each view id with a slot in sViewsWithIds.
 * The constructor passes that table to ViewDataBinding.mapBindings, which walks the view tree
 * once, and then casts each array slot into its field. Every inflate and bind entry point ends in
 * the constructor, either directly or through DataBindingUtil. The layout has no variables or
 * observables, so the dirty flags only record whether a rebind is pending, and executeBindings
 * writes nothing to the views.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.view.layout.ExpandableTextView;

public class ItemHomeVideoBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * slots to fill.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds each view's resource id with its index in the array that mapBindings returns; the
     * static block fills it once, before any instance exists.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending work; invalidateAll sets
     * it to 1 and executeBindings resets it to 0. Every read and write shown happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final View divider;
    public final FrameLayout flVideo;
    public final ImageButton ibBuy;
    public final ImageButton ibComment;
    public final ImageButton ibFollow;
    public final ImageButton ibLove;
    public final ImageButton ibPause;
    public final ImageButton ibPlay;
    public final ImageButton ibShare;
    public final ImageButton ibSound;
    public final ImageView imgCover;
    public final ImageView ivLoading;
    public final RoundedImageView ivMyHead;
    public final RoundedImageView ivUserHead;
    public final LinearLayout llComment;
    public final LinearLayout llUser;
    public final RelativeLayout rlVideo;
    public final TextView tvAddComment;
    public final TextView tvComment;
    public final TextView tvCommentNum;
    public final TextView tvCommentReply;
    public final ExpandableTextView tvIntroduce;
    public final TextView tvLoveNum;
    public final TextView tvPrice;
    public final TextView tvUserName;
    public final TextView tvUserSign;
    public final View viewEvent;
    
    public ItemHomeVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the superclass that no observable local fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Length 28 is the 27 ids in sViewsWithIds plus slot 0 for the root. For example,
        // R.id.ib_play is put at 12, so bindings[12] holds that ImageButton and is cast into
        // ibPlay below. If the layout's view type differs from a cast here, a ClassCastException
        // is thrown. The root's tag is cleared right after mapping because only bind needs it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[1];
        this.flVideo = (FrameLayout) bindings[8];
        this.ibBuy = (ImageButton) bindings[22];
        this.ibComment = (ImageButton) bindings[19];
        this.ibFollow = (ImageButton) bindings[6];
        this.ibLove = (ImageButton) bindings[17];
        this.ibPause = (ImageButton) bindings[13];
        this.ibPlay = (ImageButton) bindings[12];
        this.ibShare = (ImageButton) bindings[21];
        this.ibSound = (ImageButton) bindings[14];
        this.imgCover = (ImageView) bindings[10];
        this.ivLoading = (ImageView) bindings[11];
        this.ivMyHead = (RoundedImageView) bindings[26];
        this.ivUserHead = (RoundedImageView) bindings[3];
        this.llComment = (LinearLayout) bindings[23];
        this.llUser = (LinearLayout) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rlVideo = (RelativeLayout) bindings[7];
        this.tvAddComment = (TextView) bindings[27];
        this.tvComment = (TextView) bindings[24];
        this.tvCommentNum = (TextView) bindings[20];
        this.tvCommentReply = (TextView) bindings[25];
        this.tvIntroduce = (ExpandableTextView) bindings[16];
        this.tvLoveNum = (TextView) bindings[18];
        this.tvPrice = (TextView) bindings[15];
        this.tvUserName = (TextView) bindings[4];
        this.tvUserSign = (TextView) bindings[5];
        this.viewEvent = (View) bindings[9];
        // Attaches this binding to the root so that DataBindingUtil.getBinding can return it for
        // that view.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public static ItemHomeVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemHomeVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so this cast holds only
        // while item_home_video maps to this class.
        return (ItemHomeVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_home_video, root, attachToRoot, bindingComponent);
    }
    
    public static ItemHomeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemHomeVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then sends the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_home_video, (ViewGroup) null, false), bindingComponent);
    }
    
    public static ItemHomeVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemHomeVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared with equals, so a null tag reaches the exception instead of
        // throwing a NullPointerException here.
        if ("layout/item_home_video_0".equals(view.getTag())) {
            return new ItemHomeVideoBinding(bindingComponent, view);
        }
        // This is also reached for a root that was already bound once, because the constructor
        // cleared its tag.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Both 1 and -1 make hasPendingBindings return true; requestRebind then schedules
            // executeBindings instead of running it now.
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            // The flags are reset under the lock, so an invalidateAll that comes later sets them
            // again and is not lost.
            mDirtyFlags = 0L;
        }
    }
    
    static {
        // Slots run from 1 to 27 without gaps. Adding a view means adding a put here, raising the
        // 28 passed to mapBindings and adding a cast.
        sViewsWithIds = new SparseIntArray();
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.divider, 1);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ll_user, 2);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.iv_user_head, 3);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_user_name, 4);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_user_sign, 5);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ibFollow, 6);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.rl_video, 7);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.fl_video, 8);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.view_event, 9);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.img_cover, 10);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ivLoading, 11);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_play, 12);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_pause, 13);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_sound, 14);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tvPrice, 15);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_introduce, 16);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_love, 17);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_love_num, 18);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_comment, 19);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_comment_num, 20);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_share, 21);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ib_buy, 22);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.ll_comment, 23);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_comment, 24);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_comment_reply, 25);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.iv_my_head, 26);
        ItemHomeVideoBinding.sViewsWithIds.put(R.id.tv_add_comment, 27);
    }
}
