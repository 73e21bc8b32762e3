/*
 * Plays a video from a URL on a TextureView, sending the stream through a local HTTP caching proxy
 * and showing cache progress on a ProgressBar. The public start, pause and stop methods run on the
 * caller's thread; they record the wanted state in mTargetState and post messages to a Handler on
 * one static background thread, which creates, starts, pauses and releases the MediaPlayer and
 * updates mCurState. If the surface is not ready when startVideo is called, only the target is
 * recorded, and onSurfaceTextureAvailable posts the start later. Call setVideoPath and
 * setViewAndBar before startVideo, because the cache and info callbacks use the progress bar and
 * cover image.
 */
package com.dalmeza.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dalmeza.utils.HttpProxyUtil;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 先构造surface的话，获取到surface调用startVideo时再prepare
 */
public class YJVideoTextureView extends TextureView implements  TextureView.SurfaceTextureListener {

    /**
     * Message codes for the two handlers; the values only tell the cases apart.
     */
    private static final int MSG_START = 2;
    private static final int MSG_STOP = 4;
    private static final int MSG_PAUSE = 6;
    private static final int MSG_START_DONE = 8;
    private static final int MSG_SURFACE_CHANGE = 10;
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_AUDIO_RENDERING_START = 10002;

    /**
     * mCurState is what the player is doing, while mTargetState is what the caller last asked for;
     * STATE_DESTROY is only ever set as a target.
     */
    private static final int STATE_IDLE = 0, STATE_PLAYING = 1, STATE_PAUSE = 2, STATE_DESTROY = 3;
    /**
     * A static thread, so the player work of every instance runs in order on this one looper.
     */
    private static final HandlerThread sThread = new HandlerThread("VideoPlayThread");

    /**
     * Global flag read by the prepared and completion listeners; while it is true, a prepared or
     * finished player is not started.
     */
    public static boolean mActivityPaused = false;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private WeakReference<Context> mContextWeakRef;

    private String mVideoPath = null;
    private int mCurState = STATE_IDLE, mTargetState = STATE_IDLE;
    private Handler mVideoHandler, mUIHandler;
    private ImageView ivCoverView;
    private ProgressBar mProgressBar;
    private CacheListener cacheListener = null;
    private HttpProxyCacheServer proxy;
    /**
     * Set on the worker thread by MSG_SURFACE_CHANGE and cleared on the UI thread when the texture
     * is destroyed; startVideo posts only while it is true.
     */
    private boolean isSurfaceAvailable;

    static {
        sThread.start();
    }

    public YJVideoTextureView(Context context) {
        this(context, null);
    }

