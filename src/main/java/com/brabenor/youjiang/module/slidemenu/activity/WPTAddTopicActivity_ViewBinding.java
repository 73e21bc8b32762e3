/*
 * Connects WPTAddTopicActivity's four view fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id and checks its class. unbind reverses this once, after which the
 * binding no longer refers to the activity.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTAddTopicActivity_ViewBinding extends BaseActivityOld_ViewBinding {
public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held only until unbind, which sets it to null; a null here marks the bindings as already
   * cleared.
   */
  private WPTAddTopicActivity target;

  public WPTAddTopicActivity_ViewBinding(WPTAddTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WPTAddTopicActivity_ViewBinding(WPTAddTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, so the
    // layout must hold all four views with these types.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.rvAddcopicContent = Utils.findRequiredViewAsType(source, R.id.rv_addcopic_content, "field 'rvAddcopicContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // When a Robust patch is installed and supports this method, the call is forwarded to it and
    // none of the clearing below runs.
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this,
        changeQuickRedirect, false, 7326,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect,
          false, 7326,
          new Class[0], Void.TYPE);

    } else {

    WPTAddTopicActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ibBack = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.rvAddcopicContent = null;

    super.unbind();
    }
  }
}
