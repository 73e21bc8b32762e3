/*
 * Collects the crop request as a bundle of extras and either launches the chosen crop activity or,
 * when there is none, crops the image itself without user input. Unlike UCrop, which lets the user
 * frame the crop in its activity, the inline path centre-crops to the aspect ratio and reports
 * back by calling onActivityResult directly.
 */
package com.kevin.crop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Stand-in for the kevin UCrop fork (not served). start() opens the target activity for
 * {@link #REQUEST_CROP} with the source and destination URIs, the aspect ratio, the maximum size
 * and the options bundle as extras; that activity answers RESULT_OK with {@link #EXTRA_OUTPUT_URI}
 * or {@link #RESULT_ERROR} with {@link #EXTRA_ERROR}. When no target activity is set, or it is not
 * declared in the manifest, the crop is done here at once (centre crop to the ratio, scaled down to
 * the maximum size) and the same result is handed to the caller's onActivityResult on the main
 * thread.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.kevin.crop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    public static final String EXTRA_ASPECT_RATIO_SET = EXTRA_PREFIX + ".AspectRatioSet";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_SET = EXTRA_PREFIX + ".MaxSizeSet";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private final Intent cropIntent = new Intent();
    private final Bundle cropOptionsBundle = new Bundle();
    private Class<?> targetActivity;

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putBoolean(EXTRA_ASPECT_RATIO_SET, true);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putBoolean(EXTRA_MAX_SIZE_SET, true);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptionsBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public UCrop withTargetActivity(Class<?> activity) {
        targetActivity = activity;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = getIntent(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else {
            // The inline crop runs synchronously on the caller's thread, decoding and writing the
            // whole image before the result is posted.
            deliver(activity, null, null, cropNow(activity));
        }
    }

    public void start(Context context, android.app.Fragment fragment) {
        Intent intent = getIntent(context);
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_CROP);
        } else {
            deliver(null, fragment, null, cropNow(context));
        }
    }

    public void start(Context context, androidx.fragment.app.Fragment fragment) {
        Intent intent = getIntent(context);
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_CROP);
        } else {
            deliver(null, null, fragment, cropNow(context));
        }
    }

    /** The intent for the target activity, or null when there is none to start. */
    private Intent getIntent(Context context) {
        if (targetActivity == null) return null;
        cropIntent.setClass(context, targetActivity);
        cropIntent.putExtras(cropOptionsBundle);
        if (context.getPackageManager().resolveActivity(cropIntent, 0) == null) return null;
        return cropIntent;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** Crops the source into the destination and returns the result intent (output URI or error). */
    private Intent cropNow(Context context) {
        Uri source = cropOptionsBundle.getParcelable(EXTRA_INPUT_URI);
        Uri destination = cropOptionsBundle.getParcelable(EXTRA_OUTPUT_URI);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(context, source, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Cannot decode image " + source);
            }
            int limit = 2048;
            if (cropOptionsBundle.getBoolean(EXTRA_MAX_SIZE_SET)) {
                limit = Math.max(cropOptionsBundle.getInt(EXTRA_MAX_SIZE_X), cropOptionsBundle.getInt(EXTRA_MAX_SIZE_Y)) * 2;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decodeOptions.inSampleSize * 2) >= limit) {
                decodeOptions.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(context, source, decodeOptions);
            if (bitmap == null) throw new IOException("Cannot decode image " + source);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioX = cropOptionsBundle.getFloat(EXTRA_ASPECT_RATIO_X);
            float ratioY = cropOptionsBundle.getFloat(EXTRA_ASPECT_RATIO_Y);
            int cropWidth = width;
            int cropHeight = height;
            if (ratioX > 0 && ratioY > 0) {
                float ratio = ratioX / ratioY;
                if (width > height * ratio) {
                    cropWidth = Math.max(1, Math.round(height * ratio));
                } else {
                    cropHeight = Math.max(1, Math.round(width / ratio));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);

            if (cropOptionsBundle.getBoolean(EXTRA_MAX_SIZE_SET)) {
                int maxX = cropOptionsBundle.getInt(EXTRA_MAX_SIZE_X);
                int maxY = cropOptionsBundle.getInt(EXTRA_MAX_SIZE_Y);
                float scale = Math.min(1f, Math.min(maxX / (float) cropWidth, maxY / (float) cropHeight));
                if (maxX > 0 && maxY > 0 && scale < 1f) {
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                            Math.max(1, Math.round(cropHeight * scale)), true);
                }
            }

            String path = destination.getPath();
            Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            OutputStream out = openOutput(context, destination);
            try {
                cropped.compress(format, 90, out);
            } finally {
                out.close();
            }
            return new Intent().putExtra(EXTRA_OUTPUT_URI, destination);
        } catch (Exception e) {
            return new Intent().putExtra(EXTRA_ERROR, e);
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = openInput(context, uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static boolean isFile(Uri uri) {
        return uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    private static InputStream openInput(Context context, Uri uri) throws FileNotFoundException {
        if (isFile(uri)) return new FileInputStream(uri.getPath());
        return context.getContentResolver().openInputStream(uri);
    }

    private static OutputStream openOutput(Context context, Uri uri) throws FileNotFoundException {
        if (isFile(uri)) {
            File file = new File(uri.getPath());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
        return context.getContentResolver().openOutputStream(uri);
    }

    private void deliver(final Activity activity, final android.app.Fragment fragment,
                         final androidx.fragment.app.Fragment fragmentX, final Intent result) {
        final int resultCode = result.hasExtra(EXTRA_ERROR) ? RESULT_ERROR : Activity.RESULT_OK;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragmentX != null) {
                    fragmentX.onActivityResult(REQUEST_CROP, resultCode, result);
                } else if (fragment != null) {
                    fragment.onActivityResult(REQUEST_CROP, resultCode, result);
                } else {
                    try {
                        // onActivityResult is protected on Activity, so it is invoked
                        // reflectively, whereas with UCrop the framework delivers the result. If
                        // the call fails, this throws on the main thread.
                        Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        method.setAccessible(true);
                        method.invoke(activity, REQUEST_CROP, resultCode, result);
                    } catch (Exception e) {
                        throw new IllegalStateException("Cannot deliver the crop result", e);
                    }
                }
            }
        });
    }

    /** Extra crop settings; the app fills the bundle directly. */
    public static class Options {

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }
    }
}
