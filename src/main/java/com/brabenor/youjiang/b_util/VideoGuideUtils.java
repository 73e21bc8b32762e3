/*
 * Shows a full-screen overlay window with an animated guide step on top of an activity, one step
 * per call. A step index persisted in SettingsUtil advances each time a step is built, so steps 0
 * to 3 each appear once and later calls add nothing. addGuideView attaches the overlay to the
 * activity's window token. getGuideView inflates the current step and wires tap and Back to
 * removeGuideView. All state lives in static fields shared by every caller, and removeGuideView
 * depends on addGuideView having set activityRef.
 */
package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.util.app.PixelUtil;

import java.lang.ref.WeakReference;

public class VideoGuideUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so one overlay at a time is tracked across all activities.
     */
    private static WindowManager windowManager;
    private static WeakReference<Activity> activityRef;
    private static View guideView = null;
    public static boolean isShow = false;

    public static void addGuideView(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4169,
                new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }

        activityRef = new WeakReference<>(activity);
        // Refetched from the current activity unless a guide view is still held, in which case the
        // manager that added it is kept.
        if (windowManager == null || guideView == null)
            windowManager = (WindowManager) activityRef.get().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // A panel window must be attached to its parent's token, so this call needs the activity's
        // decor view already attached to a window.
        params.token = activityRef.get().getWindow().getDecorView().getWindowToken();

        // A view still held from an earlier call is reused instead of building the next step; if
        // addView throws, for example because that view is still attached, the error is printed
        // and ignored.
        if (guideView == null)
            guideView = getGuideView();

        // Null means every step has been shown, so no overlay is added.
        if (guideView != null) {
            try {
                windowManager.addView(guideView, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static View getGuideView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 4170,
                new Class[]{}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // Valid indices are 0 to 3; the stored index is incremented before the view is shown, so a
        // step counts as seen even if adding it fails.
        int guideIndex = SettingsUtil.getVideoDetailGuideIndex();
        if (guideIndex > 3)
            return null;

        // Any index below 0 matches no case and keeps the first layout.
        int picId = R.layout.item_video_guide_0;
        switch (guideIndex) {
            case 0:
                picId = R.layout.item_video_guide_0;
                break;
            case 1:
                picId = R.layout.item_video_guide_1;
                break;
            case 2:
                picId = R.layout.item_video_guide_2;
                break;
            case 3:
                picId = R.layout.item_video_guide_3;
                break;
        }

        SettingsUtil.setVideoDetailGuideIndex(guideIndex + 1);

        View view = LayoutInflater.from(activityRef.get()).inflate(picId, (ViewGroup) activityRef.get().getWindow().getDecorView(), false);

        // Each guide layout must contain ivGuideImg with an AnimationDrawable as its drawable,
        // otherwise this cast fails.
        final ImageView imageView = view.findViewById(R.id.ivGuideImg);
        AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
        anim.start();

        // Only the last step lifts its image and hint by the navigation bar height so they sit
        // above that bar.
        if (guideIndex == 3) {
            TextView textView = view.findViewById(R.id.tv_hint);

            int navigationBarHeightIfRoom = PixelUtil.getNavigationBarHeightIfRoom(activityRef.get());
            RelativeLayout.LayoutParams imgParam = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            imgParam.bottomMargin += navigationBarHeightIfRoom;

            RelativeLayout.LayoutParams hintParam = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            hintParam.bottomMargin += navigationBarHeightIfRoom;
        }

        view.setFitsSystemWindows(false);

        // A key listener receives Back only while the view has focus, which the posted runnable
        // below requests.
        view.setOnKeyListener(
                (view1, keyCode, event) -> {
                    PatchProxyResult keyProxy = PatchProxy.proxy(new Object[]{view1, new Integer(keyCode), event}, null, changeQuickRedirect, true, 4174,
                            new Class[]{View.class, int.class, KeyEvent.class}, Boolean.TYPE);
                    if (keyProxy.isSupported) {
                        return (boolean) keyProxy.result;
                    }

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        removeGuideView();
                        return true;
                    } else {
                        return false;
                    }
                });
        // Posted so that focus is requested once the view has been attached and laid out.
        view.post(() -> {
                    if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4173,
                            new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                });

        // A tap anywhere on the overlay dismisses it.
        view.setOnClickListener(view1 -> {
            if (PatchProxy.proxy(new Object[]{view1}, null, changeQuickRedirect, true, 4172,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            removeGuideView();
        });
        return view;
    }

    public static void removeGuideView() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 4171,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Nothing to remove when the activity was collected or no guide view is held.
        if (activityRef.get() == null || guideView == null)
            return;

        if (windowManager == null)
            windowManager = (WindowManager) activityRef.get().getSystemService(Context.WINDOW_SERVICE);

        if (guideView != null) {
            // Removes the view synchronously; clearing the field lets the next addGuideView build
            // the following step.
            windowManager.removeViewImmediate(guideView);
            guideView = null;
        }
    }
}
