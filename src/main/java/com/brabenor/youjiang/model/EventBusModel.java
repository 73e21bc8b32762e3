/*
 * Carries an int event code and an optional Object payload; the one-argument constructor leaves
 * the payload null, and readers must cast getData to whatever type the sender stored there.
 */
package com.brabenor.youjiang.model;

public class EventBusModel {
    public static final int EVENT_MAINACTIVITY_SORT_USER = 1;// 聊天界面排序事件
    ;

    private int mEvent;
    private Object mData;

    public EventBusModel(int event) {
        mEvent = event;
    }

    /**
     * @param event
     * @param data  可以是字符串，可以是bean ,看业务实际情况
     */
    public EventBusModel(int event, Object data) {
        this(event);
        mData = data;
    }

    public int getEvent() {
        return mEvent;
    }

    public void setEvent(int event) {
        mEvent = event;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }
}
