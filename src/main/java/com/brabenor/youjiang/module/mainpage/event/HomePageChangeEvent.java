/*
 * Carries an integer target page for a home page change; CHANGETO_FINDPAGE is the one named value,
 * and the field holds 0 until set.
 */
package com.brabenor.youjiang.module.mainpage.event;

public class HomePageChangeEvent {
    public static final int    CHANGETO_FINDPAGE = 1;
    private             int targetPage        = 0;

    public HomePageChangeEvent(int target) {
        targetPage = target;
    }

    public int getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }
}
