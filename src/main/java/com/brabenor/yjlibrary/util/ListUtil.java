package com.brabenor.yjlibrary.util;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 0 for null.
     */
    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * The items joined with the separator, e.g. ("," , [a, b]) gives "a,b"; "" for null.
     */
    public static String splice2String(String separator, Collection<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
