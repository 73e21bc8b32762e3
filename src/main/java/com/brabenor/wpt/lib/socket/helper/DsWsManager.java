/*
 * Keeps one app-wide OkHttp WebSocket connection, tracks its state in an int status and passes
 * socket events to listeners registered by tag, posting them to the main thread when OkHttp calls
 * from another thread. startConnect stores the URL and cookie, and buildConnect opens a socket
 * only when the status is not already connecting or connected. onOpen stores the socket and clears
 * any pending retry. Failures, and closes of the current open socket, go through tryReconnect,
 * which schedules reconnectRunnable on the main handler with a delay that grows per attempt.
 * stopConnect sets the manual-close flag so no retry is scheduled, then closes the socket; sends
 * only go out while the status is 1.
 */
package com.brabenor.wpt.lib.socket.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.brabenor.wpt.lib.socket.DurationImManager;
import com.brabenor.wpt.lib.socket.listener.DsWsStatusListener;
import com.brabenor.wpt.lib.socket.listener.IDsWsManager;
import com.brabenor.yjlibrary.util.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * WebSocket管理类。
 **/
public class DsWsManager implements IDsWsManager {
    private static final String TAG = "DsWsManager";
    /**
     * 当前的状态：-1 已断开，0 连接中，1 已连接，2 重连中
     */
    private int mCurrentStatus = -1;
    /**
     * Seconds, since it is paired with TimeUnit.SECONDS when the client is built.
     */
    private static final int READTIMEOUT = 3;     // 读取超时时间
    /**
     * Milliseconds; upper bound for the delay passed to postDelayed in tryReconnect.
     */
    private static final long RECONNECT_MAX_TIME = 120 * 1000;  // 重连最大时间
    /**
     * Delay is reconnectCount times this: count 0 gives 0 ms, count 3 gives 30000 ms, count 13
     * gives 130000 ms, which is cut to 120000.
     */
    private static final int RECONNECT_INTERVAL = 10 * 1000;    // 重连自增步长
    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    private WebSocket mWebSocket;
    private String wsUrl;
    private String imCookie;
    /**
     * When false, tryReconnect returns at once.
     */
    private boolean isNeedReconnect = true;     // 是否需要断线自动重连
    /**
     * Set by stopConnect and cleared by startConnect; while true, tryReconnect schedules nothing.
     */
    private boolean isManualClose = false;      // 是否为手动关闭WebSocket连接
    /**
     * Goes up once per scheduled retry and goes back to 0 in cancelReconnect, on open or
     * disconnect.
     */
    private int reconnectCount = 0;             // 重连次数
    /**
     * Main-thread handler used both to deliver listener events and to hold the delayed
     * reconnectRunnable, so cancelReconnect can remove a pending retry.
     */
    private Handler wsMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held only around the newWebSocket call in initWebSocket.
     */
    private Lock mLock;
    /**
     * Keyed by tag, so adding a second listener with the same tag replaces the first;
     * destroyWsStatusListener can set this to null.
     */
    private HashMap<String, DsWsStatusListener> wsStatusListenerMap;

