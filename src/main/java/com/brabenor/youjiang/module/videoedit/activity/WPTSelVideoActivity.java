/*
 * Lets the user pick a local MP4 video and passes it on to WPTVideoMakeActivity. A MediaStore
 * loader queries external videos, newest first. onLoadFinished filters the rows and refills
 * videoLocalList; after each load, index 0 holds a placeholder entry and the real videos start at
 * index 1. Grid taps go through changeVideo, which moves the selection flag (tracked in
 * numLastSel) and previews the chosen file in the VideoView under a shade view. The title's right
 * control calls gotoNext, which releases the player and sends the selected path, with the incoming
 * flags, to the next screen.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.args.NotchScreenType;
import com.wcl.notchfit.core.OnNotchCallBack;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.common.data.LocalMedia;
import com.brabenor.youjiang.module.videoedit.adapter.VideoLocalAdapter;
import com.brabenor.youjiang.module.videoedit.view.SelVideoLinearLayout;
import com.brabenor.youjiang.view.recyclerview.GridItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class WPTSelVideoActivity extends BaseActivityOld {
    private Context mContext;
    private VideoView videoView;
    private String curVideoPath;
    private RecyclerView rvVideo;
    /**
     * Shared with videoAdapter, so adapter positions are the same as list indices: the placeholder
     * sits at 0, followed by the accepted videos in cursor order.
     */
    private ArrayList<LocalMedia> videoLocalList = new ArrayList<>();
    private VideoLocalAdapter videoAdapter;
    /**
     * Running count of accepted videos in the current load; initVideoList resets it to 0, so the
     * first accepted video gets 1.
     */
    private int num;
    /**
     * Taken from the "IsLongVideo" extra (false when absent) and forwarded unchanged in gotoNext.
     */
    private boolean isLong;
    private View shadeView;
    private SelVideoLinearLayout viewRoot;
    private final int LOADER_VIDEO = 0;
    /**
     * Compared with the MediaStore DURATION column, which is in milliseconds: a 1500 ms clip is
     * skipped, while a 2000 ms clip is kept.
     */
    private int minTimeVideo=2000;
    /**
     * Other code reads these columns by position: 1 is the file path, 3 is the sort column, 4 and
     * 5 are width and height, and 7 is duration, so reordering breaks those reads.
     */
    private final String[] VIDEO_PROJECTION = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION};
    /**
     * 无更多视频View
     */
    private View searchFooter;

    /**
     * 记录上次选中的列表项
     */
    private int numLastSel = -1;
    private String topicName;//活动名  从上个页面传递过来

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        setTitle(0, getString(R.string.activity_title_video), getString(R.string.activity_title_next), 0);
        setTitleBackColor(R.color.white);

        if (getIntent()!=null){
            isLong = getIntent().getBooleanExtra("IsLongVideo",isLong);
            topicName = getIntent().getStringExtra("TOPIC_NAME");
        }

        initView();
        // The query runs asynchronously; the list, footer and first preview are only set up later
        // in onLoadFinished.
        getLocalVideo();
        
        // On notched screens, pushes rl_top down by the notch height so the top bar sits below the
        // cutout.
        NotchFit.fit(this, NotchScreenType.FULL_SCREEN, new OnNotchCallBack() {
            @Override
            public void onNotchReady(@NonNull NotchProperty notchProperty) {
                if(notchProperty.isNotchEnable()) {
                    RelativeLayout rl_top = findViewById(R.id.rl_top);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_top.getLayoutParams();
                    layoutParams.topMargin = notchProperty.getNotchHeight();
                    rl_top.requestLayout();
                }
            }
        });
    }

    private void initView() {
        viewRoot = findViewById(R.id.viewRoot);
        videoView = (VideoView) this.findViewById(R.id.sv_video);
        shadeView = findViewById(R.id.view_shade);

        // 实例化控制条
        MediaController mMediaController = new MediaController(mContext);
        // 绑定的控制条
        mMediaController.setVisibility(View.INVISIBLE);
        // The controller is attached but invisible, so the preview plays without visible controls.
        videoView.setMediaController(mMediaController);
        // Restarts the clip when it ends and turns on looping, so the preview keeps repeating.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 结束后，重新播放
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });

        rvVideo = findViewById(R.id.rvVideo);
        rvVideo.setLayoutManager(new GridLayoutManager(this, 4));
        videoAdapter = new VideoLocalAdapter(this, videoLocalList);
        rvVideo.setAdapter(videoAdapter);
        rvVideo.addItemDecoration(new GridItemDecoration(5, 5));
        // The tap position is used directly as an index into videoLocalList.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeVideo(position);
            }
        });
    }

    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        gotoNext();
    }

    private void startVideoView(String path) {
        if (videoView != null) {
            // 设置播放的视频源
            videoView.setVideoPath(path);
            // The shade covers the view while the new source loads. It is hidden by the first
            // rendered frame or by the 500 ms fallback below, whichever comes first.
            shadeView.setVisibility(View.VISIBLE);

            Runnable compensate = new Runnable() {
                @Override
                public void run() {
                    if (shadeView.getVisibility() == View.VISIBLE) {
                        shadeView.setVisibility(View.GONE);
                    }
                }
            };
            shadeView.postDelayed(compensate, 500);

            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // On the first rendered frame, hides the shade and cancels the pending
                    // fallback; returning true marks the event as handled.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        shadeView.setVisibility(View.GONE);
                        shadeView.removeCallbacks(compensate);
                        return true;
                    }
                    return false;
                }
            });

            // Starts playback as soon as the source is prepared, so each selection auto-plays.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        }
    }

    private void gotoNext() {
        // Releases the player before any checks, so the preview stops even when nothing is
        // launched.
        destroyMediaPlayer();
        // Needs a finished load (numLastSel >= 0) and a non-empty list; an index past the end
        // returns without navigating.
        if (numLastSel >= 0 && videoLocalList.size() > 0) {
            if(numLastSel > videoLocalList.size()-1){
                return;
            }
            String curVideoPath = videoLocalList.get(numLastSel).getPath();
            videoLocalList.get(numLastSel).getDuration();
            if (!TextUtils.isEmpty(curVideoPath)) {
                // fromPage is forwarded with default 0, type is always 1, and TOPIC_NAME is added
                // only when it is non-empty.
                Intent intent = new Intent(this, WPTVideoMakeActivity.class);
                intent.putExtra("videoPath", curVideoPath);
                intent.putExtra("fromPage",getIntent().getIntExtra("fromPage",0));
                intent.putExtra("IsLongVideo",isLong);
                intent.putExtra("type",1);
                if (!TextUtils.isEmpty(topicName)){
                    intent.putExtra("TOPIC_NAME", topicName);
                }
                startActivity(intent);
            }
        }
    }

    /**
     * 加载所有视频
     *
     * @return
     */
    public CursorLoader loadAllMedia() {
        // Selects every external video with no filter, ordered by DATE_ADDED descending; returns
        // null if building the loader throws.
        try {
            return new CursorLoader(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION, null, null, VIDEO_PROJECTION[3] + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks only the text after the last dot, ignoring case: "a.MP4" passes, but "a.mp4.mov" and
     * a name without a dot fail.
     */
    private boolean isSupportFile(File file) {
        String fileName = file.getName();
        int lastIndex = fileName.lastIndexOf('.');
        if (lastIndex != -1) {
            String suffix = fileName.substring(lastIndex);
            if(suffix.equalsIgnoreCase(".mp4")){
                return true;
            }
        }
        return false;
    }

    private void getLocalVideo() {
        this.getSupportLoaderManager()
                .initLoader(LOADER_VIDEO, null, new LoaderManager.LoaderCallbacks<Cursor>() {
                    @Override
                    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                        return loadAllMedia();
                    }

                    @Override
                    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                        // A null or empty cursor leaves the existing list untouched.
                        if (data != null && data.getCount() > 0) {
                            // Clearing and re-adding the placeholder makes every reload rebuild
                            // the list from scratch, with num back at 0.
                            videoLocalList.clear();
                            initVideoList();
                            data.moveToFirst();
                            // The do-while is entered only because the count check above
                            // guarantees a first row.
                            do {
                                String path = "";
                                int width = 0;
                                int height = 0;
                                int duration = 0;
                                path = data.getString(
                                        data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                                // Rows are rejected in this order: missing path or file, non-MP4,
                                // the excluded file, then clips shorter than minTimeVideo.
                                File file = new File(path == null ? "" : path);
                                if (TextUtils.isEmpty(path) || !file.exists()) {
                                    continue;
                                }
                                if (!isSupportFile(file)) {
                                    continue;
                                }
                                //排除wanwan自定义目录
                                if (path.endsWith("wanwan/videomake.mp4")){
                                    continue;
                                }
                                duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[7]));
                                if (duration<minTimeVideo){
                                    continue;
                                }
                                // Only rows that pass every filter are counted. So the first
                                // accepted video gets num 1 and is marked selected, which matches
                                // numLastSel = 1.
                                num++;

                                width = data.getInt(
                                        data.getColumnIndexOrThrow(VIDEO_PROJECTION[4]));
                                height = data.getInt(
                                        data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));

                                LocalMedia video = new LocalMedia(2);
                                video.setPath(path);
                                video.setDuration(duration);
                                video.setWidth(width);
                                video.setHeight(height);
                                video.setNum(num);
                                if (num == 1) {
                                    video.setSel(true);
                                } else {
                                    video.setSel(false);
                                }
                                videoLocalList.add(video);
                            } while (data.moveToNext());
                        }

                        // Index 1 is the first real video. If only the placeholder exists (size
                        // 1), nothing is previewed.
                        if (videoLocalList.size() > 0) {
                            if(videoLocalList.size()>1){
                                curVideoPath = videoLocalList.get(1).getPath();
                                startVideoView(curVideoPath);
                            }

                            // The footer is rebuilt on each load and shown when there are fewer
                            // than 6 entries, that is, the placeholder plus at most 4 videos.
                            videoAdapter.removeAllFooterView();
                            if (videoLocalList.size() < 6) {
                                searchFooter = getLayoutInflater().inflate(R.layout.video_no_more_footer, null);
                                videoAdapter.addFooterView(searchFooter);
                            }
                            videoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<Cursor> loader) {

                    }
                });
    }

    private void changeVideo(int position) {
        // Position 0 is the placeholder; tapping it closes the screen.
        if (position == 0) {
            finish();
            return;
        }
        // viewRoot is told about the tap before the early return, so re-tapping the current item
        // still reaches it.
        viewRoot.selectPosition(position);
        if (position == numLastSel) {
            return;
        }
        // Keeps a single selection: flags the new item, clears the previous one, and refreshes
        // both rows.
        videoLocalList.get(position).setSel(true);
        videoLocalList.get(numLastSel).setSel(false);
        videoAdapter.notifyItemChanged(position);
        videoAdapter.notifyItemChanged(numLastSel);
        numLastSel = position;
        curVideoPath = videoLocalList.get(position).getPath();
        startVideoView(curVideoPath);
    }

    private void initVideoList() {
        // Preselects index 1, the slot the first accepted video will occupy.
        num = 0;
        numLastSel = 1;
        LocalMedia video = new LocalMedia(1);
        video.setNum(0);
        videoLocalList.add(video);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen goes through startMediaPlayer, while onPause only pauses.
        startMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopMediaPlayer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_video;
    }

    public void stopMediaPlayer() {
        // Pauses only when the view is actually playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void startMediaPlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.start();
        }
    }

    public void destroyMediaPlayer() {
        if (videoView != null) {
            // Used both before leaving through gotoNext and on destroy.
            videoView.stopPlayback();
            videoView.suspend();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears the activity down.
        destroyMediaPlayer();
        super.onDestroy();
    }

}
