package com.brabenor.youjiang.b_util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.brabenor.yjlibrary.util.LogUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one video at a time into a TextureView and reports its state changes.
 * <p>
 * prepare() loads the source and starts playing as soon as it is ready. While playing, the
 * listener gets the progress twice a second (as a fraction of the duration and as the position in
 * ms). Durations and positions are in milliseconds. reset() drops the source so another one can be
 * loaded; release() frees the underlying player, and a later setDataSource builds a new one.
 */
public class IVideoPlayer {

    private static final String TAG = "IVideoPlayer";
    private static final int PROGRESS_INTERVAL = 500;

    public enum State {
        /** no source loaded */
        IDLE,
        /** source loading */
        PREPARING,
        PLAYING,
        /** paused, or played to the end */
        PAUSE,
        /** stopped or failed; needs reset and a new prepare to play again */
        STOP
    }

    private static IVideoPlayer homePageFollowPlayer;

    /**
     * The player shared by the follow feed and its adapter.
     */
    public static IVideoPlayer getHomePageFollowPlayer() {
        if (homePageFollowPlayer == null) {
            homePageFollowPlayer = new IVideoPlayer();
        }
        return homePageFollowPlayer;
    }

    private MediaPlayer mediaPlayer;
    private State state = State.IDLE;
    private String dataSource;
    private boolean startWhenPrepared;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private Surface surface;
    private OnStateChangeListener onStateChangeListener;
    private IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The size information of the current video, handed to size listeners and to
     * getMediaPlayer() callers.
     */
    private final IMediaPlayer mediaPlayerInfo = new IMediaPlayer() {
        @Override
        public int getVideoWidth() {
            return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
        }

        @Override
        public int getVideoHeight() {
            return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
        }

        @Override
        public int getVideoSarNum() {
            return 1;
        }

        @Override
        public int getVideoSarDen() {
            return 1;
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (state != State.PLAYING || mediaPlayer == null) {
                return;
            }
            long position = mediaPlayer.getCurrentPosition();
            long duration = getDuration();
            if (onStateChangeListener != null) {
                onStateChangeListener.onProgressUpdate(duration > 0 ? (float) position / duration : 0f, position);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            attachSurface(surfaceTexture);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // The view is leaving the window (a shared view moving to another item); the picture
            // goes to the new surface once it is attached again.
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    /**
     * The view the picture is drawn into. One view can be moved between containers; the picture
     * follows it.
     */
    public void setTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(surfaceTextureListener);
        if (textureView.isAvailable()) {
            attachSurface(textureView.getSurfaceTexture());
        }
    }

    private void attachSurface(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.onVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    public void setDataSource(String path) {
        setDataSource(null, path);
    }

    /**
     * Loads a new source (a URL or a local path), replacing the current one. Call prepare() to
     * play it.
     */
    public void setDataSource(Context context, String path) {
        stopProgress();
        if (mediaPlayer == null) {
            createMediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        state = State.IDLE;
        dataSource = path;
        try {
            if (context != null) {
                mediaPlayer.setDataSource(context, Uri.parse(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "setDataSource failed: " + path + " " + e);
            dataSource = null;
        }
    }

    private void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(leftVolume, rightVolume);
                if (startWhenPrepared) {
                    mp.start();
                    state = State.PLAYING;
                    startProgress();
                } else {
                    state = State.PAUSE;
                    if (onStateChangeListener != null) {
                        onStateChangeListener.onPause();
                    }
                }
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && onStateChangeListener != null) {
                    onStateChangeListener.onRenderingStart();
                }
                return false;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (onStateChangeListener != null) {
                    onStateChangeListener.onCacheUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(mediaPlayerInfo, width, height, 1, 1);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // A finished video can be started again from the beginning, like a paused one.
                stopProgress();
                state = State.PAUSE;
                if (onStateChangeListener != null) {
                    onStateChangeListener.onComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.e(TAG, "play error " + what + "/" + extra + ": " + dataSource);
                stopProgress();
                state = State.STOP;
                if (onStateChangeListener != null) {
                    onStateChangeListener.onStop();
                }
                return true;
            }
        });
    }

    /**
     * Loads the source set by setDataSource and starts playing when it is ready.
     */
    public void prepare() {
        if (mediaPlayer == null || dataSource == null) {
            return;
        }
        startWhenPrepared = true;
        state = State.PREPARING;
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e(TAG, "prepare failed: " + dataSource + " " + e);
            state = State.STOP;
        }
    }

    /**
     * Resumes a paused or finished video. A video still loading starts once it is ready; in any
     * other state this does nothing.
     */
    public void start() {
        if (state == State.PAUSE) {
            mediaPlayer.start();
            state = State.PLAYING;
            startProgress();
        } else if (state == State.PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        if (state == State.PLAYING) {
            mediaPlayer.pause();
            stopProgress();
            state = State.PAUSE;
            if (onStateChangeListener != null) {
                onStateChangeListener.onPause();
            }
        } else if (state == State.PREPARING) {
            startWhenPrepared = false;
        }
    }

    public void stop() {
        if (state == State.PLAYING || state == State.PAUSE || state == State.PREPARING) {
            stopProgress();
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtil.e(TAG, "stop: " + e);
            }
            state = State.STOP;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStop();
            }
        }
    }

    /**
     * Drops the current source. The listener's onReset is told when a source was loaded.
     */
    public void reset() {
        stopProgress();
        boolean hadSource = dataSource != null;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        state = State.IDLE;
        dataSource = null;
        startWhenPrepared = false;
        if (hadSource && onStateChangeListener != null) {
            onStateChangeListener.onReset();
        }
    }

    public void release() {
        stopProgress();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = State.IDLE;
        dataSource = null;
        startWhenPrepared = false;
    }

    public void seekTo(long position) {
        if (state == State.PLAYING || state == State.PAUSE) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public State getState() {
        return state;
    }

    /**
     * The duration in ms; 0 until the video is ready.
     */
    public long getDuration() {
        if (state == State.PLAYING || state == State.PAUSE) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Whether this URL is the one loading or playing now.
     */
    public boolean isPlayingUrl(String url) {
        return url != null && url.equals(dataSource)
                && (state == State.PLAYING || state == State.PREPARING);
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayerInfo;
    }

    private void startProgress() {
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void stopProgress() {
        handler.removeCallbacks(progressRunnable);
    }

    public interface OnStateChangeListener {
        void onReset();

        void onPause();

        void onStop();

        void onRenderingStart();

        void onComplete();

        /**
         * @param percent         position as a fraction of the duration, 0 to 1
         * @param currentPosition position in ms
         */
        void onProgressUpdate(float percent, long currentPosition);

        /**
         * @param percent how much of the video is buffered, 0 to 100
         */
        void onCacheUpdate(int percent);
    }
}
