/*
 * Runs recurring IM tasks on a scheduled pool of three threads. Each added task first runs after
 * two seconds and then repeats every delayTime seconds until shutdown, which stops the pool at
 * once.
 */
package com.brabenor.youjiang.module.im.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IMLooperExecutor {

    private static final int MAX_POOL_SIZE = 3;
    public static ChangeQuickRedirect changeQuickRedirect;

    private ScheduledExecutorService executor;

    public IMLooperExecutor(){
        executor = Executors.newScheduledThreadPool(MAX_POOL_SIZE);
    }

    public void addTask(IMLooperTask task, long delayTime){
        if (PatchProxy.proxy(new Object[]{task, new Long(delayTime)}, this, changeQuickRedirect, false, 6738, new Class[]{IMLooperTask.class, Long.TYPE}, Void.TYPE).isSupported) return;
        // delayTime is a period in seconds and must be positive, or scheduleAtFixedRate throws. A
        // run that throws cancels that task's later runs.
        executor.scheduleAtFixedRate(task, 2, delayTime, TimeUnit.SECONDS);
    }

    public void shutdown(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6739, new Class[0], Void.TYPE).isSupported) return;
        // Interrupts running tasks and drops queued ones; any later addTask is rejected.
        executor.shutdownNow();
    }

    public boolean isShutdown(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6740, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) return (Boolean)proxy.result;
        return executor.isShutdown();
    }
}
