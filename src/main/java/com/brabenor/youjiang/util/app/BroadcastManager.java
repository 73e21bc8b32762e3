package com.brabenor.youjiang.util.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers receivers by action, sends actions to them and unregisters them again by action.
 */
public class BroadcastManager {

    private static BroadcastManager instance;

    private final Context context;
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();
    private final Map<String, List<BroadcastReceiver>> replaced = new HashMap<>();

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
            BroadcastReceiver previous = receivers.put(action, receiver);
            if (previous != null && previous != receiver) {
                List<BroadcastReceiver> list = replaced.get(action);
                if (list == null) {
                    list = new ArrayList<>();
                    replaced.put(action, list);
                }
                list.add(previous);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // the actions are the app's own: not open to other apps
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Sends the action to the app's receivers.
     */
    public void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Sends the action to the app's receivers, with value as the extra "result".
     */
    public void sendBroadcast(String action, String value) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("result", value);
        context.sendBroadcast(intent);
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
            List<BroadcastReceiver> previous = replaced.get(action);
            if (previous != null && !previous.isEmpty()) {
                receivers.put(action, previous.remove(previous.size() - 1));
            }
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
