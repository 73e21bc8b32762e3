/*
 * Single-method callback that hands an ImageView to its implementer.
 */
package com.brabenor.youjiang.interfaces;

import android.widget.ImageView;

/**
 * Description 回调接口
 */

public interface OnTouchClick {

    void onTouch(ImageView arrow);
}
