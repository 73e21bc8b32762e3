package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for Huawei HMS ScanKit (not served): a camera view with no camera. When the system
 * property {@code yj.scan.text} is set, every onResume hands the callback one HmsScan whose
 * originalValue is that text (posted, so it arrives after the caller's set-up). A picture chosen
 * through selectPictureFromLocalFile "decodes" to the same text; without the property nothing is
 * ever decoded.
 */
public class RemoteView extends FrameLayout {

    public static final String SCAN_TEXT_PROPERTY = "yj.scan.text";
    private static final int REQUEST_CODE_PHOTO = 0x1113;

    private final Rect boundingBox;
    private final int format;
    private final boolean customView;
    private OnResultCallback callback;
    private boolean resumed;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (resumed) deliverScanText();
        }
    };

    RemoteView(Context context, Rect boundingBox, int format, boolean customView) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
        this.customView = customView;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        removeCallbacks(deliver);
        post(deliver);
    }

    public void onPause() {
        resumed = false;
        removeCallbacks(deliver);
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        removeCallbacks(deliver);
        callback = null;
    }

    /** Opens the system image picker; the host activity forwards the result to onActivityResult. */
    public void selectPictureFromLocalFile() {
        if (!(getContext() instanceof Activity)) return;
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            ((Activity) getContext()).startActivityForResult(pick, REQUEST_CODE_PHOTO);
        } catch (ActivityNotFoundException ignored) {
            // no picker on this device
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            deliverScanText();
        }
    }

    private void deliverScanText() {
        String text = System.getProperty(SCAN_TEXT_PROPERTY);
        if (callback != null && !TextUtils.isEmpty(text)) {
            callback.onResult(new HmsScan[]{new HmsScan(text)});
        }
    }

    public static class Builder {

        private Activity context;
        private Rect boundingBox;
        private int format;
        private boolean customView;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public Builder setIsCustomView(boolean customView) {
            this.customView = customView;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format, customView);
        }
    }
}
