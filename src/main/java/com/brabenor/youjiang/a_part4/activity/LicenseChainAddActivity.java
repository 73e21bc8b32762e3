/*
 * Lets the user attach a recorded video to a work entry, enter a description and a craftsman
 * summary, and submit them to the server. The entry arrives as JSON in the "data" extra and is
 * parsed into LicenseChainAdd. A freshly recorded video comes back through onNewIntent and is kept
 * in UploadParams. Submitting runs a fixed chain: fetch upload tokens, upload the video with the
 * Qiniu UploadManager, upload the cover with the COS client, then post the keys and text to
 * "cfc/write-work". Each step starts the next only from its own success callback; a failure before
 * publishing dismisses the progress dialog and shows a toast.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.BaseActivity;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.MD5;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.RetrofitUtil;
import com.brabenor.youjiang.b_view.AlertCommonDialog;
import com.brabenor.youjiang.b_view.MyProgressDialog;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.databinding.ActivityLicenseChainAddBinding;
import com.brabenor.youjiang.model.LicenseChainAdd;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoRecordActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class LicenseChainAddActivity extends BaseActivity {
    private ActivityLicenseChainAddBinding bind;
    /**
     * Sent to the server as workNo and forwarded to the success screen, which loads it in a web
     * view.
     */
    private String url;
    /**
     * Created anew on each commit; publish checks it to decide whether to show its own loading
     * dialog.
     */
    private MyProgressDialog dialog;
    /**
     * Null means no video is attached, and commit refuses to proceed until one is chosen.
     */
    private UploadParams uploadParams;
    private LicenseChainAdd mData;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityLicenseChainAddBinding) bindView(R.layout.activity_license_chain_add);
        setTitle("添加作品");

        String data = getIntent().getStringExtra("data");
        // initData dereferences mData and mData.jrMsg, so the "data" extra must parse to an object
        // with jrMsg set.
        mData = new Gson().fromJson(data, LicenseChainAdd.class);
        url = getIntent().getStringExtra("url");
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an intent with a non-empty videoPath replaces uploadParams. That discards any keys
        // left from editing, so the new video and cover are uploaded on commit.
        String videoPath = intent.getStringExtra("videoPath");
        if (!StringUtil.isEmpty(videoPath)) {
            uploadParams = new UploadParams();
            uploadParams.videoPath = videoPath;
            uploadParams.coverPath = intent.getStringExtra("coverPath");
            // Used only as the seed for the generated remote file names.
            uploadParams.fileKey = intent.getStringExtra("fileKey");
            GlideLoader.loadImage(this, uploadParams.coverPath, bind.ivCover);
            bind.tvAdd.setVisibility(View.INVISIBLE);
            bind.tvPreview.setVisibility(View.VISIBLE);
            bind.ibClose.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        bind.ivCover.setOnClickListener(this);
        bind.ibClose.setOnClickListener(this);
        bind.etIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500, e.g. 12 characters gives "12/500".
                bind.tvNum.setText(s.length() + "/500");
            }
        });
        bind.btnCommit.setOnClickListener(this);
    }

    private void initData() {
        // Prefills the screen only for an existing work whose useStatus is 1; otherwise only the
        // craftsman fields are filled.
        if (mData.workMsg != null && mData.workMsg.useStatus == 1) {
            setTitle("编辑作品");
            bind.etIntroduce.setText(mData.workMsg.summary);
            // Puts the cursor after the existing text.
            bind.etIntroduce.setSelection(mData.workMsg.summary.length());
            GlideLoader.loadImage(this, mData.workMsg.videoCover, bind.ivCover);
            bind.tvAdd.setVisibility(View.INVISIBLE);
            bind.tvPreview.setVisibility(View.VISIBLE);
            bind.ibClose.setVisibility(View.VISIBLE);
            // videoPath stays null here, so commit skips both uploads and publishes the existing
            // remote keys unchanged.
            uploadParams = new UploadParams();
            uploadParams.videoKey = mData.workMsg.videoUrl;
            uploadParams.coverKey = mData.workMsg.videoCover;
        }

        GlideLoader.loadImage(this, mData.jrMsg.jrAvatar, bind.ivHead);
        bind.tvName.setText(mData.jrMsg.jrName);
        bind.etSign.setText(mData.jrMsg.jrSummary);
    }

    /**
     * Returns both tokens in one response: qiniuToken for the video and ciToken for the cover. The
     * method is reached only from commit, after dialog has been created.
     */
    private void getUploadToken() {
        RetrofitUtil.post(null, "upload/get-token", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    JsonObject data = result.data.getAsJsonObject();
                    uploadParams.videoToken = data.get("qiniuToken").getAsString();
                    uploadParams.coverToken = data.get("ciToken").getAsString();
                    uploadVideo();
                } else {
                    dialog.dismiss();
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dialog.dismiss();
                ToastUtil.show("上传视频失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void uploadVideo() {
        // The name is the MD5 of fileKey plus the current milliseconds, with ".mp4" appended, so
        // uploading the same file twice gives two different names.
        String videoKey = MD5.getStr2Md5(uploadParams.fileKey + System.currentTimeMillis()) + ".mp4";
        UploadManager manager = new UploadManager();
        manager.put(uploadParams.videoPath, videoKey, uploadParams.videoToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    // The key reported by the upload is stored, and publish later sends it as
                    // videoUrl.
                    uploadParams.videoKey = key;
                    uploadImage();
                } else {
                    dialog.dismiss();
                    ToastUtil.show("上传视频失败");
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // percent runs from 0 to 1; for example 0.427 becomes 42 because the int cast
                // truncates, so the dialog shows "上传中 42%".
                dialog.setProgress("上传中 " + (int) (percent * 100) + "%");
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // The upload is never cancelled from this screen.
                return false;
            }
        }));
    }

    private void uploadImage() {
        // Hashed with its own timestamp, so the cover name need not share a hash with the video
        // name.
        String coverKey = MD5.getStr2Md5(uploadParams.fileKey + System.currentTimeMillis()) + ".jpg";
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket("wanwanimg");
        putObjectRequest.setCosPath("/" + coverKey);
        putObjectRequest.setSrcPath(uploadParams.coverPath);
        putObjectRequest.setInsertOnly("1");
        // The ciToken from get-token is used as this request's signature.
        putObjectRequest.setSign(uploadParams.coverToken);
        putObjectRequest.setListener(new IUploadTaskListener() {
            @Override
            public void onProgress(COSRequest cosRequest, long l, long l1) {

            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {

            }

            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                // The result is treated as a success only when its code is 0; any other code shows
                // the same error as onFailed.
                if (putObjectResult.code == 0) {
                    // The name is stored without the leading slash that the COS path carries.
                    uploadParams.coverKey = coverKey;
                    publish();
                } else {
                    dialog.dismiss();
                    ToastUtil.show("上传封面失败");
                }
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                dialog.dismiss();
                ToastUtil.show("上传封面失败");
            }
        });

        COSConfig config = new COSConfig();
        config.setEndPoint("sh");

        // A new client is built for every cover upload.
        COSClient cosClient = new COSClient(YJApplication.getInstance().getApplicationContext(),
                "YOUR_COS_APP_ID", config, "wpt");

        cosClient.putObject(putObjectRequest);
    }

    private void publish() {
        // When publish follows the uploads, the progress dialog is already showing, and no second
        // loading dialog is stacked on it.
        if (dialog == null || !dialog.isShowing()) {
            MyLoadingDialog.show(this, "请稍候...");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("workNo", url);
        params.put("summary", bind.etIntroduce.getText().toString());
        params.put("jrSummary", bind.etSign.getText().toString());
        // Holds either the freshly uploaded names or the existing remote values copied in
        // initData.
        params.put("videoCover", uploadParams.coverKey);
        params.put("videoUrl", uploadParams.videoKey);
        RetrofitUtil.post(null, "cfc/write-work", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel result) {
                if (result.code == 0) {
                    // On success, opens the result screen with the same url and closes this
                    // screen, so Back does not return to the form.
                    Intent intent = new Intent(mContext, LincenseChainSuccessActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("发布失败");
            }

            @Override
            public void onFinish() {
                if(dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivCover:
                // The visibility of tvPreview is the flag for whether a video is attached; tapping
                // the cover either plays that video or starts recording.
                if(bind.tvPreview.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, WPTVideoPlayActivity.class);
                    // With no local path the video belongs to the existing work, so its remote URL
                    // and cover are played.
                    if(StringUtil.isEmpty(uploadParams.videoPath)) {
                        intent.putExtra("videoUrl", mData.workMsg.videoUrl);
                        intent.putExtra("coverPath", mData.workMsg.videoCover);
                    } else {
                        intent.putExtra("videoUrl", uploadParams.videoPath);
                        intent.putExtra("coverPath", uploadParams.coverPath);
                    }
                    startActivity(intent);
                }else {
                    // The recording screen opens only if all four permissions are granted, and the
                    // recorded result returns through onNewIntent.
                    PermissionMaster.withActivity(this)
                            .withPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        Intent intentVideo = new Intent(mContext, WPTVideoRecordActivity.class);
                                        intentVideo.putExtra("fromPage", 100);
                                        intentVideo.putExtra("IsLongVideo", true);//是否可录制长视频
                                        startActivity(intentVideo);
                                    } else {
                                        ToastUtil.show("请允许录制视频权限");
                                    }
                                }
                            }).check();
                }
                break;
            case R.id.ibClose:
                new AlertCommonDialog.Builder(this)
                        .setTitle("是否确认删除？")
                        .setLeftButton("取消", new AlertCommonDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                // This dialog is the confirmation dialog passed in, not the
                                // progress-dialog field.
                                dialog.dismiss();
                            }
                        }).setRightButton("确定", new AlertCommonDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        // Clearing uploadParams makes commit reject the form until a new video is
                        // recorded; the views go back to the empty "add" state.
                        uploadParams = null;
                        bind.ivCover.setImageDrawable(null);
                        bind.tvAdd.setVisibility(View.VISIBLE);
                        bind.tvPreview.setVisibility(View.INVISIBLE);
                        bind.ibClose.setVisibility(View.INVISIBLE);
                    }
                }).build().show();
                break;
            case R.id.btnCommit:
                // The checks run in order: video, then description, then craftsman text. Only the
                // first failing check is reported.
                if (uploadParams == null) {
                    ToastUtil.show("请选择视频");
                    return;
                }
                if (StringUtil.isEmpty(bind.etIntroduce.getText().toString())) {
                    ToastUtil.show("请填写作品描述");
                    return;
                }
                if (StringUtil.isEmpty(bind.etSign.getText().toString())) {
                    ToastUtil.show("请填写匠人信息");
                    return;
                }
                dialog = new MyProgressDialog(this);
                dialog.show();
                // An empty videoPath means nothing local needs uploading, so the server is updated
                // straight away.
                if(StringUtil.isEmpty(uploadParams.videoPath)) {
                    publish();
                }else {
                    getUploadToken();
                }
                break;
        }
    }

    /**
     * The paths are local files from the recorder, the keys are remote names that publish sends,
     * and the tokens come from get-token.
     */
    class UploadParams {
        String videoPath;
        String coverPath;
        String fileKey;
        String videoKey;
        String coverKey;
        String videoToken;
        String coverToken;
    }
}
