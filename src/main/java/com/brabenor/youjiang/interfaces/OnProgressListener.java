/*
 * Callback that receives a progress value as a float.
 */
package com.brabenor.youjiang.interfaces;

public interface OnProgressListener {
    void onProgress(float progress);
}
