package com.brabenor.im;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the IM module: keeps the application context for IM code that runs outside
 * any activity (for example the chat video upload thread). The app's own application class extends
 * it, so the context is set when the process starts.
 */
public class ImApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * 获取全局上下文; null until the application's onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
