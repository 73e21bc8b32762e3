/*
 * Sets up process-wide state once at launch and serves it through static fields. onCreate first
 * stores the instance and application context and registers the activity tracker, then starts the
 * library, base data, hosts, HTTP service creator, socket manager, report SDK, one-key login and
 * WeChat API in a fixed order. The static getters return null until onCreate has run.
 * MyActivitiesLife keeps a count of started activities and a weak reference to the last created or
 * resumed one, for foreground and top-page checks.
 */
package com.brabenor.youjiang.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.brabenor.im.ImApplication;
import com.brabenor.wpt.http.ResponseInterceptor;
import com.brabenor.wpt.lib.auth.OneKeyAuthManager;
import com.brabenor.wpt.lib.httpx.service.ServiceCreator;
import com.brabenor.wpt.lib.socket.DurationImManager;
import com.brabenor.wpt.lib.socket.listener.GetAppDataListener;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.youjiang.b_http.HeaderInterceptor;
import com.brabenor.youjiang.b_report.YJReportManager;
import com.brabenor.youjiang.net.RequestConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Collections;

import okhttp3.Interceptor;

/**
 * The application: sets up the library, the hosts and the HTTP/socket/report/one-key-login
 * components, and tracks the activities for foreground checks.
 */
public class YJApplication extends ImApplication {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Task-center host, used only when Constant.serverOverride() returns null.
     */
    private static final String TASK_CENTER_BASE_URL = "https://task-center-srv.service.example";

    /**
     * Null until the platform calls onCreate.
     */
    private static YJApplication instance;

    /**
     * Holds the application context, not an activity, so the static field keeps no page alive.
     */
    public static Context mContext;

    /**
     * The non-WiFi playing hint is shown once per process.
     */
    public static boolean isHint = false;

    /**
     * WeChat API registered with the app id; used for login, mini programs and the install check.
     */
    public static IWXAPI wxApi;

    /**
     * Returns null if called before onCreate has run.
     */
    public static YJApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns the same field as getContext.
     */
    public static Context getAppContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any set-up call, so code run during the set-up that calls getInstance or
        // getContext already gets a value.
        instance = this;
        mContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new MyActivitiesLife());

        // The server type must be loaded before the host fields are computed.
        YJLibrary.init(this);
        BaseData.init();
        RequestConfig.setHostAddress();

        // A non-null override replaces only the second host; the base URL always comes from
        // Constant.getBaseUrl().
        String server = Constant.serverOverride();
        // The header interceptor is the only entry of the first list and the second list is empty;
        // both are fixed-size lists.
        ServiceCreator.init(Constant.getBaseUrl(), server != null ? server : TASK_CENTER_BASE_URL,
                Collections.<Interceptor>singletonList(new HeaderInterceptor()), Collections.<Interceptor>emptyList());
        ServiceCreator.setInterceptor(new ResponseInterceptor(true));
        // The listener reads HeaderInterceptor.getUserAgent() on each call, so the socket sends
        // the same user agent as the HTTP requests.
        DurationImManager.INSTANCE.init(this, new GetAppDataListener() {
            @Override
            public String getUA() {
                return HeaderInterceptor.getUserAgent();
            }
        });

        YJReportManager.INSTANCE.initSDK(mContext);
        OneKeyAuthManager.ins().init(mContext, YJLibrary.DEBUG_BUILD);

        // The third argument asks the WeChat SDK to check the app signature; registerApp then
        // makes the app id known to WeChat before any login or mini-program call.
        wxApi = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    /**
     * Counts started activities and remembers the last resumed one.
     */
    public static class MyActivitiesLife implements ActivityLifecycleCallbacks {

        /**
         * Static, so isAppForeground and getTopActivity work without the registered instance.
         */
        private static int startedCount = 0;
        private static WeakReference<Activity> topActivity;

        /**
         * Example: A starts (1), B starts before A stops (2), A stops (1), so the app is still
         * foreground; pressing home stops B (0), so false.
         */
        public static boolean isAppForeground() {
            return startedCount > 0;
        }

        /**
         * May return null (before any create, or after the held activity was destroyed) or a
         * reference whose get() is already null.
         */
        public static WeakReference<Activity> getTopActivity() {
            return topActivity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Set on create and again on resume, so the latest resumed activity wins.
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the one held, so destroying a page in
            // the back stack keeps the current top.
            if (topActivity != null && topActivity.get() == activity) {
                topActivity = null;
            }
        }
    }
}
