/*
 * Runs album actions for one Activity: choosing a cover by camera or gallery, cropping it, getting
 * an upload token and sending the file to COS storage, plus server requests to top, untop, delete,
 * edit, sort, add videos to and share an album. Results come back asynchronously through
 * AlbumListener. The cover flow relies on the host Activity: resetAlbumCover launches camera
 * (request code 2) or gallery (request code 1), the host then calls startCropActivity, and on the
 * crop result calls handleCropResult, which leads to processUpload and uploadImage.
 * getShareCodeImg fills the share image URL that showShareDialog reads later, so it should finish
 * before the dialog opens.
 */
package com.brabenor.youjiang.module.album.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kevin.crop.UCrop;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.listener.PermissionListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.permissionmaster.model.PermissionDeniedResponse;
import com.brabenor.permissionmaster.model.PermissionGrantedResponse;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.event.AlbumAddEvent;
import com.brabenor.youjiang.module.album.adapter.VideoChooseAdapter;
import com.brabenor.youjiang.module.album.model.AlbumBean;
import com.brabenor.youjiang.module.album.model.ShareData;
import com.brabenor.youjiang.module.common.activity.WPTComplaintsActivity;
import com.brabenor.youjiang.module.common.activity.WPTCutImageActivity;
import com.brabenor.youjiang.module.videodetail.bean.ShareMaterial;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.CustomWindowUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.tools.sql.ContactInjfoDao;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.view.FastBlur;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.brabenor.youjiang.view.dialog.DialogLoading;
import com.brabenor.youjiang.view.dialog.FixedBottomSheetDialog;
import com.brabenor.youjiang.view.dialog.WPTShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Keeps state for a single cover-edit or share session: the crop file path, the camera output Uri,
 * a lazily built COS client and the fetched share data. Only setVip works without an instance.
 */
public class AlbumManager {

    /**
     * Also cast to Activity in the permission, camera and gallery methods, so any Context other
     * than an Activity fails with ClassCastException there.
     */
    private Context mContext;

    /**
     * Item ids given to WPTShareDialog.addData and matched again in the dialog's click switch.
     * They are compile-time constants so they can be case labels, and they must stay distinct from
     * each other.
     */
    private final int cancelTopId = -2147483630;
    private final int topId = -2147483629;
    private final int deleteId = -2147483628;
    private final int reportId = 134217749;

    /**
     * Crop destination file. It is fixed when the instance is built and deleted by
     * startCropActivity before every new crop.
     */
    private String cutPath = "";
    /**
     * Set only after camera permission is granted. startCropActivity falls back to it when it is
     * given a null Uri.
     */
    private Uri photoUri;       //系统相机拍照输出路径
    /**
     * Null until the first upload. uploadImage then calls initCOS and reuses the client
     * afterwards.
     */
    private COSClient cosClient;

    private boolean isTop;

    /**
     * Filled by getShareCodeImg and passed as the share image by showShareDialog. It is null if
     * that request has not finished or failed.
     */
    private String mShareCodeImgUrl;
    /**
     * Last ShareData received by getShareData. Inside showShareDialog a parameter with the same
     * name, of type AlbumBean, hides this field.
     */
    private ShareData mAlbumDetailBean;
    /**
     * Replaced on each showShareDialog call. Its click handler closes it before acting on the
     * owner items.
     */
    private WPTShareDialog mWPTShareDialog;

    public AlbumManager(Context context) {
        mContext = context;
        // Timestamp plus suffix, so each instance gets its own file name; for example, a time of
        // 12345 gives WANWANPATH + "12345album.jpg".
        cutPath = BaseData.WANWANPATH + System.currentTimeMillis() + "album.jpg";
    }

