/*
 * Event carrying one int, currentPage, fixed at construction and read through its getter.
 */
package com.brabenor.youjiang.module.mainpage.event;

public class MainTabChangeEvent {

    /**
     * There are two groups of constants, PAGE values 0 to 2 and TAB values 100 to 400. The
     * constructor accepts any int without checking which group it belongs to.
     */
    public static final int PAGE_NONE = 0;
    public static final int PAGE_FOLLOW = 1;
    public static final int PAGE_RECOMMOND = 2;

    public static final int TAB_HOME = 100;
    public static final int TAB_FOLLOW = 200;
    public static final int TAB_COMMUNITY = 300;
    public static final int TAB_MINE = 400;

    private int currentPage;

    public MainTabChangeEvent(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
