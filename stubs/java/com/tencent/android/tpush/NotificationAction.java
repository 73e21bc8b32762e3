package com.tencent.android.tpush;

/** Stand-in for the Tencent XG push SDK (not served): what the user did with a notification. */
public enum NotificationAction {
    clicked(0),
    delete(2);

    private final int type;

    NotificationAction(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
