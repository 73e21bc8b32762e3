/*
 * Holds the request codes that tell gallery picks from camera captures.
 */
package com.brabenor.youjiang.util.view;

/**
 * 图片裁剪工具类
 */

public class CropImageUtil {
    public static final int GALLERY_REQUEST_CODE = 0; //相册选图标记
    public static final int CAMERA_REQUEST_CODE = 1; //相机拍照标记
}
