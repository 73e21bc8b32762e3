/*
 * Logs every frame of the calling thread's current stack through LogUtil.d, one line per frame
 * with its index, file, class, method and line number.
 */
package com.brabenor.youjiang.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.LogUtil;

public class StackUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void print(){
        // Because print is static, PatchProxy gets null as the receiver and true as its static
        // flag.
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 8552, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 is the top of the stack, the most recent call, and higher indexes lead back
        // toward the thread's entry point.
        StackTraceElement[] stElements = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stElements.length; i++) {
            StackTraceElement ste = stElements[i];
            String className = ste.getClassName();
            String methodName = ste.getMethodName();
            LogUtil.d("StackTraceElement数组下标 i=" + i + ",fileName=" + ste.getFileName() + ",className=" + className + ",methodName=" + methodName + ",lineNumber=" + ste.getLineNumber());
        }
    }
}
