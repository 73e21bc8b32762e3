/*
 * Wraps one shared BaseVideoView so that a single video surface can move between screens.
 * getInstance creates the wrapper once, and creates a new view whenever stopPlayback has discarded
 * the old one. play reloads only when the URL changes. attachToContainer moves the view into a new
 * parent, detaching it from the old one first.
 */
package com.brabenor.youjiang.b_util;

import android.view.ViewGroup;

import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.brabenor.yjlibrary.YJLibrary;

/**
 * 视频播放器
 */
public class VideoPlayer {

    private BaseVideoView player;
    private String videoUrl;

    private VideoPlayer() {}

    private static VideoPlayer instance;

    public static VideoPlayer getInstance() {
        // Locks on RelationAssist.class, so any other code that locks that class shares this lock.
        synchronized (RelationAssist.class) {
            if (instance == null) {
                instance = new VideoPlayer();
            }
            // Rebuilds the view after stopPlayback, so the instance should be fetched again
            // through getInstance before further use.
            if (instance.player == null) {
                instance.player = new BaseVideoView(YJLibrary.getInstance().getContext());
            }
        }
        return instance;
    }

    public BaseVideoView getPlayer(){
        return player;
    }

    public void setAspectRatio(AspectRatio aspectRatio){
        player.setAspectRatio(aspectRatio);
    }

    public void setVolume(float left, float right){
        player.setVolume(left, right);
    }

    public int getState(){
        return player.getState();
    }

    public boolean isPlaying(){
        return player.isPlaying();
    }

    public void play(String videoUrl){
        // For example, calling play("a") twice sets the source once; the second call only restarts
        // playback if it has paused.
        if (!videoUrl.equals(this.videoUrl)){
            DataSource dataSource = new DataSource(videoUrl);
            player.setDataSource(dataSource);
            player.start();
            this.videoUrl = videoUrl;
        }else if (!player.isPlaying()){
            player.start();
        }
    }

    public void pause(){
        player.pause();
    }

    public void stop(){
        player.stop();
        // Forgetting the URL makes the next play of the same URL set the data source again.
        videoUrl = null;
    }

    public void stopPlayback(){
        player.stopPlayback();
        player = null;
        videoUrl = null;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener){
        player.setOnPlayerEventListener(listener);
    }

    public void attachToContainer(ViewGroup container){
        // A view can have only one parent, so it is removed from the old container before being
        // added; the same container is a no-op.
        if(container != player.getParent()){
            detachFromContainer();
            container.addView(player);
        }
    }

    public void detachFromContainer(){
        if (player.getParent() != null && player.getParent() instanceof ViewGroup){
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

}
