/*
 * Single-method callback that reports a click as an int tag and position.
 */
package com.brabenor.youjiang.interfaces;

/**
 * 回调接口
 */

public interface OnMyViewClick {

    void onClick(int tag, int position);
}
