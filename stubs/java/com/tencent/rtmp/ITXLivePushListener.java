package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for the Tencent LiteAV SDK (not usable here: native libraries): pusher callbacks. */
public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
