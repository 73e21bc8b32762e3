/*
 * A bottom dialog for one video that offers share targets plus actions that depend on who is
 * viewing. Construction inflates the layout, hides the QQ targets when QQ is not installed, and
 * shows only the operation buttons that fit the viewer: author or not, opened from the mine page
 * or not, and the video's hide, top and follow flags. Share clicks fetch the share parameters from
 * the server once and cache them for later clicks. Operation clicks first pass through login, then
 * call a server endpoint. On success they change the shared VideoDetail in place and notify the
 * host listener so it can refresh.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.tencent.tauth.Tencent;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnDownloadCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitDownload;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ImageFileUtils;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.databinding.DialogShareVideoBinding;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity;
import com.brabenor.youjiang.module.login.YJLogin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareVideoDialog extends Dialog {

    /**
     * Host callbacks. onVideoChange fires after a field of the passed VideoDetail was changed in
     * place (shares, isTop, isHide or isFollow), onGoodsChange fires when the goods dialog closes,
     * and onVideoDel fires after the server confirms deletion.
     */
    public interface OnVideoDataChangeListener {
        void onVideoChange();

        void onGoodsChange();

        void onVideoDel();
    }

    /**
     * Created in init; it must exist before the constructor calls setContentView.
     */
    private DialogShareVideoBinding bind;
    /**
     * Filled together from the first successful share-params response and kept for the life of
     * this dialog object; a non-empty mShareTitle is what marks the cache as filled.
     */
    private String mShareTitle, mShareContent, mShareImg, mShareUrl;
    private VideoDetail videoDetail;
    /**
     * Together with author status, this decides whether the goods and top buttons appear.
     */
    private boolean isFromMinePage;
    /**
     * Called without null checks from several callbacks, so the caller must pass a listener.
     */
    private OnVideoDataChangeListener onVideoDataChangeListener;

    /**
     * Shared by link shares and by the QR-code dialog, so a share completed from either place is
     * counted the same way.
     */
    private ShareUtil.OnShareCallback callback = new ShareUtil.OnShareCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.show("分享成功");
            // The local count is raised before the stats request below, and the host is told at
            // once, so the displayed count does not wait for the server.
            videoDetail.shares++;
            onVideoDataChangeListener.onVideoChange();
            // This request is posted with a null callback, so its response is ignored.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("shares", "1");
            hashMap.put("uri", videoDetail.videoUri);
            RetrofitUtil.post(getContext(), "video/statist", hashMap, null);

            // A second report sends type 1 with the author's user uri as shareUri, together with
            // the video uri.
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("shareUri", videoDetail.authorInfo.userinfoUri);
            map.put("videoUri", videoDetail.videoUri);
            RetrofitUtil.post(getContext(), "share/callback", map, null);
        }

        @Override
        public void onCancel() {
            ToastUtil.show("取消分享");
        }
    };

    /**
     * Each case only starts asynchronous work; dismiss runs right after, before any response, and
     * the callbacks still use this dialog's context.
     */
    private View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvQzone:
                    getSharedInfo(ShareUtil.ShareWay.QZONE);
                    break;
                case R.id.tvQrCode:
                    getQrcode();
                    break;
                case R.id.tvQQ:
                    getSharedInfo(ShareUtil.ShareWay.QQ);
                    break;
                case R.id.tvWxCircle:
                    getSharedInfo(ShareUtil.ShareWay.WECHAT_CIRCLE);
                    break;
                case R.id.tvWxFriend:
                    getSharedInfo(ShareUtil.ShareWay.WECHAT);
                    break;
                case R.id.tvCopyLink:
                    // A null share way means copy the link instead of opening a share target.
                    getSharedInfo(null);
                    break;
                case R.id.tvDownload:
                    loadDownloadUrl();
                    break;

            }
            // Runs for every child of llShareWay, including ids with no case above.
            dismiss();
        }
    };


    /**
     * Fields must be set before init, because init reads videoDetail and isFromMinePage, and init
     * must run before setContentView, because it creates bind.
     */
    public ShareVideoDialog(Context context, VideoDetail videoDetail, boolean isFromMinePage, OnVideoDataChangeListener onVideoDataChangeListener) {
        super(context, R.style.MyDialogStyle);
        this.videoDetail = videoDetail;
        this.isFromMinePage = isFromMinePage;
        this.onVideoDataChangeListener = onVideoDataChangeListener;
        init();

        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);
        Window mWindow = getWindow();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        mWindow.setDimAmount(0f);
        // Edits the window's attribute object for full width, content height and bottom gravity;
        // the window animation style is then set so the dialog pulls in from the bottom.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setWindowAnimations(R.style.DialogAnimPullBottomIn);
    }

    private void init() {
        // Inflated with no parent; setContentView in the constructor attaches the root.
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_share_video, null, false);
        //判断qq是否安装
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", YJLibrary.getInstance().getContext());
        // Only the two QQ-based targets are hidden; WeChat, QR code, copy link and download stay
        // visible.
        if (!mTencent.isQQInstalled(getContext())) {
            bind.tvQQ.setVisibility(View.GONE);
            bind.tvQzone.setVisibility(View.GONE);
        }
        // Every child gets shareListener, so a new child needs a matching case in that switch, or
        // a click on it only dismisses.
        for (int i = 0; i < bind.llShareWay.getChildCount(); i++) {
            bind.llShareWay.getChildAt(i).setOnClickListener(shareListener);
        }
        // All operation buttons start hidden and all get the listener; the branches below re-show
        // only the ones that apply.
        for (int i = 0; i < bind.llOperation.getChildCount(); i++) {
            bind.llOperation.getChildAt(i).setVisibility(View.GONE);
            bind.llOperation.getChildAt(i).setOnClickListener(operationListener);
        }
        // The viewer counts as the author when the stored user uri equals the author's. For
        // example, an author on the mine page with a visible, topped video sees goods, "cancel
        // top", hide and delete.
        if (SettingsUtil.getUserUri().equals(videoDetail.authorInfo.userinfoUri)) {
            if (isFromMinePage) {
                bind.tvRelateGood.setVisibility(View.VISIBLE);
            }

            // A hidden video offers only unhide and delete, not top, and the hide button is
            // relabelled with the cancel icon.
            if (videoDetail.isHide) {
                bind.tvHide.setText("取消隐藏");
                bind.tvHide.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_video_hide_cancel, 0, 0);
                bind.tvHide.setVisibility(View.VISIBLE);
                bind.tvDelete.setVisibility(View.VISIBLE);
            } else {
                // The top button is relabelled whenever the video is topped, but it becomes
                // visible only from the mine page.
                if (videoDetail.isTop) {
                    bind.tvTop.setText("取消置顶");
                    bind.tvTop.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_video_top_cancel, 0, 0);
                }
                if (isFromMinePage) {
                    bind.tvTop.setVisibility(View.VISIBLE);
                }
                bind.tvHide.setVisibility(View.VISIBLE);
                bind.tvDelete.setVisibility(View.VISIBLE);
            }


        } else {
            // A non-author always sees report, plus exactly one of cancel-follow (when following)
            // or blacklist (when not).
            bind.tvReport.setVisibility(View.VISIBLE);
            if (videoDetail.isFollow) {
                bind.tvFollowCancel.setVisibility(View.VISIBLE);
            } else {
                bind.tvBlack.setVisibility(View.VISIBLE);
            }
        }
        // Cancel sits outside both button containers, so it needs its own listener.
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * With parameters already cached, the request is skipped; a null shareWay copies mShareUrl,
     * and any other value shares the cached link with the shared callback.
     */
    private void getSharedInfo(ShareUtil.ShareWay shareWay) {
        if (!StringUtil.isEmpty(mShareTitle)) {
            if(shareWay == null){
                StringUtil.copyToClipboard(mShareUrl);
                ToastUtil.show("已复制");
            }else{
                ShareUtil.shareLink(mShareTitle, mShareContent, mShareImg, mShareUrl, shareWay, callback);
            }
            return;
        }
        // The loading dialog is closed in onFinish, which covers both success and failure.
        MyLoadingDialog.show(getContext());
        Map<String, String> params = new HashMap<>();
        // The operator is sent only when logged in, so sharing also works for guests.
        if (SettingsUtil.getLogin()) {
            params.put("operator", SettingsUtil.getUserUri());
        }
        params.put("uri", videoDetail.videoUri);
        RetrofitUtil.post(getContext(), "share/get-share-video-params", params,
                new OnRetrofitCallback() {
                    @Override
                    public void onResponse(BaseModel model) {
                        if (model.code == 0) {
                            // Reads the four strings and caches them before acting, so the next
                            // share click in this dialog takes the fast path above.
                            JsonObject object = model.data.getAsJsonObject();
                            mShareTitle = object.get("title").getAsString();
                            mShareContent = object.get("content").getAsString();
                            mShareImg = object.get("icon").getAsString();
                            mShareUrl = object.get("url").getAsString();
                            if (shareWay == null) {
                                StringUtil.copyToClipboard(mShareUrl);
                                ToastUtil.show("已复制");
                            } else {
                                ShareUtil.shareLink(mShareTitle, mShareContent, mShareImg, mShareUrl, shareWay, callback);
                            }
                        } else {
                            ToastUtil.show(model.msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtil.show("请检查网络连接是否正常");
                    }

                    @Override
                    public void onFinish() {
                        MyLoadingDialog.dismiss();
                    }
                });
    }

    // 加载下载地址
    private void loadDownloadUrl() {
        // One progress dialog spans both the address request and the download. The failure paths
        // here close it; on success it is handed to downloadVideo, which closes it on complete or
        // failure.
        MyProgressDialog dialog = new MyProgressDialog(getContext());
        dialog.setProgress("获取下载地址");
        dialog.show();
        // RetrofitUtil is reconfigured with 120 for this request only; onFinish restores it with
        // the no-argument init whether the call succeeded or failed.
        RetrofitUtil.init(120);
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", videoDetail.videoUri);
        RetrofitUtil.post(getContext(), "video/water-mark", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    JsonObject object = baseModel.data.getAsJsonObject();
                    // The progress dialog is deliberately left open here, because the download
                    // continues to use it.
                    downloadVideo(dialog, object.get("videoPath").getAsString());
                } else {
                    ToastUtil.show(baseModel.msg);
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

    private void downloadVideo(MyProgressDialog dialog, String path) {
        // The extension is taken from the last dot in the path. For example, ".../a/b.mp4" keeps
        // ".mp4", and a path with no dot falls back to ".mp4".
        String suffix = ".mp4";
        if (path.contains(".")) {
            suffix = path.substring(path.lastIndexOf("."));
        }
        // The name comes from the path's hashCode, so the same path always maps to the same file
        // name; a negative hash gives a name such as "-123.mp4".
        String fileName = path.hashCode() + suffix;
        RetrofitDownload.download(path, Constant.DEFAULT_VIDEO_FOLDER + File.separator + fileName, new OnDownloadCallback() {
            @Override
            public void onDownloading(long progress, long total) {
                // The progress is multiplied before the division to keep integer precision. For
                // example, 512 of 2048 gives 512*100/2048 = 25, shown as "25%"; long arithmetic
                // holds the product.
                dialog.setProgress("下载中 " + (int) (progress * 100 / total) + "%");
            }

            @Override
            public void onComplete(File result) {
                // Passes the saved file's absolute path to ImageFileUtils.notifyGallery before
                // reporting success.
                ImageFileUtils.notifyGallery(getContext(), result.getAbsolutePath());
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
     * Every operation goes through YJLogin first; the action and the dismiss run only in
     * onLoginSuccess, so without a successful login the dialog stays open.
     */
    private View.OnClickListener operationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new YJLogin(getContext()).startLogin(new YJLogin.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    switch (v.getId()) {
                        case R.id.tvReport:// 投诉举报
                            // Opens the complaints screen with typeId 1 and the video's id,
                            // content and cover path.
                            Intent intent = new Intent(getContext(), WPTComplaintsActivity.class);
                            intent.putExtra("typeId", 1);
                            intent.putExtra("targetId", videoDetail.id);
                            intent.putExtra("content", videoDetail.content);
                            intent.putExtra("coverPath", videoDetail.coverPath);
                            getContext().startActivity(intent);
                            break;
                        case R.id.tvTop:// 置顶
                            videoTop();
                            break;
                        case R.id.tvHide: // 隐藏/取消隐藏
                            hideVideo();
                            break;
                        case R.id.tvDelete:// 删除
                            // Deletion needs a second confirmation: delVideo runs only from the
                            // right button, and the left button just closes the alert.
                            new CommonAlertDialog.Builder(getContext()).setTitle("确定删除该作品？")
                                    .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                        }
                                    }).setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View view) {
                                    delVideo();
                                    dialog.dismiss();
                                }
                            }).build().show();
                            break;
                        case R.id.tvBlack:// 加入黑名单
                            addBlack();
                            break;
                        case R.id.tvFollowCancel:// 取消关注
                            cancelFollow();
                            break;
                        case R.id.tvRelateGood:// 管理关联商品
                            // Opens the goods dialog only after the permission check allows it;
                            // its dismiss always triggers onGoodsChange, whether or not anything
                            // changed.
                            CheckPermission.checkGoodsManagePermission(getContext(), new CheckPermission.OnPermissionCheckCallback() {
                                @Override
                                public void onPermissionAllow() {
                                    VideoAddGoodsDialog dialog = new VideoAddGoodsDialog(getContext(), videoDetail.videoUri);
                                    dialog.show();
                                    dialog.setOnDismissListener(dialogInterface -> {
                                        onVideoDataChangeListener.onGoodsChange();
                                    });
                                }

                                @Override
                                public void onPermissionCheckFinish() {

                                }
                            });
                            break;
                    }
                    // Closes this dialog after any case; the delete confirmation and goods dialogs
                    // are separate dialogs and stay shown.
                    dismiss();
                }
            });
        }
    };

    // 置顶/取消置顶
    private void videoTop() {
        // The endpoint follows the current flag. For example, with isTop true the request goes to
        // "video/del-top", the toast reports cancelling, and the flag then flips to false.
        MyLoadingDialog.show(getContext());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uri", videoDetail.videoUri);
        String url = videoDetail.isTop ? "video/del-top" : "video/add-top";
        RetrofitUtil.post(getContext(), url, hashMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    if (videoDetail.isTop) {
                        ToastUtil.show("已取消置顶");
                    } else {
                        ToastUtil.show("已置顶");
                    }
                    // The flag flips only on code 0 and only after the toast, which reads the old
                    // value; on an error or failure the local model stays unchanged.
                    videoDetail.isTop = !videoDetail.isTop;
                    onVideoDataChangeListener.onVideoChange();
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    // 隐藏/取消隐藏
    private void hideVideo() {
        // Same pattern as videoTop: with isHide true the request goes to "video/open", otherwise
        // to "video/hide".
        MyLoadingDialog.show(getContext());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uri", videoDetail.videoUri);
        String url = videoDetail.isHide ? "video/open" : "video/hide";
        RetrofitUtil.post(getContext(), url, hashMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    if (videoDetail.isHide) {
                        ToastUtil.show("已取消隐藏");
                    } else {
                        ToastUtil.show("已隐藏");
                    }
                    // The flip happens after the toast, so the toast reflects the state before the
                    // change.
                    videoDetail.isHide = !videoDetail.isHide;
                    onVideoDataChangeListener.onVideoChange();
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    // 删除作品
    private void delVideo() {
        // No local field changes here; the host reacts through onVideoDel.
        MyLoadingDialog.show(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("uri", videoDetail.videoUri);
        RetrofitUtil.post(getContext(), "video/del", params,
                new OnRetrofitCallback() {
                    @Override
                    public void onResponse(BaseModel model) {
                        if (model.code == 0) {
                            ToastUtil.show("已删除");
                            // Fires only when the server returns code 0.
                            onVideoDataChangeListener.onVideoDel();
                        } else {
                            ToastUtil.show(model.msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtil.show("请检查网络连接是否正常");
                    }

                    @Override
                    public void onFinish() {
                        MyLoadingDialog.dismiss();
                    }
                });
    }

    // 加入黑名单
    private void addBlack() {
        // Blacklists the author by user uri; the local model is left unchanged and the listener is
        // not notified.
        MyLoadingDialog.show(getContext());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uri", videoDetail.authorInfo.userinfoUri);
        RetrofitUtil.post(getContext(), "user/add-black", hashMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("已加入黑名单，你可以在设置中取消该操作");
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    // 取消关注
    private void cancelFollow() {
        // Sets isFollow to false rather than toggling it, because this button is shown only when
        // following.
        MyLoadingDialog.show(getContext());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uri", videoDetail.authorInfo.userinfoUri);
        RetrofitUtil.post(getContext(), "follow/del", hashMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("已取消关注");
                    videoDetail.isFollow = false;
                    onVideoDataChangeListener.onVideoChange();
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    // 二维码
    private void getQrcode() {
        // Fetches a share image URL for the video and shows it in a QR-code dialog instead of
        // sharing directly.
        MyLoadingDialog.show(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("uri", videoDetail.videoUri);
        RetrofitUtil.post(getContext(), "video/get-share-img", params,
                new OnRetrofitCallback() {
                    @Override
                    public void onResponse(BaseModel model) {
                        if (model.code == 0) {
                            String imgUrl = model.data.getAsJsonObject().get("imgUrl").getAsString();
                            // Passing the same callback means a share made from the QR dialog also
                            // raises shares and sends both stats reports; the statistics tag and
                            // videoUri are attached before show.
                            ShareQrcodeDialog dialog = new ShareQrcodeDialog(getContext(), imgUrl, callback);
                            JsonObject statistics = new JsonObject();
                            statistics.addProperty("videoUri", videoDetail.videoUri);
                            dialog.setStatisticsInfo("yj_video_detail", statistics);
                            dialog.show();
                        } else {
                            ToastUtil.show(model.msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtil.show("请检查网络连接是否正常");
                    }

                    @Override
                    public void onFinish() {
                        MyLoadingDialog.dismiss();
                    }
                });
    }
}
