package com.brabenor.youjiang.util.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers receivers by action and unregisters them again by the same action.
 */
public class BroadcastManager {

    private static BroadcastManager instance;

    private final Context context;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        addAction(new String[]{action}, receiver);
    }

    /**
     * The receiver gets every given action; each action is kept with it for destroy.
     */
    public void addAction(String[] actions, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
            receivers.put(action, receiver);
        }
        context.registerReceiver(receiver, filter);
    }

    public void destroy(String action) {
        destroy(new String[]{action});
    }

    /**
     * Unregisters the receivers added for the actions.
     */
    public void destroy(String[] actions) {
        for (String action : actions) {
            BroadcastReceiver receiver = receivers.remove(action);
            if (receiver != null && !receivers.containsValue(receiver)) {
                try {
                    context.unregisterReceiver(receiver);
                } catch (IllegalArgumentException ignored) {
                    // not registered any more
                }
            }
        }
    }
}
