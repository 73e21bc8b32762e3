/*
 * Draws an 80dp record button: a red centre shape inside a progress ring split into one arc per
 * recorded segment. A tap inside the ring runs a 600 ms morph from circle to rounded square, then
 * reports onStart. The recording state is entered only when a caller invokes startRecord, which
 * runs RecordCountDownTimer to advance recordTime. A tap while recording cancels that timer, saves
 * recordTime as a breakpoint, morphs back to a circle and blinks a white marker every 500 ms. The
 * fields state, recordTime and listBreakPointTime are shared by the touch handler, the timers and
 * onDraw, which renders purely from them.
 */
package com.brabenor.youjiang.b_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音按钮
 * 1、需要设置最大时长、需要设置计时回调、需要设置录音结束回调
 * 2、需要处理手势：去录音点、开始录音、暂停录音、录音完成回调
 * 3、需要动画：去录音动画，暂停录音动画，开始录音动画
 */
public class RecordButton extends View {
    private final int COLOR_RED = 0xFFF64242;

    private final int COLOR_PROGRESS_BG = 0x36FFFFFF;
    private final int COLOR_PROGRESS = 0xFFFFFFFF;

    private final int WIDGET_SIZE = DpUtil.dp2px(80f);
    private final int RED_CIRCLE_DIAMETER = DpUtil.dp2px(60f);
    private final int RED_RECT_WIDTH = DpUtil.dp2px(22f);
    private final int RED_RECT_RADIUS = DpUtil.dp2px(3f);
    private final int PROGRESS_CIRCLE_DIAMETER = DpUtil.dp2px(70f);
    private final int PROGRESS_WIDTH = DpUtil.dp2px(4f);
    private final int POINT_HEIGHT = DpUtil.dp2px(2f);

    public static final int STATE_IDLE = 1;    //空闲状态
    public static final int STATE_RECORDERING = 2; //录制状态
    public static final int STATE_PAUSE = 3; //暂停录制
    public static final int STATE_ANIM = 4; //录制动画
    private int state = STATE_IDLE;

