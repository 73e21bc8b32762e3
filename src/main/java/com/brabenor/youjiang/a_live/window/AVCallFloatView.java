/*
 * Shows a live stream in a small draggable window placed directly through WindowManager, with a
 * TXLivePlayer drawing into the inflated TXCloudVideoView. The owner must hand over the window's
 * LayoutParams with setParams and attach the view before anything moves it, and must call
 * setVideoUrl before start; pause and resume also hide and show the view, and release stops the
 * player. Dragging writes the new top-left into mParams, and a finished drag saves it through
 * SettingsUtil. A tap, the close button or certain room statuses end in
 * FloatWindowManager.dismissWindow. Every guarded method first asks PatchProxy, and when the
 * result is supported, that result replaces the method body.
 */
package com.brabenor.youjiang.a_live.window;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.LiveConfig;
import com.brabenor.youjiang.a_live.helper.TIMHelper;
import com.brabenor.youjiang.a_live.model.LIveIM_RoomNumChangedType;
import com.brabenor.youjiang.a_live.model.LiveIMBody;
import com.brabenor.youjiang.a_live.model.LiveIM_BidNotifyType;
import com.brabenor.youjiang.a_live.model.LiveIM_FlowPattingType;
import com.brabenor.youjiang.a_live.model.LiveIM_MiddleBeatType;
import com.brabenor.youjiang.a_live.model.LiveIM_RoomStatusType;
import com.brabenor.youjiang.a_live.model.LivePraiseBean;
import com.brabenor.youjiang.a_live.model.RoomLottery;
import com.brabenor.youjiang.base.YJApplication;
import com.brabenor.youjiang.model.Reward;

import java.util.List;

public class AVCallFloatView extends FrameLayout implements TIMHelper.TIMHelperCallBack {
    private static final String TAG = "AVCallFloatView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while the snap-to-edge animation runs; onTouchEvent swallows every event until
     * AnchorAnimRunnable clears it.
     */
    private boolean isAnchoring = false;

    private boolean isShowing = false;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams mParams = null;
    /**
     * Offset of the finger inside the view at ACTION_DOWN, subtracted from raw screen coordinates
     * so the window's corner keeps the same distance from the finger while dragging.
     */
    private float xInView;
    private float yInView;
    /**
     * Raw screen position at ACTION_DOWN, compared on ACTION_UP with the latest position to tell a
     * tap from a drag.
     */
    private float xDownInScreen;
    private float xInScreen;
    private float yDownInScreen;
    private float yInScreen;
    private TXCloudVideoView videoView;
    private View closeView;
    private View.OnClickListener onClickListener;
    private TIMHelper timHelper;
    private String url;
    private TXLivePlayer livePlayer;
    private int liveType;
    /**
     * Length of the longer side of the video box, 164 dp in pixels, e.g. 328 px at density 2.
     */
    private static final int SIZE = ConvertUtils.dp2px(164);

