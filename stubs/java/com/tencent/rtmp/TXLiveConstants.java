package com.tencent.rtmp;

/**
 * Stand-in for the Tencent LiteAV SDK (the served AAR needs native libraries): the event codes,
 * bundle keys and render modes the project names. Values that the project also writes as plain
 * literals (2003, 2004, 2006, 2007, 2009, -2301, 1002, "EVT_PARAM1", ...) are the same here; every
 * int constant is distinct.
 */
public class TXLiveConstants {

    /** Bundle key of the event text. */
    public static final String EVT_DESCRIPTION = "EVT_MSG";
    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";

    public static final String NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH";
    public static final String NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";

    public static final int PUSH_EVT_PUSH_BEGIN = 1002;

    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 2009;
    /** Spelling used by one caller; its own code, reported right after PLAY_EVT_RCV_FIRST_I_FRAME. */
    public static final int PLAY_EVT_RECV_FIRST_I_FRAME = 2090;

    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_ERR_GET_RTMP_ACC_URL_FAIL = -2302;
    public static final int PLAY_ERR_HLS_KEY = -2305;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
