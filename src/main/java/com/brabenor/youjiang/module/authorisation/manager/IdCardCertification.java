/*
 * Drives picking, cropping and uploading of three ID card photos, the front, back and hand-held
 * slots selected by strType. setView chooses the slot and the image views for the next photo,
 * initChooseDlg offers camera or gallery, and checkPermission launches the chosen picker. The
 * picked Uri goes to startCropActivity, and the crop result flows through handleCropResult to a
 * token request and then a COS upload. On upload success the slot's local crop path and its server
 * file name are both recorded, and the getters return one or the other. strType, cutPath and
 * photoUri are shared across these calls, so setType(false) must assign cutPath before cropping
 * starts.
 */
package com.brabenor.youjiang.module.authorisation.manager;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.kevin.crop.UCrop;
import com.tencent.cos.COSClient;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.authorisation.activity.YJAuthorisationActivity;
import com.brabenor.youjiang.module.common.activity.WPTCutImageActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.CustomWindowUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogLoading;

import java.io.File;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * @Des 身份证认证图相关控制
 */
public class IdCardCertification {
    /**
     * Used both as startActivityForResult request codes and to pick which permissions
     * checkPermission asks for.
     */
    private final int GALLERY_REQUEST_CODE = 0;
    private final int CAMERA_REQUEST_CODE = 1;
    private Context mContext;
    private COSClient cosClient;
    /**
     * The constructor's context cast means this class only works when created with a
     * YJAuthorisationActivity.
     */
    private YJAuthorisationActivity mActivity;
    private ImageView imgTip,imgCard,imgCardMask,imgErrorPic;

    /**
     * Local paths of the cropped files, filled by setType(true) once an upload succeeds.
     */
    private String idCardFront = "", idCardBack = "", idCardHand = "";//应用内图片路径

    /**
     * Server file names taken from the upload's access URL by setServerPath.
     */
    private String idCardFrontServer = "", idCardBackServer = "", idCardHandServer = "";//服务器图片路径

    /**
     * Output file for the next crop; empty until setType(false) builds a timestamped name.
     */
    private String cutPath="";//裁剪路径
    /**
     * Set by the camera branch of checkPermission and used by startCropActivity when it is given a
     * null Uri.
     */
    private Uri photoUri;
    private String strType = "";// "Front"：正面  "Back"：反面  "Hand"：手持证件照

    public IdCardCertification(Context mContext,COSClient cosClient){
        this.mContext = mContext;
        this.cosClient=cosClient;
        mActivity = (YJAuthorisationActivity) mContext;
    }

    public String getIdCardFront(boolean haveValue) {
        // true returns the uploaded server file name, false the local crop path; both are empty
        // until an upload for that slot succeeds.
        return haveValue ? idCardFrontServer : idCardFront;
    }

    public String getIdCardBack(boolean haveValue) {
        return haveValue ? idCardBackServer : idCardBack;
    }

    public String getIdCardHand(boolean haveValue) {
        return haveValue ? idCardHandServer : idCardHand;
    }

    public void setView(ImageView imgTip,ImageView imgCard,ImageView imgCardMask,ImageView imgErrorPic,String strType){
        // Replaces the active slot and views; uploads that finish later write into whatever slot
        // is active at that moment.
        this.strType=strType;
        this.imgTip=imgTip;
        this.imgCard=imgCard;
        this.imgCardMask=imgCardMask;
        this.imgErrorPic=imgErrorPic;
    }

    /**
     * 启动裁剪界面
     * @param uriImg
     */
    public void startCropActivity(Uri uriImg) {
        // Removes any stale file at the crop target so the new crop output starts fresh; cutPath
        // must already be set by setType(false).
        deleteTempFile(cutPath);
        Uri uriCut = Uri.fromFile(new File(cutPath));
        int w = PixelUtil.dp2px(mContext, 345);
        int h = PixelUtil.dp2px(mContext, 207);

        // A null uriImg means the photo came from the camera, so photoUri is cropped instead. The
        // 345:207 ratio reduces to 5:3 (345 = 69 x 5, 207 = 69 x 3), and the output is capped at
        // the same size converted to pixels.
        UCrop.of(uriImg == null ? photoUri : uriImg, uriCut).withAspectRatio(345, 207)
                .withMaxResultSize(w, h).withTargetActivity(WPTCutImageActivity.class).start(mActivity);
    }

