/*
 * Represents one picked media file by path, name, time and video length, and two instances count
 * as equal when their paths match without regard to case. hashCode folds each path character
 * through upper and then lower case, so paths that differ only in case hash alike.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * function:添加照片选择类
 */

public class Image {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;
    public String name;
    public long time;
    public long videoTime;
    public Image(String path, String name, long time,long videoTime){
        this.path = path;
        this.name = name;
        this.time = time;
        this.videoTime = videoTime;
    }

    /**
     * 只要图片路径相同，就认为是相同的图片
     */
    @Override
    public boolean equals(Object o) {

        // A supported Robust patch decides equality instead of the path comparison.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6037, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        try {
            Image other = (Image) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when o is not an Image; identity comparison then makes the result false.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        int h = 0;
        // A null path hashes to 0.
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                // Case folding keeps the hash consistent with equalsIgnoreCase; for example
                // "A.jpg" and "a.JPG" both fold to "a.jpg" and give the same h.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
            }
        }
        return h;
    }
}