    /**
     * Shows the source chooser. Each of its three buttons dismisses the dialog first. Camera and
     * gallery then go through a permission check before an Activity is launched.
     */
    public void resetAlbumCover() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dlg_sel_image, null);
        final AlertDialog dialog = CustomWindowUtil.openDlg(mContext, view);

        View tvCancel = dialog.findViewById(R.id.tv_image_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        View tvCamera = dialog.findViewById(R.id.tv_image_camera);
        View tvChoose = dialog.findViewById(R.id.tv_image_choose);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkCameraPermission();
            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkGalleryPermission();
            }
        });
    }

    /**
     * 获取分享图
     */
    public void getShareCodeImg(String albumUri, AlbumListener deleteAlbumListener) {
        // The callback acts only on code 0 with a parsed object and non-null data. On any other
        // outcome the listener is not called at all.
        Map<String, String> params = new HashMap<>();
        params.put("albumUri", albumUri);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_ALBUM_IMG, params, ShareMaterial.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 && result.getObject() != null) {
                    ShareMaterial mBean = (ShareMaterial) result.getObject();
                    ShareMaterial.DataBean data = mBean.getData();
                    if (data != null) {
                        mShareCodeImgUrl = data.getImgUrl();
                        // The listener gets null; the URL is read later from mShareCodeImgUrl, not
                        // from this callback.
                        if (deleteAlbumListener != null)
                            deleteAlbumListener.onSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * 分享dialog
     */
    public void showShareDialog(final ShareData shareData, final AlbumBean mAlbumDetailBean, final AlbumListener deleteAlbumListener, boolean isMyself) {
        // With no album nothing happens. With no share data, a "not logged in" toast appears only
        // when the cookie is empty; otherwise the method returns silently.
        if (mAlbumDetailBean == null) {
            return;
        }
        if (shareData == null) {
            if (Tools.isEmpty(SettingsUtil.getCookie())) {
                ToastUtil.show("未登录");
            }
            return;
        }
        mWPTShareDialog = new WPTShareDialog(mContext, "ALBUM_DETAIL");
        // Web link to the album page: the HTTPS web prefix followed by the album's albumUri as a
        // query parameter.
        String mPath = BaseData.HTTPS_WEB_PREFIX + "webApp/users/album?albumUri=" + mAlbumDetailBean.getData().getAlbumUri();
        String s = "一起来看“" + mAlbumDetailBean.getData().getAuthorInfo().getNickname()
                + "“的专辑：" + mAlbumDetailBean.getData().getTitle();
        // Title, content and icon come from the share data, the link from mPath, and the image
        // from the URL fetched earlier. The empty fourth argument and both false flags are fixed.
        mWPTShareDialog.setShareInfo(shareData.getData().getTitle(), shareData.getData().getContent(),
                mPath,
                "",
                shareData.getData().getIcon(), mShareCodeImgUrl, false, false);
        // The owner sees either "cancel top" (when isTop is 1) or "top", plus delete. Other users
        // see only report. The boolean given to openShareDialog follows the same split.
        if (isMyself) {
            if (mAlbumDetailBean.getData().getIsTop() == 1)
                mWPTShareDialog.addData(getString(R.string.top_album_cancel), cancelTopId);
            else
                mWPTShareDialog.addData(getString(R.string.top_album), topId);
            mWPTShareDialog.addData(getString(R.string.delete_album), deleteId);
            mWPTShareDialog.showItem();
            mWPTShareDialog.openShareDialog(0x00008004, true);
        } else {
            mWPTShareDialog.addData(getString(R.string.report), reportId);
            mWPTShareDialog.showItem();
            mWPTShareDialog.openShareDialog(0x00008004, false);
        }
        //分享dialog点击事件
        mWPTShareDialog.setDialogListClick(new WPTShareDialog.OnDialogListClick() {
            @Override
            public void onClick(int pos) {
                // pos is the id given to addData, not a list index. Any value outside the four
                // constants matches no case and does nothing.
                switch (pos) {
                    case cancelTopId:
                        mWPTShareDialog.dismissShareDialog();
                        cancelTopAlbum(mAlbumDetailBean);
                        break;
                    case topId:
                        mWPTShareDialog.dismissShareDialog();
                        topAlbum(mAlbumDetailBean);
                        break;
                    case deleteId:
                        mWPTShareDialog.dismissShareDialog();
                        // Delete needs a second confirmation. Only type 1 from the center dialog
                        // calls deleteAlbum; every type closes the dialog first.
                        final DialogCenterUtil dialogCenterUtil = new DialogCenterUtil(mContext);
                        dialogCenterUtil.open(getString(R.string.confirm_delete_album),
                                getString(R.string.cancel_click),
                                getString(R.string.detele_string));
                        dialogCenterUtil.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                            @Override
                            public void onClick(int type) {
                                dialogCenterUtil.close();
                                switch (type) {
                                    case 1:
                                        deleteAlbum(mAlbumDetailBean.getData().getAlbumUri(), deleteAlbumListener);
                                        break;
                                }
                            }
                        });
                        break;
                    case reportId:
                        //举报
                        Intent intentAlbum = new Intent(mContext, WPTComplaintsActivity.class);
                        intentAlbum.putExtra("typeId", 4);
                        intentAlbum.putExtra("targetId", mAlbumDetailBean.getData().getAid() + "");
                        intentAlbum.putExtra("content", mAlbumDetailBean.getData().getTitle());
                        intentAlbum.putExtra("coverPath", mAlbumDetailBean.getData().getCoverPath());
                        mContext.startActivity(intentAlbum);
                        break;
                }
            }
        });
    }

    public void showAlbumVideosDialog(ArrayList<VideoMainBean> videoList, int position, final VideoChooseAdapter.OnVideoItemClickListener onClickListener) {
        // 469dp converted to pixels is passed as both height arguments; for example, at density 2
        // that is 938px.
        final int height = PixelUtil.dp2px(mContext, 469);
        final FixedBottomSheetDialog bottomDialog = new FixedBottomSheetDialog(mContext, height, height, R.style.pop_cover_edit);
        bottomDialog.setCanceledOnTouchOutside(true);
        // The view gets the list, the item to start at, the item listener, and a close listener
        // that dismisses this sheet.
        AlbumVideoView albumVideoView = new AlbumVideoView(mContext, videoList, position, onClickListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(albumVideoView);
        bottomDialog.show();
    }

    /**
     * 置顶专辑
     */
    private void topAlbum(final AlbumBean mAlbumDetailBean) {
        // Offline requests stop here with a toast. On success the local bean changes to isTop 1,
        // so the next showShareDialog on that bean offers "cancel top".
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            return;
        }
        HashMap<String, String> mapTemp = new HashMap<>();
        mapTemp.put("uri", mAlbumDetailBean.getData().getAlbumUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_TOP_ALBUM, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    mAlbumDetailBean.getData().setIsTop(1);
                    ToastUtil.show(getString(R.string.has_success_top));
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * 取消置顶专辑
     */
    public void cancelTopAlbum(final AlbumBean mAlbumDetailBean) {
        // Mirror of topAlbum. On success isTop is set to 0, so the menu offers "top" again.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            return;
        }
        HashMap<String, String> mapTemp = new HashMap<>();
        mapTemp.put("uri", mAlbumDetailBean.getData().getAlbumUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_DETELE_TOP_ALBUM, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    mAlbumDetailBean.getData().setIsTop(0);
                    ToastUtil.show(getString(R.string.have_cancelled_top));
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * 删除专辑
     */
    public void deleteAlbum(String albumUri, final AlbumListener deleteAlbumListener) {
        // deleteAlbumListener must not be null, because both response branches call it without a
        // check. The offline return calls neither branch.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show("请检查网络连接是否正常");
            return;
        }
        HashMap<String, String> mapTemp = new HashMap<>();
        mapTemp.put("uri", albumUri);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_ALBUM_DELETE, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    deleteAlbumListener.onSuccess(null);
                } else {
                    ToastUtil.show(result.getMsg());
                    deleteAlbumListener.onFailed();
                }
            }
        });
    }

    /**
     * 检查拍照权限
     */
    private void checkCameraPermission() {
        // On grant, the camera writes to WANWANPATH/imagephoto.jpg with request code 2. The
        // returned Uri is kept in photoUri for the crop step.
        PermissionMaster.withActivity((Activity) mContext).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                photoUri = openCamera(mContext, BaseData.WANWANPATH, "imagephoto.jpg", 2);
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                ToastUtil.show("请允许拍照权限");
            }
        }).check();
    }

    /**
     * 检查相册权限
     */
    private void checkGalleryPermission() {
        // Both storage permissions must be granted. The pick result arrives in the host Activity's
        // onActivityResult with request code 1, carrying the chosen image Uri.
        PermissionMaster.withActivity((Activity) mContext).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    ((Activity) mContext).startActivityForResult(intent, 1);
                } else {
                    ToastUtil.show("请允许相册权限");
                }
            }
        }).check();
    }


    /**
     * 打开相机
     *
     * @return
     */
    public Uri openCamera(Context context, String savePath, String saveFileName, int requestCode) {
        Uri uri;
        File dirFile = new File(savePath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(savePath, saveFileName);
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = FileProvider.getUriForFile(mContext, "com.brabenor.youjiang.fileprovider", file);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) context).startActivityForResult(intent, requestCode);
        return uri;
    }

    /**
     * 图片裁剪
     *
     * @param imgUri 需要裁剪的图片Uri
     */
    public void startCropActivity(Uri imgUri, Activity activity) {
        //删除上一次的临时文件
        deleteTempFile(cutPath);

        // UCrop writes the cropped image to this file Uri.
        Uri mDestinationUri = Uri.fromFile(new File(cutPath));

        // A 345dp square that caps the output size; at density 3 the result is at most 1035 by
        // 1035 pixels, with a 1:1 ratio.
        int width = PixelUtil.dp2px(mContext, 345);
        int height = PixelUtil.dp2px(mContext, 345);

        //剪切图片
        UCrop.of(imgUri == null ? photoUri : imgUri, mDestinationUri)
                .withAspectRatio(345, 345)
                .withMaxResultSize(width, height)
                .withTargetActivity(WPTCutImageActivity.class)
                .start(activity);
    }

    /**
     * 裁剪图片结果
     *
     * @param result 返回数据
     */
    public void handleCropResult(Intent result, AlbumListener albumListener) {
        // The camera temp file is deleted first, even when the crop was cancelled. A null result
        // intent, a null output Uri or an empty path then ends the flow without calling the
        // listener.
        deleteTempFile(BaseData.imagePhotoPath);
        if (result == null) {
            return;
        }
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri == null) {
            return;
        }
        String resultPath = resultUri.getPath();
        if (!TextUtils.isEmpty(resultPath)) {
            processUpload(resultPath, albumListener);
        }
    }


    /**
     * 删除裁剪的临时文件
     */
    private void deleteTempFile(String path) {
        // Empty paths, missing files and directories are skipped. A failed delete is ignored.
        if (!TextUtils.isEmpty(path)) {
            File tempFile = new File(path);
            if (tempFile.exists() && tempFile.isFile()) {
                tempFile.delete();
            }
        }
    }

    private String getString(int id) {
        return mContext.getString(id);
    }


    /**
     * 专辑排序
     */
    public void sortVideo(String albumUri, List<VideoMainBean> videoList) {
        // Joins the video ids with commas in list order, for example ids 11, 12 and 13 give
        // "11,12,13". An empty list sends an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < videoList.size(); i++) {
            sb.append(videoList.get(i).getVid());
            if (i != videoList.size() - 1)
                sb.append(",");
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("uri", albumUri);
        params.put("videoList", sb.toString());
        // Null callback, so the server's reply is not checked or reported.
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_ALBUM_SORT_VIDEO, params, null);
    }

    /**
     * 编辑专辑
     */
    public void editAlbum(String albumUri, String title, String content, String coverPath, final AlbumListener albumListener) {
        // albumUri is required. An empty title is replaced by the default "新建专辑". Content and
        // coverPath are sent only when non-empty, so this method cannot set them to empty.
        if (TextUtils.isEmpty(albumUri))
            return;

        HashMap<String, String> params = new HashMap<>();
        params.put("albumUri", albumUri);
        if (!TextUtils.isEmpty(title))
            params.put("title", title);
        else {
            params.put("title", "新建专辑");
        }

        if (!TextUtils.isEmpty(content))
            params.put("content", content);
        if (!TextUtils.isEmpty(coverPath))
            params.put("coverPath", coverPath);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_EDIT_ALBUM, params, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                if (result.getCode() == 0 && result.getObject() != null) {
                    // Broadcasts AlbumAddEvent so EventBus subscribers can refresh, then notifies
                    // the listener.
                    EventBus.getDefault().post(new AlbumAddEvent());
                    if (albumListener != null)
                        albumListener.onSuccess(null);
                } else {
                    if (albumListener != null)
                        albumListener.onFailed();
                }
            }
        });
    }

    /**
     * 添加视频到专辑
     */
    public void addVideoToAlbum(String albumUri, String videoList, final AlbumListener albumListener) {
        // Both arguments are required; an empty one returns without calling the listener. This is
        // sent as a GET request.
        if (TextUtils.isEmpty(albumUri))
            return;
        if (TextUtils.isEmpty(videoList))
            return;

        HashMap<String, String> params = new HashMap<>();
        params.put("uri", albumUri);
        params.put("videoList", videoList);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_ADD_VIDEOS_TO_ALBUM, params, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                if (result.getCode() == 0 && result.getObject() != null) {
                    if (albumListener != null)
                        albumListener.onSuccess(null);
                } else {
                    if (albumListener != null)
                        albumListener.onFailed();
                }
            }
        });
    }

    public void blur(String picUrl, final AlbumListener listener) {
        // Only onResourceReady is handled, so the listener is not called when loading fails. The
        // blur runs on a new thread, and listener.onSuccess gets the Bitmap on that thread, not
        // the main thread.
        Glide.with(mContext).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                //子线程中异步操作
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //先进行缩小，减少模糊算法操作的资源量
                        final Bitmap bit = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
                        int radius = 8;
                        Bitmap overlay = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(overlay);
                        Paint paint = new Paint();
                        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                        canvas.drawBitmap(bit, 0, 0, paint);
                        // FastBlur runs with radius 8 on the 100 by 100 copy, and its return value
                        // replaces overlay before it is handed to the listener.
                        overlay = FastBlur.doBlur(overlay, radius, true);
                        canvas.save();
                        canvas.drawARGB(0x66, 0x00, 0x00, 0x00);
                        canvas.restore();
                        listener.onSuccess(overlay);
                    }
                }).start();
            }
        });
    }

    /**
     * 上传封面
     */
    public void processUpload(final String path, final AlbumListener albumListener) {
        // Empty paths are ignored. The token request sends no parameters, and its raw body is
        // parsed by hand instead of through a model class.
        if (TextUtils.isEmpty(path))
            return;
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GET_TOKEN, mapTemp, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject resJson = new JSONObject(result.getString());
                String codeStr = ReqJsonParse.jsonToStr(resJson, "code");
                // When the code is not "0", the toast shows the code string itself and the
                // listener is not called.
                if (codeStr.equals("0")) {
                    JSONObject mdataJson = ReqJsonParse.jsonToJson(resJson, "data");
                    String ciToken = ReqJsonParse.jsonToStr(mdataJson, "ciToken");
                    uploadImage(path, ciToken, albumListener);
                } else {
                    ToastUtil.show(codeStr);
                }
            }
        });
    }

    /**
     * Region endpoint "sh". The client is built with the application context, so it does not keep
     * the Activity alive.
     */
    private void initCOS() {
        COSConfig config = new COSConfig();
        config.setEndPoint("sh");
        cosClient = new COSClient(YJApplication.getInstance().getApplicationContext(), "YOUR_COS_APP_ID", config, "wpt");
    }


    /**
     * When the file is missing, the method returns before the loading dialog opens and without any
     * callback.
     */
    private void uploadImage(String imagePath, String ciToken, final AlbumListener albumListener) {
        if (!FileUtils.fileIsExists(imagePath))
            return;
        DialogLoading.startLoading(mContext,
                mContext.getString(R.string.update_loading), null);

        // A random object name. It is stored with a leading "/", but the listener gets it without
        // the slash.
        final String cosPath = Tools.randomPathSign();
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket("wanwanimg");
        putObjectRequest.setCosPath("/" + cosPath);
        putObjectRequest.setSrcPath(imagePath);
        putObjectRequest.setInsertOnly("1");
        putObjectRequest.setSign(ciToken);

        putObjectRequest.setListener(new IUploadTaskListener() {
            @Override
            public void onProgress(COSRequest cosRequest, long l, long l1) {
            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                DialogLoading.endLoading();
            }

            // Every terminal callback (cancel, success, failure) closes the loading dialog. A
            // success result with a non-zero code, or a cancel, closes it without notifying the
            // listener.
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                DialogLoading.endLoading();
                PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                int code = putObjectResult.code;
                if (code == 0) {
                    if (albumListener != null)
                        albumListener.onSuccess(cosPath);
                }
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                DialogLoading.endLoading();
                if (albumListener != null)
                    albumListener.onFailed();
            }
        });
        // The client is created just before the first upload and reused by later uploads from this
        // instance.
        if (cosClient == null)
            initCOS();
        cosClient.putObject(putObjectRequest);
    }


    /**
     * 用户等级
     *
     * @param imgVip
     */
    public static void setVip(ImageView imgVip, String strGrade) {
        // Grade strings "0" to "15" map to icon_vip_0 to icon_vip_15. An empty string or any other
        // value leaves the ImageView unchanged, so a recycled view keeps its old icon.
        if (!TextUtils.isEmpty(strGrade)) {
            if (strGrade.equals("0")) {
                imgVip.setImageResource(R.mipmap.icon_vip_0);
            } else if (strGrade.equals("1")) {
                imgVip.setImageResource(R.mipmap.icon_vip_1);
            } else if (strGrade.equals("2")) {
                imgVip.setImageResource(R.mipmap.icon_vip_2);
            } else if (strGrade.equals("3")) {
                imgVip.setImageResource(R.mipmap.icon_vip_3);
            } else if (strGrade.equals("4")) {
                imgVip.setImageResource(R.mipmap.icon_vip_4);
            } else if (strGrade.equals("5")) {
                imgVip.setImageResource(R.mipmap.icon_vip_5);
            } else if (strGrade.equals("6")) {
                imgVip.setImageResource(R.mipmap.icon_vip_6);
            } else if (strGrade.equals("7")) {
                imgVip.setImageResource(R.mipmap.icon_vip_7);
            } else if (strGrade.equals("8")) {
                imgVip.setImageResource(R.mipmap.icon_vip_8);
            } else if (strGrade.equals("9")) {
                imgVip.setImageResource(R.mipmap.icon_vip_9);
            } else if (strGrade.equals("10")) {
                imgVip.setImageResource(R.mipmap.icon_vip_10);
            } else if (strGrade.equals("11")) {
                imgVip.setImageResource(R.mipmap.icon_vip_11);
            } else if (strGrade.equals("12")) {
                imgVip.setImageResource(R.mipmap.icon_vip_12);
            } else if (strGrade.equals("13")) {
                imgVip.setImageResource(R.mipmap.icon_vip_13);
            } else if (strGrade.equals("14")) {
                imgVip.setImageResource(R.mipmap.icon_vip_14);
            } else if (strGrade.equals("15")) {
                imgVip.setImageResource(R.mipmap.icon_vip_15);
            }

        }
    }


    /**
     * What onSuccess receives depends on the caller: null for share image, delete, edit and add, a
     * ShareData from getShareData, the COS path String from uploadImage, and a Bitmap from blur.
     */
    public interface AlbumListener {
        /**
         * 成功且带数据
         *
         * @param obj
         */
        void onSuccess(Object obj);


        void onFailed();
    }


    /**
     * Saves the result in mAlbumDetailBean and passes it to the listener. The listener must not be
     * null. On any failure there is no callback.
     */
    public void getShareData(String operator, String uri, final AlbumListener listener) {
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        mapTemp.put("operator", operator);
        mapTemp.put("uri", uri);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARE_ALBUM_PARAMS, mapTemp, ShareData.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                if (result.getCode() == 0 && result.getObject() != null) {
                    mAlbumDetailBean = (ShareData) result.getObject();
                    listener.onSuccess(mAlbumDetailBean);
                }
            }
        });
    }

    //播放最新的视频
    public void playLastVideo(Context mContext, int mCurPosition, AlbumBean mAlbumDetailBean) {
        // Uses the context argument, not mContext. It passes the album's full video list, the
        // start index, the albumUri and pageFrom 4 to the detail list screen.
        Intent intent = new Intent(mContext, WPTVideoDetailsListActivity.class);
        intent.putExtra("videoBean", mAlbumDetailBean.getData().getVideoList());
        intent.putExtra("position", mCurPosition);
        intent.putExtra("albumUri", mAlbumDetailBean.getData().getAlbumUri());
        intent.putExtra("pageFrom", 4);
        mContext.startActivity(intent);
    }


    public int getAlbumVideoPosition(ContactInjfoDao mDao, AlbumBean mAlbumDetailBean) {
        // The DAO returns the video uri last recorded for this album, or an empty value when there
        // is none.
        String historyAlbumUri = mDao.alterDate(mAlbumDetailBean.getData().getAlbumUri());
        int mCurPosition = 0;
        if (!TextUtils.isEmpty(historyAlbumUri)) {
            // Scans the whole list and keeps the last index that matches; for example, uris [a, b,
            // c] with history "b" give 1. No history or no match gives 0.
            for (int i = 0; i < mAlbumDetailBean.getData().getVideoList().size(); i++) {
                if (mAlbumDetailBean.getData().getVideoList().get(i).getVideoUri().equals(historyAlbumUri))
                    mCurPosition = i;
            }
        }
        return mCurPosition;
    }
}
