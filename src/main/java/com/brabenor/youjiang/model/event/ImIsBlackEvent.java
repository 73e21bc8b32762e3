package com.brabenor.youjiang.model.event;

/**
 * Posted on EventBus when the chat partner was blocked (true) or unblocked (false).
 */
public class ImIsBlackEvent {

    private boolean isBlack;

    public ImIsBlackEvent(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public boolean isBlack() {
        return isBlack;
    }
}
