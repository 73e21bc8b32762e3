/*
 * Holds one entry of a multi-type list. The item type is fixed at construction and read by the
 * list adapter through getItemType to choose a layout. The selection flag, position and optional
 * music theme bean are plain mutable fields set afterwards.
 */
package com.brabenor.youjiang.module.common.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.brabenor.yjlibrary.model.InitInfoBean;

public class MusicTypeData implements MultiItemEntity{
    /**
     * Candidate values for itemType; the constructor accepts any int and does not check it against
     * them.
     */
    public static final int NOMUSICITEM = 0;
    public static final int SELMUSICITEM = 1;
    public static final int COMMITEM = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    private int itemType;
    /**
     * isSel starts false and pos starts at 0 until their setters are called.
     */
    private boolean isSel;
    private int pos;

    /**
     * Stays null until setMusicThemeBean is called.
     */
    private InitInfoBean.MusicThemeBean musicThemeBean;

    public MusicTypeData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public InitInfoBean.MusicThemeBean getMusicThemeBean() {
        return musicThemeBean;
    }

    public void setMusicThemeBean(InitInfoBean.MusicThemeBean musicThemeBean) {
        this.musicThemeBean = musicThemeBean;
    }
}
