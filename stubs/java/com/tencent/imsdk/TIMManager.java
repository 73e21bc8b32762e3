/*
 * Login ignores userSig and never reports onError in this stub, whereas the real IM SDK checks the
 * signature with its server and can fail. Each login here makes the connection listener get
 * onConnected.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK, old TIM API (an in-process stand-in of the IM service): login state, message listeners and
 * conversations. Every call succeeds; callbacks and deliveries run on the main thread.
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config == null ? new TIMUserConfig() : config;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                loginUser = identifier == null ? "" : identifier;
                TIMConnListener connListener = userConfig.connectionListener;
                if (connListener != null) {
                    connListener.onConnected();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                loginUser = "";
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** The identifier of the logged-in user, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (messageListeners) {
            if (!messageListeners.contains(listener)) {
                messageListeners.add(listener);
            }
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.remove(listener);
        }
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void deliver(List<TIMMessage> msgs) {
        List<TIMMessageListener> listeners;
        synchronized (messageListeners) {
            listeners = new ArrayList<>(messageListeners);
        }
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(msgs)) {
                break;
            }
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
