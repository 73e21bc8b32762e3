/*
 * Gives typed access to the views of the item_mine_album layout: a cover, a title, counters and
 * four video thumbnails. The static id table and the single mapBindings pass in the constructor
 * fill 13 public fields plus the private root. Callers inflate or bind through the static methods
 * and then set content on the fields directly, because setVariable accepts nothing.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ItemMineAlbumBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction; invalidateAll in the constructor replaces that with 1
     * before any caller can read it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout at slot 0, which is not in sViewsWithIds; its layout tag is cleared once
     * mapping has finished.
     */
    private final LinearLayout mboundView0;
    public final View divider;
    public final RoundImageView ivCover;
    public final RoundImageView ivVideo1;
    public final RoundImageView ivVideo2;
    public final RoundImageView ivVideo3;
    public final RoundImageView ivVideo4;
    public final LinearLayout llVideos;
    public final RelativeLayout rlCover;
    public final RelativeLayout rlVideo4;
    public final TextView tvPlayNum;
    public final TextView tvTitle;
    public final TextView tvTop;
    public final TextView tvVideo4;
    
    public ItemMineAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 14 is the 13 mapped ids plus the root slot. For example, R.id.iv_video_4 is
        // stored at 12 and becomes ivVideo4, while rl_video_4 at 11 becomes rlVideo4; the two are
        // separate views with separate slots.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[1];
        this.ivCover = (RoundImageView) bindings[3];
        this.ivVideo1 = (RoundImageView) bindings[8];
        this.ivVideo2 = (RoundImageView) bindings[9];
        this.ivVideo3 = (RoundImageView) bindings[10];
        this.ivVideo4 = (RoundImageView) bindings[12];
        this.llVideos = (LinearLayout) bindings[7];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.rlCover = (RelativeLayout) bindings[2];
        this.rlVideo4 = (RelativeLayout) bindings[11];
        this.tvPlayNum = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[4];
        this.tvTop = (TextView) bindings[5];
        this.tvVideo4 = (TextView) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public static ItemMineAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineAlbumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; either way, the binding comes back for
        // the inflated layout.
        return (ItemMineAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_album, root, attachToRoot, bindingComponent);
    }
    
    public static ItemMineAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineAlbumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the layout params for whichever container later adds
        // this view.
        return bind(inflater.inflate(R.layout.item_mine_album, (ViewGroup) null, false), bindingComponent);
    }
    
    public static ItemMineAlbumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemMineAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Passing any view other than an unbound item_mine_album root fails this check.
        if ("layout/item_mine_album_0".equals(view.getTag())) {
            return new ItemMineAlbumBinding(bindingComponent, view);
        }
        // The message includes the actual tag, which shows which layout was passed in, or null if
        // its tag was already cleared.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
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
        // No variable id is accepted, so data reaches this row only through the public view
        // fields.
        return false;
    }
    
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock so that hasPendingBindings, which reads under the same lock,
            // sees 0 afterwards.
            final long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
    
    static {
        // The slot numbers must match the indices the constructor reads; mapping two ids to one
        // slot would leave one field null or cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.divider, 1);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.rl_cover, 2);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.iv_cover, 3);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.tv_title, 4);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.tvTop, 5);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.tvPlayNum, 6);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.ll_videos, 7);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.iv_video_1, 8);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.iv_video_2, 9);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.iv_video_3, 10);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.rl_video_4, 11);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.iv_video_4, 12);
        ItemMineAlbumBinding.sViewsWithIds.put(R.id.tv_video_4, 13);
    }
}