    private DsWsManager() {
        mLock = new ReentrantLock();
        wsStatusListenerMap = new HashMap<>();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates INSTANCE only once.
     */
    private static class SingletonHolder {
        private static final DsWsManager INSTANCE = new DsWsManager();
    }

    /*获取单例*/
    public static DsWsManager getInstance() {
        return DsWsManager.SingletonHolder.INSTANCE;
    }

    /**
     * Each wsOn helper does nothing when the map is null or empty and skips empty entries;
     * listeners are called in HashMap order, which is not insertion order.
     */
    private void wsOnReconnect() {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onReconnect();
            }
        }
    }

    /**
     * The Response is passed through as OkHttp gave it and is null when the failure happened
     * without an HTTP response.
     */
    private void wsOnFailure(final Throwable t, final Response response) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onFailure(t, response);
            }
        }
    }

    /**
     * Also called directly by disconnect with code 1001, so in that case listeners run on the
     * thread that called stopConnect.
     */
    private void wsOnClosed(final int code, final String reason) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onClosed(code, reason);
            }
        }
    }

    private void wsOnClosing(final int code, final String reason) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onClosing(code, reason);
            }
        }
    }

    private void wsOnMessage(final String text) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onMessage(text);
            }
        }
    }

    private void wsOnMessage(final ByteString bytes) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onMessage(bytes);
            }
        }
    }

    private void wsOnOpen(final Response response) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        Iterator<DsWsStatusListener> entries = wsStatusListenerMap.values().iterator();
        while (entries.hasNext()) {
            DsWsStatusListener listener = entries.next();
            if (ObjectUtils.isNotEmpty(listener)) {
                listener.onOpen(response);
            }
        }
    }

    @Override
    public void startConnect(String wsUrl, String imCookie) {
        // An empty URL is ignored: the earlier URL and cookie are kept and nothing connects.
        if (ObjectUtils.isEmpty(wsUrl)) {
            return;
        }
        this.wsUrl = wsUrl;
        this.imCookie = imCookie;
        // Clearing the flag turns automatic reconnects back on after a stopConnect.
        isManualClose = false;
        buildConnect();
    }

    /**
     * Applies from the next request built in initWebSocket, including retries; an open socket
     * keeps the cookie it was opened with.
     */
    public void setImCookie(String imCookie) {
        this.imCookie = imCookie;
    }

    /**
     * 初始化
     */
    private void initWebSocket() {
        // The client is built once and reused by every later connect.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(READTIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
                    .retryOnConnectionFailure(false)//设置出现错误时是否 重试
                    .build();
        }

        // The request is rebuilt on each connect so that the current cookie and user agent are
        // sent.
        mRequest = new Request.Builder()
                .addHeader("Cookie", imCookie)
                .addHeader("user-agent", DurationImManager.getAppDataListener.getUA())
                .url(wsUrl)
                .build();
        // Cancels calls still queued or running on this client's dispatcher before the new socket
        // is started.
        mOkHttpClient.dispatcher().cancelAll();
        try {
            // If the thread is interrupted while it waits, no socket is opened and the status
            // stays at the 0 that buildConnect set.
            mLock.lockInterruptibly();
            try {
                // The returned socket is not kept here; mWebSocket is set only in onOpen.
                mOkHttpClient.newWebSocket(mRequest, mWebSocketListener);
            } finally {
                mLock.unlock();
            }
        } catch (InterruptedException e) {
        }
    }

    //获取WebSocket对象
    @Override
    public WebSocket getWebSocket() {
        // Null before the first open; after a close it still returns the last opened socket.
        return mWebSocket;
    }

    /**
     * These accessors are synchronized on the instance, the same monitor that buildConnect holds.
     */
    @Override
    public synchronized boolean isWsConnected() {
        return mCurrentStatus == 1;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public void stopConnect() {
        isManualClose = true;
        disconnect();
    }

    /**
     * 外部消息发送接口
     */
    @Override
    public boolean sendMessage(String msg) {
        // Logs the whole outgoing text.
        LogUtil.d("发送消息", msg);
        return send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }

    /**
     * Afterwards the map is null, and every dispatch path checks for emptiness, so no events are
     * delivered until addWsStatusListener creates a new map.
     */
    public void destroyWsStatusListener() {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        wsStatusListenerMap.clear();
        wsStatusListenerMap = null;
    }

    /**
     * 添加状态回调监听.
     *
     * @param tag              监听的标记
     */
    public void addWsStatusListener(String tag, DsWsStatusListener wsStatusListener) {
        // Also recreates the map after destroyWsStatusListener has set it to null.
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            wsStatusListenerMap = new HashMap<>();
        }
        wsStatusListenerMap.put(tag, wsStatusListener);
    }

    public void removeWsStatusListener(String tag) {
        if (ObjectUtils.isEmpty(wsStatusListenerMap)) {
            return;
        }
        wsStatusListenerMap.remove(tag);
    }

    /**
     * OkHttp calls these on its own threads; each event is reposted to the main looper when it
     * does not arrive there.
     */
    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            Log.d(TAG, "socket连接成功");
            // The socket is stored before the status becomes 1, because send needs both.
            mWebSocket = webSocket;
            setCurrentStatus(1);
            // Removes any queued retry and sets the count back to 0, so the next failure retries
            // after 0 ms.
            connected();
            if (ObjectUtils.isNotEmpty(wsStatusListenerMap)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wsOnOpen(response);
                        }
                    });
                } else {
                    wsOnOpen(response);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            if (ObjectUtils.isNotEmpty(wsStatusListenerMap)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wsOnMessage(bytes);
                        }
                    });
                } else {
                    wsOnMessage(bytes);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            // Logs every incoming text frame.
            Log.d(TAG, "收到消息：" + text);
            if (ObjectUtils.isNotEmpty(wsStatusListenerMap)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wsOnMessage(text);
                        }
                    });
                } else {
                    wsOnMessage(text);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            Log.d(TAG, "socket关闭中onClosing");
            // Answers the server's close, so the socket closes and onClosed follows; after our own
            // close this returns false and does nothing.
            webSocket.close(1000, null);
            if (ObjectUtils.isNotEmpty(wsStatusListenerMap)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wsOnClosing(code, reason);
                        }
                    });
                } else {
                    wsOnClosing(code, reason);
                }
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            Log.d(TAG, "socket关闭了 onClosed");
            // A close of the open socket (e.g. by the server) ends the connection and retries as a
            // failure does; a socket already replaced by a newer connect is left alone.
            if (webSocket == mWebSocket && isWsConnected()) {
                setCurrentStatus(-1);
                tryReconnect();
            }
            if (ObjectUtils.isNotEmpty(wsStatusListenerMap)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wsOnClosed(code, reason);
                        }
                    });
                } else {
                    wsOnClosed(code, reason);
                }
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            Log.d(TAG, "socket连接失败 onFailure " + t.getClass().getName() + " " + t.getMessage() + "  response = " + response);
            // Retries for any failing socket; when a manual close or isNeedReconnect is false,
            // tryReconnect returns without changing the status.
            tryReconnect();
            if (ObjectUtils.isNotEmpty(wsStatusListenerMap)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    wsMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wsOnFailure(t, response);
                        }
                    });
                } else {
                    wsOnFailure(t, response);
                }
            }
        }
    };

    /**
     * 尝试重连
     */
    private void tryReconnect() {
        // The non-short-circuit | evaluates both flags, but the result is the same as with ||.
        if (!isNeedReconnect | isManualClose) {
            return;
        }

        // When offline, the status becomes -1 and no retry is scheduled from here.
        if (!NetworkUtils.isConnected()) {
            setCurrentStatus(-1);
            return;
        }
        // Status 2 lets buildConnect go past its switch when the retry runs.
        setCurrentStatus(2);
        long delay = reconnectCount * RECONNECT_INTERVAL;
        // The count goes up after the delay is computed, so attempts run after 0, 10000, 20000 ms
        // and so on, up to 120000.
        wsMainHandler.postDelayed(reconnectRunnable, (delay > RECONNECT_MAX_TIME) ? RECONNECT_MAX_TIME : delay);
        reconnectCount++;
    }

    /**
     * Runs on the main thread: listeners hear onReconnect first, then buildConnect, which rechecks
     * the network and the status.
     */
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "socket开始重连");
            wsOnReconnect();
            buildConnect();
        }
    };

    /**
     * Cancel reconnection
     */
    private void cancelReconnect() {
        // Removes only a retry that has not started yet.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
    }

    private void connected() {
        cancelReconnect();
    }

    private void disconnect() {
        // At status -1 nothing is cancelled or closed.
        if (mCurrentStatus == -1) {
            return;
        }
        cancelReconnect();
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
        if (mWebSocket != null) {
            // close returns false when the socket is already closing, closed or failed; listeners
            // then get a local 1001 close.
            boolean isClosed = mWebSocket.close(1000, "normal close");
            if (!isClosed) {
                wsOnClosed(1001, "abnormal close");
            }
        }
        // Setting -1 before onClosed arrives makes the check in onClosed fail, so a manual stop
        // does not start a retry.
        setCurrentStatus(-1);
    }

    private synchronized void buildConnect() {
        //判断当前网络是否可用
        if (!NetworkUtils.isConnected()) {
            setCurrentStatus(-1);
            return;
        }
        // Status 0 or 1 returns early so that a second socket is not opened; -1 and 2 go on to
        // connect.
        switch (getCurrentStatus()) {
            case 1:
            case 0:
                break;
            default:
                setCurrentStatus(0);
                initWebSocket();
        }
    }

    /**
     * Returns false without trying unless there is a socket and the status is 1; a reconnect
     * follows only when OkHttp refuses the frame.
     */
    private boolean send(Object msg) {
        boolean isSend = false;
        if (mWebSocket != null && mCurrentStatus == 1) {
            // Any type other than String or ByteString is not sent, and false is returned.
            if (msg instanceof String) {
                isSend = mWebSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = mWebSocket.send((ByteString) msg);
            }
            if (!isSend) {
                tryReconnect();
            }
        }
        return isSend;
    }
}