    /**
     * 裁剪成功
     * @param result
     */
    public void handleCropResult(Intent result) {
        // The temporary file at BaseData.imagePhotoPath is deleted first, whether or not the crop
        // produced output.
        deleteTempFile(BaseData.imagePhotoPath);
        if (result != null) {
            final Uri resultUri = UCrop.getOutput(result);
            if (resultUri != null) {
                String resultPath = resultUri.getPath();
                // Upload starts only when the crop Intent carries an output Uri with a non-empty
                // path.
                if (!TextUtils.isEmpty(resultPath)) {
                    startUploadImage(resultPath);
                }
            }
        }
    }

    /**
     * 裁剪失败
     * @param result
     */
    public void handleCropError(Intent result) {
        // Cleans up the same temporary file as the success path before the error is reported.
        deleteTempFile(BaseData.imagePhotoPath);
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(mContext, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 先获取ci token，再上传
     * @param strFile
     */
    private void startUploadImage(final String strFile) {
        // The token request sends no parameters.
        LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GET_TOKEN,
                mapTemp, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult response) throws Exception {
                        JSONObject objRes = new JSONObject(response.getString());
                        String code = ReqJsonParse.jsonToStr(objRes, "code");

                        // "0" is the only code treated as success; any other code is shown raw in
                        // a toast and nothing is uploaded.
                        if (code.equals("0")) {
                            JSONObject objData = ReqJsonParse.jsonToJson(objRes, "data");
                            ReqJsonParse.jsonToStr(objData, "qiniuToken");
                            // ciToken becomes the signature of the COS put request.
                            final String ciToken = ReqJsonParse.jsonToStr(objData, "ciToken");

                            uploadImage(strFile, ciToken);
                        } else {
                            ToastUtil.show(code);
                        }
                    }
                });

    }

    /**
     * 上传图片
     * @param imagePath
     */
    private void uploadImage(final String imagePath, String ciToken) {
        // A missing file returns before the loading dialog opens, so no dialog is left showing.
        if (!FileUtils.fileIsExists(imagePath)) {
            return;
        }
        DialogLoading.startLoading(mContext, mContext.getString(R.string.update_loading), null);

        // Each upload is stored under a fresh random key with a leading slash.
        String cosPath = Tools.randomPathSign();

        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket("wanwanimg");
        putObjectRequest.setCosPath("/" + cosPath);
        //上传的文件路径
        putObjectRequest.setSrcPath(imagePath);
        //设置覆盖 1：代表不能覆盖 0：代表可以进行覆盖
        putObjectRequest.setInsertOnly("1");
        //设置签名
        putObjectRequest.setSign(ciToken);
        // Cancel, success and failure each close the loading dialog; progress is ignored.
        putObjectRequest.setListener(new IUploadTaskListener() {
            @Override
            public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                DialogLoading.endLoading();
            }

            @Override
            public void onSuccess(COSRequest cosRequest, final COSResult cosResult) {
                DialogLoading.endLoading();
                final PutObjectResult putObjectResult = (PutObjectResult) cosResult;

                int code = putObjectResult.code;

                // Only result code 0 updates the views; any other code just closes the dialog
                // without a message.
                if (code == 0) {
                    // View changes and slot updates are posted to the UI thread through
                    // runOnUiThread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgTip.setVisibility(View.GONE);
                            imgErrorPic.setVisibility(View.GONE);
                            GlideImgUtils.image(mContext, imagePath, imgCard);
                            // setType(true) copies cutPath into the slot chosen by strType, and
                            // setServerPath stores the server name. Both read strType at
                            // completion time, not at the time the upload started.
                            setType(true);
                            setServerPath(putObjectResult.access_url);

                            imgCard.setVisibility(View.VISIBLE);
                            imgCardMask.setVisibility(View.VISIBLE);
                        }
                    });

                }
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                DialogLoading.endLoading();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show("上传失败");
                    }
                });
            }
        });

        cosClient.putObject(putObjectRequest);
    }

    /**
     * 初始化选择弹窗
     */
    public void initChooseDlg() {
        // The chooser holds cancel, camera and gallery buttons, and each one dismisses the dialog
        // before acting.
        View mDlgView = LayoutInflater.from(mContext).inflate(R.layout.dlg_sel_image, null);
        final AlertDialog chooseDlg = CustomWindowUtil.openDlg(mContext, mDlgView);
        View tvCancel = chooseDlg.findViewById(R.id.tv_image_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDlg.dismiss();
            }
        });

        View tvCamera = chooseDlg.findViewById(R.id.tv_image_camera);
        View tvChoose = chooseDlg.findViewById(R.id.tv_image_choose);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDlg.dismiss();
                checkPermission(CAMERA_REQUEST_CODE);
            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDlg.dismiss();
                checkPermission(GALLERY_REQUEST_CODE);
            }
        });
    }

    /**
     * 设置服务器照片地址
     */
    public void setServerPath(String strPath) {
        // Keeps only the text after the last slash, so "x/y/abc.jpg" stores "abc.jpg". A strType
        // other than Front, Back or Hand changes nothing.
        int pos = strPath.lastIndexOf("/") + 1;
        String strName = strPath.substring(pos, strPath.length());

        if (strType.equals("Front")) {
            idCardFrontServer = strName;
        }
        if (strType.equals("Back")) {
            idCardBackServer = strName;
        }
        if (strType.equals("Hand")) {
            idCardHandServer = strName;
        }
    }

    /**
     * 设置照片本地地址
     * isUpload true:上传完成，将数据通知给全局变量
     * isUpload false:上传的时候先获取照片，此时要给照片一个本地路径
     */ 
    public void setType(boolean isUpload) {
        // false builds a new crop target such as WANWANPATH + millis + "idCardFront.jpg", so
        // successive crops never share a file name; true copies the current cutPath into the slot.
        // An unknown strType leaves both untouched.
        if (strType.equals("Front")) {
            if (isUpload) {
                idCardFront = cutPath;
            } else {
                cutPath = BaseData.WANWANPATH + System.currentTimeMillis()+"idCardFront.jpg";
            }
        } else if (strType.equals("Back")) {
            if (isUpload) {
                idCardBack = cutPath;
            } else {
                cutPath = BaseData.WANWANPATH + System.currentTimeMillis()+"idCardBack.jpg";
            }
        } else if (strType.equals("Hand")) {
            if (isUpload) {
                idCardHand = cutPath;
            } else {
                cutPath = BaseData.WANWANPATH + System.currentTimeMillis()+"idCardHand.jpg";
            }
        }
    }

    private void checkPermission(final int code) {
        String warn = "";
        String[] permission = null;
        // The gallery branch asks for both read and write storage permissions, while the camera
        // branch asks only for the camera permission.
        if (code == GALLERY_REQUEST_CODE) {
            permission = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            warn = "请允许相册权限";
        } else if (code == CAMERA_REQUEST_CODE) {
            permission = new String[]{
                    Manifest.permission.CAMERA
            };
            warn = "请允许拍照权限";
        }

        final String warnStr = warn;
        PermissionMaster.withActivity(mActivity)
                .withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Every requested permission must be granted; if any is denied, only the
                        // warning toast is shown.
                        if (report.areAllPermissionsGranted()) {
                            if (code == GALLERY_REQUEST_CODE) {
                                // ACTION_PICK limited to image types on external storage; the
                                // result arrives under GALLERY_REQUEST_CODE.
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                mActivity.startActivityForResult(intent, code);
                            } else if (code == CAMERA_REQUEST_CODE) {
                                // The fixed file name means each new photo overwrites the previous
                                // one; the returned Uri is kept so startCropActivity(null) can
                                // crop it.
                                photoUri = openCamera(mContext, BaseData.WANWANPATH, "imagephoto.jpg", code);
                            }
                        } else {
                            ToastUtil.show(warnStr);
                        }
                    }
                }).check();
    }

    /**
     * 调用相机拍照
     *
     * @param context
     * @param savePath
     * @param saveFileName
     * @param requestCode
     */
    public Uri openCamera(Context context, String savePath, String saveFileName, int requestCode) {
        Intent intent;
        Uri uri;
        //savePath的目录不存在则新建
        final File filePath = new File(savePath);
        // The target directory is created when it is missing so the camera app has somewhere to
        // write.
        if (!filePath.exists()) {
            filePath.mkdirs();
        }

        File outFile = new File(savePath, saveFileName);
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent();
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, outFile.getAbsolutePath());
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = FileProvider.getUriForFile(mContext, "com.brabenor.youjiang.fileprovider", outFile);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            uri = Uri.fromFile(outFile);
        }

        if (intent != null) {
            // EXTRA_OUTPUT makes the camera write the full image to outFile instead of returning a
            // thumbnail; context must be an Activity for the cast.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }

        return uri;
    }

    /**
     * 删除临时文件
     *
     * @param path
     */
    private void deleteTempFile(String path) {
        // Empty paths, missing files and directories are all skipped, so callers can pass an unset
        // cutPath.
        if (!TextUtils.isEmpty(path)){
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }
}