    /**
     * Total allowed recording length in milliseconds; every angle is recordTime / maxDuration *
     * 360 degrees, so it must be non-zero.
     */
    private long maxDuration = 51000;
    private Paint mPaint;
    private RectF rectProgress;
    private RectF rectButton;
    private RectF rectPoint;
    /**
     * Fraction 0..1 of maxDuration that has been recorded; it is only passed to the listener,
     * while drawing works from recordTime directly.
     */
    private float progress;
    private int rectRadius;
    private int rectWidth;
    private RecordCountDownTimer recordTimeCounter; //录制时间倒计时
    /**
     * Cumulative recordTime captured at each pause or at the end, so entries are ascending and
     * entry i marks where segment i ends.
     */
    private List<Long> listBreakPointTime = new ArrayList<>(); //记录中断点时间
    /**
     * Total recorded milliseconds across all segments, not just the current one.
     */
    private long recordTime; //已录时长
    /**
     * Flipped on every draw in STATE_PAUSE, so the breakpoint marker appears on every other frame.
     */
    private boolean showPoint; //抖动小白点控制
    /**
     * Drives the blinking marker while paused; it is cancelled and nulled on start, reset and
     * release, and a new one is created after each pause animation.
     */
    private Timer timer = new Timer();
    private OnStateChangeListener onStateChangeListener;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        rectButton = new RectF();
        // Gap between the widget edge and the ring's bounding box, e.g. (80 - 70) / 2 = 5dp; the
        // touch handler reuses the same value as its hit area.
        int margin = (WIDGET_SIZE - PROGRESS_CIRCLE_DIAMETER) / 2;
        rectProgress = new RectF(margin, margin, margin + PROGRESS_CIRCLE_DIAMETER, margin + PROGRESS_CIRCLE_DIAMETER);
        // A 2dp-high bar lying horizontally across the ring stroke at the 3 o'clock position,
        // widened 1dp past each side of the stroke; onDraw rotates the canvas to move it onto a
        // breakpoint.
        rectPoint = new RectF(
                WIDGET_SIZE / 2f - DpUtil.dp2px(1f)+ PROGRESS_CIRCLE_DIAMETER / 2f - PROGRESS_WIDTH / 2f,
                WIDGET_SIZE / 2f ,
                WIDGET_SIZE / 2f + DpUtil.dp2px(1f) + PROGRESS_CIRCLE_DIAMETER / 2f + PROGRESS_WIDTH / 2f,
                WIDGET_SIZE / 2f + POINT_HEIGHT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always takes an 80dp square, which the
        // fixed-coordinate drawing relies on.
        setMeasuredDimension(WIDGET_SIZE, WIDGET_SIZE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float angle = 0f;
        canvas.rotate(angle, WIDGET_SIZE / 2f, WIDGET_SIZE / 2f);
        if (state == STATE_IDLE) {
            //进度条背景
            mPaint.setColor(COLOR_PROGRESS);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(PROGRESS_WIDTH);
            canvas.drawCircle(WIDGET_SIZE / 2f, WIDGET_SIZE / 2f, PROGRESS_CIRCLE_DIAMETER / 2f, mPaint);

            //中圆
            mPaint.setColor(COLOR_RED);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(WIDGET_SIZE / 2f, WIDGET_SIZE / 2f, RED_CIRCLE_DIAMETER / 2f, mPaint);
        } else if (state == STATE_ANIM) {
            //进度条背景
            mPaint.setColor(COLOR_PROGRESS_BG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(PROGRESS_WIDTH);
            canvas.drawCircle(WIDGET_SIZE / 2f, WIDGET_SIZE / 2f, PROGRESS_CIRCLE_DIAMETER / 2f, mPaint);

            //进度条
            drawProgress(canvas);

            //中心
            mPaint.setColor(COLOR_RED);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectButton, rectRadius, rectRadius, mPaint);
        } else if (state == STATE_RECORDERING) {
            //进度条背景
            mPaint.setColor(COLOR_PROGRESS_BG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(PROGRESS_WIDTH);
            canvas.drawCircle(WIDGET_SIZE / 2f, WIDGET_SIZE / 2f, PROGRESS_CIRCLE_DIAMETER / 2f, mPaint);

            //进度条
            drawProgress(canvas);

            //中心
            mPaint.setColor(COLOR_RED);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectButton, rectRadius, rectRadius, mPaint);
        } else if (state == STATE_PAUSE) {
            //进度条背景
            mPaint.setColor(COLOR_PROGRESS_BG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(PROGRESS_WIDTH);
            canvas.drawCircle(WIDGET_SIZE / 2f, WIDGET_SIZE / 2f, PROGRESS_CIRCLE_DIAMETER / 2f, mPaint);

            //进度条
            drawProgress(canvas);

            //中圆
            mPaint.setColor(COLOR_RED);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(WIDGET_SIZE / 2f, WIDGET_SIZE / 2f, RED_CIRCLE_DIAMETER / 2f, mPaint);

            //断点白点
            if (showPoint) {
                mPaint.setColor(COLOR_PROGRESS);
                mPaint.setStyle(Paint.Style.FILL);
                // Rotates from 3 o'clock to 12 o'clock (-90), then to the last breakpoint's angle
                // plus the 2-degree gap used between arcs; e.g. recordTime 12750 of 51000 gives
                // -90 + 2 + 90 = 2 degrees.
                float pointAngle = -90f + 2f + recordTime * 1.0f/ maxDuration *360f;
                canvas.rotate(pointAngle, WIDGET_SIZE / 2f, WIDGET_SIZE / 2f);
                canvas.drawRoundRect(rectPoint, POINT_HEIGHT / 2f, POINT_HEIGHT / 2f, mPaint);
                showPoint = false;
            } else {
                showPoint = true;
            }
        }
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(COLOR_PROGRESS);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(PROGRESS_WIDTH);

        // While recording, one extra arc is drawn for the live segment ending at recordTime; in
        // other states only saved segments are drawn, and in STATE_IDLE none at all.
        int count = state == STATE_RECORDERING ? listBreakPointTime.size() + 1 : listBreakPointTime.size();
        for (int i = 0; i < count; i++) {
            double start;
            if (i == 0) {
                start = -90 ;
            } else {
                // Later segments start 2 degrees after the previous breakpoint so that a visible
                // gap separates the arcs.
                start = -90 + 2 + listBreakPointTime.get(i-1)*1.0/ maxDuration *360;
            }
            // Sweep is the end angle minus the start; with max 51000, breakpoint 12750 and
            // recordTime 25500, arc 0 sweeps -90 + 90 - (-90) = 90 and arc 1 sweeps -90 + 180 - 2
            // = 88 degrees.
            double end = -90 + (i == listBreakPointTime.size() ? recordTime *1.0 : listBreakPointTime.get(i)*1.0) / maxDuration *360 - start;
            canvas.drawArc(rectProgress, (float) start, (float) end, false, mPaint);
        }
    }

    /**
     * 开始录制动画
     */
    private void startRecordAnim() {
        if (state == STATE_RECORDERING) {
            return;
        }
        // Stops the pause blink so that the marker no longer redraws during and after the morph.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Touches are ignored in STATE_ANIM, and the state stays there after the morph until a
        // caller runs startRecord.
        state = STATE_ANIM;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Shrinks the side from 60dp to 22dp; at an animated value of 0.5 this gives 60 -
                // 38 * 0.5 = 41dp.
                rectWidth = (int) (RED_CIRCLE_DIAMETER - (RED_CIRCLE_DIAMETER - RED_RECT_WIDTH) * (float) animation.getAnimatedValue());
                rectRadius = (int) (RED_CIRCLE_DIAMETER / 2 - (RED_CIRCLE_DIAMETER / 2 - RED_RECT_RADIUS) * (float) animation.getAnimatedValue());
                // The overshoot interpolator pushes the value past 1, which would drive the radius
                // below 3dp or negative, so it is clamped.
                if (rectRadius < RED_RECT_RADIUS) {
                    rectRadius = RED_RECT_RADIUS;
                }
                // Centres the square on both axes, which works because the widget is square.
                int rectLeft = (WIDGET_SIZE - rectWidth) / 2;
                rectButton.set(rectLeft, rectLeft, rectLeft + rectWidth, rectLeft + rectWidth);
                invalidate();
                // onStart fires once the morph reaches its final value, telling the host that the
                // button is ready to record.
                if ((float) animation.getAnimatedValue() == 1f) {
                    if (onStateChangeListener != null) {
                        onStateChangeListener.onStart();
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 录制完成
     */
    public void finishRecord() {
        // Stops the counter and notifies onFinish without changing the state; RecordCountDownTimer
        // calls this after moving to STATE_PAUSE.
        if (recordTimeCounter != null) {
            recordTimeCounter.cancel();
            recordTimeCounter = null;
        }
        if (onStateChangeListener != null) {
            onStateChangeListener.onFinish();
        }
    }

    /**
     * 录制开始
     */
    public void startRecord() {
        // The counter runs only for the remaining maxDuration - recordTime, so a resumed session
        // continues from where the last segment ended.
        state = STATE_RECORDERING;
        recordTimeCounter = new RecordCountDownTimer();
        recordTimeCounter.start();
    }

    /**
     * 录制暂停
     */
    public void pauseRecord() {
        if (state != STATE_RECORDERING) {
            return;
        }
        if (recordTimeCounter != null) {
            recordTimeCounter.cancel();
            recordTimeCounter = null;
        }
        // The counter is cancelled first, so recordTime stays frozen at the value saved as the
        // breakpoint below.
        state = STATE_ANIM;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The reverse of the start morph, growing from 22dp back to 60dp; the circle drawn
                // in STATE_PAUSE replaces this square once the morph finishes.
                rectWidth = (int) (RED_RECT_WIDTH + (RED_CIRCLE_DIAMETER - RED_RECT_WIDTH) * (float) animation.getAnimatedValue());
                rectRadius = (int) (RED_RECT_RADIUS + (RED_CIRCLE_DIAMETER / 2 - RED_RECT_RADIUS) * (float) animation.getAnimatedValue());
                // The anticipate phase can dip the value below 0, which would shrink the radius
                // under 3dp.
                if (rectRadius < RED_RECT_RADIUS) {
                    rectRadius = RED_RECT_RADIUS;
                }
                int rectLeft = (WIDGET_SIZE - rectWidth) / 2;
                rectButton.set(rectLeft, rectLeft, rectLeft + rectWidth, rectLeft + rectWidth);

                if ((float) animation.getAnimatedValue() == 1f) {
                    state = STATE_PAUSE;
                    // TimerTask runs on a background thread, so it must use postInvalidate rather
                    // than invalidate.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            postInvalidate();
                        }
                    }, 0, 500); //抖动白点
                }
                invalidate();
            }
        });
        animator.start();
        // The breakpoint is saved and onPause is reported at once, while the morph is still
        // playing, so the frozen segment is drawn throughout the animation.
        listBreakPointTime.add(recordTime);
        if (onStateChangeListener != null) {
            onStateChangeListener.onPause();
        }
    }

    private int downX, downY; //点下的x,y位置

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-touch and taps during a morph are ignored; the event is still consumed below.
        if (event.getPointerCount() == 1 && state != STATE_ANIM) {
            int margin = (WIDGET_SIZE - PROGRESS_CIRCLE_DIAMETER) / 2;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (event.getX() > margin && event.getX() < WIDGET_SIZE - margin
                            && event.getY() > margin && event.getY() < WIDGET_SIZE - margin) {
                        //按在录制圆内
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap counts only if it both lands and lifts inside the ring's bounding
                    // square; this is a square test, not a circular one.
                    if (downX >= 0 && downY >= 0
                            && event.getX() > margin && event.getX() < WIDGET_SIZE - margin
                            && event.getY() > margin && event.getY() < WIDGET_SIZE - margin) {
                        //按在录制圆内
                        if ((state == STATE_IDLE || state == STATE_PAUSE) && recordTime < maxDuration) {
                            //空闲或者暂停 点击开始录制
                            startRecordAnim();
                        } else if (state == STATE_RECORDERING) {
                            //录制中 点击暂停
                            pauseRecord();
                        }
                    }
                    // Marks that no valid press is pending, so a later lift without an in-bounds
                    // press is ignored; before the first lift both fields are 0, which passes the
                    // check.
                    downX = -1;
                    downY = -1;
                    break;
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of each gesture
        // coming to this view.
        return true;
    }

    public void setMaxDuration(int duration) {
        this.maxDuration = duration;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    public void deleteLastPart() {
        // Expects at least one saved part; on an empty list remove(-1) throws
        // IndexOutOfBoundsException.
        listBreakPointTime.remove(listBreakPointTime.size() - 1);
        if (ListUtil.isEmpty(listBreakPointTime)) {
            recordTime = 0;
        } else {
            // Rewinds to the previous breakpoint; e.g. breakpoints [10000, 25000] become [10000],
            // giving recordTime 10000 and progress 10000 / 51000, about 0.196.
            recordTime = listBreakPointTime.get(listBreakPointTime.size() - 1);
        }
        progress = recordTime / (float) maxDuration;
        if (onStateChangeListener != null) {
            // The return to idle and its redraw happen only when a listener is set; otherwise only
            // the time fields change.
            if (progress == 0) {
                state = STATE_IDLE;
                invalidate();
                onStateChangeListener.onReset();
            } else {
                onStateChangeListener.onProgress(progress, recordTime);
            }
        }
    }

    public boolean isRecording() {
        // True for a session in progress, including paused; a button mid-morph reports false.
        return state == STATE_RECORDERING || state == STATE_PAUSE;
    }

    /**
     * 重置
     */
    public void reset() {
        if (recordTimeCounter != null) {
            recordTimeCounter.cancel();
            recordTimeCounter = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clears the saved segments so that onDraw and the next counter start from zero.
        recordTime = 0;
        listBreakPointTime.clear();
        state = STATE_IDLE;
        invalidate();
        if (onStateChangeListener != null) {
            onStateChangeListener.onReset();
        }
    }

    /**
     * Stops both timers without changing recorded data or notifying the listener, e.g. when the
     * view is being discarded.
     */
    public void release() {
        if (recordTimeCounter != null) {
            recordTimeCounter.cancel();
            recordTimeCounter = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //录制进度控制
    private class RecordCountDownTimer extends CountDownTimer {

        RecordCountDownTimer() {
            // Counts down the remaining time and ticks every 100 ms.
            super(maxDuration - recordTime, 100);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the countdown back to cumulative time; resuming at 20000 of 51000 gives a
            // 31000 ms countdown, and 30000 remaining becomes recordTime 21000.
            recordTime = (int) (maxDuration - millisUntilFinished);
            progress = recordTime / (float) maxDuration;
            RecordButton.this.invalidate();
            if (onStateChangeListener != null) {
                onStateChangeListener.onProgress(progress, recordTime);
            }
        }

        @Override
        public void onFinish() {
            recordTime = maxDuration;
            progress = 1f;
            // The final segment is saved as a breakpoint so that it is still drawn once the state
            // leaves recording.
            listBreakPointTime.add(recordTime);
            // The state switches directly to STATE_PAUSE without the pause morph or the blink
            // timer.
            state = STATE_PAUSE;
            RecordButton.this.invalidate();
            finishRecord();
        }
    }

    /**
     * Receives onStart after the start morph, onProgress on each tick and on deleteLastPart,
     * onPause on a pause, onFinish from finishRecord, and onReset from reset or when deleting the
     * last part empties the progress.
     */
    public interface OnStateChangeListener {
        void onStart();

        void onProgress(float progress, long recordTime);

        void onPause();

        void onFinish();

        void onReset();
    }
}
