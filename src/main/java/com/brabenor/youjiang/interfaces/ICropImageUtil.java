/*
 * Single-method callback that hands a URI string to its implementer.
 */
package com.brabenor.youjiang.interfaces;

/**
 * Purpose 选择图库回调接口
 */

public interface ICropImageUtil {

     void cropImageSuccess(String uri);
}
