package com.brabenor.youjiang.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open (old-style) activities: added when created, taken off and finished when
 * destroyed.
 */
public class YJAppManager {

    private static YJAppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private YJAppManager() {
    }

    public static synchronized YJAppManager getAppManager() {
        if (instance == null) {
            instance = new YJAppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack and finishes it if it is not finishing already.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
