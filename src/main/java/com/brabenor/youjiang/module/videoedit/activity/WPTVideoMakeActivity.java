/*
 * Previews a chosen or recorded video with an optional background track, lets the user pick a time
 * range and music through the bottom tab, then builds the final video and opens
 * PublishVideoActivity. Two MediaPlayers run side by side: the video one draws on the SurfaceView
 * and starts from the tab's selected begin time, the music one starts from audioStartTime, and a
 * Handler loop every 33 ms reports progress to the tab and loops both over the range. Tapping next
 * runs a chain: local videos are first cut by FFmpeg stream copy unless the range covers the whole
 * duration, then transcoded to at most 960 pixels a side and 2.2 Mbit/s, then a worker thread
 * saves a cover frame and mixes in the music before the publish screen opens. The volatile flags
 * processingVideoTrim and processingVideo block a second run until a failure or the final step
 * clears them. Most methods first ask PatchProxy whether the call is taken over and return early
 * if so.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_record.activity.PublishVideoActivity;
import com.brabenor.youjiang.b_view.MyProgressDialog;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.module.common.data.MusicTypeData;
import com.brabenor.youjiang.module.videoedit.view.VideoEditBottomTab;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.encrypt.MD5Utils;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.view.BitmapCutUtil;
import com.brabenor.youjiang.view.dialog.DialogContentConfirm;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class WPTVideoMakeActivity extends BaseActivityOld {
    /**
     * Passed to each PatchProxy.proxy guard below; when a guard reports isSupported, its method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values of the "type" intent extra; TYPE_RECORD is the default when the extra is missing, and
     * only TYPE_LOCAL goes through the FFmpeg cut before transcoding.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_RECORD = 2;
    /**
     * Tab indexes handled by processTabChange; both make the preview visible and are stored in
     * mIndex, which picks the argument passed to the tab's show().
     */
    public static final int PAGE_VIDEO_TRIM = 1;
    public static final int PAGE_MUSIC = 2;
    /**
     * Default levels on a 0–100 scale, the same as the initial currentMusicVolume and
     * currentVideoVolume values.
     */
    public static final int musicVolume = 50;
    public static final int videoVolume = 100;
    /**
     * Static, so shared across instances; onCreate overwrites it every time, with 300 when the
     * IsLongVideo extra is true and 51 otherwise.
     */
    public static int DIAL_NUMBER = 51; //时长
    /**
     * Static flag reset to false each time the tab area is tapped to reopen the bottom tab.
     */
    public static boolean isTabClickDismiss=false;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;//大视频的底层布局
    @BindView(R.id.sv_preview)
    VideoView svPreview;
    @BindView(R.id.rl_tab_up)
    RelativeLayout rlTabUp; // 功能选择的区域
    @BindView(R.id.rl_video_make)
    RelativeLayout rlVideoMake;//功能选择的底部区域
    @BindView(R.id.iv_tab_up)
    ImageView ivTabUp; // tab 的向上，向下图标
    private int mIndex = 0;
    /**
     * Owns the selected range (mSelectedBeginMs, mSelectedEndMs) that playback, cutting and the
     * cover frame all read.
     */
    private VideoEditBottomTab mVideoEditBottomTab;//弹窗类
    private SurfaceHolder holder;
    private PLShortVideoTrimmer mShortVideoTrimmer;
    /**
     * Created in surfaceCreated and released in surfaceDestroyed, so it is null whenever no
     * surface exists; every use checks for null.
     */
    private MediaPlayer videoPlayer = null;
    /**
     * Created once in initAudio and reused for every track through reset in playAudio.
     */
    private MediaPlayer audioPlayer = null;
    /**
     * Main-thread handler shared by the tracking loop and transcode progress updates;
     * stopTrackPlayProgress clears all of its posts at once.
     */
    private Handler mHandler = new Handler();
    /**
     * Request code 256 for the music picker; onActivityResult only acts on this code.
     */
    private final int selMusicFlag = 1 << 8;//音乐
    private MyProgressDialog dialogProgress;
    /**
     * Length of the source in milliseconds from its metadata; stays 0 if reading or parsing fails.
     */
    private int videoDuration;
    /**
     * Path of the newest working copy: the input at first, the cut file after FFmpeg finishes, and
     * the transcoded output after saving succeeds; the mix step reads it.
     */
    private String videoPathF;//视频路径
    private int videoType;    //判断是本地还是录制的视频
    /**
     * Empty means no music; playAudio and videoAddAudio both check that the file exists before
     * using it.
     */
    public String curMusicPath = "";
    private String curThemeId = "";
    public String curMusicId = "";
    /**
     * Offset into the music in milliseconds; the FFmpeg mix gets it in whole seconds.
     */
    public int audioStartTime =0 ;//开始时间
    /**
     * The source path as received; preview, duration and the whole-range compress all read this
     * rather than videoPathF.
     */
    private String initvideoPath;

    private float mRatio;

    /**
     * Range bounds from the previous tracking tick, compared with the tab's current values to
     * notice when the user moves the range.
     */
    private long mOldSelectedBeginMs;
    private long mOldSelectedEndMs;
    /**
     * Both volume levels use 0–100 and are divided by 100 for MediaPlayer and FFmpeg, so 50
     * becomes 0.5.
     */
    private int currentVideoVolume = 100;//视频原音量
    private int currentMusicVolume = 50;//配乐音量对应的值

    /**
     * Caps used by compressVideo: the longer side is scaled to at most 960 pixels, and the bitrate
     * to at most 2,200,000 bits per second.
     */
    private int maxSize = 960;//视频尺寸
    private int maxBitrate = 2200 * 1000;//码率

    private DialogContentConfirm mDialog;
    /**
     * Re-entry guards for the cut and transcode steps; they are set here and cleared only on a
     * failure or when the mix step finishes.
     */
    private volatile boolean processingVideoTrim = false;
    private volatile boolean processingVideo = false;

    private String topicName;
    private boolean isLong;
    /**
     * Output of the mix step; named once per activity instance and reused by later runs, being
     * deleted before each mix.
     */
    private String videoAudioMakePath="";
    private String mCoverMakePath;
    private String mFileKey;
    /**
     * Set at the end of onCreate; makeSurfaceView passes its negation to the tab's show().
     */
    private boolean isActivityCreated = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_make;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the guard handles the call, everything below is skipped, super.onCreate included.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7797, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Both paths start as the same string; only videoPathF moves on to the cut and
            // transcoded files.
            initvideoPath=videoPathF = getIntent().getStringExtra("videoPath");
            videoType = getIntent().getIntExtra("type", TYPE_RECORD);
            isLong = getIntent().getBooleanExtra("IsLongVideo", false);//判断是否为长视频
            topicName = getIntent().getStringExtra("TOPIC_NAME");
        }
        if (isLong) {
            DIAL_NUMBER = 300;
        } else {
            DIAL_NUMBER = 51;
        }
        //初始化VideoDuration
        if (videoDuration == 0) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(initvideoPath);
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                mmr.release();
                videoDuration = Integer.parseInt(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When the input file is missing, no trimmer, bottom tab, listeners or audio player are
        // created.
        if (FileUtils.fileIsExists(videoPathF)) {
            if (!TextUtils.isEmpty(videoPathF)) {
                initTrimmer();
                // Removes any cut file from an earlier run, since the FFmpeg cut writes to this
                // same path.
                FileUtils.deleteFile(BaseData.videoTrimPath);
            }
            initView();
            initAudio();
        }
        isActivityCreated = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Keeps the screen on while this screen is in front; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Playback restarts only when the preview is visible and no production dialog is showing,
        // so resuming mid-production does not start the players; if the video player does not
        // exist yet, the tracking loop polls every 500 ms until it does.
        if (llPreview.getVisibility() == View.VISIBLE) {
            if (dialogProgress == null || !dialogProgress.isShowing()) {
                startVideoAndAudio();
                startTrackPlayProgress();
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // pauseVideoAndAudio also stops the tracking loop, so nothing runs while paused.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pauseVideoAndAudio();
    }
private void initTrimmer() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7799, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // The trimmer reads videoPathF and names videoTrimPath as its output; the bottom tab uses it,
    // and saveCoverImg takes the cover frame from it.
    mShortVideoTrimmer = new PLShortVideoTrimmer(this, videoPathF, BaseData.videoTrimPath);
    }
    private void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab is given the trimmer, so initTrimmer has to run first.
        mVideoEditBottomTab = new VideoEditBottomTab(WPTVideoMakeActivity.this, rlVideoMake, ivTabUp, mShortVideoTrimmer, videoType, videoPathF);

        mVideoEditBottomTab.setOnTabItemClickListener(new VideoEditBottomTab.OnTabItemClickListener() {
            @Override
            public void onTabItemClick(int index) {
                if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 7827, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                processTabChange(index);
            }
        });
        mVideoEditBottomTab.setOnMusicItemClickListener(new VideoEditBottomTab.OnMusicItemClickListener() {
            @Override
            public void onMusicItemClick(int index, ArrayList<MusicTypeData> arrayList) {
                if (PatchProxy.proxy(new Object[]{index, arrayList}, this, changeQuickRedirect, false, 7836, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Index 0 opens the picker with totalTime set to the selected range length, e.g.
                // begin 2000 and end 17000 give 15000 ms; the last index clears the music and
                // idles the player.
                if (index == 0) {//选择本地配乐
                    Intent intent = new Intent(mContext, WPTMusicSelectionActivity.class);
                    intent.putExtra("videoPath", videoPathF);
                    intent.putExtra("totalTime", (int) (mVideoEditBottomTab.mSelectedEndMs - mVideoEditBottomTab.mSelectedBeginMs));//剪辑后视频的播放时间
                    startActivityForResult(intent, selMusicFlag);
                } else if (index == arrayList.size() - 1) {//点击了关闭配乐
                    curThemeId = "";
                    curMusicId = "";
                    curMusicPath = "";
                    noAudio();
                } else {
                    // List tracks always start at 0; only the picker returns a start offset.
                    audioStartTime = 0;
                    curThemeId = "";
                    curMusicId=arrayList.get(index).getMusicThemeBean().id + "";
                    // Cached as "music<index>-<MD5Utils.ecode of mp3Path>.mp3" under MUSICPATH;
                    // downloadMusic writes the same name, so a second tap on the same track reuses
                    // the file.
                    curMusicPath = BaseData.MUSICPATH + "music" + index + "-" + MD5Utils.ecode(arrayList.get(index).getMusicThemeBean().mp3Path) + ".mp3";
                    if (FileUtils.fileIsExists(curMusicPath)) {
                        changeAudio(curMusicPath);
                    } else {
                        downloadMusic(index, arrayList);
                    }
                }
            }

            @Override
            public void onMusicVolumeChange(int progress) {
                if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 7837, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //音乐音量对应的值
                currentMusicVolume = progress;
                // The new level is applied at once only while playing; otherwise it is kept and
                // applied on the next start or playAudio, e.g. progress 30 gives 0.3.
                if (audioPlayer != null && audioPlayer.isPlaying()) {
                    float volume = progress / 100f;
                    audioPlayer.setVolume(volume, volume);
                }
            }

            @Override
            public void onVideoVolumeChange(int progress) {
                if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 7838, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //视频声音音量对应的值
                currentVideoVolume = progress;
                // Same as the music volume: stored always, applied live only while the video is
                // playing.
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    float volume = progress / 100f;
                    videoPlayer.setVolume(volume, volume);
                }
            }
        });


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7839, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7840, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // Playback and the tracking loop stop before production, and the dialog exists
                // before any callback tries to update it.
                pauseVideoAndAudio();
                showDialog();//弹出框
                if (videoType == TYPE_LOCAL) {//选择本地视频
                    // Local videos go through the optional cut first, which then calls
                    // compressVideo itself.
                    processVideoTrim();
                }
                if (videoType == TYPE_RECORD) {//录制视频
                    // Recorded videos skip the cut and are transcoded straight from the source
                    // path.
                    compressVideo(initvideoPath, BaseData.videoMakePath);
                }
            }
        });
        //初始化点击功能选择区域部分向上和向下按钮的响应事件
        rlTabUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7841, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                isTabClickDismiss=false;
                // PAGE_VIDEO_TRIM passes true; mIndex starts at 0, so until a tab is chosen
                // show(false) is used.
                if(mIndex==1){
                    mVideoEditBottomTab.show(true);
                }else {
                    mVideoEditBottomTab.show(false);
                }

            }
        });
        holder = svPreview.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 7842, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs each time a surface is made, including when returning from another screen,
                // and rebuilds the player from the source path.
                initVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 7843, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The player is released with its surface and set to null so initVideo creates a
                // new one; the tracking loop sees null and falls back to 500 ms polling.
                if (videoPlayer != null) {
                    videoPlayer.reset();
                    videoPlayer.release();
                    videoPlayer = null;
                }
            }
        });
    }
    private void startVideoAndAudio() {
        //从选中区间的起点开始播放视频和配乐
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoPlayer != null) {
            float volume = currentVideoVolume / 100f;
            videoPlayer.setVolume(volume, volume);
            // Video restarts at the start of the selected range and music at audioStartTime, so
            // the two stay in step each time.
            videoPlayer.seekTo((int) mVideoEditBottomTab.mSelectedBeginMs);//seekTo（） ：调整播放进度
            videoPlayer.start();
        }
        if (audioPlayer != null) {
            float volume = currentMusicVolume / 100f;
            audioPlayer.setVolume(volume, volume);
            audioPlayer.seekTo(audioStartTime);
            audioPlayer.start();
        }
    }

    private void pauseVideoAndAudio() {
        //暂停视频和配乐的播放
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Also resets the tab's progress marker to 0.
        stopTrackPlayProgress();
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        }
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
        }
    }


    private void initAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Created even when no music is chosen; playAudio returns early because an empty path does
        // not exist as a file.
        audioPlayer = new MediaPlayer();
        playAudio(curMusicPath);
    }

    private void playAudio(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 7805, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!FileUtils.fileIsExists(path)) {
            LogUtil.e("VideoMakeActivity", "配乐文件不存在");
            return;
        }
        try {
            // reset returns the shared player to idle so a new track can be loaded; prepare blocks
            // until it is ready.
            audioPlayer.reset();
            audioPlayer.setDataSource(path);
            audioPlayer.setVolume(currentMusicVolume / 100f, currentMusicVolume / 100f);
            audioPlayer.prepare();
            // When invoked, the listener seeks to audioStartTime and starts the track; any
            // exception in loading is only printed.
            audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 7844, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    audioPlayer.seekTo(audioStartTime);
                    audioPlayer.start();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //裁剪选中区间的视频后再压缩
    public void processVideoTrim() {//选择本地视频时
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ignores further taps while a cut is in progress.
        if (processingVideoTrim) {
            return;
        }
        processingVideoTrim = true;
        // A range as long as the source needs no cut; e.g. duration 30000 with range 0–30000
        // compresses the source directly.
        if ((mVideoEditBottomTab.mSelectedEndMs - mVideoEditBottomTab.mSelectedBeginMs) >= videoDuration) {
            compressVideo(initvideoPath, BaseData.videoMakePath);
        } else {
            // -y overwrites the old cut file; -ss and -to are whole seconds by integer division,
            // so 2500–17900 ms becomes 2 to 17, and streams are copied without re-encoding.
            RxFFmpegCommandList X = new RxFFmpegCommandList();
            X.append("-y");
            //输入文件
            X.append("-i");
            X.append(initvideoPath);

            //设置开始时间
            X.append("-ss");
            X.append(String.valueOf(mVideoEditBottomTab.mSelectedBeginMs / 1000));
            //设置结束时间
            X.append("-to");
            X.append(String.valueOf(mVideoEditBottomTab.mSelectedEndMs / 1000));
            X.append("-vcodec");
            X.append("copy");
            X.append("-acodec");
            X.append("copy");
            X.append(BaseData.videoTrimPath);

            // Logs the full command joined with spaces.
            Log.i("cmd", ListUtil.splice2String(" ", Arrays.asList(X.build())));
            RxFFmpegInvoke.getInstance().runCommandAsync(X.build(), new RxFFmpegInvoke.IFFmpegListener() {
                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7845, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // From here on the cut file is the working copy, and transcoding starts
                    // directly from this callback.
                    videoPathF = BaseData.videoTrimPath;
                    compressVideo(BaseData.videoTrimPath, BaseData.videoMakePath);
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    if (PatchProxy.proxy(new Object[]{new Integer(progress), new Long(progressTime)}, this, changeQuickRedirect, false, 7846, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Negative progress is ignored; dividing by 10 limits this stage to the 0–10%
                    // part of the dialog, e.g. 85 shows 8%.
                    if (progress < 0) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7848, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            dialogProgress.setProgress("制作中 " + progress / 10 + "%");
                        }
                    });
                }

                @Override
                public void onError(final String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7847, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On failure the dialog closes, the cut guard is cleared and both players
                    // restart from their current positions with the stored volumes; the tracking
                    // loop is not restarted here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7849, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.e(message);
                            closeDialog();
                            processingVideoTrim = false;
                            ToastUtil.show("视频裁剪失败" + message);
                            if (videoPlayer != null) {
                                float volume = currentVideoVolume / 100f;
                                videoPlayer.setVolume(volume, volume);
                                videoPlayer.start();
                            }
                            if (audioPlayer != null) {
                                float volume = currentMusicVolume / 100f;
                                audioPlayer.setVolume(volume, volume);
                                audioPlayer.start();
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
            //裁剪请求，即将开始等待

        }
    }
    //压缩视频
    public void compressVideo(String srcVideoFilepath, String dstVideoFilepath) {
        if (PatchProxy.proxy(new Object[]{srcVideoFilepath, dstVideoFilepath}, this, changeQuickRedirect, false, 7807, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ignores repeated calls while a transcode is running; the flag is cleared on failure or
        // at the end of the mix.
        if (processingVideo) {
            return;
        }
        processingVideo = true;

        PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(this, srcVideoFilepath, dstVideoFilepath);
        //计算目标视频的宽、高
        int dstWidth = mShortVideoTranscoder.getSrcWidth();
        int dstHeight = mShortVideoTranscoder.getSrcHeight();
        if (dstWidth > maxSize || dstHeight > maxSize) {
            float ratio = 1f;
            if (dstWidth > maxSize) {
                ratio = Math.max(dstWidth / (float) maxSize, dstHeight / (float) maxSize);
            }
            if (dstHeight > maxSize) {
                ratio = Math.max(dstWidth / (float) maxSize, dstHeight / (float) maxSize);
            }
            dstWidth = (int) (Math.ceil(dstWidth / ratio));
            dstHeight = (int) (Math.ceil(dstHeight / ratio));
        }

        //计算目标视频的码率
        int dstBitrate = mShortVideoTranscoder.getSrcBitrate();
        if (dstBitrate > maxBitrate) {
            dstBitrate = maxBitrate;
        }
        mShortVideoTranscoder.setMaxFrameRate(30);//编码输出帧率 可以根据软硬编决定。
        mShortVideoTranscoder.transcode(dstWidth, dstHeight, dstBitrate, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 7850, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The transcoded file becomes the working copy, and processVideo continues on its
                // own thread.
                videoPathF = s;
                processVideo();
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 7851, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Clears both guards so next can be tapped again; the players are left paused.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7853, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        closeDialog();
                        processingVideoTrim = false;
                        processingVideo = false;
                        ToastUtil.show("视频转码失败" + errorCode);
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                if (PatchProxy.proxy(new Object[]{new Float(percentage)}, this, changeQuickRedirect, false, 7852, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps transcode progress to 10–90% of the dialog: 0.1 + 0.8 × p, so p = 0.5 shows
                // 50%; posts go through mHandler, so clearing its messages also drops pending
                // updates.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7854, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        dialogProgress.setProgress("制作中 " + (int) ((0.1f + percentage * 0.8f) * 100f) + "%");
                    }
                });
            }
        });
    }
    //选择音乐后下载音乐文件
    private void downloadMusic(int index, final ArrayList<MusicTypeData> arrayList) {//选择的音乐文件
        if (PatchProxy.proxy(new Object[]{new Integer(index), arrayList}, this, changeQuickRedirect, false, 7808, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The music folder must exist before the download writes into it.
        FileUtils.createWanWanMusicDir(mContext);
        String mp3Path = arrayList.get(index).getMusicThemeBean().mp3Path;
        if (TextUtils.isEmpty(mp3Path)) {//mp3文件为空则提醒异常
            ToastUtil.show("配乐文件为空");
            return;
        }
        // Result code 0 means success, and the result object is then the saved File; its path
        // replaces curMusicPath before the track is switched.
        YJHttpManager.getInstance().getDownloadRequest(mp3Path, BaseData.MUSICPATH, "music" + index + "-" + MD5Utils.ecode(mp3Path) + ".mp3", new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7828, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (result.getCode() == 0) {
                    File musicFile = (File) result.getObject();
                    curMusicPath = musicFile.getAbsolutePath();
                    if (!TextUtils.isEmpty(curMusicPath)) {
                        changeAudio(curMusicPath);//下载完成后切换到当前选择音乐的路径
                    }
                } else {
                    ToastUtil.show("下载配乐文件失败");
                }
            }
        });

    }
    //音量关闭
    private void noAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //关闭配乐
        if (audioPlayer != null) {
            audioPlayer.reset();
            audioPlayer.stop();
        }
    }
    //停止当前的音乐 设置路径播放
    private void changeAudio(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 7810, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loads the track, moves both players back to their start points, then starts both and the
        // tracking loop.
        playAudio(path);
        resetPosition();
        play();
    }



    private void initVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The preview always plays the source file, not the cut or transcoded copies.
        if (!FileUtils.fileIsExists(initvideoPath)) {
            return;
        }
        try {
            if (videoPlayer == null) {
                videoPlayer = new MediaPlayer();
            } else {
                // An existing player is stopped and reset so it can take a new data source.
                videoPlayer.stop();
                videoPlayer.reset();
            }
            // The surface is attached before preparing so the video frames have somewhere to draw.
            videoPlayer.setDisplay(holder);
            videoPlayer.setDataSource(initvideoPath);
            videoPlayer.prepare();
            float volume = currentVideoVolume / 100f;
            videoPlayer.setVolume(volume, volume);
            // Sizes the view to the video and shows the bottom tab, which needs the prepared
            // player's dimensions.
            makeSurfaceView(videoPlayer);
            // Plays only while the preview is visible; if production is under way it pauses
            // straight away so the preview does not compete with it.
            if (llPreview.getVisibility() == View.VISIBLE) {
                videoPlayer.seekTo((int) mVideoEditBottomTab.mSelectedBeginMs);
                videoPlayer.start();
                startTrackPlayProgress();
                if (dialogProgress != null && dialogProgress.isShowing()) {//制作时暂停
                    videoPlayer.pause();
                }
            }
        } catch (IOException e) {
            LogUtil.e("WPTSelVideoActivity", "视频文件无法播放");
            e.printStackTrace();
        }
    }

    public void resetPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //回到选中区间的起点和配乐的开始时间
        if (videoPlayer != null) {
            // Music is only moved back when a video player exists, keeping the two aligned.
            videoPlayer.seekTo((int) mVideoEditBottomTab.mSelectedBeginMs);
            if (audioPlayer != null) {
                audioPlayer.seekTo(audioStartTime);
            }
        }
    }

    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Music and the tracking loop start only together with the video.
        if (videoPlayer != null) {
            videoPlayer.start();
            if (audioPlayer != null) {
                audioPlayer.start();
            }
            startTrackPlayProgress();
        }
    }

    private void startTrackPlayProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping first means only one tracking runnable is ever scheduled; it also resets the
        // tab's marker to 0.
        if (mHandler != null) {
            stopTrackPlayProgress();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7829, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // While there is no player or a transcode is running, the loop only
                    // reschedules itself every 500 ms without touching the players.
                    if (videoPlayer != null && !processingVideo) {
                        long mCurrent = videoPlayer.getCurrentPosition();
                        if (mVideoEditBottomTab != null) {
                            // A stopped video, paused at range end or at the end of the file, is
                            // shown at the end mark and restarted from the range start; e.g. with
                            // range 2000–5000, the tick that sees 5000 pauses, and the next tick
                            // about 33 ms later restarts at 2000.
                            if (videoPlayer.isPlaying()) {
                                mVideoEditBottomTab.setVideoFrameProgress(mCurrent);
                            } else {
                                mVideoEditBottomTab.setVideoFrameProgress(mVideoEditBottomTab.mSelectedEndMs);
                                if (videoPlayer != null) {
                                    videoPlayer.seekTo((int) mVideoEditBottomTab.mSelectedBeginMs);
                                    videoPlayer.start();
                                }
                                if (audioPlayer != null) {
                                    audioPlayer.seekTo(audioStartTime);
                                    audioPlayer.start();
                                }

                            }
                            // Pausing on reaching the range end or on any change of range hands
                            // the restart to the next tick, so a moved range plays from its new
                            // start.
                            if (mCurrent >= mVideoEditBottomTab.mSelectedEndMs || mOldSelectedBeginMs != mVideoEditBottomTab.mSelectedBeginMs || mOldSelectedEndMs != mVideoEditBottomTab.mSelectedEndMs) {
                                if (videoPlayer != null) {
                                    videoPlayer.pause();
                                }
                                if (audioPlayer != null) {
                                    audioPlayer.pause();
                                }
                            }
                        }
                        // Remembers this tick's range, then runs again in 33 ms, about 30 times a
                        // second.
                        mOldSelectedBeginMs = mVideoEditBottomTab.mSelectedBeginMs;
                        mOldSelectedEndMs = mVideoEditBottomTab.mSelectedEndMs;
                        mHandler.postDelayed(this, 33);
                    } else {
                        mHandler.postDelayed(this, 500);
                    }

                }
            }, 33);
        }
    }

    private void stopTrackPlayProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing null removes every callback and message on this handler, not only the tracking
        // runnable.
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoEditBottomTab != null) {
            mVideoEditBottomTab.setVideoFrameProgress(0);
        }
    }
    private void makeSurfaceView(MediaPlayer mediaPlayer) {
        if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 7816, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fits the video to the screen by dividing both sides by the larger of video/screen width
        // and height; e.g. 1920x1080 on a 1080x2340 screen gives ratio 1.778 and 1080x608.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int dstWidth = ScreenUtils.getScreenWidth();
        int dstHeight = ScreenUtils.getScreenHeight();
        float ratio = Math.max(videoWidth / (float) dstWidth, videoHeight / (float) dstHeight);
        videoWidth = (int) Math.ceil(videoWidth / ratio);
        videoHeight = (int) Math.ceil(videoHeight / ratio);
        // The width-to-height ratio, here about 1.776, is handed to the bottom tab.
        mRatio = videoWidth / (float) videoHeight;
        mVideoEditBottomTab.setWHRatio(mRatio);
        mVideoEditBottomTab.show(!isActivityCreated);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(videoWidth, videoHeight);
        params.gravity = Gravity.CENTER;
        svPreview.setLayoutParams(params);
    }
    private void processTabChange(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 7817, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other index leaves visibility and mIndex unchanged.
        switch (index) {
            case PAGE_VIDEO_TRIM://显示视频
                llPreview.setVisibility(View.VISIBLE);
                mIndex= PAGE_VIDEO_TRIM;
                break;
            case PAGE_MUSIC:
                llPreview.setVisibility(View.VISIBLE);
                mIndex= PAGE_MUSIC;
                break;

        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases everything this screen holds: the dialog, both players, all handler posts
        // (which ends the tracking loop), the trimmer and the bottom tab.
        if (mDialog != null) {
            mDialog.close();
            mDialog = null;
        }
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.reset();
            videoPlayer.release();
            videoPlayer = null;
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.reset();
            audioPlayer.release();
            audioPlayer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();
            mShortVideoTrimmer = null;
        }
        if (mVideoEditBottomTab != null) {
            mVideoEditBottomTab.dismiss();
            mVideoEditBottomTab.recycle();
        }
    }


    private void showDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new dialog is made on every run, replacing the reference to the previous one.
        dialogProgress = new MyProgressDialog(this);
        dialogProgress.show();
    }
    private void closeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Expects showDialog to have run first, since dialogProgress is only set there.
        dialogProgress.dismiss();
    }
    private void processVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs on a new thread because creating folders, extracting the cover frame and deleting
        // files block.
        new Thread(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7826, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            FileUtils.createWanWanWorksDir(this);
            FileUtils.createWanWanCoverDir(this);
            // One random key names the cover file and is passed on to the publish screen.
            String fileKey = Tools.randomPathSign();
            // The video output path is fixed on the first run and reused afterwards, while the
            // cover gets a new key each time.
            if(TextUtils.isEmpty(videoAudioMakePath)){
                videoAudioMakePath = BaseData.WORKSPATH + "video" + fileKey + ".mp4";
            }
            // Deleting first lets the finish handler tell whether the mix produced a file; if not,
            // it copies the working copy into place.
            FileUtils.deleteFile(videoAudioMakePath);
            String coverMakePath = BaseData.COVERPATH + "cover" + fileKey + ".jpg";
           saveCoverImg(coverMakePath);
            // 视频配乐

            videoAddAudio(coverMakePath, fileKey);
        }).start();
    }
    private void saveCoverImg(String coverPath) {
        if (PatchProxy.proxy(new Object[]{coverPath}, this, changeQuickRedirect, false, 7822, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cover is the trimmer's frame at the start of the selected range, saved as an image
        // at coverPath.
        BitmapCutUtil.saveBitmapToLocal(coverPath, mShortVideoTrimmer.getVideoFrameByTime(mVideoEditBottomTab.mSelectedBeginMs, true).toBitmap());
    }
    private void videoAddAudio(String coverMakePath, String fileKey) {
        if (PatchProxy.proxy(new Object[]{coverMakePath, fileKey}, this, changeQuickRedirect, false, 7823, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept in fields because the finish callback reads them later on the UI thread.
        mCoverMakePath = coverMakePath;
        mFileKey = fileKey;
        RxFFmpegInvoke.IFFmpegListener listener = new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7831, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7834, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Clears both guards and removes the cut file before leaving for the
                        // publish screen.
                        closeDialog();
                        processingVideoTrim = false;
                        processingVideo = false;
                        FileUtils.deleteFile(BaseData.videoTrimPath);
                        // With no music nothing was mixed, so the working copy is copied to the
                        // output path instead.
                        if(!FileUtils.fileIsExists(videoAudioMakePath)){
                            FileUtils.copyFile(videoPathF,videoAudioMakePath);//视频未配乐
                        }
                        gotoShareActivity(videoAudioMakePath, mCoverMakePath, mFileKey, curThemeId, curMusicId);
                    }
                });
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (PatchProxy.proxy(new Object[]{new Integer(progress), new Long(progressTime)}, this, changeQuickRedirect, false, 7830, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps mix progress to 90–99%: progress/10 + 90, capped at 99, so 50 shows 95 and
                // 100 shows 99.
                if (progress < 0) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7833, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        dialogProgress.setProgress("制作中 " + Math.min(progress / 10 + 90, 99) + "%");
                    }
                });
            }

            @Override
            public void onError(final String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7832, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7835, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A failed mix closes the dialog and clears both guards; the transcoded
                        // file is kept in videoPathF.
                        LogUtil.e(message);
                        closeDialog();
                        processingVideoTrim = false;
                        processingVideo = false;
                        ToastUtil.show("视频配乐失败" + message);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        };
        // Without a music file the finish handler is called directly on this worker thread, and it
        // posts its work to the UI thread.
        if (FileUtils.fileIsExists(curMusicPath)) {
            RxFFmpegCommandList X = new RxFFmpegCommandList();
            X.append("-y");
            X.append("-i");
            X.append(videoPathF);

            // -ss placed before the second -i applies to the music only, in whole seconds, so
            // 12500 ms becomes 12.
            X.append("-ss");
            X.append(String.valueOf(audioStartTime / 1000));

            X.append("-i");
            X.append(curMusicPath);

            // Both audio streams become float planar 44.1 kHz stereo and are scaled by their
            // volumes (100 gives 1.0, 50 gives 0.5); the music loops without end and amix with
            // duration=first ends the output with the video's audio.
            X.append("-filter_complex");
            X.append("[0:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + currentVideoVolume / 100f
                    + "[a0];[1:a]aformat=sample_fmts=fltp:sample_rates=44100:channel_layouts=stereo,volume=" + currentMusicVolume / 100f
                    + ",aloop=loop=-1:size=2e+09[a1];[a0][a1]amix=inputs=2:duration=first[aout]");

            // Output takes the mixed audio in 2 channels plus the first video stream copied
            // unchanged.
            X.append("-map");
            X.append("[aout]");
            X.append("-ac");
            X.append("2");
            X.append("-c:v");
            X.append("copy");
            X.append("-map");
            X.append("0:v:0");
            X.append("-preset");
            X.append("superfast");
            X.append(videoAudioMakePath);

            Log.i("cmd", ListUtil.splice2String(" ", Arrays.asList(X.build())));
            // The shared listener handles progress, errors and the final hand-off for this
            // command.
            RxFFmpegInvoke.getInstance().runCommandAsync(X.build(), listener);
        } else {
            listener.onFinish();//不配乐
        }
    }
    private void gotoShareActivity(String videoPath, String coverPath, String fileKey, String configStickerId, String ConfigMusicId) {
        if (PatchProxy.proxy(new Object[]{videoPath, coverPath, fileKey, configStickerId, ConfigMusicId}, this, changeQuickRedirect, false, 7824, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the final video, cover, key, theme and music ids, and the long-video flag; the
        // topic is added only when present.
        Intent intent = new Intent(this, PublishVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("coverPath", coverPath);
        intent.putExtra("fileKey", fileKey);
        intent.putExtra("themeId", configStickerId);
        intent.putExtra("musicId", ConfigMusicId);
        intent.putExtra("IsLongVideo", isLong);
        if (!TextUtils.isEmpty(topicName)) {
            intent.putExtra("TOPIC_NAME", topicName);
        }
        startActivity(intent);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7825, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the music request code is handled; the extras bundle may
        // still be null.
        if (requestCode == selMusicFlag && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String selectMusicPath = bundle.getString("audioMakePath", "");
                //配乐id
                String themeId = bundle.getString("themeId", "");
                String musicId = bundle.getString("musicId", "");
                // The start offset is read before the path check, so it changes even when no path
                // is returned; a missing value gives 0.
                audioStartTime = bundle.getInt("audioStartTime");
                if (!TextUtils.isEmpty(selectMusicPath)) {
                    curMusicPath = selectMusicPath;
                    // Plays the new track at once from its offset together with the video; the
                    // theme and music ids are stored afterwards for the publish step.
                    changeAudio(selectMusicPath);//选完音乐后可以直接播放
                    curThemeId = themeId;
                    curMusicId = musicId;
                    mVideoEditBottomTab.updateMusicRV(0);
                    ToastUtil.show(getString(R.string.music_select_success));
                } else {
                    ToastUtil.show(getString(R.string.music_select_failure));
                }
            }
        }
    }
}
