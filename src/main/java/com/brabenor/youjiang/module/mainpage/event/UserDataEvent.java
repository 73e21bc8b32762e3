package com.brabenor.youjiang.module.mainpage.event;

import android.content.Intent;

/**
 * The edited user data (an Intent with "nickname", "signature", "headimgurl"), posted instead of an activity
 * result when the edit screen was opened from an event; type tells which edit it was.
 */
public class UserDataEvent {

    private Intent intent;
    private int type;

    public UserDataEvent(Intent intent, int type) {
        this.intent = intent;
        this.type = type;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getType() {
        return type;
    }
}
