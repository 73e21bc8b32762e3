/*
 * Builds and shows a bottom-sheet share panel whose buttons send a title, text, link or image to
 * WeChat, QQ, Qzone or Weibo through WPTShareUtil, copy the link, save an image or download a
 * video, plus extra action rows bound from dialog_more_layout. A caller constructs it, supplies
 * content through setShareInfo and setShareBean (which also start Glide preloads into mGoodsBitmap
 * and mWebBitmap), may queue action rows with addData and showItem, and then calls
 * openShareDialog. showItem must come first, because openShareDialog clears the queued items. The
 * QR-code button logs in and then may swap mDlgView for an image-share layout and reopen the sheet
 * as SHARE_NO_TYPE, after which the share buttons send a picture instead of a link.
 * dismissShareDialog closes the sheet and recycles the bitmaps this class renders itself.
 */
package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnDownloadCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitDownload;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ImageFileUtils;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.WPTShareUtil;
import com.brabenor.youjiang.b_view.MyProgressDialog;
import com.brabenor.youjiang.model.BottomDialogBean;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.module.common.data.ShareInfo;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.tools.CustomWindowUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps all share state in instance fields, so one instance serves one sheet at a time. The click
 * handlers read the type, URLs and preloaded bitmaps when a button is tapped, not when the sheet
 * opens.
 */
public class WPTShareDialog {
    /**
     * Share types passed to openShareDialog and kept in mCurShareType; only equality against these
     * values is used. SHARE_NO_TYPE marks the image sheet, which hides the QR button and makes
     * every share button send a picture. SHARE_ALBUM, SHARE_USER_INFO, SHARE_TOPIC and
     * SHARE_TOPIC_LIST hide the download button, and SHARE_TOPIC_LIST also hides the QR button.
     */
    public static final int SHARE_NO_TYPE = 0x80001;
    public static final int SHARE_USER_INFO = 0x8003;
    public static final int SHARE_PRODUCTION_VIDEO = 0x8002;
    public static final int SHARE_ALBUM = 0x8004;
    public static final int SHARE_TOPIC = 0x8005;
    public static final int SHARE_TOPIC_LIST = 0x8006;

    /**
     * Starts as SHARE_USER_INFO, so openQRCodeShareDialog treats the instance as a user-info share
     * until openShareDialog records another type.
     */
    private int mCurShareType = SHARE_USER_INFO;
    /**
     * Weak handle used for inflation, the installed-app checks and the progress dialog. The same
     * context is also held in the context field, which the Glide loads, colors and string lookups
     * use.
     */
    private final WeakReference<Context> mContextWeakRef;
    /**
     * Root view of the sheet. It starts as the inflated dialog_more_layout, and
     * openQRCodeShareDialog replaces it with production_img_share. After that, every findViewById
     * in openShareDialog, coverViewToBitmap and onlyShowWeChat searches the new layout, while the
     * ButterKnife-bound rows still belong to the first one.
     */
    private View mDlgView;
    /**
     * Sheet currently built around mDlgView; replaced by each openShareDialog call and nulled by
     * dismissShareDialog.
     */
    private FixedBottomSheetDialog mShareDialog;

    /**
     * mShareBmp is the picture that QQ, Qzone and Weibo send on the SHARE_NO_TYPE sheet, chosen at
     * tap time. mGoodsBitmap and mWebBitmap are filled asynchronously by the preloads in
     * setShareInfo and setShareBean, and they stay null until those loads finish.
     */
    private Bitmap mShareBmp, mGoodsBitmap, mWebBitmap;


    /**
     * Share buttons looked up in openShareDialog. They stay null until that call, so
     * onlyShowWeChat needs the sheet to be opened first.
     */
    private LinearLayout mQRCode, mWechatMonents, mWechatFriend, mQQ, mQZone, mWeibo, mLinkCopey;
    HorizontalScrollView bottomScrollview;
    private LinearLayout mDownload;
    private GoodsDetailsBean mGoodBean;

    /**
     * mShareContent is never empty after setShareInfo. openQRCodeShareDialog overwrites
     * mShareImageUrl with the code image or QR link, so the image-mode buttons send that picture
     * afterwards.
     */
    private String mShareTitle, mShareContent, mShareUrl, mShareImageUrl, mVideoUri, mCodeImageUrl;

    /**
     * For every type except SHARE_NO_TYPE, chooses between link shares and image shares. It also
     * lets the download button save a preloaded bitmap. Set by setShareInfo and forced true by
     * openQRCodeShareDialog.
     */
    private boolean isShareImage;

    /**
     * When non-null, the download button saves it (or mShareBmp when isShareImage is false) and
     * the copy-link button is hidden. dismissShareDialog recycles it.
     */
    private Bitmap mQRCodeImage;        //二维码
    /**
     * Action rows queued by addData, read by showItem and cleared by openShareDialog.
     */
    private List<BottomDialogBean> datas = new ArrayList<>();
    /**
     * Strong reference to the constructor's context, used for resources, strings, clipboard copy,
     * gallery saves and Glide.
     */
    private Context context;

