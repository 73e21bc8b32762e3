package com.brabenor.wpt.lib.socket.listener;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * The websocket connection of the private chat: connect, state, send, close.
 */
public interface IDsWsManager {

    WebSocket getWebSocket();

    /**
     * Connects to wsUrl sending imCookie as the Cookie header.
     */
    void startConnect(String wsUrl, String imCookie);

    /**
     * Closes the connection on purpose: no reconnect follows.
     */
    void stopConnect();

    boolean isWsConnected();

    int getCurrentStatus();

    void setCurrentStatus(int currentStatus);

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);
}
