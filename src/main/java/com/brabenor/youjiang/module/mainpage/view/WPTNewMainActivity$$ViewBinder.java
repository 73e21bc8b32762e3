/*
 * Binds the activity's view fields from a source by resource id, and clears them again on unbind.
 * Each lookup is required: the finder is given the quoted field name as the description for a
 * missing view or a view of the wrong type. bind has to run after the layout holding these ids is
 * in place. unbind nulls the same seventeen fields that bind assigns, so the activity stops
 * holding references to its views.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.view.View;

import butterknife.ButterKnife;

import com.brabenor.youjiang.R;

public class WPTNewMainActivity$$ViewBinder<T extends WPTNewMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair first finds the required view, then casts it
    // to the type declared on the target's field.
    View view;
    view = finder.findRequiredView(source, R.id.ctl_bottom_navigation, "field 'mBottomNavigationCTL'");
    target.mBottomNavigationCTL = finder.castView(view, R.id.ctl_bottom_navigation, "field 'mBottomNavigationCTL'");
    view = finder.findRequiredView(source, R.id.rv_upload_video, "field 'rvUploadVideo'");
    target.rvUploadVideo = finder.castView(view, R.id.rv_upload_video, "field 'rvUploadVideo'");
    view = finder.findRequiredView(source, R.id.tv_top_tips, "field 'tvTopTips'");
    target.tvTopTips = finder.castView(view, R.id.tv_top_tips, "field 'tvTopTips'");
    // loginView and noLoginView are declared as plain View on the activity, so they are assigned
    // without the castView step.
    view = finder.findRequiredView(source, R.id.loginview, "field 'loginView'");
    target.loginView = view;
    view = finder.findRequiredView(source, R.id.nologinview, "field 'noLoginView'");
    target.noLoginView = view;
    view = finder.findRequiredView(source, R.id.layoutDrawer, "field 'layoutDrawer'");
    target.layoutDrawer = finder.castView(view, R.id.layoutDrawer, "field 'layoutDrawer'");
    view = finder.findRequiredView(source, R.id.flMain, "field 'flMain'");
    target.flMain = finder.castView(view, R.id.flMain, "field 'flMain'");
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tvWallet, "field 'tvWallet'");
    target.tvWallet = finder.castView(view, R.id.tvWallet, "field 'tvWallet'");
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.ivOrderTip, "field 'ivOrderTip'");
    target.ivOrderTip = finder.castView(view, R.id.ivOrderTip, "field 'ivOrderTip'");
    view = finder.findRequiredView(source, R.id.rlSeller, "field 'rlSeller'");
    target.rlSeller = finder.castView(view, R.id.rlSeller, "field 'rlSeller'");
    view = finder.findRequiredView(source, R.id.tvSeller, "field 'tvSeller'");
    target.tvSeller = finder.castView(view, R.id.tvSeller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.ivSellerTip, "field 'ivSellerTip'");
    target.ivSellerTip = finder.castView(view, R.id.ivSellerTip, "field 'ivSellerTip'");
    view = finder.findRequiredView(source, R.id.tvSettings, "field 'tvSettings'");
    target.tvSettings = finder.castView(view, R.id.tvSettings, "field 'tvSettings'");
    view = finder.findRequiredView(source, R.id.ivSettingsTip, "field 'ivSettingsTip'");
    target.ivSettingsTip = finder.castView(view, R.id.ivSettingsTip, "field 'ivSettingsTip'");
  }

  @Override
  public void unbind(T target) {
    // This is the same set of fields that bind assigns. Add or remove a field here whenever one is
    // added or removed in bind.
    target.mBottomNavigationCTL = null;
    target.rvUploadVideo = null;
    target.tvTopTips = null;
    target.loginView = null;
    target.noLoginView = null;
    target.layoutDrawer = null;
    target.flMain = null;
    target.llMenu = null;
    target.tvShare = null;
    target.tvWallet = null;
    target.tvOrder = null;
    target.ivOrderTip = null;
    target.rlSeller = null;
    target.tvSeller = null;
    target.ivSellerTip = null;
    target.tvSettings = null;
    target.ivSettingsTip = null;
  }
}
