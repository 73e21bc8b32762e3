/*
 * Lets the user pick images from the gallery or take a photo, then optionally crops them and
 * compresses them, and hands the compressed file paths to a caller callback. choosePic adds a
 * headless EmptyFragment to the host FragmentActivity, copies the crop settings into it and shows
 * an item dialog. The dialog leads to fromGallery or fromCamrea, which check permissions and start
 * the picker or camera from that fragment. Results return to EmptyFragment.onActivityResult, which
 * routes them through startCropActivity and then compress before calling the callback. cropImage
 * and disableChoose must be called before choosePic for their settings to take effect.
 */
package com.brabenor.youjiang.b_util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kevin.crop.UCrop;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.module.common.activity.WPTCutImageActivity;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageChooseUtil {


    /**
     * Both request codes are started from the fragment, so their results arrive in
     * EmptyFragment.onActivityResult and are switched on there.
     */
    private static final int REQUEST_IMAGE_CODE = 10000; //请求码 相册选择
    private static final int REQUEST_CAPTURE_CODE = 10001; //请求码 拍照
    private final Context mContext;
    private boolean disableChoose;
    /**
     * Stays -1 until the user first picks an option, and reOpenLastSelect does nothing while it is
     * -1.
     */
    private int lastChoose = -1; //0 相册 1 拍照
    private int maxNum;
    private FragmentManager fm;
    private EmptyFragment fragment;
    private boolean ifCropImage;  //是否裁剪
    private int cropWidthRatio; //裁剪宽比例
    private int cropHeightRatio; //裁剪高比例
    private Bundle cropBundle;
    /**
     * Time of the last accepted choosePic call, used to drop repeated taps.
     */
    private long lastClickTime;

    public ImageChooseUtil(Context mContext) {
        this.mContext = mContext;
    }

    //只允许拍照，不从相册选取
    public void disableChoose() {
        this.disableChoose = true;
    }

    //支持裁剪
    public void cropImage(int widthRatio, int heightRatio, Bundle bundle) {
        ifCropImage = true;
        this.cropWidthRatio = widthRatio;
        this.cropHeightRatio = heightRatio;
        this.cropBundle = bundle;
    }

    public void choosePic(int maxNum, ChooseImageCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls less than 1000 ms apart are ignored; for example, a tap at 5000 ms after one at
        // 4400 ms returns without showing the dialog.
        if (currentTimeMillis - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentTimeMillis;
        // The fragment is created and added only once per instance and is reused on later calls,
        // so its stored crop settings and capture Uri carry over between calls.
        if (fragment == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            fm = activity.getSupportFragmentManager();
            fragment = new EmptyFragment();
            fm.beginTransaction().add(fragment, "tag").commit();
        }
        this.maxNum = maxNum;
        // Crop settings are pushed on each call so the fragment matches this object's latest
        // cropImage values.
        if (ifCropImage) {
            fragment.setCropImage(cropWidthRatio, cropHeightRatio, cropBundle);
        }
        // Replaces any earlier callback, so only the most recent choosePic caller receives the
        // paths.
        fragment.setCallback(new ChooseImageCallback() {
            @Override
            public void chooseImage(ArrayList<String> listCompressedPath) {
                callback.chooseImage(listCompressedPath);
            }
        });

        String[] options;
        if (disableChoose) {
            options = new String[]{"拍一张"};
        } else {
            options = new String[]{"从相册选取", "拍一张"};
        }
        CommonItemDialog dialog = new CommonItemDialog(mContext, options);
        dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int itemId) {

                // With disableChoose the dialog holds one option, so any itemId goes to the
                // camera. Otherwise item 0 is the gallery and any other id is the camera.
                if (disableChoose || itemId != 0) {
                    lastChoose = 1;
                    fromCamrea();
                } else {
                    lastChoose = 0;
                    fromGallery();
                }
            }
        });
        dialog.show();
    }

    private void fromCamrea() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //重置 VmPolicy，使 file:// Uri 可以传给系统相机
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        FragmentActivity activity = getActivity();
        if (activity == null) return;
        PermissionMaster.withActivity(activity).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (intent.resolveActivity(mContext.getPackageManager()) != null) {

                                // A timestamp prefix gives each capture its own file in the image
                                // cache folder, and mkdirs creates that folder if it is missing.
                                File file = new File(Constant.DEFAULT_IMAGE_CACHE_FOLDER + File.separator + System.currentTimeMillis()  + "imageCapture.jpg");
                                file.getParentFile().mkdirs();
                                Uri uriFile = Uri.fromFile(file);
                                // The fragment keeps this Uri because its capture branch reads the
                                // photo from the stored Uri and does not use the result Intent.
                                fragment.setCaptureImage(uriFile);
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFile);
                                // Starting from the fragment rather than the activity routes the
                                // result to EmptyFragment.onActivityResult.
                                fragment.startActivityForResult(intent, ImageChooseUtil.REQUEST_CAPTURE_CODE);
                            }
                        } else {
                            ToastUtil.show("请允许拍照相关权限");
                        }
                    }

                })
                .check();

    }

    private void fromGallery() {

        FragmentActivity activity = getActivity();
        if (activity == null) return;
        PermissionMaster.withActivity(activity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // maxNum limits how many photos can be picked, and the picker reports
                            // its result to the fragment under REQUEST_IMAGE_CODE.
                            PhotoPicker.builder()
                                    .setPhotoCount(maxNum) //可选择图片的数量
                                    .setShowCamera(true) //是否显示拍照图标
                                    .setShowGif(false) //是否显示Gif图片
                                    .setPreviewEnabled(true) //是否要开启预览
                                    .start(mContext, fragment, REQUEST_IMAGE_CODE);
                        } else {
                            ToastUtil.show("请允许相册相关权限");
                        }
                    }

                })
                .check();

    }

    /**
     * Unwraps ContextWrapper base contexts until a FragmentActivity is found. A context that is
     * not a wrapper fails the cast, and a null base context fails the next call. Either exception
     * is caught, logged and turned into null.
     */
    private FragmentActivity getActivity() {
        Context context = mContext;
        try {
            while (!(context instanceof FragmentActivity))
                context = ((ContextWrapper) context).getBaseContext();

            return (FragmentActivity) context;

        } catch (Exception e) {
            LogUtil.e("需要传入FragmentActivity");
            return null;
        }
    }

    public interface ChooseImageCallback {
        void chooseImage(ArrayList<String> listCompressedPath);
    }

    /**
     * Repeats the last chosen source without showing the dialog, using the fragment and maxNum
     * from the previous choosePic call.
     */
    public void reOpenLastSelect() {
        if (lastChoose == -1) return;
        if (lastChoose == 0) {
            fromGallery();
        } else {
            fromCamrea();
        }
    }

    /**
     * Headless fragment that receives the activity results and holds the state needed across them:
     * the callback, the capture Uri and the crop settings.
     */
    public static class EmptyFragment extends Fragment {
        private ChooseImageCallback callback;
        private Uri catpureFileUri;
        private boolean ifCropImage;  //是否裁剪
        private int cropWidthRatio; //裁剪宽比例
        private int cropHeightRatio; //裁剪高比例
        private Bundle cropBundle;

        void setCropImage(int widthRatio, int heightRatio, Bundle bundle) {
            ifCropImage = true;
            this.cropWidthRatio = widthRatio;
            this.cropHeightRatio = heightRatio;
            this.cropBundle = bundle;
        }

        void setCaptureImage(Uri catpureFileUri) {
            this.catpureFileUri = catpureFileUri;
        }

        void setCallback(ChooseImageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled or failed results, and results that arrive after the fragment was restored
            // without a callback, are dropped and the callback is never called.
            if (resultCode == Activity.RESULT_OK && callback != null) {
                ArrayList<String> listChoosed = new ArrayList<>();
                String path;
                switch (requestCode) {
                    case REQUEST_IMAGE_CODE:
                        if (data == null) return;
                        // When cropping is on, only the first selected path is cropped, and any
                        // other selections are dropped.
                        listChoosed = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                        if (ifCropImage) {
                            Uri uri = Uri.fromFile(new File(listChoosed.get(0)));
                            startCropActivity(uri);
                        } else {
                            compress(listChoosed);
                        }
                        break;
                    case REQUEST_CAPTURE_CODE:
                        // A camera result carries no path, so the Uri stored before launch is
                        // used, either for cropping or as the only path to compress.
                        if (ifCropImage) {
                            startCropActivity(catpureFileUri);
                        } else {
                            path = catpureFileUri.getPath();
                            listChoosed.add(path);
                            compress(listChoosed);
                        }
                        break;
                    // The cropped file's path is compressed only when UCrop reports a non-empty
                    // output path; otherwise nothing is delivered.
                    case UCrop.REQUEST_CROP: //裁剪请求码
                        final Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            path = resultUri.getPath();
                            if (!StringUtil.isEmpty(path)) {
                                listChoosed.add(path);
                                compress(listChoosed);
                            }
                        }
                        break;
                }
            }
        }

        /**
         * Luban compresses each input into the image cache folder and reports each output
         * separately through onSuccess. The callback fires once, when the output count reaches the
         * input count. For example, with 3 inputs, the third onSuccess dismisses the loading
         * dialog and delivers all 3 paths.
         */
        private void compress(ArrayList<String> listChoosed) {
            ArrayList<String> listCompressed = new ArrayList<>();
            File file = new File(Constant.DEFAULT_IMAGE_CACHE_FOLDER);
            file.mkdirs();

            Luban.with(getContext())
                    .load(listChoosed)
                    .setTargetDir(file.getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            MyLoadingDialog.show(getContext());
                        }

                        @Override
                        public void onSuccess(File file1) {
                            listCompressed.add(file1.getAbsolutePath());
                            if (ListUtil.getSize(listCompressed) == ListUtil.getSize(listChoosed)) {
                                MyLoadingDialog.dismiss();
                                callback.chooseImage(listCompressed);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After an error the callback is not called for this selection; only
                            // the dialog is closed and a toast is shown.
                            MyLoadingDialog.dismiss();
                            ToastUtil.show("图片压缩失败");
                            e.printStackTrace();
                        }
                    }).launch();

        }

        private void startCropActivity(Uri uri) {

            // The crop output goes to a new timestamped file in the cache folder, separate from
            // the source image.
            File file = new File(Constant.DEFAULT_IMAGE_CACHE_FOLDER + File.separator + System.currentTimeMillis()  + "imageCrop.jpg");
            file.getParentFile().mkdirs();
            Uri uriFile = Uri.fromFile(file);

            UCrop.Options options = new UCrop.Options();

            // Entries in the caller's bundle are merged into the UCrop options, so they can add to
            // or override its default options.
            if (cropBundle != null) {
                options.getOptionBundle().putAll(cropBundle);
            }

            // Starting with this fragment makes the crop result return here under
            // UCrop.REQUEST_CROP.
            UCrop.of(uri, uriFile)
                    .withAspectRatio(cropWidthRatio, cropHeightRatio)
                    .withTargetActivity(WPTCutImageActivity.class)
                    .withOptions(options)
                    .start(getActivity(), this);
        }
    }

}
