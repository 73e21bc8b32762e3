/*
 * Links WPTPreviewActivity's imgPreview field to the R.id.img_preview view and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTPreviewActivity_ViewBinding extends BaseActivityOld_ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  private WPTPreviewActivity target;

  public WPTPreviewActivity_ViewBinding(WPTPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WPTPreviewActivity_ViewBinding(WPTPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the layout has no view with this id, and the quoted field name is used in
    // that error.
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7352, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTPreviewActivity target = this.target;
    // The binding can be cleared only once, and a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreview = null;

    // This binding clears its own field before the parent binding releases its views.
    super.unbind();
  }
}
