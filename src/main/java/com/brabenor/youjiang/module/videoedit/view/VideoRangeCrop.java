/*
 * Drives a video trim-range picker: a horizontally scrollable strip of thumbnails, a drag handle
 * on each side, a label showing the selected length and a playback marker. One
 * milliseconds-per-pixel factor, set in init, turns the scroll offset and the two handle widths
 * into mRangeBeginMs and mRangeEndMs. A set of gesture tags records which scroll or handle drags
 * have moved something, and after a drag the listener is told only when every tag has been cleared
 * by a finger lift. Thumbnails are fetched from the trimmer on an AsyncTask and appended to the
 * strip on the UI thread, between two spacer views as wide as a handle.
 */
package com.brabenor.youjiang.module.videoedit.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.ScrollViewListener;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoMakeActivity;
import com.brabenor.youjiang.view.listscrool.ObservableScrollView;

import java.util.HashSet;
import java.util.Set;

/**
 * @用途 视频裁剪帧预览控制器
 */

public class VideoRangeCrop {
    private Context mContext;
    @BindView(R.id.ll_video_frame_list)
    LinearLayout mVideoFrameListLL;
    @BindView(R.id.tv_range_time)
    TextView mRangeTimeTV;
    @BindView(R.id.iv_left_position)
    ImageView mLeftPositionIV;
    @BindView(R.id.sv_frame_slide)
    ObservableScrollView mFrameSlideSV;
    @BindView(R.id.iv_right_position)
    ImageView mRightPositionIV;
    @BindView(R.id.fl_left_area)
    FrameLayout mLeftAreaFL;
    @BindView(R.id.fl_right_area)
    FrameLayout mRightAreaFL;
    @BindView(R.id.fl_point_area)
    FrameLayout mPointAreaFL;
    @BindView(R.id.v_point)
    View mPointV;
    /**
     * Width-to-height factor for each thumbnail; init multiplies the thumbnail height by it.
     */
    private float mRatio;
    private PLShortVideoTrimmer mShortVideoTrimmer;
    private AsyncTask<Void, PLVideoFrame, Void> mTask;
    /**
     * 视频总时长Ms
     */
    private long mVideoDurationMs;
    /**
     * 截取片段开始毫秒号
     */
    public long mRangeBeginMs;
    /**
     * 截取片段结束毫秒号
     */
    public long mRangeEndMs;
    private int mSlideBarWidth;//滑动区域的单侧宽度
    /**
     * Current pixel width of the left handle area. It starts at mSlideBarWidth, so this value
     * minus mSlideBarWidth is how far the handle has moved inward.
     */
    private float mLeftDistanceX;
    private float mRightDistanceX;
    /**
     * Raw screen X of the previous touch event, used to get the per-event drag delta.
     */
    private float mLeftLastX;
    private float mRightLastX;
    /**
     * Pixel width equal to mMinRangeDurationMs, so a handle drag can be stopped at the shortest
     * allowed clip.
     */
    private float mMinRangeWidth;
    /**
     * Pixel width between the two handles when both sit at their outer edges; it maps to
     * mMaxRangeDurationMs.
     */
    private int mMaxRangeWidth;
    private long mMaxRangeDurationMs;
    private long mMinRangeDurationMs;
    private long mBaseMs;//帧预览窗口滑动的毫秒数
    private float mMsWidth;//每像素宽度对应的毫秒数
    /**
     * Milliseconds between the sample times of consecutive thumbnails.
     */
    private float mFrameInterval;
    private int mFrameNum;
    private int mFrameWidht;
    private int mFrameHeight;
    /**
     * Width of the final, narrower thumbnail, or 0 when the strip width divides evenly by
     * mFrameWidht.
     */
    private int mLastFrameWidth;
    private OnChangedListener mOnChangedListener;
    /**
     * Tags "sv", "l" and "r" for gestures that have moved something and not yet ended. While it is
     * non-empty the marker is parked at the left edge.
     */
    private Set<String> mChangeNum;
    /**
     * Half of the 5dp marker width, subtracted so the marker's centre sits on the computed
     * position.
     */
    private int mPointOffset;

    /**
     * Binding must come before init, because init sets listeners on the bound views.
     */
    public VideoRangeCrop(Context context, View rootview, PLShortVideoTrimmer trimmer, float ratio) {
        mContext = context;
        ButterKnife.bind(this, rootview);
        mRatio = ratio;
        mShortVideoTrimmer = trimmer;
        init();
    }

