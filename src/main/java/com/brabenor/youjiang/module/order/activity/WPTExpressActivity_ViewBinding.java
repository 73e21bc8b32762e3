/*
 * Connects WPTExpressActivity's annotated fields and header click to views found under a source
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that source. Each entry point first asks PatchProxy whether the call is handled elsewhere and
 * returns early when it reports support.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTExpressActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private WPTExpressActivity target;

  private View llExpressHeaderView;

  @UiThread
  public WPTExpressActivity_ViewBinding(WPTExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WPTExpressActivity_ViewBinding(final WPTExpressActivity target, View source) {
    // The superclass binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks this
    // id, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.ll_express_header, "field 'llExpressHeader' and method 'onViewClicked'");
    target.llExpressHeader = Utils.castView(view, R.id.ll_express_header, "field 'llExpressHeader'", LinearLayout.class);
    // Kept so unbind can remove the click listener from this same view.
    llExpressHeaderView = view;
    // The debounced listener forwards header taps to onViewClicked unless the PatchProxy check
    // reports support.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 7046, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked();
      }
    });
    target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rvExpress'", RecyclerView.class);
    target.ivGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'ivGoodsCover'", ImageView.class);
    target.tvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tvExpressStatus'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvReceiveAddrs = Utils.findRequiredViewAsType(source, R.id.tv_receive_addrs, "field 'tvReceiveAddrs'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7045, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTExpressActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExpressHeader = null;
    target.rvExpress = null;
    target.ivGoodsCover = null;
    target.tvExpressStatus = null;
    target.tvExpressNo = null;
    target.tvReceiveAddrs = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llExpressHeaderView.setOnClickListener(null);
    llExpressHeaderView = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
