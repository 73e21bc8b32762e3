/*
 * Draws camera frames from an external OES texture onto the view's GL surface and, while
 * recording, draws each frame a second time into a video encoder's input surface; microphone sound
 * is encoded on its own thread, and both streams go into one mp4 muxer. The GL thread calls
 * onSurfaceCreated, onSurfaceChanged and onDrawFrame, and setCameraId and setPreviewSize must have
 * supplied the sensor rotation and preview size for draw to crop and rotate correctly. startRecord
 * builds the encoder EGL context from whatever context is current, so it needs the view's context
 * current on the calling thread. The muxer starts only once both the video and the audio track
 * have been added, and mMuxerLock guards the muxer and track state across the GL and audio
 * threads.
 */
package com.dalmeza.recoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of YJCameraView, run on its GL thread. It draws the camera frames (an external OES
 * texture fed by a SurfaceTexture) upright and centre-cropped to the view, with an optional
 * smoothing ("beauty") level, and records: the same frames go to an H.264 encoder through a
 * shared EGL context and the microphone to an AAC encoder, both muxed into an mp4 at the save
 * path. The status listener hears STATUS_START_DONE once recording runs, STATUS_STOP_DONE once the
 * file is closed, and the init-failure codes when recording cannot start.
 */
public class YJCameraRenderer {

    private static final String TAG = "YJCameraRenderer";

    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n" +
            "}\n";

    /**
     * With a level above 0 each pixel is mixed with the average of four neighbours two texels away
     * and slightly brightened.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform vec2 uTexelSize;\n" +
            "uniform float uLevel;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(sTexture, vTexCoord);\n" +
            "    if (uLevel > 0.0) {\n" +
            "        vec2 dx = vec2(uTexelSize.x * 2.0, 0.0);\n" +
            "        vec2 dy = vec2(0.0, uTexelSize.y * 2.0);\n" +
            "        vec4 blur = (texture2D(sTexture, vTexCoord + dx) + texture2D(sTexture, vTexCoord - dx)\n" +
            "                + texture2D(sTexture, vTexCoord + dy) + texture2D(sTexture, vTexCoord - dy)) * 0.25;\n" +
            "        color = mix(color, blur, uLevel * 0.6);\n" +
            "        color.rgb = min(color.rgb + uLevel * 0.06, vec3(1.0));\n" +
            "    }\n" +
            "    gl_FragColor = color;\n" +
            "}\n";

    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private static final int MAX_BEAUTY_LEVEL = 5;
    /**
     * Config attribute asking for a config whose surfaces a video encoder can take; used only in
     * createEncoderEgl.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;
    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int FRAME_RATE = 30;
    private static final int SAMPLE_RATE = 44100;
    /**
     * 10 ms wait for audio input buffers and for final drains; with the limit of 100 idle tries a
     * drain at end of stream gives up after about one second without output.
     */
    private static final long TIMEOUT_US = 10000;

    private final Context mContext;
    private final Resources mResources;
    private RecoderStatusInterface mListener;

    private int mTextureId;
    private SurfaceTexture mSurfaceTexture;
    private final float[] mTexMatrix = new float[16];
    private int mProgram;
    private int aPosition;
    private int aTexCoord;
    private int uTexMatrix;
    private int uTexelSize;
    private int uLevel;
    private final FloatBuffer mQuadBuffer = floatBuffer(QUAD);
    /**
     * Holds four corners of (s, t, 0, 1); refilled by every draw call, for the screen and the
     * encoder pass alike.
     */
    private final FloatBuffer mTexCoordBuffer = floatBuffer(new float[16]);

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Used until setCameraId reads the real sensor rotation.
     */
    private int mSensorOrientation = 90;
    private boolean mFrontCamera;
    private int mOrientation;
    private volatile int mBeautyLevel;
    private volatile String mSavePath;

