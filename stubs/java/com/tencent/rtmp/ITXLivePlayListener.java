package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for the Tencent LiteAV SDK (not usable here: native libraries): player callbacks. */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
