package com.brabenor.youjiang.a_live.model;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One day in the live-start time picker: its label ("今日", "明日" or a date) and the day's start
 * timestamp in milliseconds.
 */
public class LiveSettingTimeBean implements IPickerViewData {

    private String name;

    private long timestamp;

    public LiveSettingTimeBean(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
