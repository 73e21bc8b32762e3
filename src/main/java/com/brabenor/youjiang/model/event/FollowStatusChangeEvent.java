package com.brabenor.youjiang.model.event;

/**
 * Posted on EventBus when the user followed (true) or unfollowed (false) someone, so lists showing
 * follow state can refresh.
 */
public class FollowStatusChangeEvent {

    private boolean isFollowed;

    public FollowStatusChangeEvent(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public boolean isFollowed() {
        return isFollowed;
    }
}
