/*
 * Event describing a bottom tab change on the home screen: which tab, whether it shows a red dot
 * and how many times it was clicked. All three fields can be changed through setters after
 * construction.
 */
package com.brabenor.youjiang.module.mainpage.event;

public class HomeBottomTabChangeEvent {

    /**
     * These index constants match the values listed on the index field.
     */
    public static final int HOME_INDEX = 0;
    public static final int FOLLOW_INDEX = 1;
    public static final int COMMUNITY_INDEX = 2;
    public static final int MINE_INDEX = 3;

    private int index;//0 首页 1 关注 2社区 3我的
    private boolean hasRedDot;
    private int clickNum;//点击次数

    public HomeBottomTabChangeEvent(int index, boolean hasRedDot, int clickNum) {
        this.index = index;
        this.hasRedDot = hasRedDot;
        this.clickNum = clickNum;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isHasRedDot() {
        return hasRedDot;
    }

    public void setHasRedDot(boolean hasRedDot) {
        this.hasRedDot = hasRedDot;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

}
