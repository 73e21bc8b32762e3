/*
 * Application subclass that keeps a static reference to itself, set in onCreate, so any code can
 * reach the application context.
 */
package com.evrenor.im;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class ImApplication extends MultiDexApplication {

    private static ImApplication _instance;

    public static synchronized ImApplication getInstance() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
    }

    /**
     * 获取全局上下文
     */
    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has stored the instance.
        return ImApplication.getInstance().getApplicationContext();
    }
}