    public void init() {
        mChangeNum = new HashSet<>();
        mFrameHeight = ConvertUtils.dp2px(51);
        mFrameWidht = (int) (mFrameHeight * mRatio);
        int screenWidth = ScreenUtils.getScreenWidth();
        int space = ConvertUtils.dp2px(15);
        mSlideBarWidth = ConvertUtils.dp2px(38);
        mPointOffset = (int) (ConvertUtils.dp2px(5) / 2f);
        mLeftDistanceX = mSlideBarWidth;
        mRightDistanceX = mSlideBarWidth;
        mMaxRangeWidth = screenWidth - 2 * mSlideBarWidth;
        // Longest selectable clip. It is cut down to the video length below, so a short video is
        // fully selected at start.
        mMaxRangeDurationMs = WPTVideoMakeActivity.DIAL_NUMBER * 1000;
        mMinRangeDurationMs = 2 * 1000;
        mVideoDurationMs = mShortVideoTrimmer.getSrcDurationMs();
        if (mVideoDurationMs < mMaxRangeDurationMs) {
            mMaxRangeDurationMs = mVideoDurationMs;
        }
        mRangeEndMs = mMaxRangeDurationMs;
        // With a 1080px screen and 114px bars, mMaxRangeWidth is 852. A 15000 ms maximum then
        // gives about 17.6 ms per pixel, and the 2000 ms minimum comes to about 113.6 px.
        mMsWidth = mRangeEndMs / (float) mMaxRangeWidth;
        mMinRangeWidth = mMinRangeDurationMs / mMsWidth;
        // No listener is set yet during construction, so postRangeChanged here only resets the
        // marker.
        showRangeTime();
        postRangeChanged();
        mFrameSlideSV.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Scrolling moves both ends of the range by the same time offset. postLeftMs must
                // run first, because postRightMs may build on the new begin value.
                mBaseMs = (long) (mMsWidth * x);
                postLeftMs();
                postRightMs();
                mChangeNum.add("sv");
            }
        });
        mFrameSlideSV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger lift the scroll tag is dropped, and the range is reported only if no
                // handle drag is still pending. In every other case it returns false so the scroll
                // view keeps its normal handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && mChangeNum.size() > 0) {
                    mChangeNum.remove("sv");
                    if (mChangeNum.size() == 0) {
                        postRangeChanged();
                        return true;
                    }
                }
                return false;
            }
        });
        mLeftAreaFL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLeftLastX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // When the maximum length is not above the minimum, the handles stay
                        // fixed.
                        if (mMaxRangeDurationMs <= mMinRangeDurationMs) {
                            return true;
                        }
                        float newX = event.getRawX();
                        float x = newX - mLeftLastX;
                        // Handle already at its outer edge and dragged further outward: the event
                        // is swallowed.
                        if (mLeftDistanceX == mSlideBarWidth && x <= 0) {//左滑动边界
                            return true;
                        }
                        mLeftDistanceX += x;
                        if (mLeftDistanceX < mSlideBarWidth) {//左边界判断
                            mLeftDistanceX = mSlideBarWidth;
                        } else {
                            // A negative slack means this move would make the range shorter than
                            // the minimum. If the overshoot equals the whole delta, the range was
                            // already at the minimum, so the move is undone and dropped. Otherwise
                            // the handle is pulled back by the overshoot. Example: 5px slack and
                            // an 8px drag leave -3, so the handle moves back 3 and nets 5px.
                            float minRangedMoveable = getMinRangedMoveable();
                            if (minRangedMoveable < 0) {
                                if (Math.abs(-minRangedMoveable - x) <= 0.001f) {
                                    mLeftDistanceX -= x;
                                    return true;
                                } else {
                                    mLeftDistanceX += minRangedMoveable;
                                }
                            }
                        }
                        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mLeftAreaFL.getLayoutParams();
                        // The width is cut to an int, while mLeftDistanceX keeps the fractional
                        // part.
                        leftParams.width = (int) mLeftDistanceX;
                        mLeftAreaFL.setLayoutParams(leftParams);
                        postLeftMs();
                        showRangeTime();
                        mChangeNum.add("l");
                        mLeftLastX = newX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Same end-of-gesture rule as the scroll view: report only once no other
                        // tag is pending.
                        if (mChangeNum.size() > 0) {
                            mChangeNum.remove("l");
                            if (mChangeNum.size() == 0) {
                                postRangeChanged();
                                return true;
                            }
                        }
                        break;
                }
                return true;
            }
        });
        mRightAreaFL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRightLastX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mMaxRangeDurationMs <= mMinRangeDurationMs) {
                            return true;
                        }
                        float newX = event.getRawX();
                        float x = newX - mRightLastX;
                        x = -x;//这里的坐标系是相对坐标系，右滑动真实坐标系移动距离为x-
                        // After the sign flip, dragging the right handle leftward gives a positive
                        // x, which widens the right area and moves the handle inward. The checks
                        // that follow mirror the left handle.
                        if (mRightDistanceX == mSlideBarWidth && x <= 0) {
                            return true;
                        }
                        mRightDistanceX += x;
                        if (mRightDistanceX < mSlideBarWidth) {
                            mRightDistanceX = mSlideBarWidth;
                        } else {
                            float minRangedMoveable = getMinRangedMoveable();
                            if (minRangedMoveable < 0) {
                                if (Math.abs(-minRangedMoveable - x) <= 0.001f) {
                                    mRightDistanceX -= x;
                                    return true;
                                } else {
                                    mRightDistanceX += minRangedMoveable;
                                }
                            }
                        }
                        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) mRightAreaFL.getLayoutParams();
                        rightParams.width = (int) mRightDistanceX;
                        mRightAreaFL.setLayoutParams(rightParams);
                        postRightMs();
                        showRangeTime();
                        mChangeNum.add("r");
                        mRightLastX = newX;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mChangeNum.size() > 0) {
                            mChangeNum.remove("r");
                            if (mChangeNum.size() == 0) {
                                postRangeChanged();
                                return true;
                            }
                        }
                        break;
                }
                return true;
            }
        });
        loadVideoFrame();
    }

    public void loadVideoFrame() {
        // Example: a 60000 ms video at about 17.6 ms per pixel gives about 3408 px. With 86px
        // thumbnails that is 39 full frames plus a 54px remainder, so 40 frames are sampled 1500
        // ms apart.
        float scrollMsNum = mVideoDurationMs / mMsWidth;//视频总时长对应的帧列表宽度
        mFrameNum = (int) (scrollMsNum / mFrameWidht);
        mLastFrameWidth = (int) (scrollMsNum - mFrameNum * mFrameWidht);//剩余长度小于一帧图像长度的情况
        if (mLastFrameWidth != 0) {
            mFrameNum++;
        }
        mFrameInterval = mVideoDurationMs / (float) mFrameNum;
        startTask();
    }

    public long postLeftMs() {
        // Begin equals the scroll offset in ms plus the left handle's inward distance converted to
        // ms.
        mRangeBeginMs = (long) (mBaseMs + (mLeftDistanceX - mSlideBarWidth) * mMsWidth);
        // When the range sits at its minimum, begin is taken from the right end minus the minimum
        // length. This keeps rounding from making the range differ from that minimum.
        if (Math.abs(getMinRangedMoveable()) <= 0.001f) {
            mRangeBeginMs = (long) (mBaseMs + (mMaxRangeDurationMs - (mRightDistanceX - mSlideBarWidth) * mMsWidth)) - mMinRangeDurationMs;
        }
        return mRangeBeginMs;
    }

    public long postRightMs() {
        // End equals the scroll offset plus the maximum length, minus the right handle's inward
        // distance in ms. At the minimum it is set to begin plus the minimum, so mRangeBeginMs
        // must already be current.
        mRangeEndMs = (long) (mBaseMs + (mMaxRangeDurationMs - (mRightDistanceX - mSlideBarWidth) * mMsWidth));
        if (Math.abs(getMinRangedMoveable()) <= 0.001f) {
            mRangeEndMs = mRangeBeginMs + mMinRangeDurationMs;
        }
        return mRangeEndMs;
    }

    public float getMinRangedMoveable() {
        // Pixels the handles can still move toward each other before the range reaches the minimum
        // width. It is 0 at the minimum and negative when a move overshoots.
        return mMaxRangeWidth - (mLeftDistanceX - mSlideBarWidth) - (mRightDistanceX - mSlideBarWidth) - mMinRangeWidth;
    }

    public void setPointPosition(long ms) {//此处ms为绝对坐标系内容
        // The marker tracks playback only while no gesture is pending. Example: begin 3000, ms
        // 4760 and about 17.6 ms/px put it near 100px minus mPointOffset. Times before begin clamp
        // to 0, and times at or past the maximum length pin it to the right edge.
        if (mChangeNum.size() == 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPointV.getLayoutParams();
            long pointRelMs = ms - mRangeBeginMs;
            if (pointRelMs < 0) {
                pointRelMs = 0;
            }
            if (pointRelMs >= mMaxRangeDurationMs) {
                layoutParams.leftMargin = mMaxRangeWidth - mPointOffset;
            } else {
                layoutParams.leftMargin = (int) (pointRelMs / mMsWidth) - mPointOffset;
            }
            mPointV.setLayoutParams(layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPointV.getLayoutParams();
            layoutParams.leftMargin = -mPointOffset;
            mPointV.setLayoutParams(layoutParams);
        }
    }

    private void showRangeTime() {
        // The shown length is never below the minimum, even if rounding made the stored ends
        // closer than that.
        long timeMs = mRangeEndMs - mRangeBeginMs;
        if (timeMs < mMinRangeDurationMs) {
            timeMs = mMinRangeDurationMs;
        }
        // Example: 75000 ms shows 1分15秒. Exactly 60000 ms takes the seconds branch and shows 60秒.
        if (timeMs > 60 * 1000) {
            mRangeTimeTV.setText("已选择" + (timeMs / 1000 / 60) + "分" + (timeMs % (60 * 1000) / 1000) + "秒");
        } else {
            mRangeTimeTV.setText("已选择" + timeMs / 1000 + "秒");
        }
    }

    private void postRangeChanged() {//通知范围变化并重置指针位置
        if (mOnChangedListener != null) {
            mOnChangedListener.onChanged(mRangeBeginMs, mRangeEndMs);
        }
        // Passing 0 gives a negative relative time, which clamps to the start of the range.
        setPointPosition(0);
    }

    /**
     * The new listener gets the current range at once, so it must not be null.
     */
    public void setRangeChangedListener(OnChangedListener changedListener) {
        mOnChangedListener = changedListener;
        mOnChangedListener.onChanged(mRangeBeginMs, mRangeEndMs);
    }

    /**
     * cancel(true) only marks and interrupts the task; the frame loop stops at its next
     * isCancelled check.
     */
    public void recycle() {
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
            mTask.cancel(true);
        }
    }

    public void startTask() {
        mTask = new AsyncTask<Void, PLVideoFrame, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                for (int i = 0; i < mFrameNum; i++) {
                    if (this.isCancelled()) {
                        return null;
                    }
                    int frameWidth = mFrameWidht;
                    // Only the last thumbnail uses the remainder width, so the strip's total width
                    // matches the pixel length of the whole video.
                    if (i == mFrameNum - 1 && mLastFrameWidth != 0) {
                        frameWidth = mLastFrameWidth;
                    }
                    // If the first lookup returns null, the same time is tried again with the
                    // second argument true. If that also fails, the loop ends and the strip stays
                    // shorter than planned.
                    PLVideoFrame frame = mShortVideoTrimmer.getVideoFrameByTime((long) (i * mFrameInterval), false,
                            frameWidth, mFrameHeight);
                    if (frame == null) {
                        frame = mShortVideoTrimmer.getVideoFrameByTime((long) (i * mFrameInterval), true,
                                frameWidth, mFrameHeight);
                    }
                    // 如果某帧获取失败则终止
                    if (frame == null) {
                        break;
                    }
                    publishProgress(frame);
                }
                return null;
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // A leading spacer as wide as a handle, so the first thumbnail lines up with the
                // left handle's inner edge. onPostExecute adds the same spacer at the end.
                View view = LayoutInflater.from(mContext).inflate(R.layout.frame_image, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mSlideBarWidth, mFrameHeight);
                mVideoFrameListLL.addView(view, params);
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                View view = LayoutInflater.from(mContext).inflate(R.layout.frame_image, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mSlideBarWidth, mFrameHeight);
                mVideoFrameListLL.addView(view, params);
            }

            @Override
            public void onProgressUpdate(PLVideoFrame... values) {
                super.onProgressUpdate(values);
                PLVideoFrame frame = values[0];
                if (frame != null) {
                    // The frame's rotation is applied to the view, not to the bitmap.
                    int rotation = frame.getRotation();
                    ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.frame_image, null);
                    imageView.setImageBitmap(frame.toBitmap());
                    imageView.setRotation(rotation);
                    // The view is sized to the bitmap's actual width rather than the width that
                    // was asked for.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(frame.toBitmap().getWidth(), mFrameHeight);
                    mVideoFrameListLL.addView(imageView, params);
                } else {
                    ToastUtil.show("视频异常");
                }
            }
        };
        mTask.execute();
    }

    /**
     * Receives the selected range as begin and end milliseconds on the video's timeline, including
     * the scroll offset.
     */
    public interface OnChangedListener {
        void onChanged(long beginMs, long endMs);
    }
}
