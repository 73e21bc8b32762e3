/*
 * Lets the user pick an image from the gallery or the camera, optionally crops it with UCrop, and
 * hands the resulting local path to a SelectedImageListener; it can also upload one local file
 * through ImageUploader. Setters store the options, showDialog offers the choices, and a click
 * copies those options into a headless EmptyFragment attached to the host Activity. That fragment
 * asks for permissions, starts the picker or camera, receives every result in onActivityResult and
 * routes it to the camera, gallery or crop handlers. The static photoUri and cutPath are shared by
 * all instances and fragments. Each method first lets PatchProxy take the call when
 * changeQuickRedirect supports it.
 */
package com.brabenor.youjiang.util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.kevin.crop.UCrop;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.b_util.ImageUploader;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.common.activity.WPTCutImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the camera output URI set in the permission callback is still there when
     * handlerCamera runs; any later camera pick replaces it.
     */
    private static Uri photoUri;
    /**
     * Path of the last crop output; each new crop deletes the file named here before choosing a
     * new name.
     */
    private static String cutPath;
    private boolean showCamera = true;
    private boolean cropImage = true;
    /**
     * Crop aspect ratio and maximum size in dp; the default of 640 by 640 gives a square crop.
     */
    private int width = 640;
    private int height = 640;
    /**
     * Passed to each EmptyFragment in onItemClick; the fragment overwrites its own copy when it
     * opens the camera.
     */
    private String imagePhotoPath;
    private SelectedImageListener selectedImageListener;
    private Context mContext;
    private Bundle bundle;

    public ImagePickerUtils(Context context) {
        mContext = context;
    }

    public void setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void showCamera(boolean show) {
        showCamera = show;
    }

    public void showCropImage(boolean crop) {
        cropImage = crop;
    }

    public void setSelectedImageListener(SelectedImageListener listener) {
        selectedImageListener = listener;
    }

    public void setCropBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The options are read when an item is clicked, not here, so setters called after showDialog
     * but before the click still apply.
     */
    public void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String[] items = null;
        if (showCamera) {
            // Item 0 is the gallery and item 1 the camera; without the camera only item 0 exists,
            // so pos 1 can only come from the camera entry.
            items = new String[]{"从相册选取", "拍一张"};
        } else {
            items = new String[]{"从相册选取"};
        }
        CommonItemDialog dialog = new CommonItemDialog(mContext, items);
        dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int pos) {
                int type = 0;
                if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 8533, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (pos == 1) {
                    type = 1;
                }
                // Unwraps ContextWrapper layers until an Activity appears. mContext must be an
                // Activity or wrap one, otherwise the cast throws, and the field keeps the
                // unwrapped Activity afterwards.
                while (!(mContext instanceof Activity)) {
                    mContext = ((ContextWrapper) mContext).getBaseContext();
                }
                Activity activity = (Activity) mContext;
                FragmentManager fragmentManager = activity.getFragmentManager();
                // A fragment with no view is added so that startActivityForResult results come
                // back to its onActivityResult. Because commit is asynchronous, the pick starts
                // later, in onActivityCreated.
                EmptyFragment emptyFragment = new EmptyFragment();
                emptyFragment.init(type, imagePhotoPath, cropImage, selectedImageListener);
                emptyFragment.setCropParams(width, height, bundle);
                fragmentManager.beginTransaction().add(emptyFragment, "tag").commit();
            }
        });
        dialog.show();
    }

    /**
     * listener is called only on a successful upload; start, failure and empty results are handled
     * here with the loading dialog and a toast.
     */
    public void startUploadImage(String localFile, final UploadImageListener listener) {
        if (PatchProxy.proxy(new Object[]{localFile, listener}, this, changeQuickRedirect, false, 8532, new Class[]{String.class, UploadImageListener.class}, Void.TYPE).isSupported) {
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(localFile);
        new ImageUploader(paths, new ImageUploader.OnImageUploadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8534, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.show(mContext, "正在上传图片");
            }

            @Override
            public void onFailed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8535, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
                ToastUtil.show("图片上传失败");
            }

            @Override
            public void onSuccess(ArrayList<String> localList, ArrayList<String> cosList) {
                if (PatchProxy.proxy(new Object[]{localList, cosList}, this, changeQuickRedirect, false, 8536, new Class[]{ArrayList.class, ArrayList.class}, Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
                // A null or empty localList ends without calling listener; otherwise only the
                // first pair is passed, which matches the single path added above.
                if (localList == null || localList.isEmpty()) {
                    return;
                }
                listener.onUploadCos(localList.get(0), cosList.get(0));
            }
        }).upload();
    }

    public interface SelectedImageListener {
        void onSelectedLocal(String path);
    }

    public interface UploadImageListener {
        void onUploadCos(String localPath, String cosPath);
    }

    /**
     * type 0 means gallery and 1 means camera. The same value is used as the request code, so
     * onActivityResult can tell the two apart.
     */
    public static class EmptyFragment extends Fragment {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int type;
        private SelectedImageListener selectedImageListener;
        private boolean cropImage;
        private int width = 640;
        private int height = 640;
        private String imagePhotoPath;
        private Bundle bundle;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8537, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onActivityCreated(savedInstanceState);
            // A fragment restored by the system has lost its listener and settings, so it is
            // removed instead of starting a new pick.
            if (savedInstanceState != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            checkPermission(type);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // An empty saved state is restored as null, so one entry marks a restored fragment.
            outState.putBoolean("restored", true);
        }

        public void init(int type, String imagePhotoPath, boolean cropImage, SelectedImageListener listener) {
            this.type = type;
            this.imagePhotoPath = imagePhotoPath;
            this.cropImage = cropImage;
            this.selectedImageListener = listener;
        }

        public void setCropParams(int width, int height, Bundle bundle) {
            this.width = width;
            this.height = height;
            this.bundle = bundle;
        }

        private void checkPermission(final int code) {
            if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 8538, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            String[] list = null;
            String warnStr = "";
            // Code 0 needs storage read and write permissions and code 1 needs the camera; the
            // warning shown on denial is chosen together with them.
            if (code == 0) {
                list = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                warnStr = "请允许相册权限";
            } else if (code == 1) {
                list = new String[]{Manifest.permission.CAMERA};
                warnStr = "请允许拍照权限";
            }
            final String finalWarnStr = warnStr;
            PermissionMaster.withActivity(getActivity())
                    .withPermissions(list)
                    .withListener(new MultiplePermissionsListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 8548, new Class[]{MultiplePermissionsReport.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (report.areAllPermissionsGranted()) {
                                switch (code) {
                                    case 0:
                                        Intent i = new Intent(Intent.ACTION_PICK, null);
                                        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                        // Request code 0 routes the picked image to
                                        // handlerChooseGallery.
                                        startActivityForResult(i, code);
                                        break;
                                    case 1:
                                        // The URI returned by openCamera goes into the static
                                        // photoUri so that a crop after capture knows which file
                                        // to read.
                                        photoUri = openCamera(BaseData.WANWANPATH, "imagephoto.jpg", code);
                                        break;
                                }
                            } else {
                                ToastUtil.show(finalWarnStr);
                            }
                        }
                    })
                    .check();
        }

        private Uri openCamera(String path, String fileName, int requestCode) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, fileName, new Integer(requestCode)}, this, changeQuickRedirect, false, 8539, new Class[]{String.class, String.class, Integer.TYPE}, Uri.class);
            if (proxy.isSupported) {
                return (Uri) proxy.result;
            }
            Intent openCameraIntent = null;
            // This local shadows the static field; the caller stores the returned value into it.
            Uri photoUri = null;
            File dir = new File(path);
            // The directory is created first because the camera app writes straight to the file
            // given in EXTRA_OUTPUT.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(path, fileName);
            // Recorded so that handlerCamera can deliver the path when no crop is wanted.
            imagePhotoPath = file.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= 24) {
                openCameraIntent = new Intent();
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
                openCameraIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = FileProvider.getUriForFile(getContext(), "com.brabenor.youjiang.fileprovider", file);
            } else {
                openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = Uri.fromFile(file);
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, requestCode);
            return photoUri;
        }

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8540, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
            // Cancelled or failed results are dropped without calling the listener.
            if (resultCode != Activity.RESULT_OK) return;
            // The camera is handled before the null check because a capture with EXTRA_OUTPUT may
            // return no Intent, while the photo is already in the file.
            if (requestCode == 1) {
                handlerCamera();
            }
            // Gallery and crop results carry their data in the Intent, so without one there is
            // nothing to handle.
            if (data == null) return;
            if (requestCode == 0) {
                handlerChooseGallery(data);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 96) {
                handleCropError(data);
            }
        }

        private void handlerCamera() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8541, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (cropImage) {
                startCropActivity(photoUri);
            } else {
                if (!TextUtils.isEmpty(imagePhotoPath)) {
                    selectedImageListener.onSelectedLocal(imagePhotoPath);
                    // Cleared so that the same capture is not delivered twice.
                    imagePhotoPath = "";
                }
            }
        }

        private void handlerChooseGallery(Intent data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8542, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            Uri originalUri = data.getData();
            if (cropImage) {
                startCropActivity(originalUri);
            } else {
                // Without cropping, the content URI must be turned into a file path; if that
                // yields nothing, the listener is not called.
                String path = getFilePath(getActivity(), originalUri);
                if (!TextUtils.isEmpty(path)) {
                    selectedImageListener.onSelectedLocal(path);
                }
            }
        }

        /**
         * Returns the path itself for file URIs or URIs without a scheme, and the DATA column of
         * the first row for content URIs. It returns null for a null URI, any other scheme, a null
         * cursor, an empty result or a missing column.
         */
        private String getFilePath(Context context, Uri imageUri) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, imageUri}, this, changeQuickRedirect, false, 8543, new Class[]{Context.class, Uri.class}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            String filePath = null;
            if (imageUri == null)
                return null;
            String uri_scheme = imageUri.getScheme();
            if (uri_scheme == null)
                filePath = imageUri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(uri_scheme)) {
                filePath = imageUri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(uri_scheme)) {
                Cursor cursor = context.getContentResolver()
                        .query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whether or not a row was read.
                    cursor.close();
                }
            }
            return filePath;
        }

        private void startCropActivity(Uri uri) {
            if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 8544, new Class[]{Uri.class}, Void.TYPE).isSupported) {
                return;
            }
            // The previous crop output survives until here because handleCropResult passes that
            // very file to the listener; it is removed only when the next crop begins.
            deleteTempFile(cutPath);
            // The current time in milliseconds makes each output name unique, so an earlier result
            // is not overwritten.
            cutPath = BaseData.WANWANPATH + System.currentTimeMillis() + "imagecut.jpg";
            Uri destinationUri = Uri.fromFile(new File(cutPath));
            UCrop.Options options = new UCrop.Options();
            // The caller's bundle is merged into UCrop's option bundle, so its keys can add or
            // override crop options.
            if (bundle != null) {
                options.getOptionBundle().putAll(bundle);
            }
            // With the default 640 by 640, the ratio is 1:1 and the output is capped at dp2px(640)
            // pixels per side. Passing this fragment makes the result arrive in its
            // onActivityResult.
            UCrop.of(uri, destinationUri)
                    .withAspectRatio(width, height)
                    .withMaxResultSize(DpUtil.dp2px(width), DpUtil.dp2px(height))
                    .withTargetActivity(WPTCutImageActivity.class)
                    .withOptions(options)
                    .start(getActivity(), this);
        }

        private void handleCropResult(Intent result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8545, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            // Deletes the file named by BaseData.imagePhotoPath, not this fragment's
            // imagePhotoPath, before delivering the cropped path.
            deleteTempFile(BaseData.imagePhotoPath);
            if (result != null) {
                final Uri resultUri = UCrop.getOutput(result);
                if (resultUri != null) {
                    // The output is the file URI built from cutPath, so getPath gives the local
                    // file path.
                    String path = resultUri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        selectedImageListener.onSelectedLocal(path);
                    }
                }
            }
        }

        private void handleCropError(Intent result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8546, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            deleteTempFile(BaseData.imagePhotoPath);
            final Throwable cropError = UCrop.getError(result);
            if (cropError != null) {
                // The error message is only shown to the user; nothing reaches the listener.
                Toast.makeText(getActivity(), cropError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        private void deleteTempFile(String oldPath) {
            if (PatchProxy.proxy(new Object[]{oldPath}, this, changeQuickRedirect, false, 8547, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Null or empty paths, missing files and directories are skipped; the result of delete
            // is not checked.
            if (!TextUtils.isEmpty(oldPath)) {
                File photoFile = new File(oldPath);
                if (photoFile.exists() && photoFile.isFile()) {
                    photoFile.delete();
                }
            }
        }
    }
}
