/*
 * Shows one video full-screen over a cover image and loops it until the screen is touched.
 * onCreate reads the "videoUrl" and "coverPath" extras, loads the cover and wires the player
 * callbacks, then starts playback. Once the player is prepared, an info listener hides the cover
 * and spinner when the first frame renders. The completion listener restarts the same URL, and the
 * lifecycle methods pause, resume and release the shared VideoView, which onDestroy sets to null.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;

public class WPTVideoPlayActivity extends BaseActivityOld {

    @BindView(R.id.iv_cover)   ImageView ivCover;
    /**
     * The spinner's id comes from the com.xyl.wpt_hotfix R class rather than this app's R.
     */
    @BindView(com.xyl.wpt_hotfix.R.id.pbLoading)  ProgressBar pbLoading;
    @BindView(R.id.video_play) VideoView videoPlay;

    /**
     * These hold "" only until onCreate reads the extras; after that either may be null if its
     * extra is absent.
     */
    private String videoUrl = "";
    private String coverPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoUrl = getIntent().getStringExtra("videoUrl");

        coverPath = getIntent().getStringExtra("coverPath");
        // The cover comes from coverPath if set, else from videoUrl itself; this runs before the
        // '?vframe' cut below, so Glide gets the full URL.
        if (!TextUtils.isEmpty(coverPath)){
            ivCover.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(getApplicationContext(),coverPath, ivCover);
        }else if (!TextUtils.isEmpty(videoUrl)){
            ivCover.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(getApplicationContext(),videoUrl, ivCover);
        }

        // Places the video surface above the window's other views.
        videoPlay.setZOrderOnTop(true);
        videoPlay.setOnCompletionListener(new MyPlayerOnCompletionListener());
        // Info and size listeners can only be set on the MediaPlayer, which the VideoView hands
        // over once preparation finishes.
        videoPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        // The cover and spinner stay visible until the player reports that the
                        // first video frame has rendered.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                            ivCover.setVisibility(View.GONE);
                            pbLoading.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {

                    }
                });
            }
        });


        if (videoUrl != null){
            // Cuts the URL at the first '?vframe', so 'x.mp4?vframe...' plays as 'x.mp4'; a null
            // URL only shows an error toast.
            if (videoUrl.contains("?vframe")) {
                int index = videoUrl.indexOf("?vframe");
                videoUrl = videoUrl.substring(0,index);
            }
            videoPlay.setVideoURI(Uri.parse(videoUrl));
            videoPlay.start();
        }else{
            ToastUtil.show("视频播放失败，请退出重新播放");
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event, including the first down, closes the screen with a fade-in transition.
        finish();
        overridePendingTransition(R.anim.fade_in_300ms, R.anim.hold);
        return super.onTouchEvent(event);
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Reloads the already-cut videoUrl and starts again, so playback loops until the
            // activity finishes.
            videoPlay.setVideoURI(Uri.parse(videoUrl));
            videoPlay.start();
        }
    }

    @Override
    public void onResume() {
        // The null checks matter because onDestroy sets videoPlay to null.
        if (videoPlay != null && !videoPlay.isPlaying()) {
            videoPlay.start();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (videoPlay != null) {
            videoPlay.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (videoPlay != null) {
            videoPlay.stopPlayback();
            videoPlay = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }
}
