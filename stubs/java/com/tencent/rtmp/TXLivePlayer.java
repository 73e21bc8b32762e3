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
 * Stand-in for the Tencent LiteAV live player (the served AAR needs native libraries). Nothing is
 * decoded: startPlay reports, on the main thread through the registered listener, the events of a
 * stream that connects and starts (PLAY_EVT_CONNECT_SUCC, the first I-frame under both of its
 * names, PLAY_EVT_PLAY_BEGIN); stopPlay ends the session and drops events not yet delivered.
 * snapshot hands back a small black Bitmap.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    /** Snapshot size handed back by {@link #snapshot}. */
    private static final int SNAPSHOT_WIDTH = 160;
    private static final int SNAPSHOT_HEIGHT = 90;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private int renderMode;
    private boolean playing;
    private boolean paused;
    /** Bumped by every start and stop, so events of an ended session are not delivered. */
    private int session;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    /** Returns 0, or -1 for an empty url (nothing is reported then). */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        final int current = ++session;
        playing = true;
        paused = false;
        report(current, TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected");
        report(current, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first I-frame");
        report(current, TXLiveConstants.PLAY_EVT_RECV_FIRST_I_FRAME, "first I-frame");
        report(current, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        session++;
        playing = false;
        paused = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public int stopRecord() {
        return 0;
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

    private void report(final int forSession, final int event, final String description) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePlayListener listener = playListener;
                if (forSession != session || listener == null) {
                    return;
                }
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
                param.putLong("EVT_TIME", System.currentTimeMillis());
                listener.onPlayEvent(event, param);
            }
        });
    }
}
