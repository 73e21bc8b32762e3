/*
 * Binds YJSellerOrderListActivity's viewPager field to the vp_order_list view, using the window's
 * decor view as the root when none is given. unbind sets the field back to null before the base
 * class clears its own bindings.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class YJSellerOrderListActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    private YJSellerOrderListActivity target;

    public YJSellerOrderListActivity_ViewBinding(YJSellerOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YJSellerOrderListActivity_ViewBinding(YJSellerOrderListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_list, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        YJSellerOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because target is already null.
        this.target = null;

        target.viewPager = null;
        super.unbind();
    }
}
