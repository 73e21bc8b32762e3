package com.brabenor.youjiang.module.videoedit.view.sticker;

import android.view.MotionEvent;

/**
 * Icon action that flips the selected sticker when the finger is lifted; the subclass gives the
 * direction (1 horizontal, 2 vertical, 3 both).
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
