/*
 * Binds the goods-management fragment layout: a root RelativeLayout that holds an included header
 * layout, a load layout and a list view. The constructor maps the inflated views into four slots,
 * hands the typed views to the base class and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included header
 * binding (layoutEmptyTip), so the header is refreshed together with this binding. A change
 * reported by the header sets a dirty bit, and executeBindings clears the bits, then runs the
 * header's pending work. Every overridden method except setVariable first lets an installed Robust
 * patch replace it.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class FragmentGoodsManageBindingImpl extends FragmentGoodsManageBinding {

    /**
     * Patch hook read by every PatchProxy.proxy call in this class. When no patch is installed,
     * the proxy result is unsupported and the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. Slot 0 (the root) contains one include, the header_goods_manage
        // layout, and its binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"header_goods_manage"},
            new int[] {1},
            new int[] {R.layout.header_goods_manage});
        // These views are located by id rather than by binding tag: loadLayout goes into slot 2
        // and rv into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGoodsManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a four-element array whose indexes
        // match the entries in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed local field, id 0, for the included header
        // binding. Changes to the header therefore arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.brabenor.youjiang.databinding.HeaderGoodsManageBinding) bindings[1]
            , (com.brabenor.yjlibrary.view.LoadLayout) bindings[2]
            , (com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings read from the root view, so
        // the view keeps no stale marker.
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. Bit 0x1 is kept for change notices from the
                // included header.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well; without this, the header's own bindings would stay
        // stale after a full refresh of this layout.
        layoutEmptyTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5241, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // There is pending work if this binding has any dirty bit set, or if the included header
        // still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5242, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5243, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only local field 0, the included header binding, is observed. Any other id is ignored
        // and the method returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyTip((com.brabenor.youjiang.databinding.HeaderGoodsManageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyTip(com.brabenor.youjiang.databinding.HeaderGoodsManageBinding LayoutEmptyTip, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id for a change to the whole observed object. It sets
            // dirty bit 0x1 and returns true so that a rebind is scheduled. Other field ids return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flags are cleared before the work runs, so a change that arrives during the bind
        // marks the binding dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the included
        // header binding's pending bindings. The dirty-flag field below starts as all ones until
        // invalidateAll in the constructor replaces it.
        executeBindingsOn(layoutEmptyTip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutEmptyTip
        flag 1 (0x2L): null
    flag mapping end*/
}
