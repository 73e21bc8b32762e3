/*
 * Concrete binding for activity_goods_create_1 that finds its views through a static table mapping
 * view ids to array slots, passes them to the base constructor and tracks whether a rebind is
 * pending. The layout binds no variables and no observable fields, so setVariable accepts any id,
 * onFieldChange never reports a change and executeBindings only clears the dirty flag. All pending
 * state lives in mDirtyFlags, which is -1 at construction, 1 after invalidateAll and 0 once
 * executeBindings has run.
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
import com.brabenor.youjiang.R;

public class ActivityGoodsCreate1BindingImpl extends ActivityGoodsCreate1Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds; slots 0 and 1 hold the
     * two LinearLayouts, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etTitle, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.tvNum, 4);
        sViewsWithIds.put(R.id.rlDragTip, 5);
        sViewsWithIds.put(R.id.ivTipPic, 6);
        sViewsWithIds.put(R.id.btnCloseTip, 7);
        sViewsWithIds.put(R.id.viewChoose, 8);
        sViewsWithIds.put(R.id.tvDeal, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Nonzero means a rebind is pending; it starts at -1 until the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsCreate1BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers slots 0 through 9, the highest slot in sViewsWithIds being 9 for
        // tvDeal.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityGoodsCreate1BindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: etContent is taken
        // from slot 3 and etTitle from slot 2, as the static table assigns them.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (com.brabenor.youjiang.b_view.ImageChooseView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on both LinearLayouts drops the markers mapBindings used to locate
        // them before the root tag is set.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pending-binding pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If a patch handles this call, the flag is left unchanged and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Hides the base class's field of the same name, so invalidateAll checks this field rather
     * than the one the static factories read.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings hold when they
        // write it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store, so any id is reported as accepted and the value is
        // ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so executing the bindings consists only of clearing the
            // pending flag.
            mDirtyFlags = 0;
        }
    }

}
