/*
 * An event type with no fields, so only its type carries meaning.
 */
package com.brabenor.youjiang.b_event;

public class MsgNotifyEvent {
    public MsgNotifyEvent() {
    }
}
