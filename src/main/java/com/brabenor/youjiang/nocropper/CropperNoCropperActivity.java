package com.brabenor.youjiang.nocropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack;
import com.brabenor.yjlibrary.util.ImageFileUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;

/**
 * Crops one picture of ImageBrowseEditActivity (图编) again by hand: the picture is shown with a
 * square frame (the 1:1 of the edit screen) that the user drags to the part to keep. Saving writes
 * the framed part to the external cache dir and returns its path under FILE_PATH with RESULT_OK
 * for request code 1; back leaves RESULT_CANCELED.
 */
@UnSupportSlidingBack
public class CropperNoCropperActivity extends Activity {
    public static final String KEY_PATH = "PATH";
    public static final String KEY_FILE_PATH = "FILE_PATH";
    public static final int REQUEST_CROP = 1;

    private CropperView cropperView;

    /**
     * @param activity gets the result in onActivityResult under request code 1
     * @param path     local path or URL of the picture
     */
    public static void launch(Activity activity, String path) {
        Intent intent = new Intent(activity, CropperNoCropperActivity.class);
        intent.putExtra(KEY_PATH, path);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropper_nocropper);
        cropperView = findViewById(R.id.cropper_view);
        cropperView.setAspectRatio(1, 1);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        final String path = getIntent().getStringExtra(KEY_PATH);
        // Glide's submit().get() blocks until the bitmap is ready, so it runs off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = Glide.with(CropperNoCropperActivity.this).asBitmap().load(path).submit().get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) return;
                            cropperView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show("图片加载失败");
                            finish();
                        }
                    });
                }
            }
        }, "cropperLoad").start();
    }

    private void save() {
        Bitmap cropped = cropperView.getCroppedBitmap();
        // Not loaded yet: nothing to save.
        if (cropped == null) return;
        String imagePath = getExternalCacheDir() + "/cut_" + System.currentTimeMillis() + ".jpg";
        String saved = ImageFileUtils.saveImage(this, cropped, imagePath, false);
        if (saved == null) {
            ToastUtil.show("保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_FILE_PATH, saved);
        setResult(RESULT_OK, intent);
        finish();
    }
}
