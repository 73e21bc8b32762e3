package com.brabenor.yjlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.brabenor.yjlibrary.util.AppBackgroundObserver;

/**
 * Library entry: holds the application context, the server environment and a few device values.
 * init(Context) must run first, from Application.onCreate; the server type chosen through
 * setServerType/setServerTestType is kept in its own preferences file, so the process that the
 * switcher restarts comes up on the chosen server.
 */
public class YJLibrary {

    /**
     * The order is the order of the labels in MainActivity's server switcher
     * (开发, 测试, 灰度, 线上): the switcher maps a picked row straight to values()[row].
     */
    public enum Environment {
        DEBUG, TEST, GRAY, ONLINE
    }

    private static final String PREFS_NAME = "yj_library";
    private static final String KEY_SERVER_MODE = "server_mode";
    private static final String KEY_SERVER_TEST_TYPE = "server_test_type";
    private static final String KEY_DEBUG_PKG = "debug_pkg";
    private static final String DEFAULT_SERVER_TEST_TYPE = "tke_01";

    private static final YJLibrary instance = new YJLibrary();

    /**
     * Read once by the static host fields of other classes (BaseData, HttpAddress), so it is
     * loaded by init() before any of them is touched.
     */
    public static Environment SERVER_MODE = Environment.ONLINE;

    /**
     * True for a debuggable build or after switchToDebugPkg(); shows the server switcher.
     */
    public static boolean DEBUG_BUILD = false;

    /**
     * Old flag read by the old request stack to choose the test host.
     */
    public static boolean DEBUG_MODE = false;

    /**
     * Screen width in pixels, set by init().
     */
    public static int screenW;

    private static String serverTestType = DEFAULT_SERVER_TEST_TYPE;

    private Context context;

    private YJLibrary() {
    }

    public static YJLibrary getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public static void init(Context context) {
        instance.context = context.getApplicationContext();

        SharedPreferences sp = getPrefs();
        String mode = sp.getString(KEY_SERVER_MODE, null);
        if (mode != null) {
            SERVER_MODE = Environment.valueOf(mode);
        }
        serverTestType = sp.getString(KEY_SERVER_TEST_TYPE, DEFAULT_SERVER_TEST_TYPE);
        DEBUG_BUILD = (instance.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                || sp.getBoolean(KEY_DEBUG_PKG, false);

        screenW = instance.context.getResources().getDisplayMetrics().widthPixels;

        // Foreground/background changes of the whole app reach AppBackgroundUtil through the
        // process lifecycle (started by androidx.startup's InitializationProvider).
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppBackgroundObserver());
    }

    private static SharedPreferences getPrefs() {
        return instance.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saved at once (commit), because the callers restart the process right after.
     */
    public static void setServerType(Environment environment) {
        SERVER_MODE = environment;
        getPrefs().edit().putString(KEY_SERVER_MODE, environment.name()).commit();
    }

    /**
     * Sub-server of the test environment (tke_01 … tke_09), sent in the test cookie.
     */
    public static void setServerTestType(String type) {
        serverTestType = type;
        getPrefs().edit().putString(KEY_SERVER_TEST_TYPE, type).commit();
    }

    public static String getServerTestType() {
        return serverTestType;
    }

    /**
     * Turns this install into a debug package: the server switcher shows from now on.
     */
    public static void switchToDebugPkg() {
        DEBUG_BUILD = true;
        getPrefs().edit().putBoolean(KEY_DEBUG_PKG, true).commit();
    }
}
