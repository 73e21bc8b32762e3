/*
 * Wraps android.util.Log so that a message at each level is written only while the shared static
 * DEBUG flag is true. Every method first hands its arguments to the Robust PatchProxy. If the
 * proxy reports the call as supported, the method returns at once and neither the flag check nor
 * the logging runs.
 */
package com.brabenor.youjiang.util.log;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志管理类
 *
 */
public class AppLog {
    /**
     * A static boolean starts as false, so every method here stays silent until some caller sets
     * it to true. It is read on every call, so a change takes effect immediately.
     */
    public static boolean DEBUG;

    /**
     * Shared by every PatchProxy.proxy call in this class as the redirect to consult.
     */
    public static  ChangeQuickRedirect changeQuickRedirect;
    public static final String HTTP_LOG_KEY = "http";

    public static void v(String TAG, String msg) {
        // An early return when the proxy handles the call skips both the DEBUG check and Log.v.
        // The same pattern opens every method below.
        if(PatchProxy.proxy(new Object[]{TAG,msg}, null, changeQuickRedirect, true, 8898, new Class[]{String.class,String.class}, Void.TYPE).isSupported){
            return;
        }
        if (!DEBUG)
            return;
        Log.v(TAG, msg);
    }

    public static void d(String TAG, String msg) {
        if(PatchProxy.proxy(new Object[]{TAG,msg}, null, changeQuickRedirect, true, 8899, new Class[]{String.class,String.class}, Void.TYPE).isSupported){
            return;
        }
        if (!DEBUG)
            return;
        Log.d(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if(PatchProxy.proxy(new Object[]{TAG,msg}, null, changeQuickRedirect, true, 8900, new Class[]{String.class,String.class}, Void.TYPE).isSupported){
            return;
        }
        if (!DEBUG)
            return;
        Log.e(TAG, msg);
    }

    public static void w(String TAG, String msg) {
        if(PatchProxy.proxy(new Object[]{TAG,msg}, null, changeQuickRedirect, true, 8901, new Class[]{String.class,String.class}, Void.TYPE).isSupported){
            return;
        }
        if (!DEBUG)
            return;
        Log.w(TAG, msg);
    }

    public static void i(String TAG, String msg) {
        if(PatchProxy.proxy(new Object[]{TAG,msg}, null, changeQuickRedirect, true, 8902, new Class[]{String.class,String.class}, Void.TYPE).isSupported){
            return;
        }
        if (!DEBUG)
            return;
        Log.i(TAG, msg);
    }
    	public static void logaaaaa(String msg){
            if(PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 8903, new Class[]{String.class}, Void.TYPE).isSupported){
                return;
            }
    		// Unlike the level methods, this one takes no tag: it always logs at info level under
    		// the fixed tag "aaaaa", and only while DEBUG is true.
    		if(DEBUG){
    			Log.i("aaaaa",msg);
    		}
    	}
}