    public ViewGroup getRootview() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1574,
                new Class[0], ViewGroup.class);
        if (result.isSupported) {
            return (ViewGroup) result.result;
        }
        return (ViewGroup) findViewById(R.id.floatRootView);
    }

    /**
     * Builds the child tree, sizes the video view by liveType, creates the player and wires the
     * close button. It reads liveType, so the constructor must assign that field first.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1575, new Class[0], void.class).isSupported) {
            return;
        }
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.live_float_window_layout, null);
        videoView = view.findViewById(R.id.videoView);
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        // The two branches swap the same two dimensions, so liveType 1 gives a box whose sides are
        // the reverse of every other value. The params are changed before the inflated tree is
        // attached, so they apply at its first layout.
        if (liveType == 1) {
            params.width = (int) getResources().getDimension(R.dimen.sw_328px);
            params.height = (int) getResources().getDimension(R.dimen.sw_184px);
        } else {
            params.width = (int) getResources().getDimension(R.dimen.sw_184px);
            params.height = (int) getResources().getDimension(R.dimen.sw_328px);
        }
        closeView = view.findViewById(R.id.closeIv);
        initVideoView();
        closeView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1589,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // Closing goes through the manager, not through this view, so the manager decides
                // how the window is removed.
                FloatWindowManager.getInstance().dismissWindow();
            }
        });
        addView(view);
    }

    /**
     * Sets liveType before initView because initView picks the box shape from it.
     */
    public AVCallFloatView(Context context, int liveType) {
        super(context);
        this.liveType = liveType;
        initView();
    }

    /**
     * The XML constructors ignore attrs and pass liveType 0, so they always get the non-1 box
     * shape.
     */
    public AVCallFloatView(Context context, AttributeSet attrs) {
        this(context, 0);
    }

    public AVCallFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, 0);
    }

    /**
     * Pauses playback if a player exists and hides the view; resume reverses both.
     */
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1576, new Class[0], void.class).isSupported) {
            return;
        }
        if (livePlayer != null) {
            livePlayer.pause();
        }
        setVisibility(GONE);
    }

    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1577, new Class[0], void.class).isSupported) {
            return;
        }
        if (livePlayer != null) {
            livePlayer.resume();
        }
        setVisibility(VISIBLE);
    }

    /**
     * Needs videoView already found, because setPlayerView binds rendering to it; initView calls
     * this only after findViewById.
     */
    public void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1578, new Class[0], void.class).isSupported) {
            return;
        }
        livePlayer = new TXLivePlayer(YJApplication.getContext());
        livePlayer.setPlayListener(new ITXLivePlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{i, bundle}, this, changeQuickRedirect, false, 1590,
                        new Class[]{int.class, Bundle.class}, void.class).isSupported) {
                    return;
                }
                // 2009: the stream resolution changed
                if (i == 2009) {
                    // The stream's pixel size arrives as ints and is widened to float so
                    // setVideoSize divides without integer truncation.
                    float videoWidth = bundle.getInt("EVT_PARAM1");
                    float videoHeight = bundle.getInt("EVT_PARAM2");
                    setVideoSize(videoWidth, videoHeight);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        livePlayer.setRenderMode(1);
        livePlayer.setPlayerView(videoView);
    }

    /**
     * Fits the video into a SIZE square while keeping its aspect ratio. At SIZE 328, a 1280x720
     * stream takes the first branch: height = 328 * 720 / 1280 = 184.5, cut to 184, so the box is
     * 328x184. A 720x1280 stream gives 184x328.
     */
    public void setVideoSize(float videoWidth, float videoHeight) {
        if (PatchProxy.proxy(new Object[]{videoWidth, videoHeight}, this, changeQuickRedirect, false, 1579,
                new Class[]{float.class, float.class}, void.class).isSupported) {
            return;
        }
        // A zero side would make one of the ratios below divide by zero, so the box keeps its
        // current size.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        int width = SIZE;
        int height = SIZE;
        if (videoWidth > videoHeight) {
            height = (int) (width * (videoHeight / videoWidth));
        } else {
            width = (int) (height * (videoWidth / videoHeight));
        }
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        videoView.setLayoutParams(layoutParams);
        // When either stored coordinate is negative, the window is pushed to the right edge for
        // the new width. This needs mParams set and the view attached.
        if (SettingsUtil.getSmallLiveWindowLocationX() < 0 || SettingsUtil.getSmallLiveWindowLocationY() < 0) {
            updateViewLayout(width);
        }
    }

    /**
     * Stops playback and drops the player. Later calls to pause, resume and start then skip the
     * player because of their null checks.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1580, new Class[0], void.class).isSupported) {
            return;
        }
        livePlayer.stopPlay(true);
        livePlayer = null;
    }


    /**
     * Stores the same LayoutParams object used to add the window. Dragging, snapping and
     * right-aligning all change this object in place and then pass it to updateViewLayout.
     */
    public void setParams(WindowManager.LayoutParams params) {
        mParams = params;
    }


    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    public boolean isShowing() {
        return isShowing;
    }


    public void setVideoUrl(String url) {
        this.url = url;
    }

    public void initTimhelper(String roomId, String userID, String userSig, LiveConfig.Role role) {
        timHelper = TIMHelper.INSTANCE;
    }

    /**
     * Plays the url given to setVideoUrl. It does nothing after release, since livePlayer is then
     * null.
     */
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1581, new Class[0], void.class).isSupported) {
            return;
        }
        if (livePlayer != null) {
            livePlayer.startPlay(url, 0);
        }
    }

    /**
     * Keeps the listener instead of passing it to View, so View's own click handling never fires.
     * onTouchEvent calls it on a tap, with videoView as the argument.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1582,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ignores touches during the snap animation but still reports them as consumed, so they do
        // not fall through to views behind the window.
        if (isAnchoring) return true;
        switch (event.getAction()) {
            // Starting xInScreen at the down position means a tap with no ACTION_MOVE still
            // measures zero travel on ACTION_UP.
            case MotionEvent.ACTION_DOWN: {
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            }
            // Each move event repositions the window at once, keeping the touch offset from
            // ACTION_DOWN.
            case MotionEvent.ACTION_MOVE: {
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                updateViewPosition();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // a release within the touch slop counts as a click, otherwise the new position is saved
                if (Math.abs(xDownInScreen - xInScreen) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(yDownInScreen - yInScreen) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // After a tap the manager is told of the click and closes the window before
                    // the stored listener runs.
                    FloatWindowManager.getInstance().onWindowClicked();
                    FloatWindowManager.getInstance().dismissWindow();
                    if (onClickListener != null) {
                        onClickListener.onClick(videoView);
                    }
                } else {
                    // A drag beyond the slop on either axis saves the window's final top-left so a
                    // later window can reuse it.
                    saveLocationMsg();
                }
                break;
            }
        }
        return true;
    }


    /**
     * Saves the same top-left that updateViewPosition last applied: raw finger position minus the
     * offset inside the view.
     */
    private void saveLocationMsg() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1583, new Class[0], void.class).isSupported) {
            return;
        }
        int x = (int) (xInScreen - xInView);
        int y = (int) (yInScreen - yInView);
        SettingsUtil.setSmallLiveWindowLocationX(x);
        SettingsUtil.setSmallLiveWindowLocationY(y);
    }

    /**
     * Works out how far to move the window so it sits 15 dp from the nearer side edge and within
     * 15 dp of the top and bottom. It then starts a frame-by-frame animation of that move.
     */
    private void anchorToSide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1584, new Class[0], void.class).isSupported) {
            return;
        }
        isAnchoring = true;

        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        float dx = 0;
        float dy = 0;
        int averagePadding = dp2px(15);

        // Horizontal centre of the window on screen, which decides the side. With screen width
        // 1080, window width 200, density 3 (padding 45) and mParams.x 700, the centre is 800,
        // past 540, so dx = 1080 - 700 - 200 - 45 = 135.
        int viewScreenX = mParams.x + (getWidth() / 2);

        if (viewScreenX <= averagePadding + (getWidth() / 2)) {
            dx = averagePadding - mParams.x;
        } else if (viewScreenX > (screenWidth / 2)) {
            if (viewScreenX >= (screenWidth - averagePadding - (getWidth() / 2))) {
                dx = screenWidth - mParams.x - getWidth() - averagePadding;
            } else {
                dx = screenWidth - mParams.x - getWidth() - averagePadding;
            }
        } else {
            dx = averagePadding - mParams.x;
        }

        // Vertical movement happens only when the window is closer than the padding to the top or
        // bottom. Otherwise dy stays 0.
        if (mParams.y < averagePadding) {
            dy = averagePadding - mParams.y;
        } else if (mParams.y + getHeight() + averagePadding >= screenHeight) {
            dy = screenHeight - averagePadding - mParams.y - getHeight();
        }

        float dyRatioScreen, dxRatioScreen;
        int animTime;

        // animation length follows the larger move relative to the screen size
        if (Math.abs(dx) > Math.abs(dy)) {
            // With dx 135 on a 1080-wide screen, animTime = 135 / 1080 * 600 = 75 ms. A vertical
            // move is scaled by 900 against the screen height instead.
            dxRatioScreen = dx / screenWidth;
            animTime = Math.abs((int) (dxRatioScreen * 600));
        } else {
            dyRatioScreen = dy / screenHeight;
            animTime = Math.abs((int) (dyRatioScreen * 900));
        }

        long currentStartTime = System.currentTimeMillis();

        // Posting runs the first frame on the UI thread. Each frame then reposts itself.
        post(new AnchorAnimRunnable(animTime, (int) dx, (int) dy, currentStartTime));

    }


    /**
     * Rounds to the nearest pixel: 15 dp at density 3 is 45 + 0.5, truncated to 45.
     */
    public int dp2px(float dpValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dpValue}, this, changeQuickRedirect, false, 1585,
                new Class[]{float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void sendTextMsgSucc() {

    }

    @Override
    public void sendTextMsgFailed() {

    }

    /**
     * Statuses 1, 4, 5 and 6 close the window. Any other status leaves it open.
     */
    @Override
    public void liveStatusChanged(LiveIM_RoomStatusType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1586,
                new Class[]{LiveIM_RoomStatusType.class}, void.class).isSupported) {
            return;
        }
        switch (type.getRoomStatus()) {
            case 1:
            case 4:
            case 5:
            case 6:
                FloatWindowManager.getInstance().dismissWindow();
                break;
        }
    }

    @Override
    public void imConnectFailed(String errMsg) {

    }

    @Override
    public void receiveChatMsg(List<LiveIMBody> imBodies, boolean isSelf) {

    }

    @Override
    public void bidReceived(LiveIM_BidNotifyType type) {

    }

    @Override
    public void liveReward(Reward text) {

    }

    @Override
    public void lotteryStatusChanged(RoomLottery lottery) {

    }

    @Override
    public void joinRoomSucc() {

    }

    @Override
    public void quitRoomSucc() {

    }

    @Override
    public void roomNumChanged(LIveIM_RoomNumChangedType type) {

    }

    @Override
    public void forceOffline() {

    }

    @Override
    public void groupDissolution() {

    }

    @Override
    public void praiseDataUpdate(LivePraiseBean.DataBean dataBean) {

    }

    @Override
    public void showFloatGoodsView() {

    }

    @Override
    public void middleBeat(LiveIM_MiddleBeatType type) {

    }

    @Override
    public void goodsFlowPatting(LiveIM_FlowPattingType type) {

    }

    /**
     * Moves the window from its start corner by the given distances over animTime milliseconds,
     * using an accelerate-decelerate curve and about one frame every 16 ms.
     */
    private class AnchorAnimRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int animTime;
        private long currentStartTime;
        private Interpolator interpolator;
        private int xDistance;
        private int yDistance;
        private int startX;
        private int startY;

        public AnchorAnimRunnable(int animTime, int xDistance, int yDistance, long currentStartTime) {

            this.animTime = animTime;
            this.currentStartTime = currentStartTime;
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.xDistance = xDistance;
            this.yDistance = yDistance;
            // The start is read from mParams when the object is built, so the distances are
            // relative to where the window stood when anchorToSide ran.
            startX = mParams.x;
            startY = mParams.y;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1591, new Class[0], void.class).isSupported) {
                return;
            }
            // Once the time is up, the window snaps to the exact target, covering any gap left by
            // int truncation in earlier frames, and the touch block is lifted.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                if (mParams.x != startX + xDistance || mParams.y != startY + yDistance) {
                    mParams.x = startX + xDistance;
                    mParams.y = startY + yDistance;
                    windowManager.updateViewLayout(AVCallFloatView.this, mParams);

                }
                isAnchoring = false;
                return;
            }
            // Elapsed time over animTime gives a 0..1 fraction, which the interpolator reshapes.
            // Halfway through a 75 ms run the fraction is 0.5, and this curve maps it to 0.5.
            float delta = interpolator.getInterpolation((float) (System.currentTimeMillis() - currentStartTime) / (float) animTime);

            int xMoveDistance = (int) (xDistance * delta);
            int yMoveDistance = (int) (yDistance * delta);

            Log.e(TAG, "delta:  " + delta + "  xMoveDistance  " + xMoveDistance + "   yMoveDistance  " + yMoveDistance);

            mParams.x = startX + xMoveDistance;
            mParams.y = startY + yMoveDistance;

            // When the window is not marked as showing, mParams is changed but the window is left
            // alone and no further frame is posted.
            if (!isShowing) {
                return;
            }
            windowManager.updateViewLayout(AVCallFloatView.this, mParams);

            postDelayed(this, 16);
        }
    }

    /**
     * Places the window's top-left at the finger's raw position minus the offset recorded at
     * ACTION_DOWN.
     */
    private void updateViewPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1587, new Class[0], void.class).isSupported) {
            return;
        }
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        Log.e(TAG, "x" + "  " + mParams.x + "   y  " + mParams.y);
        windowManager.updateViewLayout(this, mParams);
    }

    /**
     * Right-aligns the window with a 15 dp margin and leaves y unchanged. With screen width 1080,
     * width 328 and density 3, x = 1080 - 328 - 45 = 707.
     */
    private void updateViewLayout(int width) {
        if (PatchProxy.proxy(new Object[]{width}, this, changeQuickRedirect, false, 1588,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        mParams.x = screenWidth - width - dp2px(15);
        windowManager.updateViewLayout(this, mParams);
    }
}
