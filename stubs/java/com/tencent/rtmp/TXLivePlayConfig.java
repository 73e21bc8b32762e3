package com.tencent.rtmp;

/** Stand-in for the Tencent LiteAV SDK (not usable here: native libraries): player settings. */
public class TXLivePlayConfig {

    int connectRetryCount = 3;
    int connectRetryInterval = 3;

    public void setConnectRetryCount(int count) {
        this.connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        this.connectRetryInterval = seconds;
    }
}
