/*
 * Touch callbacks for a sticker icon, one each for down, move and up, each given the StickerView
 * and its MotionEvent.
 */
package com.brabenor.youjiang.module.videoedit.view.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
