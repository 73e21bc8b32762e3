/*
 * Records a video as a series of camera segments and, when the user finishes, merges them with
 * FFmpeg into one file that is handed to WPTVideoMakeActivity. The RecordButton listener drives
 * the flow: onStart opens a new segment file, onPause stops the recorder, and onFinish starts the
 * merge. The camera view reports its state asynchronously through onStatusResult into
 * mRecoderStatusHandle, where 1006 sets isRecording and starts the button's progress, and 1005
 * clears it and runs any merge that had to wait. A MediaStore loader looks for the newest usable
 * local mp4 to decide whether the add-video entry is shown. Back, title back and finish do nothing
 * while isRecording is set.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.OnClick;

import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.model.EventBusModel;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.helper.TIMHelper;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.b_view.MyProgressDialog;
import com.brabenor.youjiang.b_view.RecordButton;
import com.brabenor.youjiang.b_view.RecordSwitch;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.YJIDBean;
import com.brabenor.youjiang.module.videoedit.RecordVideoContainer;
import com.brabenor.youjiang.module.videoedit.view.FocusIndicator;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.dalmeza.recoder.RecoderStatusInterface;
import com.dalmeza.recoder.YJCameraView;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class WPTVideoRecordActivity extends BaseActivityOld implements RecoderStatusInterface {

    /**
     * Intent extra keys, read back by the make and select activities this screen starts.
     */
    public static final String KEY_FORM_PAGE = "fromPage";
    public static final String KEY_VIDEO_TOPIC_NAME = "TOPIC_NAME";
    public static final String KEY_VIDEO_IS_LONG = "IsLongVideo";

    private DialogCenterUtil dialog;

    @BindView(R.id.img_selector_video)
    ImageView imgSelectorVideo;

    @BindView(R.id.preview)
    YJCameraView mYJCameraView;

    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.recordButton)
    RecordButton recordButton;
    @BindView(R.id.recordSwitch)
    RecordSwitch recordSwitch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_next_step)
    LinearLayout llNextStep;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;

    /**
     * Set when the button finishes while the recorder still reports recording; the merge then
     * waits for status 1005.
     */
    private boolean needJumpVideoMakeActivity;
    /**
     * True from status 1006 until status 1005; while set, back, the title back button and finish
     * all return early.
     */
    private boolean isRecording;
    /**
     * Latest raw sensor angle in degrees, written by the listener and read only when a segment
     * starts.
     */
    private int mOrientation;
    private String topicName;
    private OrientationEventListener mOrientationListener;
    private boolean hasLocalVideo = false;
    /**
     * Limits are in milliseconds: 51400 is 51.4 s for short mode, 300500 is 300.5 s for long mode.
     */
    private final int RECORD_51S = 51400; // 视频录制51秒
    private final int RECORD_5M = 300500; // 视频录制

    /**
     * Also in milliseconds, compared both with button progress and with the MediaStore DURATION
     * column.
     */
    private int minRecorderTime = 2000; // 视频录制最小2秒

    private int maxRecorderTime = RECORD_51S;

    /**
     * Forwarded to the make activity as KEY_VIDEO_IS_LONG; it follows the switch, not the recorded
     * length.
     */
    private boolean isLong = false;

    /**
     * Holds segment file paths in recording order; enterMakeActivity merges them, and delete,
     * reshoot and destroy remove them.
     */
    private RecordVideoContainer videoContainer = new RecordVideoContainer();
    /**
     * Built with the activity, so dialog dismissals posted to it run on that thread whatever
     * thread the FFmpeg listener is called on.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏，全屏设置
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getIntent() != null) {
            topicName = getIntent().getStringExtra(KEY_VIDEO_TOPIC_NAME);
        }
        initView();

        // Only stores the angle; the rotation for recording is derived from it in
        // getCurOrientation at the moment a segment starts.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {
                mOrientation = orientation;
            }
        };

        // Without an orientation sensor mOrientation stays 0, so every segment is recorded with
        // rotation 0.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }


        reqYJID();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Event 52 is posted on every start, including when returning from the make or select
        // screens.
        EventBus.getDefault().post(new EventBusModel(52));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Id 0 selects the unfiltered query in onCreateLoader; on later resumes initLoader reuses
        // the existing loader instead of building a new one.
        getSupportLoaderManager().initLoader(0, null, mLoaderCallback);
        if (mYJCameraView != null) {
            mYJCameraView.onResume();
        }
    }


    /**
     * One dialog is reused; its button closes it and calls finish, so each recorder error ends the
     * screen unless isRecording makes finish return early.
     */
    private void showAlertDialog(String text) {
        if (dialog == null) {
            dialog = new DialogCenterUtil(mContext);
        }
        dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {

            @Override
            public void onClick(int which) {
                dialog.close();
                finish();
            }
        });
        dialog.openSingle(text, "", "知道了");
    }

    private void reqYJID() {
        // A user id is fetched only when none is stored yet.
        if (!StringUtil.isEmpty(SettingsUtil.getUserId())) return;

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_YJ_ID, YJIDBean.class, new YJHttpManager.YJHttpCallback() {

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // Both the outer result code and the bean's own code must be 0 before the id is
                // saved.
                if (result != null && result.getCode() == 0 && result.getObject() != null) {
                    YJIDBean yjidBean = (YJIDBean) result.getObject();
                    if (yjidBean != null && yjidBean.getCode() == 0) {
                        SettingsUtil.setUserId(yjidBean.getData());
                    }
                }
            }
        });
    }

    private void initView() {
        if (mYJCameraView != null) {
            mYJCameraView.setEncoderStatusListener(this);
        }
        // The cap starts in short mode (51.4 s) until the switch changes it.
        recordButton.setMaxDuration(maxRecorderTime);
        recordButton.setOnStateChangeListener(new RecordButton.OnStateChangeListener() {

            // Pads each part to two digits, so 7 becomes "07".
            private DecimalFormat df = new DecimalFormat("00");

            @Override
            public void onStart() {
                llAddVideo.setVisibility(View.GONE);
                recordSwitch.setVisibility(View.GONE);
                // Hidden together with the other controls while recording and shown again in
                // onReset.
                findViewById(2131298565).setVisibility(View.GONE);
                rlTitle.setVisibility(View.GONE);

                tvTime.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                // Rotation and aspect ratio are sampled fresh for each segment, so segments can be
                // recorded with different rotations.
                int orientation = getCurOrientation();
                float ratio = getScreenRatio();
                mYJCameraView.setPreviewParam(orientation, ratio);
                // Each segment gets its own timestamped file in the cache directory, and its path
                // is added right after startRecord so the container order matches the recording
                // order.
                String mCameraPath = Tools.getCachePath(mContext) + "/videomake_" + System.currentTimeMillis() + ".mp4";
                mYJCameraView.setSavePath(mCameraPath);
                mYJCameraView.startRecord();
                videoContainer.addVideo(mCameraPath);
            }

            @Override
            public void onProgress(float x, long progress) {
                // The next-step control appears only once progress passes 2000 ms; at exactly 2000
                // it stays hidden.
                if (progress > minRecorderTime) {
                    llNextStep.setVisibility(View.VISIBLE);
                } else {
                    llNextStep.setVisibility(View.GONE);
                }
                // Example: progress 75400 gives totalTime 75, minute 1, second 15, shown as
                // "01:15".
                int totalTime = (int) (progress / 1000);
                int minute = totalTime / 60;
                int second = totalTime % 60;
                tvTime.setText(df.format(minute) + ":" + df.format(second));

            }

            @Override
            public void onPause() {
                rlTitle.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                // The recorder confirms the stop later through status 1005, which clears
                // isRecording.
                mYJCameraView.stopRecord();
            }

            @Override
            public void onFinish() {
                // If the recorder is still running, it is stopped and the merge is deferred until
                // status 1005, so the last segment is no longer being written when it is merged.
                if (isRecording) {
                    // 尚未初始化完成，录制及时完成了
                    needJumpVideoMakeActivity = true;
                    mYJCameraView.stopRecord();
                } else {
                    enterMakeActivity();
                }
            }

            @Override
            public void onReset() {
                // The add-video entry returns only if the loader found a usable local video.
                if (hasLocalVideo) {
                    llAddVideo.setVisibility(View.VISIBLE);
                } else {
                    llAddVideo.setVisibility(View.GONE);
                }
                recordSwitch.setVisibility(View.VISIBLE);
                findViewById(2131298565).setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.VISIBLE);
                llNextStep.setVisibility(View.GONE);
                tvTime.setText("00:00");
                tvTime.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }

        });

        recordSwitch.setOnSelectedChangeListener(new RecordSwitch.OnSelectedChangeListener() {
            @Override
            public void onSelChange(boolean flag) {
                // true selects short mode with a 51.4 s cap; false selects long mode with a 300.5
                // s cap, and the button's cap is updated to match.
                if (flag) {
                    isLong = false;
                    maxRecorderTime = RECORD_51S;
                    recordButton.setMaxDuration(maxRecorderTime);
                } else {
                    //5m
                    isLong = true;
                    maxRecorderTime = RECORD_5M;
                    recordButton.setMaxDuration(maxRecorderTime);
                }
            }
        });

    }

    private float getScreenRatio() {
        Point outSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(outSize);
        // Height over width, e.g. 2340 / 1080 ≈ 2.167; the camera view receives it at each segment
        // start.
        return (float) outSize.y / outSize.x;
    }

    private int getCurOrientation() {
        int rotation = 0;
        // Angles snap only within ±10° of 0, 90, 180 or 270, with exclusive bounds; anything else,
        // such as 45 or an unknown reading of -1, gives 0.
        if (mOrientation > 350 || mOrientation < 10) {      //0/360
            rotation = 0;
        } else if (mOrientation > 80 && mOrientation < 100) { //90
            rotation = 90;
        } else if (mOrientation > 170 && mOrientation < 190) { //180
            rotation = 180;
        } else if (mOrientation > 260 && mOrientation < 280) { //270
            rotation = 270;
        }
        return rotation;
    }

    public void enterMakeActivity() {
        // Every merge writes to the same fixed name in the external cache directory.
        final String path = YJLibrary.getInstance().getContext().getExternalCacheDir() + File.separator + "videomake.mp4";
        try {

            // Shown without a progress value for the whole merge; onFinish, onCancel and onError
            // each dismiss it.
            final MyProgressDialog dialogProgress = new MyProgressDialog(WPTVideoRecordActivity.this);
            dialogProgress.hideProgress();
            dialogProgress.show();
            videoContainer.mergeVideo(path, new RxFFmpegInvoke.IFFmpegListener() {
                @Override
                public void onFinish() {
                    Intent intent = new Intent(WPTVideoRecordActivity.this, WPTVideoMakeActivity.class);
                    intent.putExtra("videoPath", path);
                    // The calling page value is passed on, with 0 when it was never set.
                    intent.putExtra(KEY_FORM_PAGE, getIntent().getIntExtra(KEY_FORM_PAGE, 0));
                    intent.putExtra(KEY_VIDEO_IS_LONG, isLong);
                    if (!TextUtils.isEmpty(topicName)) {
                        intent.putExtra(KEY_VIDEO_TOPIC_NAME, topicName);
                    }
                    startActivity(intent);

                    // Cleared so a later 1005 status doesn't start a second merge.
                    needJumpVideoMakeActivity = false;
                    handler.post(() -> {
                        dialogProgress.dismiss();
                    });
                }

                @Override
                public void onProgress(int progress, long progressTime) {

                }

                @Override
                public void onCancel() {
                    handler.post(() -> {
                        dialogProgress.dismiss();
                    });
                }

                @Override
                public void onError(String message) {
                    // The failure text is only logged; the dialog closes and the recorded segments
                    // stay in the container.
                    TIMHelper.INSTANCE.uploadIMLog("视频合成失败：" + message);
                    handler.post(() -> {
                        dialogProgress.dismiss();
                    });
                }
            });
        } catch (IOException e) {
            // If the merge can't start, all segments are dropped and the button is reset, so the
            // user starts over.
            e.printStackTrace();
            ToastUtil.show("文件出错");
            videoContainer.reset();
            recordButton.reset();
        }
    }


    @Override
    public void onStatusResult(int status) {
        // The handler is null after onDestroy, so statuses that arrive late are dropped.
        if (mRecoderStatusHandle != null) {
            mRecoderStatusHandle.sendEmptyMessage(status);
        }
    }

    /**
     * Created on the thread that builds the activity, so recorder statuses are handled there
     * regardless of which thread reports them.
     */
    private Handler mRecoderStatusHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Statuses 1001, 1003 and 1004 each open the alert, whose button then finishes the
                // activity.
                case 1001:
                    showAlertDialog("对不起，系统好像出了点问题，请退出再尝试");
                    break;
                case 1003:
                    //音频启动失败
                    showAlertDialog("录音启动失败，没有权限或者别的应用正在录制音频");
                    break;
                case 1004:
                    //相机启动失败
                    showAlertDialog("相机启动失败，没有权限或者别的应用正在录制音频");
                    break;
                // The button begins counting only once the recorder confirms it has started, so
                // progress doesn't run ahead of the file.
                case 1006:
                    isRecording = true;
                    recordButton.startRecord();
                    break;
                // Completes a merge that onFinish deferred while the recorder was still running.
                case 1005:
                    isRecording = false;
                    if (needJumpVideoMakeActivity) {
                        enterMakeActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Static, so the 2-second camera-switch throttle is shared by every instance of this activity.
     */
    private static long lastCameraClickTime = 0;

    @Override
    public void onFocusing(float x, float y) {
        // The indicator moves to the tap point, and focusSuccess is called whenever the autofocus
        // callback fires.
        mFocusIndicator.focus(x, y);
        mYJCameraView.onFocus(x, y, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                mFocusIndicator.focusSuccess();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The button is paused and the camera released when the screen leaves the foreground;
        // onResume calls the camera view's onResume again.
        recordButton.pauseRecord();
        mYJCameraView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mYJCameraView != null) {
            mYJCameraView.stopRecord();
            mYJCameraView.onDestroy();
        }
        mOrientationListener.disable();
        if (mRecoderStatusHandle != null) {
            // Pending statuses are removed and the handler nulled, so onStatusResult ignores
            // anything reported after this.
            mRecoderStatusHandle.removeCallbacksAndMessages(null);
            mRecoderStatusHandle = null;
        }
        recordButton.release();
        if (dialog != null) {
            dialog.close();
            dialog = null;
        }
        // Segment paths are forgotten so nothing from this screen is merged later.
        videoContainer.reset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }


    private LoaderManager.LoaderCallbacks<Cursor> mLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Indexes used below: 0 is the file path, 2 the date added used for sorting, and 4 the
        // duration in milliseconds.
        private final String[] VIDEO_PROJECTION = {
                MediaStore.Video.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION
        };

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Id 0 queries all external videos newest first; id 1 keeps only paths containing
            // args' "path" value; any other id returns null.
            if (id == 0) {
                return new CursorLoader(mContext,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION, null, null,
                        VIDEO_PROJECTION[2] + " DESC");
            } else if (id == 1) {
                return new CursorLoader(mContext,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        VIDEO_PROJECTION[0] + " like ?", new String[]{"%" + args.getString("path") + "%"},
                        VIDEO_PROJECTION[2] + " DESC");
            }

            return null;
        }

        // Accepts only a final extension of .mp4 in any case: "a.MP4" passes, while "a.mov" and a
        // name without a dot fail.
        private boolean isSupportFile(File file) {
            String name = file.getName();
            int lastDotIndex = name.lastIndexOf('.');
            if (lastDotIndex != -1) {
                String suffix = name.substring(lastDotIndex);
                if (suffix.equalsIgnoreCase(".mp4")) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Reset before each scan so a deleted or shortened video hides the entry on the next
            // load.
            hasLocalVideo = false;
            if (data != null && data.getCount() > 0) {
                data.moveToFirst();
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                    File file = TextUtils.isEmpty(path) ? null : new File(path);
                    // A row qualifies when its path is non-empty, the file exists, it ends in
                    // .mp4, and its duration is at least 2000 ms.
                    if (!TextUtils.isEmpty(path) && new File(path).exists() && isSupportFile(file)

                            && data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[4])) >= minRecorderTime) {
                        // While the button is recording, only the thumbnail and flag are updated;
                        // onReset shows the entry later.
                        if (!recordButton.isRecording()) {
                            llAddVideo.setVisibility(View.VISIBLE);
                        }
                        GlideImgUtils.loadImage(mContext, imgSelectorVideo, path,
                                R.mipmap.works_default_back, R.mipmap.works_default_back);
                        hasLocalVideo = true;

                        // Rows are sorted newest first, so the first match is the newest
                        // qualifying video and the scan stops there.
                        break;
                    }
                } while (data.moveToNext());
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    @Override
    public void onBackPressed() {
        // Back is ignored while the recorder runs, so a segment can't be left half written.
        if (isRecording) {
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        // With segments present, the user chooses between reshooting, which clears the button and
        // container, and exiting, which calls super.finish directly so this dialog isn't shown
        // again.
        if (isRecording) {
            return;
        }
        if (videoContainer.isEmpty()) {
            super.finish();
        } else {
            CommonItemDialog dialog = new CommonItemDialog(WPTVideoRecordActivity.this, new String[]{"重新拍摄", "退出"});
            dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) {
                        recordButton.reset();
                        videoContainer.reset();
                    } else if (position == 1) {
                        WPTVideoRecordActivity.super.finish();
                    }
                }
            });
            dialog.getItem(0).setTextColor(0xfff64242);
            dialog.getItem(1).setTextColor(0xff007aff);
            dialog.getCancel().setTextColor(0xff007aff);
            dialog.show();
        }
    }

    @OnClick({R.id.switch_camera, R.id.ll_next_step, R.id.img_add_video, R.id.title_go_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_camera:
                long curTime = System.currentTimeMillis();
                // Clicks within 2000 ms of the last accepted one are ignored, e.g. one 1500 ms
                // later; only accepted clicks update the timestamp.
                if (curTime - lastCameraClickTime < 2000) {
                    return;
                }
                lastCameraClickTime = curTime;
                if (mFocusIndicator != null) {
                    mFocusIndicator.focusCancel();
                }
                if (mYJCameraView != null) {
                    mYJCameraView.switchCamera();
                }
                break;
            case R.id.ll_next_step:
                // Only the button is told to finish; the merge itself starts from the onFinish
                // callback set in initView.
                recordButton.finishRecord();
                break;
            case R.id.img_add_video:
                Intent intent = new Intent(this, WPTSelVideoActivity.class);
                intent.putExtra(KEY_FORM_PAGE, getIntent().getIntExtra(KEY_FORM_PAGE, 0));
                // The select screen is always told the video is long, unlike the make screen,
                // which receives isLong.
                intent.putExtra(KEY_VIDEO_IS_LONG, true);
                if (!TextUtils.isEmpty(topicName)) {
                    intent.putExtra(KEY_VIDEO_TOPIC_NAME, topicName);
                }
                startActivity(intent);
                break;
            case R.id.title_go_back:
                if (isRecording) {
                    return;
                }
                finish();
                break;
            case R.id.tv_delete:
                // Item 0 is the grey, non-clickable prompt, so only position 1 deletes; the last
                // part is removed from both the button and the container to keep them in step.
                CommonItemDialog delDia = new CommonItemDialog(WPTVideoRecordActivity.this, new String[]{"确定删除上一段视频吗？", "确定"});
                delDia.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 1) {
                            recordButton.deleteLastPart();
                            videoContainer.delVideo();
                        }
                    }
                });
                delDia.getItem(0).setTextSize(13);
                delDia.getItem(0).setTextColor(0xff999999);
                delDia.getItem(0).setClickable(false);
                delDia.show();
                break;
        }
    }
}
