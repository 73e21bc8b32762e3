/*
 * Holder posted on EventBus; HotTopicFragment acts on it only when isHotTopic is true, scrolling
 * its grid to index and, for an index above 1, changing the host activity's bar status.
 */
package com.brabenor.youjiang.module.topic.event;

import com.meituan.robust.ChangeQuickRedirect;

public class UpdateTopicVideoIndexEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isHotTopic;

    private int index;

    public UpdateTopicVideoIndexEvent(boolean isHotTopic, int index) {
        this.isHotTopic = isHotTopic;
        this.index = index;
    }

    public boolean isHotTopic() {
        return isHotTopic;
    }

    public void setHotTopic(boolean hotTopic) {
        isHotTopic = hotTopic;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
