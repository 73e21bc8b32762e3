package com.brabenor.youjiang.util.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;

import java.io.File;

/**
 * File picking for web pages (input type=file): offers the gallery/files of the accepted type and
 * the camera. The camera writes to a file whose Uri (getJsImageUri / getJsVideoUri) is handed to
 * the page when the picker returns no data. The result goes to
 * WPTWebviewActivity.FILE_CHOOSER_RESULT_CODE.
 */
public class WebChooseFileUtil {

    private static final String FILE_PROVIDER = BaseData.CAMERA_PATH;
    private static WebChooseFileUtil instance;

    /**
     * "image" or "video", from the page's accept type.
     */
    private String acceptType = "image";
    private Uri jsImageUri;
    private Uri jsVideoUri;

    public static synchronized WebChooseFileUtil getInstance() {
        if (instance == null) {
            instance = new WebChooseFileUtil();
        }
        return instance;
    }

    /**
     * @param context    the activity showing the page
     * @param acceptType the page's accept type, e.g. "image/*" or "video/*"; anything without
     *                   "video" is treated as images
     */
    public void startChooseFile(Context context, String acceptType) {
        boolean video = acceptType != null && acceptType.contains("video");
        this.acceptType = video ? "video" : "image";

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(video ? "video/*" : "image/*");

        File dir = new File(BaseData.WANWANPATH);
        dir.mkdirs();
        File file = new File(dir, "web_choose_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, FILE_PROVIDER, file) : Uri.fromFile(file);
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (video) {
            jsVideoUri = outputUri;
        } else {
            jsImageUri = outputUri;
        }

        Intent chooser = Intent.createChooser(pick, video ? "选择视频" : "选择图片");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        ((Activity) context).startActivityForResult(chooser, WPTWebviewActivity.FILE_CHOOSER_RESULT_CODE);
    }

    public String getAcceptType() {
        return acceptType;
    }

    public Uri getJsImageUri() {
        return jsImageUri;
    }

    public Uri getJsVideoUri() {
        return jsVideoUri;
    }
}
