/*
 * Flip event variant that supplies direction code 3 to AbstractFlipEvent.
 */
package com.brabenor.youjiang.module.videoedit.view.sticker;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        return 3;
    }
}