    /**
     * Action rows in dialog_more_layout, bound by ButterKnife in the constructors. showItem shows
     * a row and wires its click only when a queued item's name matches that row's string resource.
     */
    @BindView(R.id.ll_add_album)
    LinearLayout llAddAlbum;
    @BindView(R.id.ll_has_top_album)
    LinearLayout llTopAlbum;
    @BindView(R.id.ll_detele_album)
    LinearLayout llDeleteAlbum;
    @BindView(R.id.ll_cancel_top)
    LinearLayout llCancelTop;
    @BindView(R.id.ll_add_black)
    LinearLayout llAddBlack;
    @BindView(R.id.ll_report_icon)
    LinearLayout llReportIcon;
    @BindView(R.id.ll_has_top_video)
    LinearLayout llHasTopVideo;
    @BindView(R.id.ll_hide_video)
    LinearLayout llHideVideo;
    @BindView(R.id.ll_detele_video)
    LinearLayout llDeteleVideo;
    @BindView(R.id.ll_cancel_hide)
    LinearLayout llCancelHide;
    @BindView(R.id.ll_not_interested)
    LinearLayout llNotInterested;
    @BindView(R.id.ll_cancel_focus_on)
    LinearLayout llCancelFocusOn;

    /**
     * Inflates dialog_more_layout without a parent and binds the action rows. Nothing is shown
     * until openShareDialog runs.
     */
    public WPTShareDialog(Context context) {
        this.context = context;
        mContextWeakRef = new WeakReference<>(context);
        mDlgView = LayoutInflater.from(mContextWeakRef.get()).inflate(R.layout.dialog_more_layout, null);
        ButterKnife.bind(this,mDlgView);
    }

    /**
     * Same setup as the one-argument constructor, also storing the given goods bean.
     */
    public WPTShareDialog(Context context,GoodsDetailsBean mGoodBean){
        this.mGoodBean = mGoodBean;
        this.context = context;
        mContextWeakRef = new WeakReference<>(context);
        mDlgView = LayoutInflater.from(mContextWeakRef.get()).inflate(R.layout.dialog_more_layout, null);
        ButterKnife.bind(this,mDlgView);
    }

    /**
     * type selects layout variants in openShareDialog (USER_CENTER, MORE_RESERVATION, MY_SHOP).
     * Together with ALBUM_DETAIL and TOPIC_DETAIL, it also decides whether setShareInfo preloads
     * the code image.
     */
    public WPTShareDialog(Context context,String type){
        this.type = type;
        this.context = context;
        mContextWeakRef = new WeakReference<>(context);
        mDlgView = LayoutInflater.from(mContextWeakRef.get()).inflate(R.layout.dialog_more_layout, null);
        ButterKnife.bind(this,mDlgView);
    }

    /**
     * Image view in the image-share layout; reassigned each time openQRCodeShareDialog inflates
     * that layout.
     */
    private ImageView ivShareImg;
    /**
     * 弹出二维码分享
     */
    private void openQRCodeShareDialog() {
        // Reached through openQrcodeDialog. When the call comes from the QR button, the click
        // listener has already dismissed the earlier sheet before this new one opens.
        if (mContextWeakRef == null) return;
        // Goods-video, user-info, album and topic shares that have a code image URL show that
        // image. They use the preloaded mGoodsBitmap when Glide has finished, and otherwise load
        // the URL. Example: SHARE_ALBUM with mCodeImageUrl set while the preload is still running
        // loads the URL into ivShareImg.
        if ((goodsVideo || SHARE_USER_INFO == mCurShareType || SHARE_ALBUM == mCurShareType || SHARE_TOPIC == mCurShareType)
                && !TextUtils.isEmpty(mCodeImageUrl)) {
            mDlgView = LayoutInflater.from(mContextWeakRef.get()).inflate(R.layout.production_img_share, null);
            ivShareImg = mDlgView.findViewById(R.id.iv_content_view);
            // From here on, the image buttons and the WeChat fallback send the code image instead
            // of the earlier share image.
            mShareImageUrl = mCodeImageUrl;
            if (mGoodsBitmap != null) {
                ivShareImg.setImageBitmap(mGoodsBitmap);
            } else {
                GlideImgUtils.loadImage(context.getApplicationContext(), ivShareImg, mShareImageUrl, false);
            }
            mDlgView.findViewById(R.id.ll_copy_link).setVisibility(View.GONE);
            // Forces image mode, so the download button saves mGoodsBitmap or mWebBitmap instead
            // of fetching a video.
            isShareImage = true;
        } else {
            // Falls back to the QR link from shareBean, and opens nothing without one. Clearing
            // type keeps the USER_CENTER, MORE_RESERVATION and MY_SHOP styling in openShareDialog
            // off this sheet.
            if (shareBean == null || TextUtils.isEmpty(shareBean.getQrCodeLink()))
                return;
            type = "";
            mDlgView = LayoutInflater.from(mContextWeakRef.get()).inflate(R.layout.production_img_share, null);
            ivShareImg = mDlgView.findViewById(R.id.iv_content_view);
            mShareImageUrl = shareBean.getQrCodeLink();
            GlideImgUtils.loadImage(context,ivShareImg,shareBean.getQrCodeLink(),false);
            mDlgView.findViewById(R.id.ll_copy_link).setVisibility(View.GONE);
            isShareImage = true;
        }
        // Restyles the new layout's header and cancel text, and hides its bottom action row, which
        // has no queued items bound in this layout.
        LinearLayout linearLayout = mDlgView.findViewById(R.id.ll_share_view);
        linearLayout.setBackgroundResource(R.color.white);
        TextView textShare = mDlgView.findViewById(R.id.txt_share);
        textShare.setTextColor(context.getResources().getColor(R.color.color_333333));
        textShare.setText("图片分享到");
        TextView tvShareCancel = mDlgView.findViewById(R.id.tv_share_cancel);
        tvShareCancel.setTextColor(context.getResources().getColor(R.color.color_333333));
        bottomScrollview = mDlgView.findViewById(R.id.bottom_scrollview);
        bottomScrollview.setVisibility(View.GONE);
        // Reopening as SHARE_NO_TYPE hides the QR button and makes each share button send a
        // picture, as the click handler in openShareDialog shows.
        openShareDialog(SHARE_NO_TYPE, true);
    }