    // recording state, touched on the GL thread (the audio thread only reads the pause fields)
    private boolean mRecording;
    private volatile boolean mPaused;
    private volatile boolean mCutPausedTime;
    /**
     * Grows only for pauses whose span is cut; subtracted from both video and audio timestamps.
     */
    private volatile long mPauseStartNs;
    private volatile long mPausedTotalNs;
    /**
     * Common time base of video and audio timestamps, set in startRecord.
     */
    private long mStartNs;
    private MediaCodec mVideoEncoder;
    private Surface mEncoderInputSurface;
    private final MediaCodec.BufferInfo mVideoInfo = new MediaCodec.BufferInfo();
    private int mVideoWidth;
    private int mVideoHeight;
    private MediaMuxer mMuxer;
    private final Object mMuxerLock = new Object();
    /**
     * -1 means the track is not added yet; drainVideo and startMuxerIfReady test for it.
     */
    private int mVideoTrack = -1;
    private int mAudioTrack = -1;
    private boolean mMuxerStarted;
    private AudioThread mAudioThread;

    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mScreenContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mScreenDrawSurface = EGL14.EGL_NO_SURFACE;
    private EGLSurface mScreenReadSurface = EGL14.EGL_NO_SURFACE;
    private EGLContext mEncoderContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mEncoderSurface = EGL14.EGL_NO_SURFACE;

    public YJCameraRenderer(Context context, Resources resources) {
        mContext = context;
        mResources = resources;
    }

    public void setEncoderStatusListener(RecoderStatusInterface listener) {
        mListener = listener;
    }

    private void report(int status) {
        if (mListener != null) {
            mListener.onStatusResult(status);
        }
    }

