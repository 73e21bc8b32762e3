package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.render.AspectRatio;

/**
 * Stand-in for playerbase's video view (not served; a renderer). Nothing is decoded or drawn: the
 * state follows the calls and the listener gets the events the project acts on, on the main thread.
 * setDataSource reports DATA_SOURCE_SET; start reports VIDEO_RENDER_START (posted, as a real
 * decoder needs a moment), or RESUME when it continues a paused play; pause reports PAUSE; stop
 * reports STOP. Playback never completes on its own.
 */
public class BaseVideoView extends FrameLayout {

    private static final int STATE_END = -2;
    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPlayerEventListener eventListener;
    private DataSource dataSource;
    private AspectRatio aspectRatio;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int state = STATE_IDLE;
    /** Bumped on every state change, so a posted render start of an older start is dropped. */
    private int stateVersion;

    public BaseVideoView(Context context) {
        super(context);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.eventListener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        setState(STATE_INITIALIZED);
        dispatch(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET);
    }

    public void start() {
        if (dataSource == null || state == STATE_END) {
            return;
        }
        if (state == STATE_PAUSED) {
            setState(STATE_STARTED);
            dispatch(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME);
            return;
        }
        if (state == STATE_STARTED) {
            return;
        }
        setState(STATE_STARTED);
        final int version = stateVersion;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (version == stateVersion) {
                    dispatch(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START);
                }
            }
        });
    }

    public void pause() {
        if (state != STATE_STARTED) {
            return;
        }
        setState(STATE_PAUSED);
        dispatch(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE);
    }

    public void stop() {
        if (state != STATE_STARTED && state != STATE_PAUSED) {
            return;
        }
        setState(STATE_STOPPED);
        dispatch(OnPlayerEventListener.PLAYER_EVENT_ON_STOP);
    }

    /** Stops and releases the player; the view cannot play again. */
    public void stopPlayback() {
        stop();
        setState(STATE_END);
        dataSource = null;
    }

    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    public int getState() {
        return state;
    }

    public void setVolume(float left, float right) {
        this.leftVolume = left;
        this.rightVolume = right;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    private void setState(int newState) {
        state = newState;
        stateVersion++;
    }

    private void dispatch(int eventCode) {
        OnPlayerEventListener listener = eventListener;
        if (listener != null) {
            listener.onPlayerEvent(eventCode, new Bundle());
        }
    }
}
