/*
 * Shows a camera preview in a GLSurfaceView and draws a frame only when the camera's
 * SurfaceTexture reports a new frame. The camera opens on the first surface creation and reopens
 * on resume, and resumeFromBack skips the size change that follows a resume. Drawing waits until a
 * preview size is known (isSetParm) and pauses while the camera is switching. Recording, beauty,
 * pause/resume and touch commands go to the renderer on the GL thread through queueEvent, while
 * pinch gestures zoom the camera and a single-finger lift reports a focus point.
 */
package com.dalmeza.recoder;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.dalmeza.recoder.camera.CameraController;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 通过GlSurfaceView来管理渲染线程等
 */
public class YJCameraView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public interface OnEncoderStatusListener {
        public void onStopDone();
    }

    /**
     * Gets status codes and focus points, and is also passed on to the renderer.
     */
    private RecoderStatusInterface mListener;

    public YJCameraView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context.getApplicationContext();
        init();
    }

    public YJCameraView(Context context) {
        this(context, null);
    }

    private int cameraId;
    private int previewWidth = 0;
    private int previewHeight = 0;
    private CameraController mCamera;
    private YJCameraRenderer mCameraRenderer;
    private boolean isSetParm = false; //是否设置了previewsize
    private boolean isDestroyed = false;
    /**
     * Volatile because switchCamera writes it on the caller's thread and onDrawFrame reads it on
     * the GL thread.
     */
    private volatile boolean isSwitchingCamera = false;

    private Context mContext;
    /**
     * Set on resume so the first surface size change after it is ignored; cleared by that change
     * or by a new surface creation.
     */
    private volatile boolean resumeFromBack;//判断是否是从后台恢复过来，启动相机，但不启动render

    /**
     * 外层调用，设置预览方向与比例
     *
     * @param orientation
     * @param ratio
     */
    public void setPreviewParam(int orientation, float ratio) {
        if(mCameraRenderer != null)
            mCameraRenderer.setOrientation(orientation);
        if(mCamera != null)
            mCamera.setRatio(ratio);
    }

    /** 因控件见设置手势比较麻烦，先放在相机层设置放大缩小
     *  ·需要在外层控件确定手势可用，调用此方法放大，缩小
     */
    public void setCameraZoom(boolean isZoomin) {
        mCamera.setCameraZoom(isZoomin);
    }

    public void initCameraZoom(){
        mCamera.initCameraZoom();
    }



    /**
     * oldDist is the finger spacing at the last pinch event, firstClickTime the time of each
     * touch, and secondClickTime the time of the last pinch move; starting at 100 lets the first
     * tap pass the one-second check.
     */
    private float oldDist = 1f;
    private long firstClickTime = 0;
    private long secondClickTime = 100;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Updated on every event, so the check below measures the gap since the last pinch move.
        firstClickTime = System.currentTimeMillis();
        if(event.getPointerCount() == 1){
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    float x = event.getRawX();
                    float y = event.getRawY();

                    // 缩放后1秒内的抬起不触发聚焦
                    if (Math.abs(secondClickTime - firstClickTime) > 1000 && mListener != null) {
                        mListener.onFocusing(x, y);
                    }
            }
        } else {
            // ACTION_MASK strips the pointer index, so any extra finger going down matches
            // ACTION_POINTER_DOWN.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                //多点触摸时被调用
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = getFingerSpacing(event);
                    break;
                //多点触摸滑动时被调用
                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    secondClickTime = System.currentTimeMillis();
                    // Zooms one step per move event, whatever the size of the change; for example,
                    // a spacing going from 200 to 210 zooms in once.
                    if (newDist > oldDist) {
                        setCameraZoom(true);
                    } else if (newDist < oldDist) {
                        setCameraZoom(false);
                    }
                    oldDist = newDist;
                    break;
            }
        }
        // Consumes every touch event.
        return true;
    }

    /**
     * 获取触摸两点间距离
     */
    private float getFingerSpacing(MotionEvent event) {
        // Uses only the first two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void init() {
        setKeepScreenOn(true);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only on requestRender, which onFrameAvailable calls.
        setRenderMode(RENDERMODE_WHEN_DIRTY);  // 调用requestRender~
        setPreserveEGLContextOnPause(true);  // 保存EGLContext在onpause中
        setCameraDistance(100);   // 决定相机视角倾斜

        mCameraRenderer = new YJCameraRenderer(mContext, getResources());
        mCamera = new CameraController(mContext);
    }

    private void open(int cameraId) {
        // Closes any open camera first, so switching and resume share one path.
        mCamera.close();
        try {
            mCamera.open(cameraId);
            if (mCamera != null) {
                mCameraRenderer.setCameraId(cameraId);

                Point point = mCamera.getPreviewSize();
                // The preview size also marks success: onSurfaceCreated sets isSetParm only when
                // both sides are positive.
                previewWidth = point.x;
                previewHeight = point.y;

                SurfaceTexture texture = mCameraRenderer.getTexture();
                texture.setOnFrameAvailableListener(this);
                mCamera.setPreviewTexture(texture);
                mCamera.preview();
            }

        } catch (Exception e) {
            // 将状态返回
            if (mListener != null) {
                mListener.onStatusResult(RecoderStatusInterface.STATUS_NO_CAMERA_PREMMISSON);
            }
        }
    }

    public void switchCamera() {
        isSwitchingCamera = true;
        // Toggles between ids 0 and 1, so 1 becomes 0.
        cameraId = cameraId == 0 ? 1 : 0;
        open(cameraId);
        try {
            // Blocks the calling thread for 400 ms while drawing is held off.
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        isSwitchingCamera = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mCameraRenderer.onSurfaceCreated(gl, config);
        resumeFromBack = false;
        // If the first open gave no preview size, the next surface creation tries again.
        if (!isSetParm) {
            open(cameraId);
            if (previewHeight > 0 && previewWidth > 0) isSetParm = true;
        }
        mCameraRenderer.setPreviewSize(previewWidth, previewHeight);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Skips only the first size change after a resume, and clears the flag either way.
        if (resumeFromBack) {
            resumeFromBack = false;
            return;
        }
        mCameraRenderer.onSurfaceChanged(gl, width, height);
        if (mCamera != null)
            mCamera.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!isSetParm || isSwitchingCamera) return;
        mCameraRenderer.onDrawFrame(gl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only a camera that was set up before; otherwise onSurfaceCreated opens it.
        if (isSetParm) {
            resumeFromBack = true;
            open(cameraId);
        }
    }

    public void stopCamera() {
        if (mCamera != null) mCamera.close();
    }

    /**
     * 释放相机资源
     */
    public void onDestroy() {
        if (mCamera != null) mCamera.close();
        SurfaceHolder surfaceHolder = getHolder();
        if (surfaceHolder != null) surfaceHolder.removeCallback(this);
        isDestroyed = true;
        // Resetting isSetParm makes the next surface creation open the camera again.
        isSetParm = false;
        resumeFromBack = false;
    }

    /**
     * 点击对焦
     */
    public void onFocus(float x, float y, Camera.AutoFocusCallback autoFocusCallback) {
        mCamera.onFocus(x, y, autoFocusCallback);
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * 修改美颜级别
     */
    public void changeBeautyLevel(final int level) {
        // Runs on the GL thread, where the renderer's GL state lives.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraRenderer.changeBeautyLevel(level);
            }
        });
    }

    /**
     * 启动录制逻辑
     */
    public void startRecord() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraRenderer.startRecord();
            }
        });
    }

    /**
     * 调用录制结束逻辑
     */
    public void stopRecord() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraRenderer.stopRecord();
            }
        });
    }

    /**
     * 设置保存路径
     *
     * @param path
     */
    public void setSavePath(final String path) {
        // Not queued, so this runs on the caller's thread.
        mCameraRenderer.setSavePath(path);
    }

    public  void resume(final boolean stretch){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraRenderer.onResume(stretch);
            }
        });
    }

    public  void pause(final boolean stetch){
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraRenderer.onPause(stetch);
            }
        });
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }


    public void setEncoderStatusListener(RecoderStatusInterface listener) {
        this.mListener = listener;
        if (mCameraRenderer != null) {
            mCameraRenderer.setEncoderStatusListener(listener);
        }
    }

    /**
     * 触摸屏幕时触发
     *
     * @param event
     */
    public void onTouch(final MotionEvent event) {
        // The event is copied because the framework may recycle the original after dispatch,
        // before the queued task runs.
        final MotionEvent copy = MotionEvent.obtain(event);
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraRenderer.onTouch(copy);
            }
        });
    }
}
