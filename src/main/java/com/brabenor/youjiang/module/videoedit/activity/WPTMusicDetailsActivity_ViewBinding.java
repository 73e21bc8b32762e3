/*
 * Binds the noMusic view of WPTMusicDetailsActivity by id after the base class bindings, and
 * unbind clears it again before releasing the base bindings.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTMusicDetailsActivity_ViewBinding extends BaseActivityOld_ViewBinding {
 public static ChangeQuickRedirect changeQuickRedirect;
  private WPTMusicDetailsActivity target;

  public WPTMusicDetailsActivity_ViewBinding(WPTMusicDetailsActivity target) {
    // The window's decor view is the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WPTMusicDetailsActivity_ViewBinding(WPTMusicDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails naming the field if R.id.no_music is missing or not a
    // LinearLayout.
    target.noMusic = Utils.findRequiredViewAsType(source, R.id.no_music, "field 'noMusic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7761, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    WPTMusicDetailsActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMusic = null;

    super.unbind();
  }
}
