/*
 * Wires the album editing screen's widgets into its fields and later releases them. bind lets the
 * parent binder wire the base activity's views first, then looks up each view by resource id in
 * the given source and casts it into the matching field on the target. unbind runs the parent's
 * cleanup first and then nulls the same fields. bind has to run after the layout is inflated and
 * before any field is read.
 */
package com.brabenor.youjiang.module.album.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;
import com.brabenor.youjiang.module.authorisation.view.NestingScrollview;

public class YJMyAlbumActivity$$ViewBinder<T extends YJMyAlbumActivity> extends BaseActivityOld$$ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing one of these ids makes the finder throw
   * rather than leave a null field. The quoted description names the field in that error. castView
   * converts to the field's declared type, so a view of the wrong type also fails here, at bind
   * time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the base activity's own fields are set before this screen's
    // fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only carries the found view from the find call to
    // the cast.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_back_no_net, "field 'ivBackNoNet'");
    target.ivBackNoNet = finder.castView(view, R.id.iv_back_no_net, "field 'ivBackNoNet'");
    view = finder.findRequiredView(source, R.id.iv_bg_title, "field 'ivBgTitle'");
    target.ivBgTitle = finder.castView(view, R.id.iv_bg_title, "field 'ivBgTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.rv_video, "field 'rvVideo'");
    target.rvVideo = finder.castView(view, R.id.rv_video, "field 'rvVideo'");
    view = finder.findRequiredView(source, R.id.sl_content, "field 'slContent'");
    target.slContent = finder.castView(view, R.id.sl_content, "field 'slContent'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_drag_tip, "field 'ivDragTip'");
    target.ivDragTip = finder.castView(view, R.id.iv_drag_tip, "field 'ivDragTip'");
    view = finder.findRequiredView(source, R.id.tv_reset_cover, "field 'tvResetCover'");
    target.tvResetCover = finder.castView(view, R.id.tv_reset_cover, "field 'tvResetCover'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_video_num, "field 'tvVideoNum'");
    target.tvVideoNum = finder.castView(view, R.id.tv_video_num, "field 'tvVideoNum'");
    view = finder.findRequiredView(source, R.id.tvPlayNum, "field 'tvPlayNum'");
    target.tvPlayNum = finder.castView(view, R.id.tvPlayNum, "field 'tvPlayNum'");
    view = finder.findRequiredView(source, R.id.ll_album_header, "field 'llAlbumHeader'");
    target.llAlbumHeader = finder.castView(view, R.id.ll_album_header, "field 'llAlbumHeader'");
    view = finder.findRequiredView(source, R.id.et_introduce, "field 'etIntroduce'");
    target.etIntroduce = finder.castView(view, R.id.et_introduce, "field 'etIntroduce'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
  }

  /**
   * Mirrors bind: the parent is cleared first, then every field set in bind is nulled. When a view
   * is added to or removed from bind, this list has to change with it.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivBack = null;
    target.ivBackNoNet = null;
    target.ivBgTitle = null;
    target.ivMore = null;
    target.btnRefresh = null;
    target.rvVideo = null;
    target.slContent = null;
    target.llNoNetwork = null;
    target.ivCover = null;
    target.ivDragTip = null;
    target.tvResetCover = null;
    target.etName = null;
    target.tvVideoNum = null;
    target.tvPlayNum = null;
    target.llAlbumHeader = null;
    target.etIntroduce = null;
    target.flContent = null;
    target.llHeader = null;
  }
}
