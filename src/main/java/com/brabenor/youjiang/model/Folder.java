/*
 * Media folder grouping VideoImage items, with a cover item, name, path and time. Folders compare
 * equal when their paths match without regard to case.
 */
package com.brabenor.youjiang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class Folder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VideoImage cover;
    public List<VideoImage> images;
    public String name;
    public String path;
    public String time;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5985, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            Folder folder = (Folder) obj;
            // Example: folders with paths "/DCIM/Camera" and "/dcim/camera" are equal. Name, cover
            // and images play no part in the comparison.
            return this.path.equalsIgnoreCase(folder.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }
}
