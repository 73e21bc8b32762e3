/*
 * Binds four of the buyer order screen's view fields from the layout and clears them again, on top
 * of the base activity's binding. The one-argument constructor uses the window's decor view as the
 * place to look for views. unbind nulls the fields and then lets the base class release its own.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class YJBuyerOrderListActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  private YJBuyerOrderListActivity target;

  public YJBuyerOrderListActivity_ViewBinding(YJBuyerOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YJBuyerOrderListActivity_ViewBinding(YJBuyerOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type;
    // tabLayout is not bound here.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.btnAfterSale = Utils.findRequiredViewAsType(source, R.id.btnAfterSale, "field 'btnAfterSale'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YJBuyerOrderListActivity target = this.target;
    // A second unbind is rejected because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.btnAfterSale = null;
    target.tvTip = null;
    target.viewPager = null;

    // The base class is unbound last, after this class has cleared its fields.
    super.unbind();
  }
}
