/*
 * Connects the view fields of VideoEditBottomTab to views inside the inflated popup layout and
 * clears them again on unbind. ButterKnife.bind in initPopWindow creates an instance with the
 * popup's root view as source.
 */
package com.brabenor.youjiang.module.videoedit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class VideoEditBottomTab_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private VideoEditBottomTab target;

  /**
   * Each lookup fails at once if the id is missing from the source layout or the view has another
   * type. A renamed id in pop_tab_video_edit therefore shows up at bind time rather than as a null
   * field later.
   */
  public VideoEditBottomTab_ViewBinding(VideoEditBottomTab target, View source) {
    this.target = target;

    target.ivTabDown = Utils.findRequiredViewAsType(source, R.id.iv_tab_down, "field 'ivTabDown'", ImageView.class);
    target.llVideoTrim = Utils.findRequiredViewAsType(source, R.id.ll_video_trim, "field 'llVideoTrim'", LinearLayout.class);
    target.llMusic = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
    target.ivVideoTrim = Utils.findRequiredViewAsType(source, R.id.iv_video_trim, "field 'ivVideoTrim'", ImageView.class);
    target.tvVideoTrim = Utils.findRequiredViewAsType(source, R.id.tv_video_trim, "field 'tvVideoTrim'", TextView.class);
    target.ivMusicIcon = Utils.findRequiredViewAsType(source, R.id.iv_music_icon, "field 'ivMusicIcon'", ImageView.class);
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.llItemTrim = Utils.findRequiredViewAsType(source, R.id.ll_item_trim, "field 'llItemTrim'", LinearLayout.class);
    target.llItemMusic = Utils.findRequiredViewAsType(source, R.id.ll_item_music, "field 'llItemMusic'", LinearLayout.class);
    target.sbVideo = Utils.findRequiredViewAsType(source, R.id.sb_video, "field 'sbVideo'", SeekBar.class);
    target.sbMusic = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sbMusic'", SeekBar.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7998, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    VideoEditBottomTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTabDown = null;
    target.llVideoTrim = null;
    target.llMusic = null;
    target.ivVideoTrim = null;
    target.tvVideoTrim = null;
    target.ivMusicIcon = null;
    target.tvMusic = null;
    target.llItemTrim = null;
    target.llItemMusic = null;
    target.sbVideo = null;
    target.sbMusic = null;
    target.rvMusic = null;
  }
}
