package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's player interface (not served): the video size members the project
 * reads and the size-change callback it registers.
 */
public interface IMediaPlayer {

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
