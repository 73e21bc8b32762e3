/*
 * Butter Knife binding that fills the twelve LinearLayout fields of a WPTShareDialog from a source
 * view and clears them again on unbind. The constructor looks up each id inside source and assigns
 * the view straight into the target's field, so those fields must be reachable from this package
 * and the layout must contain every id. unbind is meant to run once, and after it the binding
 * keeps no reference to the target.
 */
package com.brabenor.youjiang.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class WPTShareDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  private WPTShareDialog target;

  public WPTShareDialog_ViewBinding(WPTShareDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a LinearLayout, throws, and the
    // quoted description names the field in that error.
    target.llAddAlbum = Utils.findRequiredViewAsType(source, R.id.ll_add_album, "field 'llAddAlbum'", LinearLayout.class);
    target.llHasTopVideo = Utils.findRequiredViewAsType(source, R.id.ll_has_top_video, "field 'llHasTopVideo'", LinearLayout.class);
    target.llHideVideo = Utils.findRequiredViewAsType(source, R.id.ll_hide_video, "field 'llHideVideo'", LinearLayout.class);
    target.llDeteleVideo = Utils.findRequiredViewAsType(source, R.id.ll_detele_video, "field 'llDeteleVideo'", LinearLayout.class);
    target.llCancelHide = Utils.findRequiredViewAsType(source, R.id.ll_cancel_hide, "field 'llCancelHide'", LinearLayout.class);
    target.llReportIcon = Utils.findRequiredViewAsType(source, R.id.ll_report_icon, "field 'llReportIcon'", LinearLayout.class);
    target.llAddBlack = Utils.findRequiredViewAsType(source, R.id.ll_add_black, "field 'llAddBlack'", LinearLayout.class);
    target.llNotInterested = Utils.findRequiredViewAsType(source, R.id.ll_not_interested, "field 'llNotInterested'", LinearLayout.class);
    target.llCancelFocusOn = Utils.findRequiredViewAsType(source, R.id.ll_cancel_focus_on, "field 'llCancelFocusOn'", LinearLayout.class);
    target.llCancelTop = Utils.findRequiredViewAsType(source, R.id.ll_cancel_top, "field 'llCancelTop'", LinearLayout.class);
    // Field and id names differ here (llTopAlbum reads ll_has_top_album, and llDeleteAlbum reads
    // ll_detele_album), so search by id when changing the layout.
    target.llTopAlbum = Utils.findRequiredViewAsType(source, R.id.ll_has_top_album, "field 'llTopAlbum'", LinearLayout.class);
    target.llDeleteAlbum = Utils.findRequiredViewAsType(source, R.id.ll_detele_album, "field 'llDeleteAlbum'", LinearLayout.class);
  }

  @Override
    public void unbind() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9374, new Class[0], Void.TYPE).isSupported) {
          return;
      }
      WPTShareDialog target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected even while the dialog object itself is
    // still referenced.
    target.llAddAlbum = null;
    target.llHasTopVideo = null;
    target.llHideVideo = null;
    target.llDeteleVideo = null;
    target.llCancelHide = null;
    target.llReportIcon = null;
    target.llAddBlack = null;
    target.llNotInterested = null;
    target.llCancelFocusOn = null;
    target.llCancelTop = null;
    target.llTopAlbum = null;
    target.llDeleteAlbum = null;
  }
}