    public YJVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YJVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setSurfaceTextureListener(this);
        initHandler();
    }

    private OnCompletionListener onCompletionListener = null;

    public void onCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {
        mSurface = new Surface(surface);

        if (mVideoHandler != null) {
            // The queue is FIFO, so the surface message is handled before the start and
            // isSurfaceAvailable is already true when the player opens.
            mVideoHandler.obtainMessage(MSG_SURFACE_CHANGE).sendToTarget();
            if (mTargetState == STATE_PLAYING)
                mVideoHandler.obtainMessage(MSG_START).sendToTarget();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        mSurface = null;
        isSurfaceAvailable = false;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void initHandler() {
        // This callback runs on sThread, and all player creation and control happens here.
        mVideoHandler = new Handler(sThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_START:
                        // Only a paused player is resumed in place; from idle or playing, a new
                        // player is built, so a second start while playing restarts from the
                        // beginning.
                        if (mCurState == STATE_PAUSE && mMediaPlayer != null) {
                            mMediaPlayer.start();
                            mCurState = STATE_PLAYING;
                        } else {
                            openVideoPlayer();
                        }
                        break;
                    case MSG_PAUSE:
                        if (mMediaPlayer != null && mCurState == STATE_PLAYING) {
                            mMediaPlayer.pause();
                            mCurState = STATE_PAUSE;
                            mTargetState = STATE_PAUSE;
                        }
                        break;
                    case MSG_STOP:
                        releasePlayer(true);
                        break;
                    case MSG_SURFACE_CHANGE:
                        if (mMediaPlayer != null)
                            mMediaPlayer.setSurface(mSurface);
                        isSurfaceAvailable = true;
                        break;
                }
                return true;
            }
        });

        // The no-argument Handler binds to the looper of the thread running the constructor, so
        // the cover image is hidden on that thread.
        mUIHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_START_DONE)
                    ivCoverView.setVisibility(GONE);
            }
        };
    }

    private void openVideoPlayer() {
        // Does nothing until the surface, path and context are all set; the pending target lets a
        // later surface callback try again.
        if (mSurface == null || mVideoPath == null || mContextWeakRef == null)
            return;

        // Passing false frees the old player but keeps the queued messages and the target state.
        releasePlayer(false);
        AudioManager am = (AudioManager) mContextWeakRef.get().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Runs once prepareAsync finishes; a pause requested before then leaves the
                    // player prepared but not started, and since mCurState is then not
                    // STATE_PAUSE, a later start builds a new player.
                    if (mTargetState == STATE_PLAYING && mMediaPlayer != null && !mActivityPaused) {
                        mMediaPlayer.start();
                        mCurState = STATE_PLAYING;
                    }
                }
            });

            // 设置 视频播放完 监听器
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // A registered listener replaces the built-in looping; without one, playback
                    // starts again from the end while the target is still playing.
                    if (onCompletionListener != null) onCompletionListener.onCompletion();
                    else if (mTargetState == STATE_PLAYING && mMediaPlayer != null && !mActivityPaused)
                        mMediaPlayer.start();
                }
            });

            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int what, int i1) {
                    // The first rendered video or audio frame hides the cover placeholder.
                    if (mUIHandler != null && (MEDIA_INFO_VIDEO_RENDERING_START == what || MEDIA_INFO_AUDIO_RENDERING_START == what)) {
                        mUIHandler.obtainMessage(MSG_START_DONE).sendToTarget();
                    }
                    return true;
                }
            });

            // mVideoPath holds the proxy URL, so the data passes through the local cache server.
            mMediaPlayer.setDataSource(mContextWeakRef.get(), Uri.parse(mVideoPath), null);
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            // If setup throws, mMediaPlayer stays assigned but unprepared, and mCurState stays
            // idle.
            e.printStackTrace();
        }
    }

    public MediaPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * true comes from MSG_STOP and also clears queued messages and resets the target; false comes
     * from a reopen and only frees the player.
     */
    private void releasePlayer(Boolean fromStop) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mCurState = STATE_IDLE;
            mMediaPlayer = null;
        }
        if (fromStop) {
            if (mVideoHandler != null) {
                mVideoHandler.removeCallbacksAndMessages(null);
                // The handlers are dropped only if the target reads STATE_DESTROY when this runs;
                // after that, the start, pause and stop calls do nothing.
                if (mTargetState == STATE_DESTROY)
                    mVideoHandler = null;
            }
            if (mUIHandler != null) {
                mUIHandler.removeCallbacksAndMessages(null);
                if (mTargetState == STATE_DESTROY)
                    mUIHandler = null;
            }
            // This also overwrites STATE_DESTROY.
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * The context is held weakly; a null or empty url leaves the earlier path and cache listener
     * in place.
     */
    public void setVideoPath(String url, Context context) {
        mContextWeakRef = new WeakReference<>(context);
        if (!TextUtils.isEmpty(url)) {
            // Unregisters the earlier listener so the bar stops following the old url.
            if (proxy != null && cacheListener != null)
                proxy.unregisterCacheListener(cacheListener);
            proxy = HttpProxyUtil.getInstance().getProxy(context);
            mVideoPath = proxy.getProxyUrl(url);
            cacheListener = new CacheListener() {
                @Override
                public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                    // 98, 99 and 100 all count as done; for example 99 hides the bar, while 40
                    // shows it and sets the progress to 40.
                    if (percentsAvailable == 100 || percentsAvailable == 99 || percentsAvailable == 98) {
                        mProgressBar.setVisibility(GONE);
                    } else {
                        // 8 is the value of View.GONE.
                        if (8 == mProgressBar.getVisibility())
                            mProgressBar.setVisibility(VISIBLE);
                        mProgressBar.setProgress(percentsAvailable);
                    }
                }
            };
            proxy.registerCacheListener(cacheListener, url);
        }
    }

    /**
     * @param iv_cover_view 播放加载后的占位封面ImageView
     * @param progressBar   加载动画按钮
     */
    public void setViewAndBar(ImageView iv_cover_view, ProgressBar progressBar) {
        this.ivCoverView = iv_cover_view;
        this.mProgressBar = progressBar;
    }

    public void destroyVideo() {
        // The stop message is posted before the target becomes STATE_DESTROY, so whether the
        // handlers are dropped depends on when that message runs.
        stopVideo();
        mTargetState = STATE_DESTROY;
        if (proxy != null) {
            proxy.unregisterCacheListener(cacheListener);
            cacheListener = null;
        }
    }

    public void startVideo() {
        if (mVideoHandler != null && isSurfaceAvailable) //当surfaceTexture为null时，开始播放状态置为1，等待surface就绪自动开始
            mVideoHandler.obtainMessage(MSG_START).sendToTarget();
        // The target is recorded even when no message is sent, so the surface callback can start
        // playback later.
        mTargetState = STATE_PLAYING;
    }

    public void stopVideo() {
        // Hidden at once on the calling thread, before the stop message runs.
        if (mProgressBar != null)
            mProgressBar.setVisibility(GONE);
        if (mVideoHandler != null)
            mVideoHandler.obtainMessage(MSG_STOP).sendToTarget();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void pauseVideo() {
        if (mVideoHandler != null) {
            // Set before posting, so an onPrepared arriving in between does not start playback.
            mTargetState = STATE_PAUSE;
            mVideoHandler.obtainMessage(MSG_PAUSE).sendToTarget();
        }
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
