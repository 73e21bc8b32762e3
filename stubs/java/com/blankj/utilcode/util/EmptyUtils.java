package com.blankj.utilcode.util;

/** Stand-in for AndroidUtilCode's removed EmptyUtils (not in the served 1.30.7): delegates to ObjectUtils. */
public final class EmptyUtils {
    private EmptyUtils() {
    }

    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }
}
