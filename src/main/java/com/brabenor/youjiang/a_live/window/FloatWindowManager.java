package com.brabenor.youjiang.a_live.window;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.a_live.LiveConfig;
import com.brabenor.youjiang.a_live.activity.BuyerLiveActivity;
import com.brabenor.youjiang.a_live.activity.DirectorLiveActivity;

/**
 * Keeps the small floating live window ({@link AVCallFloatView}) that goes on playing a live
 * room while the user is elsewhere in the app. The live room hands over the stream and room with
 * {@link #setExtras}, then asks for {@link #showFloatWindow()}; tapping the window reopens the
 * room, its close button or the end of the live removes it.
 * <p>
 * Drawing over other screens needs the overlay permission. Without it, the user is asked first
 * ({@link #applyPermission}); when they agree, the system settings page is opened and
 * {@link #needShow} is set, so the window is shown by the next screen that starts once the
 * permission is there.
 */
public class FloatWindowManager {

    private static volatile FloatWindowManager instance;

    /**
     * Set when the window should appear as soon as a screen starts (after the permission was
     * asked for); the base activities read and clear it.
     */
    public boolean needShow = false;

    private WindowManager windowManager;
    private AVCallFloatView floatView;
    private LiveConfig.Role role;
    private String roomUri;
    private String timId;
    private String playUrl;
    private int videoWidth;
    private int videoHeight;
    private int liveType;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    private Context appContext() {
        return Utils.getApp();
    }

    /**
     * The room the window plays: who is watching it, its uri, its IM group and its stream.
     */
    public void setExtras(LiveConfig.Role role, String roomUri, String timId, String playUrl) {
        this.role = role;
        this.roomUri = roomUri;
        this.timId = timId;
        this.playUrl = playUrl;
    }

    /**
     * Size of the stream, used to shape the window (0 when not known yet).
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * 1 for a landscape live, anything else for portrait.
     */
    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * Whether the app may draw over other screens.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(appContext());
    }

    /**
     * Opens the system page where the user grants the overlay permission.
     */
    public void requestPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + appContext().getPackageName()));
        Activity top = ActivityUtils.getTopActivity();
        if (top != null && !top.isFinishing()) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext().startActivity(intent);
        }
    }

    /**
     * Asks the user whether to grant the overlay permission. "去开启" opens the settings page and
     * reports true, "暂不开启" reports false, both through the result callback.
     */
    public void applyPermission(Context context, final OnGlobalConfirmResult result) {
        new AlertDialog.Builder(context)
                .setMessage("开启悬浮窗权限后，离开直播间时可以继续小窗观看直播")
                .setCancelable(false)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestPermission();
                        if (result != null) {
                            result.globalConfirmResult(true);
                        }
                    }
                })
                .setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (result != null) {
                            result.globalConfirmResult(false);
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the floating window playing the room last given to {@link #setExtras}. Without the
     * permission the user is asked for it instead (from the screen on top).
     */
    public void showFloatWindow() {
        if (!checkPermission()) {
            Activity top = ActivityUtils.getTopActivity();
            if (top != null && !top.isFinishing()) {
                applyPermission(top, new OnGlobalConfirmResult() {
                    @Override
                    public void globalConfirmResult(boolean needShow) {
                        FloatWindowManager.this.needShow = needShow;
                    }
                });
            }
            return;
        }
        needShow = false;
        if (floatView != null && floatView.isShowing()) {
            return;
        }
        Context context = appContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView = new AVCallFloatView(context, liveType);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int savedX = SettingsUtil.getSmallLiveWindowLocationX();
        int savedY = SettingsUtil.getSmallLiveWindowLocationY();
        if (savedX >= 0 && savedY >= 0) {
            params.x = savedX;
            params.y = savedY;
        } else {
            // First time: at the right edge (the window is at most 164dp wide, with a 15dp
            // margin), a third of the way down.
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            float density = context.getResources().getDisplayMetrics().density;
            params.x = Math.max(0, size.x - (int) ((164 + 15) * density));
            params.y = size.y / 3;
        }

        floatView.setParams(params);
        floatView.setVideoUrl(playUrl);
        floatView.initTimhelper(timId, SettingsUtil.getUserUri(), null, role);
        windowManager.addView(floatView, params);
        floatView.setIsShowing(true);
        if (videoWidth > 0 && videoHeight > 0) {
            floatView.setVideoSize(videoWidth, videoHeight);
        }
        floatView.start();
    }

    /**
     * The window was tapped: the room it plays is opened again.
     */
    public void onWindowClicked() {
        if (roomUri == null) {
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : appContext();
        if (role == LiveConfig.Role.DIRECTOR) {
            DirectorLiveActivity.startActivity(context, roomUri);
        } else {
            BuyerLiveActivity.startActivity(context, roomUri);
        }
    }

    /**
     * Removes the window, if shown, and stops its player.
     */
    public void dismissWindow() {
        if (floatView == null) {
            return;
        }
        AVCallFloatView view = floatView;
        floatView = null;
        view.setIsShowing(false);
        if (windowManager != null && view.isAttachedToWindow()) {
            windowManager.removeView(view);
        }
        view.release();
    }

    /**
     * Answer of the permission question: true when the user chose to grant it.
     */
    public interface OnGlobalConfirmResult {
        void globalConfirmResult(boolean needShow);
    }
}
