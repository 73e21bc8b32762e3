/*
 * Keeps one websocket IM connection going. It fetches a token through DurationSocketHelper, which
 * reports back through this object's listener overrides, then connects DsWsManager with the token
 * sent as an x-token cookie. init must run first: it stops the connection when the app goes to the
 * background, restarts it in the foreground, and on a 403 drops the token and reconnects. Failed
 * token fetches and refreshes retry every 3 seconds on the main looper unless isCancelSocket is
 * set.
 */
package com.brabenor.wpt.lib.socket

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ObjectUtils
import com.brabenor.wpt.lib.socket.bean.SocketTokenBean
import com.brabenor.wpt.lib.socket.helper.DsWsManager
import com.brabenor.wpt.lib.socket.helper.DurationSocketHelper
import com.brabenor.wpt.lib.socket.helper.ImSendUtil
import com.brabenor.wpt.lib.socket.listener.DsWsStatusListener
import com.brabenor.wpt.lib.socket.listener.DurationSocketUpdateListener
import com.brabenor.wpt.lib.socket.listener.GetAppDataListener
import com.brabenor.yjlibrary.util.AppBackgroundUtil
import okhttp3.Response

object DurationImManager : DurationSocketUpdateListener {
    /**
     * Passes this object as the listener, so helper results arrive in getWebSocketTokenSuccess and
     * the other overrides below.
     */
    private var durationSocketHelper = DurationSocketHelper(this)
    private val handler = Handler(Looper.getMainLooper())

    private var application: Application? = null
    lateinit var getAppDataListener: GetAppDataListener;
    /**
     * Null means no token yet. startConnectionIm uses this to choose between fetching a token and
     * connecting.
     */
    private var socketTokenBean: SocketTokenBean? = null

    var isCancelSocket = false;

    fun reqWebSocketToken() {
        durationSocketHelper.getWebSocketToken();
    }

    fun getImToken() = socketTokenBean;

    //初始化Im
    fun init(application: Application, socketInfoListener: GetAppDataListener) {
        this.application = application;
        this.getAppDataListener = socketInfoListener;

        AppBackgroundUtil.observe(object : AppBackgroundUtil.Observer {
            override fun onChange(isAppBackground: Boolean) {
                if (isAppBackground) {
                    stopIm();
                } else {
                    startConnectionIm();
                }
            }
        })

        //添加ws连接状态监听
        addWsStatusListener("DurationImManager", object : DsWsStatusListener() {
            override fun onFailure(t: Throwable?, response: Response?) {
                // A 403 clears the token, so the following startConnectionIm fetches a new one
                // before it reconnects.
                if (response != null && response.code() == 403) {
                    stopIm();
                    socketTokenBean = null;
                    startConnectionIm();
                }
            }

            override fun onMessage(text: String?) {
                super.onMessage(text)
                ImSendUtil.handleMessageCallback(text);
            }
        })
    }

    //启动Im
    fun startConnectionIm() {
        // Does nothing while the app is in the background; the foreground observer calls this
        // again.
        if (AppBackgroundUtil.isAppBackground()) {
            return;
        }
        if (socketTokenBean == null) {
            reqWebSocketToken();
        } else {
            DsWsManager.getInstance().startConnect(socketTokenBean?.url, "x-token=${socketTokenBean?.token}");
        }

    }

    //停止Im
    fun stopIm() {
        DsWsManager.getInstance().stopConnect();
    }

    //添加ws连接状态监听
    fun addWsStatusListener(key: String, wsStatusListener: DsWsStatusListener) {
        DsWsManager.getInstance().addWsStatusListener(key, wsStatusListener);
    }

    //删除ws连接状态监听
    fun removeWsStatusListener(key: String) {
        DsWsManager.getInstance().removeWsStatusListener(key);
    }

    //发送消息
    fun sendMessage(message: String?) {
        // Null or empty messages are dropped without sending.
        if (ObjectUtils.isNotEmpty(message)) {
            DsWsManager.getInstance().sendMessage(message);
        }
    }

    fun refreshToken() {//刷新token
        val token = socketTokenBean?.token
        // With no token held, nothing is refreshed and no retry is scheduled.
        if (token != null) {
            durationSocketHelper.refreshToken(token);
        }
    }

    fun connectedNetwork() {
        // Only starts a connection when DsWsManager reports status -1.
        if (DsWsManager.getInstance().getCurrentStatus() == -1) {
            startConnectionIm()
        }
    }

    override fun getWebSocketTokenSuccess(data: SocketTokenBean?) {//获取websocket token 成功
        // A null result is ignored, so no connection starts and no retry is scheduled.
        if (data != null) {
            socketTokenBean = data;
            startConnectionIm();
        }
    }

    override fun getWebSocketTokenError() {//获取websocket token 失败
        if (!isCancelSocket) {
            // Retries with no limit, every 3000 ms, until a fetch succeeds or isCancelSocket is
            // true.
            handler.postDelayed(Runnable {
                reqWebSocketToken();
            }, 3000);
        }
    }

    override fun refreshTokenSuccess(token: String?) {
        socketTokenBean?.token = token;
        // Updates the cookie used for later connections, then re-authenticates the current
        // connection through ImSendUtil.
        DsWsManager.getInstance().setImCookie("x-token=${socketTokenBean?.token}");
        ImSendUtil.imTokenAuth();
    }

    override fun refreshTokenError() {
        if (!isCancelSocket) {
            // refreshToken reads the current token again, so each retry uses whatever token is
            // held at that moment.
            handler.postDelayed(Runnable {
                refreshToken();
            }, 3000)
        }
    }
}
