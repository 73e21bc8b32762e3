package com.dalmeza.recoder.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 相机控制: drives an android.hardware.Camera for YJCameraView. Opening picks the preview and
 * picture sizes closest to the configured ratio (long side / short side) among those at least the
 * minimum width wide; the preview goes into the renderer's SurfaceTexture. Also handles pinch zoom
 * and tap-to-focus.
 */
public class CameraController implements ICamera {

    private final Context mContext;
    private Camera mCamera;
    private int mCameraId;
    private Config mConfig;
    private Point mPreviewSize;
    private Point mPictureSize;
    private PreviewFrameCallback mFrameCallback;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    public CameraController(Context context) {
        mContext = context;
        mConfig = new Config();
        mConfig.minPreviewWidth = 720;
        mConfig.minPictureWidth = 720;
    }

    /**
     * Throws a RuntimeException when the camera cannot be opened (no permission, in use).
     */
    @Override
    public void open(int cameraId) {
        mCameraId = cameraId;
        mCamera = Camera.open(cameraId);
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size preview = chooseSize(parameters.getSupportedPreviewSizes(), mConfig.rate, mConfig.minPreviewWidth);
        Camera.Size picture = chooseSize(parameters.getSupportedPictureSizes(), mConfig.rate, mConfig.minPictureWidth);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mCamera.setParameters(parameters);
        Camera.Size previewSet = mCamera.getParameters().getPreviewSize();
        Camera.Size pictureSet = mCamera.getParameters().getPictureSize();
        mPreviewSize = new Point(previewSet.width, previewSet.height);
        mPictureSize = new Point(pictureSet.width, pictureSet.height);
        if (mFrameCallback != null) {
            setOnPreviewFrameCallback(mFrameCallback);
        }
    }

    /**
     * Camera sizes are landscape (width >= height). Among the sizes at least minWidth wide, the one
     * whose ratio is closest to rate wins, the smaller one on a tie; without any such size the
     * widest is taken.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes, float rate, int minWidth) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        Camera.Size widest = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (widest == null || size.width > widest.width) {
                widest = size;
            }
            if (size.width < minWidth || size.height == 0) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - rate);
            if (diff < bestDiff || (diff == bestDiff && size.width < best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best != null ? best : widest;
    }

    @Override
    public void preview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    /**
     * Returns false when no camera was open.
     */
    @Override
    public boolean close() {
        if (mCamera == null) {
            return false;
        }
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
        return true;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        try {
            mCamera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setOnPreviewFrameCallback(final PreviewFrameCallback callback) {
        mFrameCallback = callback;
        if (mCamera == null) {
            return;
        }
        if (callback == null) {
            mCamera.setPreviewCallback(null);
            return;
        }
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                callback.onPreviewFrame(data, mPreviewSize.x, mPreviewSize.y);
            }
        });
    }

    @Override
    public void setConfig(Config config) {
        mConfig = config;
    }

    @Override
    public Point getPreviewSize() {
        return mPreviewSize;
    }

    @Override
    public Point getPictureSize() {
        return mPictureSize;
    }

    /**
     * Ratio (long side / short side) of the view; used from the next open on.
     */
    public void setRatio(float ratio) {
        mConfig.rate = ratio;
    }

    /**
     * One zoom step in or out, kept within the camera's zoom range.
     */
    public void setCameraZoom(boolean isZoomin) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom() + (isZoomin ? 1 : -1);
        if (zoom < 0 || zoom > parameters.getMaxZoom()) {
            return;
        }
        parameters.setZoom(zoom);
        mCamera.setParameters(parameters);
    }

    public void initCameraZoom() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.isZoomSupported()) {
            parameters.setZoom(0);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * The size of the view the preview fills; tap positions are mapped against it.
     */
    public void onSurfaceChanged(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    /**
     * Focuses (and meters) on a 200x200 area around the tap (view pixels), then runs autofocus.
     */
    public void onFocus(float x, float y, Camera.AutoFocusCallback autoFocusCallback) {
        if (mCamera == null || mSurfaceWidth == 0 || mSurfaceHeight == 0) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera areas run from -1000 to 1000 in sensor orientation: map the view back to them.
        Matrix toView = new Matrix();
        toView.setScale(front ? -1 : 1, 1);
        toView.postRotate(info.orientation);
        toView.postScale(mSurfaceWidth / 2000f, mSurfaceHeight / 2000f);
        toView.postTranslate(mSurfaceWidth / 2f, mSurfaceHeight / 2f);
        Matrix toCamera = new Matrix();
        toView.invert(toCamera);
        RectF tap = new RectF(x - 100, y - 100, x + 100, y + 100);
        toCamera.mapRect(tap);
        Rect area = new Rect(clamp(tap.left), clamp(tap.top), clamp(tap.right), clamp(tap.bottom));

        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Area> areas = new ArrayList<>();
        areas.add(new Camera.Area(area, 1000));
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(areas);
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(areas);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        mCamera.setParameters(parameters);
        mCamera.cancelAutoFocus();
        mCamera.autoFocus(autoFocusCallback);
    }

    private int clamp(float value) {
        return (int) Math.max(-1000, Math.min(1000, value));
    }
}
