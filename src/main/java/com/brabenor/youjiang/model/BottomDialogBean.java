/*
 * Describes one row of a bottom dialog: the label text, a colour resource id, a text size, an id
 * passed back when the row is clicked, and whether a red marker is shown. Rows are built through
 * one of three constructors and adjusted afterwards with setters. The size is handled in two ways.
 * Constructors store it as given, while setItemNameSize converts it from sp to pixels first.
 */
package com.brabenor.youjiang.model;

import com.blankj.utilcode.util.ConvertUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomDialogBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String itemName;
    private int itemNameColorId;
    private int itemNameSize;
    private int onClickId;
    private boolean showRedIcon;

    /**
     * Builds a row with only a label and click id. The colour id and size stay 0 and the red
     * marker stays off.
     */
    public BottomDialogBean(String itemName, int onClickId) {
        // Each constructor first resets every field to its default and only then copies in its own
        // arguments. Fields a constructor does not take keep those defaults.
        this.itemName = "";
        this.itemNameColorId = 0;
        this.onClickId = 0;
        this.showRedIcon = false;
        this.itemNameSize = 0;
        this.itemName = itemName;
        this.onClickId = onClickId;
    }

    public BottomDialogBean(String itemName, int itemNameColorId, int onClickId) {
        this.itemName = "";
        this.itemNameColorId = 0;
        this.onClickId = 0;
        this.showRedIcon = false;
        this.itemNameSize = 0;
        this.itemName = itemName;
        this.itemNameColorId = itemNameColorId;
        this.onClickId = onClickId;
    }

    /**
     * The itemNameSize passed here is stored unconverted, unlike values passed to setItemNameSize.
     */
    public BottomDialogBean(String itemName, int itemNameColorId, int itemNameSize, int onClickId) {
        this.itemName = "";
        this.itemNameColorId = 0;
        this.onClickId = 0;
        this.showRedIcon = false;
        this.itemNameSize = 0;
        this.itemName = itemName;
        this.itemNameColorId = itemNameColorId;
        this.itemNameSize = itemNameSize;
        this.onClickId = onClickId;
    }

    public int getOnClickId() {
        return this.onClickId;
    }

    public void setOnClickId(int onClickId) {
        this.onClickId = onClickId;
    }

    public boolean isShowRedIcon() {
        return this.showRedIcon;
    }

    public void setShowRedIcon(boolean showRedIcon) {
        this.showRedIcon = showRedIcon;
    }

    public String getItemName() {
        return this.itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemNameColorId() {
        return this.itemNameColorId;
    }

    public void setItemNameColorId(int itemNameColorId) {
        this.itemNameColorId = itemNameColorId;
    }

    public int getItemNameSize() {
        return this.itemNameSize;
    }

    public void setItemNameSize(int itemNameSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(itemNameSize)}, this, changeQuickRedirect, false, 5875, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ConvertUtils.sp2px scales the sp value by the display's font scale. For example, 14 at a
        // scale of 2 becomes about 28 pixels, and that pixel value is what getItemNameSize then
        // returns.
        this.itemNameSize = ConvertUtils.sp2px((float) itemNameSize);
    }
}
