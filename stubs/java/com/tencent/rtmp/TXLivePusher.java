package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the Tencent LiteAV live pusher (the served AAR needs native libraries). No camera is
 * opened and nothing is sent: startPusher reports PUSH_EVT_PUSH_BEGIN on the main thread through the
 * registered listener, and the pushing state follows the calls. snapshot hands back a small black
 * Bitmap.
 */
public class TXLivePusher {

    private static final int SNAPSHOT_WIDTH = 90;
    private static final int SNAPSHOT_HEIGHT = 160;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private TXCloudVideoView previewView;
    private boolean pushing;
    private boolean paused;
    private boolean mirror;
    private boolean usingFrontCamera = true;
    private int renderRotation;
    private int zoom;
    /** Bumped by every start and stop, so a begin event of an ended push is not delivered. */
    private int session;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        if (config != null) {
            usingFrontCamera = config.frontCamera;
        }
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * The quality and both flags are ignored and true always comes back here, while the real
     * pusher applies a resolution and bitrate preset for the chosen quality.
     */
    public boolean setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        return true;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    /** Returns 0, or -1 for an empty url (nothing is reported then). */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // The real pusher reports PUSH_EVT_PUSH_BEGIN only after it has reached the server. Here
        // the event is posted at once for any non-empty url, so it arrives after this method
        // returns, and it is dropped if stopPusher or another startPusher changes session first.
        final int current = ++session;
        pushing = true;
        paused = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePushListener listener = pushListener;
                if (current != session || listener == null) {
                    return;
                }
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, "push begin");
                param.putLong("EVT_TIME", System.currentTimeMillis());
                listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, param);
            }
        });
        return 0;
    }

    public void stopPusher() {
        session++;
        pushing = false;
        paused = false;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
        usingFrontCamera = !usingFrontCamera;
    }

    public boolean setZoom(int value) {
        this.zoom = value;
        return true;
    }

    public void snapshot(final ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(SNAPSHOT_WIDTH, SNAPSHOT_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(bitmap);
            }
        });
    }
}
