/*
 * Binds the item_mine_work_video layout, a root LinearLayout plus seven child views found by ID
 * and exposed as final fields. The static inflate overloads either go through
 * DataBindingUtil.inflate or inflate the layout themselves and hand the view to bind, which checks
 * the root tag before constructing. The layout has no variables, so setVariable rejects every ID,
 * and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ItemMineWorkVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHide;
    public final RoundImageView ivPic;
    private final LinearLayout mboundView0;
    public final TextView tvGoods;
    public final TextView tvPlayNum;
    public final TextView tvTitle;
    public final TextView tvTop;
    public final View viewTop;

    static {
        // Gives each view ID its slot in the array that mapBindings returns; slot 0 is the root,
        // so the views use slots 1 to 7 and the array size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 1);
        sViewsWithIds.put(R.id.ivPic, 2);
        sViewsWithIds.put(R.id.tvTop, 3);
        sViewsWithIds.put(R.id.tvGoods, 4);
        sViewsWithIds.put(R.id.tvPlayNum, 5);
        sViewsWithIds.put(R.id.ivHide, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }

    /**
     * Nonzero while a rebind is pending; it is read and written only while synchronized on this.
     */
    private long mDirtyFlags;

    public ItemMineWorkVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Walks the tree under root and fills an eight-slot array, e.g. the view with R.id.ivPic
        // lands at index 2 and the root at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHide = (ImageView) bindings[6];
        this.ivPic = (RoundImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind checked on the root; setRootTag below then links root to this
        // binding.
        this.mboundView0.setTag(null);
        this.tvGoods = (TextView) bindings[4];
        this.tvPlayNum = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[7];
        this.tvTop = (TextView) bindings[3];
        this.viewTop = (View) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any nonzero value counts as pending, whether from invalidateAll or any other flag.
            z = this.mDirtyFlags != 0 ? true : false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable ID is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock; there are no expressions to apply, and
        // afterward hasPendingBindings returns false.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMineWorkVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMineWorkVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMineWorkVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_work_video, root, attachToRoot, bindingComponent);
    }

    public static ItemMineWorkVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMineWorkVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // passes the view to the tag check in bind.
        return bind(inflater.inflate(R.layout.item_mine_work_video, null, false), bindingComponent);
    }

    public static ItemMineWorkVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMineWorkVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; a view with a null tag fails too, and the
        // exception message shows the tag it found.
        if ("layout/item_mine_work_video_0".equals(view.getTag())) {
            return new ItemMineWorkVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
