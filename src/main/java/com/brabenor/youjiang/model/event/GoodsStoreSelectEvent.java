package com.brabenor.youjiang.model.event;

/**
 * The goods-store choice made on SelectGoodsStoreActivity: the chosen entry's title and id, or flag -1 when
 * nothing was chosen.
 */
public class GoodsStoreSelectEvent {

    private int flag;
    private String title;
    private String selectId;

    public GoodsStoreSelectEvent(String title, String selectId) {
        this.title = title;
        this.selectId = selectId;
    }

    public GoodsStoreSelectEvent(int flag) {
        this.flag = flag;
    }

    /** Empties the choice. */
    public void clear() {
        title = "";
        selectId = "";
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getSelectId() {
        return selectId;
    }
}
