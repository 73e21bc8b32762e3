/*
 * Gives typed access to the views of the activity_license_chain_add layout. The static inflate and
 * bind factories either inflate that layout or wrap an existing root, and then the constructor
 * looks up each view through mapBindings, using the slot numbers listed in sViewsWithIds. No
 * layout variables or observed fields exist. So setVariable accepts nothing, and executeBindings
 * only clears the dirty flags, which leaves this object as a holder of view references.
 */
package com.brabenor.youjiang.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;

public class ActivityLicenseChainAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to a slot in the array that mapBindings returns. Slot 0 is kept for
        // the root LinearLayout, which needs no entry, so these ids fill slots 1 to 13.
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.tvAdd, 2);
        sViewsWithIds.put(R.id.tvPreview, 3);
        sViewsWithIds.put(R.id.ibClose, 4);
        sViewsWithIds.put(R.id.etIntroduce, 5);
        sViewsWithIds.put(R.id.tvNum, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.jrxx, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.ivHead, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.etSign, 12);
        sViewsWithIds.put(R.id.btnCommit, 13);
    }
    // views
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final EditText etIntroduce;
    @NonNull
    public final EditText etSign;
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RoundImageView ivHead;
    @NonNull
    public final TextView jrxx;
    /**
     * The root layout is private and is reached through getRoot() rather than a public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPreview;

    public ActivityLicenseChainAddBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 14 is the slot count: the highest index, 13, plus one for the root. A new view needs
        // a new map entry, a larger count and its own field.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[13];
        this.divider1 = (View) bindings[7];
        this.divider2 = (View) bindings[9];
        this.etIntroduce = (EditText) bindings[5];
        this.etSign = (EditText) bindings[12];
        this.ibClose = (ImageButton) bindings[4];
        this.ivCover = (ImageView) bindings[1];
        this.ivHead = (RoundImageView) bindings[10];
        this.jrxx = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the layout marker string that bind checks. It is cleared here before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvAdd = (TextView) bindings[2];
        this.tvName = (TextView) bindings[11];
        this.tvNum = (TextView) bindings[6];
        this.tvPreview = (TextView) bindings[3];
        setRootTag(root);
        // This runs on every construction, so each new binding starts with a pending rebind
        // request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag, 0x1, so any nonzero value means work is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is only read and written under this lock, here, in invalidateAll and in
        // executeBindings, so each one sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are declared, so the method returns false for every id and value, which
     * tells the caller nothing was applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The switch is empty because no observables are watched, so no field change is ever
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so hasPendingBindings reports false
        // after this pass, even though there are no expressions to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityLicenseChainAddBinding inflate(LayoutInflater inflater) {
        // The default component comes from DataBindingUtil and may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLicenseChainAddBinding inflate(LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and left unattached, so its root must then pass
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_license_chain_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLicenseChainAddBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLicenseChainAddBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. The root and attachToRoot
        // arguments go to the inflater unchanged.
        return androidx.databinding.DataBindingUtil.<ActivityLicenseChainAddBinding>inflate(inflater, R.layout.activity_license_chain_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLicenseChainAddBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLicenseChainAddBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout's single variant carries this tag. A view from any
        // other layout, or one already bound, fails here, and its actual tag goes into the
        // exception message.
        if (!"layout/activity_license_chain_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLicenseChainAddBinding(bindingComponent, view);
    }
}
