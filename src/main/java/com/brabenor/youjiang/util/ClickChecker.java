/*
 * Throttles repeated clicks: checkClick accepts one call and then refuses every call until a task
 * posted on a Handler re-enables clicking after the set duration, or until reset is called.
 */
package com.brabenor.youjiang.util;

import android.os.Handler;

/**
 * 类描述： 防止快速点击
 */
public class ClickChecker {

    /**
     * In milliseconds, as passed to postDelayed.
     */
    private static final long DEFAULT_DURATION = 1500;
    private boolean canClick = true;
    private long delayDuration = DEFAULT_DURATION;
    private DelayHandler delayHandler;

    public ClickChecker(long delayDuration) {
        this.delayDuration = delayDuration;
        // The Handler binds to the constructing thread's looper, so this must be built on a thread
        // that has one; the re-enable task then runs there.
        this.delayHandler = new DelayHandler();
    }

    public ClickChecker() {
        this(DEFAULT_DURATION);
    }

    public synchronized boolean checkClick() {
        if (canClick) {
            canClick = false;
            // E.g. with the default 1500 ms, a call at 0 ms returns true and calls until 1500 ms
            // return false.
            delayHandler.postDelayed(runnable, delayDuration);
            return true;
        } else {
            return false;
        }
    }

    //立即恢复可点击状态
    public synchronized void reset() {
        // Removing the pending task keeps it from firing later; it does nothing when none is
        // pending.
        delayHandler.removeCallbacks(runnable);
        canClick = true;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            canClick = true;
        }
    };

    private static class DelayHandler extends Handler {
    }

}
