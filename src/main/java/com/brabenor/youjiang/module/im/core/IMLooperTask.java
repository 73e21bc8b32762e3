/*
 * Base class for a repeating IM job: it keeps the Context given at construction and passes it to
 * the subclass's onTaskExecute on each run, so it can be scheduled as a plain Runnable, for
 * example by IMLooperExecutor.addTask.
 */
package com.brabenor.youjiang.module.im.core;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class IMLooperTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public IMLooperTask(Context context){
        this.context = context;
    }

    public abstract void onTaskExecute(Context context);

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6741, new Class[0], Void.TYPE).isSupported) return;
        onTaskExecute(context);
    }
}
