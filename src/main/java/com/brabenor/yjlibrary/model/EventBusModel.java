/*
 * Pairs an EventBusEvent code with an optional payload, so event bus posts carry a typed code
 * rather than a bare Object.
 */
package com.brabenor.yjlibrary.model;

/**
 * eventbus 的传递参数是使用Object 不是很好，做一个封装过度一下
 */
public class EventBusModel {

    private int mEvent;
    private Object mData;

    public EventBusModel(int mEvent) {
        this.mEvent = mEvent;
    }

    public EventBusModel(int mEvent , Object mData ) {
        this(mEvent);
        this.mData = mData;
    }


    public int getEvent() {
        return mEvent;
    }

    public void setEvent(int mEvent) {
        this.mEvent = mEvent;
    }

    /**
     * Null when built with the one-argument constructor.
     */
    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }
}
