/*
 * Binds WPTBlackListActivity's list, its two notice layouts and its retry button, and sends
 * debounced clicks on the retry button to the activity's no-argument onViewClicked. The clicked
 * view is also kept in view2131296747 so unbind can detach its listener. unbind then nulls the
 * activity's fields and hands over to the base binding.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;
import com.brabenor.youjiang.view.recyclerview.LRecyclerView;

public class WPTBlackListActivity_ViewBinding extends BaseActivityOld_ViewBinding {
public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private WPTBlackListActivity target;

  private View view2131296747;

  public WPTBlackListActivity_ViewBinding(WPTBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WPTBlackListActivity_ViewBinding(WPTBlackListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another class, so the layout
    // must contain all four.
    target.blackListview = Utils.findRequiredViewAsType(source, R.id.black_listview, "field 'blackListview'", LRecyclerView.class);
    target.llNoBlackList = Utils.findRequiredViewAsType(source, R.id.ll_no_black_list, "field 'llNoBlackList'", LinearLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    // The plain view serves both the field, once castView has checked it is a Button, and the
    // click listener.
    target.goRefresh = Utils.castView(view = Utils.findRequiredView(source, R.id.go_refresh, "field 'goRefresh' and method 'onViewClicked'"), R.id.go_refresh, "field 'goRefresh'", Button.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // A supporting Robust patch takes the click; otherwise it goes to onViewClicked, which
          // takes no view argument.
          if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 7348, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 7348, new Class[]{View.class}, Void.TYPE);
          }
          else {
          target.onViewClicked();
          }
        }
      });
  }

  @Override
  public void unbind() {
    // When a Robust patch is installed and supports this method, the call goes to it and nothing
    // below is cleared.
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
        changeQuickRedirect, false, 7347,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
          false, 7347,
          new Class[0], Void.TYPE);

    } else {

    WPTBlackListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.blackListview = null;
    target.llNoBlackList = null;
    target.llNoNetwork = null;
    target.goRefresh = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the released activity.
    view2131296747.setOnClickListener(null);
    view2131296747 = null;

    super.unbind();
    }
  }
}