    /**
     * Device rotation (0, 90, 180, 270) when recording starts; written into the file as the
     * playback rotation.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    /**
     * Takes the sensor rotation of the camera and mirrors the picture of a front camera.
     */
    public void setCameraId(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        mSensorOrientation = info.orientation;
        mFrontCamera = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public SurfaceTexture getTexture() {
        return mSurfaceTexture;
    }

    /**
     * Camera preview size as the camera reports it (landscape).
     */
    public void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    public void setSavePath(String path) {
        mSavePath = path;
    }

    /**
     * 0 is off, 5 the strongest.
     */
    public void changeBeautyLevel(int level) {
        // Values outside 0..5 are clamped, e.g. 7 becomes 5 and -2 becomes 0; draw passes level/5
        // to the shader.
        mBeautyLevel = Math.max(0, Math.min(MAX_BEAUTY_LEVEL, level));
    }

    /**
     * The renderer draws no touch-driven effect; taps on the view are handled by YJCameraView
     * (focus and zoom).
     */
    public void onTouch(MotionEvent event) {
    }

    public void onSurfaceCreated(GL10 gl, javax.microedition.khronos.egl.EGLConfig config) {
        // A recreated GL surface needs a new texture, so the SurfaceTexture bound to the old one
        // is dropped.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // getTexture returns this new object after each surface creation; the camera must be given
        // the current one to keep delivering frames.
        mSurfaceTexture = new SurfaceTexture(mTextureId);

        mProgram = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        aPosition = GLES20.glGetAttribLocation(mProgram, "aPosition");
        aTexCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        uTexMatrix = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        uTexelSize = GLES20.glGetUniformLocation(mProgram, "uTexelSize");
        uLevel = GLES20.glGetUniformLocation(mProgram, "uLevel");
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public void onDrawFrame(GL10 gl) {
        if (mSurfaceTexture == null) {
            return;
        }
        // Latches the newest camera frame into mTextureId; the transform matrix is then applied to
        // the texture coordinates in the vertex shader.
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mTexMatrix);

        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        draw(mSurfaceWidth, mSurfaceHeight);

        if (mRecording && !mPaused) {
            // Elapsed time less cut pauses, e.g. a frame 10 s after start with 2 s cut gets 8 s.
            long ptsNs = System.nanoTime() - mStartNs - mPausedTotalNs;
            // The encoder context shares objects with the screen context, so the same program and
            // texture draw into the encoder surface.
            EGL14.eglMakeCurrent(mEglDisplay, mEncoderSurface, mEncoderSurface, mEncoderContext);
            GLES20.glViewport(0, 0, mVideoWidth, mVideoHeight);
            draw(mVideoWidth, mVideoHeight);
            // Sets the timestamp the encoder gives this frame.
            EGLExt.eglPresentationTimeANDROID(mEglDisplay, mEncoderSurface, ptsNs);
            EGL14.eglSwapBuffers(mEglDisplay, mEncoderSurface);
            // Restores the view's own surfaces so its next buffer swap still goes to the screen.
            EGL14.eglMakeCurrent(mEglDisplay, mScreenDrawSurface, mScreenReadSurface, mScreenContext);
            // Non-blocking: the GL thread only takes output that is already ready.
            drainVideo(false);
        }
    }

    /**
     * Draws the current frame upright, centre-cropped to a target of the given size.
     */
    private void draw(int targetWidth, int targetHeight) {
        // At 90 or 270 the upright frame has width and height swapped, e.g. a 1280x720 preview
        // becomes 720x1280.
        boolean rotated = mSensorOrientation % 180 != 0;
        float frameWidth = rotated ? mPreviewHeight : mPreviewWidth;
        float frameHeight = rotated ? mPreviewWidth : mPreviewHeight;
        // Fraction of the upright frame that stays visible on each axis.
        float visibleX = 1f;
        float visibleY = 1f;
        if (frameWidth > 0 && frameHeight > 0 && targetWidth > 0 && targetHeight > 0) {
            float frameRatio = frameWidth / frameHeight;
            float targetRatio = (float) targetWidth / targetHeight;
            // The wider side is cropped. Frame 720x1280 (ratio 0.5625) on a 1080x1080 target
            // (ratio 1): visibleY = 0.5625, so the middle 56.25% of the height shows; on 1080x1920
            // the ratios match and nothing is cropped.
            if (frameRatio > targetRatio) {
                visibleX = targetRatio / frameRatio;
            } else {
                visibleY = frameRatio / targetRatio;
            }
        }
        float[] coords = new float[16];
        for (int i = 0; i < 4; i++) {
            // corner of the target, 0..1 with y up
            float x = (QUAD[i * 2] + 1f) / 2f;
            float y = (QUAD[i * 2 + 1] + 1f) / 2f;
            // Maps a target corner into the centred visible window, e.g. x = 0 with visibleX = 0.5
            // gives u = 0.25.
            float u = 0.5f + (x - 0.5f) * visibleX;
            float v = 0.5f + (y - 0.5f) * visibleY;
            if (mFrontCamera) {
                // Mirrors horizontally so the front camera behaves like a mirror.
                u = 1f - u;
            }
            // The sensor image turned clockwise by the sensor orientation is upright; go back.
            float s;
            float t;
            switch (mSensorOrientation) {
                case 90:
                    // At 90 the upright corner (0, 0) takes texture coordinate (1, 0).
                    s = 1f - v;
                    t = u;
                    break;
                case 180:
                    s = 1f - u;
                    t = 1f - v;
                    break;
                case 270:
                    s = v;
                    t = 1f - u;
                    break;
                default:
                    // 0 and any value that is not 90, 180 or 270 map without rotation.
                    s = u;
                    t = v;
                    break;
            }
            coords[i * 4] = s;
            coords[i * 4 + 1] = t;
            // z = 0 and w = 1 make a full vec4 that the 4x4 uTexMatrix can multiply.
            coords[i * 4 + 2] = 0f;
            coords[i * 4 + 3] = 1f;
        }
        mTexCoordBuffer.clear();
        // Rewinding to 0 lets glVertexAttribPointer read from the first corner.
        mTexCoordBuffer.put(coords).position(0);

        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        GLES20.glUniformMatrix4fv(uTexMatrix, 1, false, mTexMatrix, 0);
        // Texel size for the blur offsets; 0 while the preview size is unknown, so the four
        // samples fall on the centre pixel.
        GLES20.glUniform2f(uTexelSize, mPreviewWidth > 0 ? 1f / mPreviewWidth : 0f, mPreviewHeight > 0 ? 1f / mPreviewHeight : 0f);
        // Level 3 gives 0.6, so the shader mixes in 36% blur and adds 0.036 brightness.
        GLES20.glUniform1f(uLevel, (float) mBeautyLevel / MAX_BEAUTY_LEVEL);
        GLES20.glEnableVertexAttribArray(aPosition);
        GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 0, mQuadBuffer);
        GLES20.glEnableVertexAttribArray(aTexCoord);
        GLES20.glVertexAttribPointer(aTexCoord, 4, GLES20.GL_FLOAT, false, 0, mTexCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(aPosition);
        GLES20.glDisableVertexAttribArray(aTexCoord);
    }

    /**
     * Starts a recording into the save path. Runs on the GL thread. Reports STATUS_START_DONE, or
     * STATUS_NO_AUDIO_PREMMISSON / STATUS_AUDIO_INIT_FAIL / STATUS_VIDEO_INIT_FAIL when it cannot
     * start.
     */
    public void startRecord() {
        // A second call while recording is ignored.
        if (mRecording) {
            return;
        }
        // Reset before either encoder can report its track, so a former recording's tracks or
        // pause time do not carry over.
        mVideoTrack = -1;
        mAudioTrack = -1;
        mMuxerStarted = false;
        mPaused = false;
        mPausedTotalNs = 0;

        AudioThread audioThread = new AudioThread();
        // Audio is prepared first; if it fails, nothing on the video side exists yet, so only the
        // audio thread is released.
        int audioStatus = audioThread.prepare();
        if (audioStatus != 0) {
            audioThread.release();
            report(audioStatus);
            return;
        }
        try {
            boolean rotated = mSensorOrientation % 180 != 0;
            // Clearing the low bit rounds down to an even size, e.g. 721 becomes 720; the sizes
            // are upright as in draw.
            mVideoWidth = (rotated ? mPreviewHeight : mPreviewWidth) & ~1;
            mVideoHeight = (rotated ? mPreviewWidth : mPreviewHeight) & ~1;
            MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME, mVideoWidth, mVideoHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // Four bits per pixel, e.g. 720x1280 gives 3,686,400 bit/s.
            format.setInteger(MediaFormat.KEY_BIT_RATE, mVideoWidth * mVideoHeight * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            // Asks for a key frame every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mVideoEncoder = MediaCodec.createEncoderByType(VIDEO_MIME);
            mVideoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncoderInputSurface = mVideoEncoder.createInputSurface();
            mVideoEncoder.start();

            mMuxer = new MediaMuxer(mSavePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Written into the file as the rotation players apply.
            mMuxer.setOrientationHint(mOrientation);

            // Must run on the thread where the view's EGL context is current, since it copies that
            // display and context.
            createEncoderEgl();
        } catch (Exception e) {
            Log.e(TAG, "video encoder init failed", e);
            // releaseVideo checks each resource, so it frees whichever of encoder, surface, muxer
            // and EGL objects were made.
            audioThread.release();
            releaseVideo();
            report(RecoderStatusInterface.STATUS_VIDEO_INIT_FAIL);
            return;
        }
        // Set before the audio thread starts, so the first audio and video timestamps are near
        // zero.
        mStartNs = System.nanoTime();
        mAudioThread = audioThread;
        mAudioThread.start();
        // Set last, so onDrawFrame encodes only once encoder, muxer and EGL surface exist.
        mRecording = true;
        report(RecoderStatusInterface.STATUS_START_DONE);
    }

    /**
     * Ends the recording, closes the file and reports STATUS_STOP_DONE. Does nothing when not
     * recording.
     */
    public void stopRecord() {
        if (!mRecording) {
            return;
        }
        // Cleared first, so onDrawFrame stops drawing into the encoder.
        mRecording = false;
        try {
            // Ends the surface input; drainVideo(true) then writes the remaining output until the
            // end flag or about a second of idle.
            mVideoEncoder.signalEndOfInputStream();
            drainVideo(true);
        } catch (Exception e) {
            Log.e(TAG, "video encoder stop failed", e);
        }
        // Blocks until the audio thread has sent its end of stream, drained and released its codec
        // and recorder.
        mAudioThread.finish();
        mAudioThread = null;
        synchronized (mMuxerLock) {
            try {
                // If a track never arrived the muxer never started, and stop is skipped;
                // releaseVideo frees it either way.
                if (mMuxerStarted) {
                    mMuxer.stop();
                }
            } catch (Exception e) {
                Log.e(TAG, "muxer stop failed", e);
            }
        }
        releaseVideo();
        report(RecoderStatusInterface.STATUS_STOP_DONE);
    }

    /**
     * Pauses the recording (frames and sound are dropped). With stretch the paused span is cut out
     * of the timeline when recording resumes; without it the span stays as a still frame.
     */
    public void onPause(boolean stretch) {
        if (!mRecording || mPaused) {
            return;
        }
        // The choice is taken at pause time; onResume ignores its own argument.
        mCutPausedTime = stretch;
        mPauseStartNs = System.nanoTime();
        mPaused = true;
    }

    public void onResume(boolean stretch) {
        if (!mRecording || !mPaused) {
            return;
        }
        if (mCutPausedTime) {
            // E.g. a 3 s pause with cut adds 3 s here, so timestamps go on where they stopped;
            // without cut they jump 3 s and the last frame stays on screen for that span.
            mPausedTotalNs += System.nanoTime() - mPauseStartNs;
        }
        mPaused = false;
    }

    private void createEncoderEgl() {
        // Saves the view's display, context and surfaces so onDrawFrame can switch back after each
        // encoder pass.
        mEglDisplay = EGL14.eglGetCurrentDisplay();
        mScreenContext = EGL14.eglGetCurrentContext();
        mScreenDrawSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        mScreenReadSurface = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        int[] configAttribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Asks for one config; fails when the display offers none that is recordable.
        if (!EGL14.eglChooseConfig(mEglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new IllegalStateException("no recordable EGL config");
        }
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        // Shared with the view's context, so the camera texture and the program can be used.
        mEncoderContext = EGL14.eglCreateContext(mEglDisplay, configs[0], mScreenContext, contextAttribs, 0);
        if (mEncoderContext == EGL14.EGL_NO_CONTEXT) {
            throw new IllegalStateException("eglCreateContext failed");
        }
        // Frames swapped into this surface become encoder input.
        mEncoderSurface = EGL14.eglCreateWindowSurface(mEglDisplay, configs[0], mEncoderInputSurface, new int[]{EGL14.EGL_NONE}, 0);
        if (mEncoderSurface == EGL14.EGL_NO_SURFACE) {
            throw new IllegalStateException("eglCreateWindowSurface failed");
        }
    }

    private void releaseVideo() {
        // Each resource is checked and reset, so this works after partial setup and when called
        // twice.
        if (mEncoderSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(mEglDisplay, mEncoderSurface);
            mEncoderSurface = EGL14.EGL_NO_SURFACE;
        }
        if (mEncoderContext != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(mEglDisplay, mEncoderContext);
            mEncoderContext = EGL14.EGL_NO_CONTEXT;
        }
        if (mVideoEncoder != null) {
            try {
                mVideoEncoder.stop();
            } catch (Exception e) {
                Log.e(TAG, "video encoder stop failed", e);
            }
            mVideoEncoder.release();
            mVideoEncoder = null;
        }
        if (mEncoderInputSurface != null) {
            mEncoderInputSurface.release();
            mEncoderInputSurface = null;
        }
        // Under the lock, as the audio thread may be writing samples.
        synchronized (mMuxerLock) {
            if (mMuxer != null) {
                mMuxer.release();
                mMuxer = null;
            }
        }
    }

    /**
     * Moves encoded video to the muxer. Until the muxer has started (it waits for the audio track
     * too) encoded frames stay in the encoder; at the end of the stream it waits for the encoder
     * to flush.
     */
    private void drainVideo(boolean endOfStream) {
        int idleTries = 0;
        while (true) {
            synchronized (mMuxerLock) {
                // Once the video track is added but the muxer still waits for audio, frames stay
                // in the encoder; at end of stream draining goes on anyway and writeSample drops
                // output if the muxer never started.
                if (mVideoTrack >= 0 && !mMuxerStarted && !endOfStream) {
                    return;
                }
            }
            // Timeout 0 keeps the draw call from blocking; only end of stream waits.
            int index = mVideoEncoder.dequeueOutputBuffer(mVideoInfo, endOfStream ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++idleTries > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                synchronized (mMuxerLock) {
                    // Happens once per encoder run, before any data; the muxer starts here if
                    // audio is ready too.
                    mVideoTrack = mMuxer.addTrack(mVideoEncoder.getOutputFormat());
                    startMuxerIfReady();
                }
            } else if (index >= 0) {
                ByteBuffer data = mVideoEncoder.getOutputBuffer(index);
                writeSample(mVideoTrack, data, mVideoInfo);
                mVideoEncoder.releaseOutputBuffer(index, false);
                // The end-of-stream buffer is the last output.
                if ((mVideoInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /**
     * Called under mMuxerLock from both threads; whichever thread adds the second track starts the
     * muxer.
     */
    private void startMuxerIfReady() {
        if (!mMuxerStarted && mVideoTrack >= 0 && mAudioTrack >= 0) {
            mMuxer.start();
            mMuxerStarted = true;
        }
    }

    /**
     * Codec config buffers are not samples; anything arriving while the muxer is not running is
     * dropped.
     */
    private void writeSample(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 || info.size == 0 || data == null) {
            return;
        }
        synchronized (mMuxerLock) {
            if (!mMuxerStarted) {
                return;
            }
            // Narrows the buffer to the encoded bytes before writing.
            data.position(info.offset);
            data.limit(info.offset + info.size);
            mMuxer.writeSampleData(track, data, info);
        }
    }

    /**
     * Reads the microphone and feeds the AAC encoder until finish() is called.
     */
    private class AudioThread extends Thread {
        private AudioRecord audioRecord;
        private MediaCodec audioEncoder;
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        private volatile boolean stopRequested;
        /**
         * -1 means no timestamp handed out yet.
         */
        private long lastPtsUs = -1;

        AudioThread() {
            super("YJCameraRenderer-audio");
        }

        /**
         * Returns 0 when the microphone records and the encoder runs, else the status to report.
         */
        int prepare() {
            int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // getMinBufferSize returns a negative error code for unsupported settings.
            if (minBuffer <= 0) {
                return RecoderStatusInterface.STATUS_AUDIO_INIT_FAIL;
            }
            try {
                // Twice the minimum buffer, the same size used as the encoder's maximum input.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2);
            } catch (Exception e) {
                // A failed constructor or an uninitialized recorder is reported as missing
                // permission.
                return RecoderStatusInterface.STATUS_NO_AUDIO_PREMMISSON;
            }
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return RecoderStatusInterface.STATUS_NO_AUDIO_PREMMISSON;
            }
            try {
                MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME, SAMPLE_RATE, 1);
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
                format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, minBuffer * 2);
                audioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME);
                audioEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
            } catch (Exception e) {
                Log.e(TAG, "audio encoder init failed", e);
                return RecoderStatusInterface.STATUS_AUDIO_INIT_FAIL;
            }
            audioRecord.startRecording();
            // Recording may not start even after successful setup; that is reported as missing
            // permission too.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return RecoderStatusInterface.STATUS_NO_AUDIO_PREMMISSON;
            }
            return 0;
        }

        @Override
        public void run() {
            try {
                while (!stopRequested) {
                    // Waits up to 10 ms, so stopRequested is checked at least that often.
                    int index = audioEncoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer buffer = audioEncoder.getInputBuffer(index);
                        buffer.clear();
                        // Reads straight into the encoder's input buffer, up to its capacity.
                        int read = audioRecord.read(buffer, buffer.capacity());
                        if (read > 0 && !mPaused) {
                            audioEncoder.queueInputBuffer(index, 0, read, nextPtsUs(), 0);
                        } else {
                            // Paused: the sound read is dropped and the clock is not advanced.
                            audioEncoder.queueInputBuffer(index, 0, 0, Math.max(lastPtsUs, 0), 0);
                        }
                    }
                    drain(false);
                }
                int index = audioEncoder.dequeueInputBuffer(TIMEOUT_US);
                if (index >= 0) {
                    // Queued only if an input buffer frees within 10 ms; otherwise drain(true)
                    // stops after its idle limit.
                    audioEncoder.queueInputBuffer(index, 0, 0, nextPtsUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
                drain(true);
            } catch (Exception e) {
                Log.e(TAG, "audio recording failed", e);
            } finally {
                // Runs even when the loop throws, so codec and recorder are freed.
                release();
            }
        }

        /**
         * Time since the start less the cut pauses, kept strictly increasing for the muxer.
         */
        private long nextPtsUs() {
            // E.g. 2.5 s since start with 0.5 s cut gives 2,000,000 us.
            long ptsUs = (System.nanoTime() - mStartNs - mPausedTotalNs) / 1000;
            // Two reads within the same microsecond get timestamps 1 us apart.
            if (ptsUs <= lastPtsUs) {
                ptsUs = lastPtsUs + 1;
            }
            lastPtsUs = ptsUs;
            return ptsUs;
        }

        private void drain(boolean endOfStream) {
            int idleTries = 0;
            while (true) {
                synchronized (mMuxerLock) {
                    if (mAudioTrack >= 0 && !mMuxerStarted && !endOfStream) {
                        return;
                    }
                }
                int index = audioEncoder.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (!endOfStream || ++idleTries > 100) {
                        return;
                    }
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    synchronized (mMuxerLock) {
                        mAudioTrack = mMuxer.addTrack(audioEncoder.getOutputFormat());
                        startMuxerIfReady();
                    }
                } else if (index >= 0) {
                    writeSample(mAudioTrack, audioEncoder.getOutputBuffer(index), info);
                    audioEncoder.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        return;
                    }
                }
            }
        }

        /**
         * Stops the loop and waits until the encoder has flushed.
         */
        void finish() {
            stopRequested = true;
            try {
                // Waits for run to finish, including the final drain and release.
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        void release() {
            if (audioRecord != null) {
                // Stopping an uninitialized recorder is skipped; it is released either way.
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    audioRecord.stop();
                }
                audioRecord.release();
                audioRecord = null;
            }
            if (audioEncoder != null) {
                try {
                    audioEncoder.stop();
                } catch (Exception e) {
                    Log.e(TAG, "audio encoder stop failed", e);
                }
                audioEncoder.release();
                audioEncoder = null;
            }
        }
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // A link failure is only logged; the program id is returned regardless.
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "program link failed: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A compile failure is only logged; the shader id is returned regardless.
        if (compiled[0] == 0) {
            Log.e(TAG, "shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Direct buffer in native byte order, 4 bytes per float, as glVertexAttribPointer reads
        // client arrays; the position is rewound so reads start at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
