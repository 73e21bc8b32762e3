/*
 * Builds the address-entry binding from an inflated view tree. A static table puts seven views in
 * slots 1 to 7. The public constructor has the library fill an 8-slot array, and the private one
 * casts those slots into the superclass fields and keeps slot 0, the root LinearLayout, privately.
 * With no variables, binding state is one flag: invalidateAll sets it to 1 and schedules a rebind,
 * and executeBindings clears it.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class ActivityMyAddressAddBindingImpl extends ActivityMyAddressAddBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1L, becomes 1L after invalidateAll and 0L after executeBindings. Nonzero means a
     * rebind is pending.
     */
    private long mDirtyFlags;
    /**
     * Root view from slot 0. It is not exposed as a public field, unlike the seven tagged views.
     */
    private final LinearLayout rootLayout;

    static {
        // No included layouts. The id table that follows fixes each view's slot, for example
        // etName at 1 and btnSave at 7.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.etName, 1);
        ActivityMyAddressAddBindingImpl.sViewsWithIds.put(R.id.ibContact, 2);
        ActivityMyAddressAddBindingImpl.sViewsWithIds.put(R.id.etPhone, 3);
        ActivityMyAddressAddBindingImpl.sViewsWithIds.put(R.id.llArea, 4);
        ActivityMyAddressAddBindingImpl.sViewsWithIds.put(R.id.tvArea, 5);
        ActivityMyAddressAddBindingImpl.sViewsWithIds.put(R.id.etAddress, 6);
        ActivityMyAddressAddBindingImpl.sViewsWithIds.put(R.id.btnSave, 7);
    }

    /**
     * Slots are read out of order to match the superclass parameters: btnSave comes from array[7]
     * but is the first view argument. The 0 declares no observable fields.
     */
    private ActivityMyAddressAddBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (Button)array[7], (EditText)array[6], (EditText)array[1], (EditText)array[3], (ImageButton)array[2], (LinearLayout)array[4], (TextView)array[5]);
        this.mDirtyFlags = -1L;
        // Slot 0 is always the scanned root, so its cast must match the layout's top-level view
        // type.
        this.rootLayout = (LinearLayout)array[0];
        // Clears the tag mapBindings used to find the root, and records this binding on the root
        // view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ActivityMyAddressAddBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Array length 8 covers the root plus the seven ids in the table. Both must change
        // together.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, ActivityMyAddressAddBindingImpl.sIncludes, ActivityMyAddressAddBindingImpl.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result skips both the flag update and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, ActivityMyAddressAddBindingImpl.changeQuickRedirect, false, 5058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, since zero observable fields were declared.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any variable is reported as accepted but is neither stored nor used to schedule a
        // rebind.
        return true;
    }
}
