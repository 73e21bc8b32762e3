/*
 * Binds the org home page layout by mapping eight slots, three of which hold bindings for the
 * included title bar, cover and header, and keeps those child bindings in step with itself. The
 * three children are observed as local fields 0 to 2, and a change report from any of them sets a
 * bit in mDirtyFlags. invalidateAll sets its own bit and invalidates each child,
 * hasPendingBindings checks this binding before each child, and executeBindings clears the flags
 * and then runs each child's pending bindings. setLifecycleOwner is forwarded to all three
 * children. Every overridden method except setViewModel first offers the call to PatchProxy.proxy
 * and returns early when it is supported.
 */
package com.brabenor.youjiang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.BR;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.OrgHomePageViewModel;

@SuppressWarnings("unchecked")
public class FragmentOrgHomePageBindingImpl extends FragmentOrgHomePageBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 8 matches the slot count given to mapBindings; each setIncludes call names the
        // slot of the containing view, the slot that receives the include's binding, and its
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The cover include sits inside slot 1, the CoordinatorLayout, and its binding lands in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"header_org_home_page_cover"},
            new int[] {3},
            new int[] {R.layout.header_org_home_page_cover});
        // The header include sits inside slot 2, the AppBarLayout, and its binding lands in slot
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"header_org_home_page"},
            new int[] {4},
            new int[] {R.layout.header_org_home_page});
        // The title bar include sits directly in the root at slot 0, and its binding lands in slot
        // 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_user_home_page_titlebar"},
            new int[] {5},
            new int[] {R.layout.view_user_home_page_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill the last two slots: slot 6 becomes layoutRefresh, and slot 7 is
        // the ViewPager passed to the parent.
        sViewsWithIds.put(R.id.layoutRefresh, 6);
        sViewsWithIds.put(2131298564, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;

    public FragmentOrgHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOrgHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives one observed-field entry to each included binding, matching the
        // three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[2]
            , (HeaderOrgHomePageCoverBinding) bindings[3]
            , (HeaderOrgHomePageBinding) bindings[4]
            , (SwipeRefreshLayout) bindings[6]
            , (ViewUserHomePageTitlebarBinding) bindings[5]
            , (ViewPager) bindings[7]
            );
        // Slots 0 to 2 are the tagged container views, and their tags are cleared once mapping is
        // done; setRootTag then ties this binding to root.
        this.layoutAppBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones start value becomes 0x10 and the
        // children are invalidated too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x10 is the full-invalidation bit; bits 0x1, 0x2 and 0x4 are set only by the
                // child change handlers.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so its bindings rerun on this binding's next pass.
        layoutCover.invalidateAll();
        layoutHeader.invalidateAll();
        layoutTitlebar.invalidateAll();
        // Because the children are contained, this single request also covers their rebinds.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5270, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending bindings makes the parent report pending even when this binding's
        // own flags are zero.
        if (layoutCover.hasPendingBindings()) {
            return true;
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                new Integer(variableId),
                variable
        }, this, changeQuickRedirect, false, 5271, new Class[]{int.class, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }

        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setViewModel; any other id leaves
        // variableSet false, so the caller can tell it was not handled.
        if (1 == variableId) {
            setViewModel((OrgHomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrgHomePageViewModel ViewModel) {
        // Stores the reference that getViewModel returns; no dirty bit is set here.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5272, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }

        // The owner is handed to each included binding so the observers they register follow the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCover.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
                new Integer(localFieldId),
                object,
                new Integer(fieldId)
        }, this, changeQuickRedirect, false, 5273, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Maps local field 0 to the title bar, 1 to the cover and 2 to the header; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitlebar((ViewUserHomePageTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCover((HeaderOrgHomePageCoverBinding) object, fieldId);
            case 2 :
                return onChangeLayoutHeader((HeaderOrgHomePageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitlebar(ViewUserHomePageTitlebarBinding LayoutTitlebar, int fieldId) {
        // Only a whole-object change (BR._all) marks the title bar dirty with bit 0x1; for any
        // other field id it returns false, so that change asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCover(HeaderOrgHomePageCoverBinding LayoutCover, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Cover changes set bit 0x2, under the same BR._all rule.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeader(HeaderOrgHomePageBinding LayoutHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Header changes set bit 0x4, under the same BR._all rule.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // The children run in order: cover, header, then title bar.
        executeBindingsOn(layoutCover);
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutTitlebar);
    }
}