    /**
     * 截取scrollview的屏幕
     */
    private Bitmap coverViewToBitmap() {
        // Renders the scroll view of the current mDlgView to a bitmap. The SHARE_NO_TYPE QQ, Qzone
        // and Weibo shares use it when no preloaded bitmap exists.
        ScrollView scrollView = mDlgView.findViewById(R.id.ll_scroll_view);
        // Uses the view's measured size. RGB_565 takes 2 bytes per pixel, so a 720 by 2000 view
        // needs 2,880,000 bytes. A width or height of zero makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        int h = SizeUtils.getMeasuredHeight(scrollView);
        int w = SizeUtils.getMeasuredWidth(scrollView);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // Lays the view out at the origin with its measured size before drawing, so the drawn
        // content lines up with the bitmap's top-left corner.
        scrollView.layout(0, 0, w, h);
        scrollView.draw(canvas);
        return bitmap;
    }

    //    设置底部按钮展示
    public void showItem() {
        // Same as showItem(false), so the has_top_video row stays hidden.
        showItem(false);
    }

    /**
     * Each queued item whose name equals one of the string resources below makes the matching row
     * visible and forwards the item's onClickId to listClick on tap. Names that match nothing are
     * skipped, and rows with no match keep their layout visibility.
     */
    public void showItem(boolean hasVideo) {
        // Iterates over a copy of datas.
        List<BottomDialogBean> list = new ArrayList<>();
        list.addAll(datas);
        for (int i = 0; i < list.size(); i++) {
            // Duplicate names rewire the same row, so the last item's id wins.
            // popup_window_complaints and report both drive llReportIcon.
            if (list.get(i).getItemName().equals(getString(R.string.add_album))) {
                llAddAlbum.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llAddAlbum.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      OctopusASMEventPicker.trackViewOnClick(v);
                                                      // listClick is read at tap time, so
                                                      // setDialogListClick only has to run before the user
                                                      // taps. If none is set, the tap throws a
                                                      // NullPointerException.
                                                      listClick.onClick(clickId);
                                                  }
                                              }
                );

            } else if (list.get(i).getItemName().equals(getString(R.string.has_top_video))) {
                // Shown only when hasVideo is true; otherwise the row is hidden even if an item
                // matches.
                if (hasVideo) {
                    llHasTopVideo.setVisibility(View.VISIBLE);
                    int clickId = list.get(i).getOnClickId();
                    llHasTopVideo.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             OctopusASMEventPicker.trackViewOnClick(v);
                                                             listClick.onClick(clickId);
                                                         }
                                                     }
                    );
                } else {
                    llHasTopVideo.setVisibility(View.GONE);
                }
            } else if (list.get(i).getItemName().equals(getString(R.string.hide_video))) {

                llHideVideo.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llHideVideo.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       OctopusASMEventPicker.trackViewOnClick(v);
                                                       listClick.onClick(clickId);
                                                   }
                                               }
                );

            } else if (list.get(i).getItemName().equals(getString(R.string.detele_video))) {
                llDeteleVideo.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llDeteleVideo.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         OctopusASMEventPicker.trackViewOnClick(v);
                                                         listClick.onClick(clickId);
                                                     }
                                                 }
                );

            } else if (list.get(i).getItemName().equals(getString(R.string.cancel_hide))) {
                llCancelHide.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llCancelHide.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        OctopusASMEventPicker.trackViewOnClick(v);
                                                        listClick.onClick(clickId);
                                                    }
                                                }

                );
            } else if (list.get(i).getItemName().equals(getString(R.string.popup_window_complaints))) {
                llReportIcon.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llReportIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        OctopusASMEventPicker.trackViewOnClick(v);
                                                        listClick.onClick(clickId);
                                                    }
                                                }

                );

            } else if (list.get(i).getItemName().equals(getString(R.string.add_black_string))) {
                llAddBlack.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llAddBlack.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      OctopusASMEventPicker.trackViewOnClick(v);
                                                      listClick.onClick(clickId);
                                                  }
                                              }
                );

            } else if (list.get(i).getItemName().equals(getString(R.string.popup_window_cancel_the_top))) {
                llCancelTop.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llCancelTop.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     OctopusASMEventPicker.trackViewOnClick(v);
                                                     listClick.onClick(clickId);
                                                 }
                                             }
                );
            } else if (list.get(i).getItemName().equals(getString(R.string.popup_cancel_the_attention))) {
                llCancelFocusOn.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llCancelFocusOn.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           OctopusASMEventPicker.trackViewOnClick(v);
                                                           listClick.onClick(clickId);
                                                       }
                                                   }
                );

            } else if (list.get(i).getItemName().equals(context.getString(R.string.top_album))) {
                llTopAlbum.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llTopAlbum.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      OctopusASMEventPicker.trackViewOnClick(v);
                                                      listClick.onClick(clickId);
                                                  }
                                              }
                );
            } else if (list.get(i).getItemName().equals(context.getString(R.string.delete_album))) {
                llDeleteAlbum.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llDeleteAlbum.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         OctopusASMEventPicker.trackViewOnClick(v);
                                                         listClick.onClick(clickId);
                                                     }
                                                 }
                );

            } else if (list.get(i).getItemName().equals(context.getString(R.string.report))) {
                llReportIcon.setVisibility(View.VISIBLE);
                int clickId = list.get(i).getOnClickId();
                llReportIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        OctopusASMEventPicker.trackViewOnClick(v);
                                                        listClick.onClick(clickId);
                                                    }
                                                }
                );

            }
        }
    }

    /**
     * Set only by the three-argument constructor, and reset to an empty string by
     * openQRCodeShareDialog. When it is null, none of the type-specific branches apply.
     */
    private String type;
    /**
     * Compared with type in setShareInfo to decide whether the code image is preloaded.
     */
    private String ALBUM_DETAIL ="ALBUM_DETAIL";

    /**
     * Set by setShareInfo; lets goods-video shares take the code-image path in openQrcodeDialog
     * and openQRCodeShareDialog.
     */
    private boolean goodsVideo = false;

    /**
     * Queues an action row by its display name and the id that is passed back through
     * OnDialogListClick. The name must equal one of the string resources checked in showItem.
     */
    public void addData(String itemName, int onClickId) {
        BottomDialogBean dialogBean = new BottomDialogBean(itemName, onClickId);
        datas.add(dialogBean);
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * 打开自定义分享弹框
     */
    public void openShareDialog(int shareType, boolean isQRCode) {
        // Queued rows are dropped here, so showItem has to be called earlier; with nothing queued,
        // the bottom action row is hidden instead. Example: two addData calls, then showItem, then
        // openShareDialog shows two rows and leaves datas empty.
        if (datas != null && datas.size() != 0) {
            datas.clear();
        } else {
            bottomScrollview = mDlgView.findViewById(R.id.bottom_scrollview);
            bottomScrollview.setVisibility(View.GONE);
        }
        if (null != mContextWeakRef) {
            Context context = mContextWeakRef.get();
            // Recorded before the listener is built. The listener reads mCurShareType at tap time
            // to choose between picture and link sharing.
            mCurShareType = shareType;
            mQRCode = (LinearLayout) mDlgView.findViewById(R.id.ll_share_qr_code);
            mWechatMonents = (LinearLayout) mDlgView.findViewById(R.id.ll_share_wechat_moments);        //微信朋友圈
            mWechatFriend = (LinearLayout) mDlgView.findViewById(R.id.ll_share_wechat_friend);          //微信
            mQQ = (LinearLayout) mDlgView.findViewById(R.id.ll_share_qq);
            mQZone = (LinearLayout) mDlgView.findViewById(R.id.ll_share_qzone);
            mWeibo = (LinearLayout) mDlgView.findViewById(R.id.ll_share_weibo);
            mLinkCopey = mDlgView.findViewById(R.id.ll_copy_link);   //复制链接
            mDownload = mDlgView.findViewById(R.id.ll_download);            //下载图片
            TextView mTvShareCancel = mDlgView.findViewById(R.id.tv_share_cancel);          //取消
            TextView textShare = mDlgView.findViewById(R.id.txt_share);
            // USER_CENTER styling: white panel, dark cancel text, header hidden and divider shown.
            if(!TextUtils.isEmpty(type)&&type.equals("USER_CENTER")){
                View viewLins = mDlgView.findViewById(R.id.txt_lins);
                LinearLayout linearLayout = mDlgView.findViewById(R.id.ll_share_view);
                mTvShareCancel.setTextColor(mContextWeakRef.get().getResources().getColor(R.color.color_333333));
                linearLayout.setBackgroundResource(R.color.white);
                textShare.setVisibility(View.GONE);
                viewLins.setVisibility(View.VISIBLE);
            }
            //隐藏没有安装微信
            if (!isWeChatAppInstalled(mContextWeakRef.get(), "com.tencent.mm")) {
                // WeChat buttons appear when the WeChat SDK reports a timeline-capable install or
                // the package com.tencent.mm is listed. QQ and Qzone need either QQ package.
                mWechatMonents.setVisibility(View.GONE);
                mWechatFriend.setVisibility(View.GONE);
            } else {
                mWechatMonents.setVisibility(View.VISIBLE);
                mWechatFriend.setVisibility(View.VISIBLE);
            }
            //隐藏没安装QQ
            if (isQQInstalled()) {
                mQQ.setVisibility(View.VISIBLE);
                mQZone.setVisibility(View.VISIBLE);
            } else {
                mQQ.setVisibility(View.GONE);
                mQZone.setVisibility(View.GONE);
            }
            //隐藏二维码分享按钮
            if (mCurShareType == SHARE_NO_TYPE || mCurShareType == SHARE_TOPIC_LIST) {
                // This step only hides the button. A layout reused from an earlier call keeps
                // whatever visibility it had otherwise.
                mQRCode.setVisibility(View.GONE);
            }
            // Created once per instance and reused across openings.
            if (null == mWPTShareUtil) {
                mWPTShareUtil = new WPTShareUtil(mContextWeakRef.get());
            }
            // Each call builds a new sheet around the same mDlgView.
            mShareDialog = CustomWindowUtil.openBottomSheetDialog(context, mDlgView, false);
            PixelUtil.hideNavigationBar(mShareDialog.getWindow());
            // One listener serves every share button plus cancel. Cancel has no case, so tapping
            // it only dismisses the sheet and, on the image sheet, picks mShareBmp.
            View.OnClickListener onShareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // Dismisses before acting, so the sheet that the QR path opens does not stack
                    // on this one.
                    if (null != mShareDialog && mShareDialog.isShowing()) mShareDialog.dismiss();
                    // On the image sheet the picture is picked at tap time: the preloaded code
                    // bitmap if Glide has finished, otherwise a render of the scroll view.
                    if (mCurShareType == SHARE_NO_TYPE) {
                        if (mGoodsBitmap != null) {
                            mShareBmp = mGoodsBitmap;
                        } else {
                            mShareBmp = coverViewToBitmap();
                        }
                    }
                    switch (v.getId()) {
                        case R.id.ll_copy_link://复制粘贴
                            Tools.onClickCopy(context, mShareUrl);
                            ToastUtil.show("已复制");
                            break;

                        case R.id.ll_download://下载图片
                            // Download order: mQRCodeImage when set (or mShareBmp in link mode);
                            // otherwise, in image mode, the goods bitmap, then the web QR bitmap;
                            // otherwise the video, when a URI was given. Example: with
                            // isShareImage true, mGoodsBitmap null and mWebBitmap loaded,
                            // mWebBitmap is saved. With none of these present, nothing happens.
                            if (null != mQRCodeImage) {
                                if (isShareImage) {
                                    Tools.saveBmp2Gallery(context, mQRCodeImage);
                                } else {
                                    Tools.saveBmp2Gallery(context, mShareBmp);
                                }
                            } else {
                                if (mGoodsBitmap != null && isShareImage) {
                                    Tools.saveBmp2Gallery(context, mGoodsBitmap);
                                } else if (mWebBitmap != null && isShareImage) {
                                    Tools.saveBmp2Gallery(context, mWebBitmap);
                                } else if (!TextUtils.isEmpty(mVideoUri)) {
                                    loadVideoDownloadPath();
                                }
                            }
                            break;
                        case R.id.ll_share_qr_code://二维码
                            // Login comes first. Only on success does openQrcodeDialog decide
                            // whether an image sheet can open.
                            YJLogin yjLogin = new YJLogin(context);
                            yjLogin.startLogin(new YJLogin.LoginListener() {
                                @Override
                                public void onLoginSuccess() {
                                    openQrcodeDialog();
                                }
                            });
                            break;
                        case R.id.ll_share_wechat_moments://微信朋友圈
                            if (mCurShareType == SHARE_NO_TYPE) {
                                // For SHARE_NO_TYPE the WeChat buttons send the code image URL, or
                                // the shown image URL when none is set, while QQ, Qzone and Weibo
                                // send the captured mShareBmp.
                                mWPTShareUtil.shareImageWX(TextUtils.isEmpty(mCodeImageUrl) ? mShareImageUrl : mCodeImageUrl, 1);
                            } else {
                                // For other types, isShareImage picks either a link card (title,
                                // content, URL, thumbnail) or a plain image from mShareImageUrl.
                                // The moments button passes 1 and the friend button passes 0 as
                                // the last argument.
                                if (!isShareImage) {
                                    mWPTShareUtil.shareContentWX(mShareTitle, mShareContent, mShareUrl, mShareImageUrl, 1);
                                } else {
                                    mWPTShareUtil.shareImageWX(mShareImageUrl, 1);
                                }

                            }
                            break;
                        case R.id.ll_share_wechat_friend://分享到微信好友
                            if (mCurShareType == SHARE_NO_TYPE) {
                                mWPTShareUtil.shareImageWX(TextUtils.isEmpty(mCodeImageUrl) ? mShareImageUrl : mCodeImageUrl, 0);
                            } else {
                                if (!isShareImage) {
                                    mWPTShareUtil.shareContentWX(mShareTitle, mShareContent, mShareUrl, mShareImageUrl, 0);
                                } else {
                                    mWPTShareUtil.shareImageWX(mShareImageUrl, 0);
                                }

                            }
                            break;
                        case R.id.ll_share_qq://QQ
                            if (mCurShareType == SHARE_NO_TYPE) {
                                // On the image sheet, QQ, Qzone and Weibo take the bitmap chosen
                                // above. For other types in image mode, they take the URL instead.
                                mWPTShareUtil.shareImageQQ(mShareBmp);
                            } else {
                                if (!isShareImage) {
                                    mWPTShareUtil.shareContentQQ(mShareTitle, mShareContent, mShareUrl, mShareImageUrl);
                                } else {
                                    mWPTShareUtil.shareImageQQ(mShareImageUrl);
                                }

                            }
                            break;
                        case R.id.ll_share_qzone://QQ空间
                            if (mCurShareType == SHARE_NO_TYPE) {
                                mWPTShareUtil.shareImageQzone(mShareBmp);
                            } else {
                                if (!isShareImage) {
                                    mWPTShareUtil.shareContentQzone(mShareTitle, mShareContent, mShareUrl, mShareImageUrl);
                                } else {
                                    mWPTShareUtil.shareImageQzone(mShareImageUrl);
                                }

                            }
                            break;
                        case R.id.ll_share_weibo://微博
                            if (mCurShareType == SHARE_NO_TYPE) {
                                mWPTShareUtil.shareImageWeibo(mShareBmp);
                            } else {
                                if (!isShareImage) {
                                    mWPTShareUtil.shareContentWeibo(mShareTitle, mShareContent, mShareUrl, mShareImageUrl);
                                } else {
                                    mWPTShareUtil.shareImageWeibo(mShareImageUrl);
                                }

                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            mQRCode.setOnClickListener(onShareClickListener);
            mWechatMonents.setOnClickListener(onShareClickListener);
            mWechatFriend.setOnClickListener(onShareClickListener);
            mQQ.setOnClickListener(onShareClickListener);
            mQZone.setOnClickListener(onShareClickListener);
            mWeibo.setOnClickListener(onShareClickListener);
            mLinkCopey.setOnClickListener(onShareClickListener);
            mTvShareCancel.setOnClickListener(onShareClickListener);
            // Download starts visible and wired to the shared listener. The album, user-info and
            // topic types then hide it, and MY_SHOP below may show it again with the caller's
            // listener.
            mDownload.setVisibility(View.VISIBLE);
            mDownload.setOnClickListener(onShareClickListener);

            if (shareType == SHARE_ALBUM || shareType == SHARE_USER_INFO || shareType == SHARE_TOPIC || shareType == SHARE_TOPIC_LIST) {
                mDownload.setVisibility(View.GONE);
            }
            // When a QR bitmap is present, the copy-link button is hidden.
            if (null != mQRCodeImage) mLinkCopey.setVisibility(View.GONE);
            // MORE_RESERVATION hides copy link, QQ, Qzone and the QR button, and shows the header
            // and the divider.
            if(!TextUtils.isEmpty(type)&&type.equals("MORE_RESERVATION")){
                View viewLins = mDlgView.findViewById(R.id.txt_lins);
                View view = mDlgView.findViewById(R.id.ll_share_qr_code);
                LinearLayout linearLayout = mDlgView.findViewById(R.id.ll_share_view);
                mTvShareCancel.setTextColor(mContextWeakRef.get().getResources().getColor(R.color.color_333333));
                linearLayout.setBackgroundResource(R.color.white);
                mLinkCopey.setVisibility(View.GONE);
                mQQ.setVisibility(View.GONE);
                mQZone.setVisibility(View.GONE);
                textShare.setVisibility(View.VISIBLE);
                textShare.setText("分享到");
                textShare.setTextColor(context.getResources().getColor(R.color.color_333333));
                viewLins.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
            // MY_SHOP hides copy link and QR by default. It shows copy link when shareBean asks
            // for it, and shows QR when shareBean carries a QR link. A listener from
            // showDownloadIcon replaces the shared download handler, so download taps go to the
            // caller.
            if(!TextUtils.isEmpty(type)&&type.equals("MY_SHOP")){
                View viewLins = mDlgView.findViewById(R.id.txt_lins);
                View view = mDlgView.findViewById(R.id.ll_share_qr_code);
                view.setVisibility(View.GONE);
                LinearLayout linearLayout = mDlgView.findViewById(R.id.ll_share_view);
                mTvShareCancel.setTextColor(mContextWeakRef.get().getResources().getColor(R.color.color_333333));
                linearLayout.setBackgroundResource(R.color.white);
                View copy_link = mDlgView.findViewById(R.id.ll_copy_link);
                copy_link.setVisibility(View.GONE);
                if (shareBean != null && shareBean.isNeedCopyUrlLink()){
                    copy_link.setVisibility(View.VISIBLE);
                }

                if(shareBean != null && !TextUtils.isEmpty(shareBean.getQrCodeLink())){
                    view.setVisibility(View.VISIBLE);
                }
                textShare.setVisibility(View.VISIBLE);
                textShare.setText("分享到");
                textShare.setTextColor(context.getResources().getColor(R.color.color_333333));
                viewLins.setVisibility(View.VISIBLE);
                if(onDownloadClickListener != null){
                    mDownload.setVisibility(View.VISIBLE);
                    mDownload.setOnClickListener(onDownloadClickListener);
                }
            }

        }
    }

    /**
     * 获取下载视频的地址
     */
    private void loadVideoDownloadPath() {
        // One progress dialog spans both the address request and the download; every end path of
        // either one dismisses it.
        MyProgressDialog dialog = new MyProgressDialog(mContextWeakRef.get());
        dialog.setProgress("获取下载地址");
        dialog.show();
        // Reconfigures RetrofitUtil with 120 for this request; onFinish calls init() with no
        // argument to reset it.
        RetrofitUtil.init(120);
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", mVideoUri);
        // Posts the video URI to video/water-mark. A code of 0 must come with a data object
        // holding videoPath, which becomes the download URL; any other code shows the server
        // message.
        RetrofitUtil.post(mContextWeakRef.get(), "video/water-mark", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel data) {
                if (data.code == 0) {
                    String url = data.data.getAsJsonObject().get("videoPath").getAsString();
                    downloadVideo(dialog, url);
                } else {
                    ToastUtil.show(data.msg);
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
                dialog.dismiss();
            }

            @Override
            public void onFinish() {
                RetrofitUtil.init();
            }
        });
    }

    /**
     * 下载视频
     *
     * @param url
     */
    private void downloadVideo(MyProgressDialog dialog, String url) {
        // Keeps the text from the URL's last dot onward, or .mp4 when the URL has no dot. Example:
        // .../clip.mov gives .mov.
        String suffix = ".mp4";
        if (url.contains(".")) {
            suffix = url.substring(url.lastIndexOf("."));
        }
        // Names the file from the URL's hash code, so the same URL always maps to the same name.
        // The hash can be negative, which gives a leading minus sign.
        String fileName = url.hashCode() + suffix;
        RetrofitDownload.download(url, Constant.DEFAULT_VIDEO_FOLDER + File.separator + fileName, new OnDownloadCallback() {
            @Override
            public void onDownloading(long progress, long total) {
                // The percentage is computed in long arithmetic. Example: 512 of 2048 bytes gives
                // 51200 / 2048 = 25, shown as 25%. A total of 0 throws ArithmeticException.
                dialog.setProgress("下载中 " + (int) (progress * 100 / total) + "%");
            }

            @Override
            public void onComplete(File file) {
                // Registers the finished file with the gallery.
                ImageFileUtils.notifyGallery(mContextWeakRef.get(), file.getAbsolutePath());
                ToastUtil.show("下载成功");
                dialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("下载失败");
                dialog.dismiss();
            }
        });
    }



    /**
     * A QR link in shareBean wins. Otherwise only goods-video, USER_CENTER, album and topic shares
     * try the code-image sheet, and openQRCodeShareDialog may still return without opening. Any
     * other case shows a toast only when SettingsUtil reports no login, and does nothing when the
     * user is logged in.
     */
    public void openQrcodeDialog() {
        if(shareBean != null && !TextUtils.isEmpty(shareBean.getQrCodeLink())){
            openQRCodeShareDialog();
            return;
        }
        if (goodsVideo || ("USER_CENTER").equals(type) || mCurShareType ==SHARE_ALBUM || mCurShareType ==SHARE_TOPIC){
            openQRCodeShareDialog();
        }else {
            if (!SettingsUtil.getLogin()) {
                ToastUtil.show("未登录");
            }
        }
    }


    /**
     * 分享弹框关闭
     */
    public void dismissShareDialog() {
        // Each resource is null-checked and cleared, so a second call only repeats the destroy
        // call on the share util.
        if (null != mShareDialog) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }

        if (null != mQRCodeImage) {
            mQRCodeImage.recycle();
            mQRCodeImage = null;
        }
        if (null != mShareBmp) {
            // mShareBmp may be the same object as the Glide-loaded mGoodsBitmap. Only a bitmap
            // rendered by coverViewToBitmap is recycled, and mGoodsBitmap and mWebBitmap are left
            // as they are.
            if (mShareBmp != mGoodsBitmap) mShareBmp.recycle();
            mShareBmp = null;
        }
        if(mWPTShareUtil !=null){
            mWPTShareUtil.destroy();
        }
    }

    /**
     * 设置分享参数
     *
     * @param shareTitle    分享标题
     * @param shareContent  分享内容
     * @param shareUrl      分享网址
     * @param videoUri      视频地址
     * @param shareImageUrl 分享图片
     * @param codeUrl       二维码图片地址
     * @param isShareImage  是否分享图片 上面shareImageUrl 若为图片地址则此处为true
     * @param goodsVideo    是否是商品视频
     */
    public void setShareInfo(String shareTitle, String shareContent, String shareUrl, String videoUri, String shareImageUrl, String codeUrl, boolean isShareImage,boolean goodsVideo) {
        // Replaces every link-share field; a null or empty content becomes "...".
        mShareTitle = shareTitle;
        this.goodsVideo = goodsVideo;

        if (ObjectUtils.isEmpty(shareContent)) mShareContent = "...";
        else mShareContent = shareContent;
        mShareUrl = shareUrl;
        mVideoUri = videoUri;
        mCodeImageUrl = codeUrl;
        mShareImageUrl = shareImageUrl;
        this.isShareImage = isShareImage;
        // Preloads the code image only for a goods video, or for a type of USER_CENTER,
        // ALBUM_DETAIL or TOPIC_DETAIL, and only with a non-empty code URL. type comes only from
        // the three-argument constructor.
        if ((goodsVideo || "USER_CENTER".equals(type) || ALBUM_DETAIL.equals(type) || "TOPIC_DETAIL".equals(type)) && !TextUtils.isEmpty(mCodeImageUrl)) {
            //预加载图片
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            // Skips both the memory and disk caches and keeps the original size. The result
            // arrives later, and a failed load leaves mGoodsBitmap unchanged. A sheet opened
            // before the load ends therefore loads the URL into the view instead.
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(mCodeImageUrl)
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mGoodsBitmap = resource;
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }
                    });
        }
    }

    /**
     * Link or image share with no code image and no goods-video flag, so no preload starts.
     */
    public void setShareInfo(String shareTitle, String shareContent, String shareUrl, String videoUri, String shareImageUrl, boolean isShareImage) {
        setShareInfo(shareTitle, shareContent, shareUrl, videoUri, shareImageUrl,null, isShareImage,false);
    }


    /**
     * Scans every installed package without stopping early, and reports whether either QQ package
     * name is present.
     */
    private boolean isQQInstalled() {
        boolean flag = false;
        List<PackageInfo> pinfo = mContextWeakRef.get().getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.qqlite") || pn.equals("com.tencent.mobileqq")) {
                    flag = true;
                }
            }
        }
        return flag;
    }


    private static boolean isWeChatAppInstalled(Context context, String packageName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // The SDK check passes when WeChat is installed and supports at least the timeline SDK
        // level. Otherwise the package list is searched for packageName, ignoring case.
        boolean bIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT;
        if (bIsWXAppInstalledAndSupported) {
            return true;
        } else {
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packName = packageInfos.get(i).packageName;
                    if (packName.equalsIgnoreCase(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only while a sheet exists and is showing; false after dismissShareDialog clears it.
     */
    public boolean isShowing() {
        if (mShareDialog != null && mShareDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }


    private WPTShareUtil mWPTShareUtil;
    /**
     * Set by setShareBean. Its QR link enables the QR sheet fallback and the MY_SHOP QR button,
     * and isNeedCopyUrlLink controls the MY_SHOP copy-link button.
     */
    private ShareInfo shareBean;
    private View.OnClickListener onDownloadClickListener;

    //显示下载图标
    public void showDownloadIcon(View.OnClickListener onClickListener){
        // Only MY_SHOP sheets use this listener, and only if it is set before openShareDialog.
        this.onDownloadClickListener = onClickListener;
    }

    public void setShareBean(ShareInfo shareBean) {
        this.shareBean = shareBean;
        // Preloads the QR link image into mWebBitmap, without caches, for the download button on
        // the image sheet.
        if(shareBean != null && !TextUtils.isEmpty(shareBean.getQrCodeLink())){
            //预加载图片
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(shareBean.getQrCodeLink())
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mWebBitmap = resource;
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                        }
                    });
        }
    }

    /**
     * 隐藏二维码、QQ、QQ空间和复制链接
     */
    public void onlyShowWeChat(){
        // Hides buttons found by openShareDialog, so it must run after that call; before it, these
        // fields are null.
        mQRCode.setVisibility(View.GONE);
        mQQ.setVisibility(View.GONE);
        mQZone.setVisibility(View.GONE);
        mLinkCopey.setVisibility(View.GONE);
        TextView textShare = mDlgView.findViewById(R.id.txt_share);
        textShare.setText("图片分享到");
        textShare.setTextColor(context.getResources().getColor(R.color.color_333333));
        textShare.setVisibility(View.VISIBLE);
    }


    private OnDialogListClick listClick;
    /**
     * Receives the onClickId queued by addData when a row wired by showItem is tapped.
     */
    public void setDialogListClick(OnDialogListClick dialogListClick) {
        this.listClick = dialogListClick;
    }

    /**
     * Callback for action rows, given the id that was queued with the row's name.
     */
    public interface OnDialogListClick {
        void onClick(int clickId);
    }


}
