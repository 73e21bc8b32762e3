package com.brabenor.youjiang.module.common.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.kevin.crop.UCrop;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.nocropper.CropperView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen that UCrop starts through withTargetActivity (ImagePickerUtils, ImageChooseUtil,
 * WPTEditUserActivity, IdCardCertification, AlbumManager). It reads the source and destination
 * URIs, the aspect ratio and the maximum size from the UCrop extras, shows the picture with a
 * frame of that ratio that the user drags to the part to keep, and on "完成" writes the framed part
 * to the destination. The caller gets RESULT_OK with UCrop.EXTRA_OUTPUT_URI, or UCrop.RESULT_ERROR
 * with UCrop.EXTRA_ERROR; back leaves RESULT_CANCELED.
 */
public class WPTCutImageActivity extends BaseActivityOld {

    /** Longest side the picture is decoded to when no maximum size is given. */
    private static final int DEFAULT_DECODE_LIMIT = 2048;

    private Uri inputUri;
    private Uri outputUri;
    private float ratioX;
    private float ratioY;
    private int maxSizeX;
    private int maxSizeY;

    private Bitmap bitmap;
    private CropperView cropperView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(0, "裁剪", "完成", 0);

        Intent intent = getIntent();
        inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (intent.getBooleanExtra(UCrop.EXTRA_ASPECT_RATIO_SET, false)) {
            ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        }
        if (intent.getBooleanExtra(UCrop.EXTRA_MAX_SIZE_SET, false)) {
            maxSizeX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            maxSizeY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        }

        try {
            bitmap = decodeSource();
        } catch (Exception e) {
            finishWithError(e);
            return;
        }

        cropperView = (CropperView) findViewById(R.id.cropper_view);
        cropperView.setAspectRatio(ratioX, ratioY);
        cropperView.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_image;
    }

    /**
     * "完成": crops the framed part and returns it.
     */
    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        if (bitmap == null || cropperView == null) return;
        try {
            saveCrop();
            setResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Throwable e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }

    /**
     * Decodes the source, sampled down so its longest side stays under twice the maximum size
     * (or DEFAULT_DECODE_LIMIT).
     */
    private Bitmap decodeSource() throws IOException {
        if (inputUri == null || outputUri == null) {
            throw new IOException("Input or output Uri missing");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(inputUri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot decode image " + inputUri);
        }
        int limit = DEFAULT_DECODE_LIMIT;
        if (maxSizeX > 0 && maxSizeY > 0) {
            limit = Math.max(maxSizeX, maxSizeY) * 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize >= limit) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = decode(inputUri, options);
        if (decoded == null) {
            throw new IOException("Cannot decode image " + inputUri);
        }
        return decoded;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = openInput(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Cuts the framed part out, scales it down to the maximum size and
     * writes it to the destination (PNG when its name ends with .png, JPEG otherwise).
     */
    private void saveCrop() throws IOException {
        Bitmap cropped = cropperView.getCroppedBitmap();
        if (cropped == null) {
            throw new IOException("Nothing to crop");
        }
        int width = cropped.getWidth();
        int height = cropped.getHeight();

        if (maxSizeX > 0 && maxSizeY > 0) {
            float resize = Math.min(1f, Math.min(maxSizeX / (float) width, maxSizeY / (float) height));
            if (resize < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * resize)),
                        Math.max(1, Math.round(height * resize)), true);
            }
        }

        String path = outputUri.getPath();
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        OutputStream out = openOutput(outputUri);
        try {
            cropped.compress(format, 90, out);
        } finally {
            out.close();
        }
    }

    private static boolean isFile(Uri uri) {
        return uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    private InputStream openInput(Uri uri) throws FileNotFoundException {
        if (isFile(uri)) return new FileInputStream(uri.getPath());
        return getContentResolver().openInputStream(uri);
    }

    private OutputStream openOutput(Uri uri) throws FileNotFoundException {
        if (isFile(uri)) {
            File file = new File(uri.getPath());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }
}
