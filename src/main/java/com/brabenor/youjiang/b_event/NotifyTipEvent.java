/*
 * Carries no data; its type alone signals that a new notification exists.
 */
package com.brabenor.youjiang.b_event;

//有新通知
public class NotifyTipEvent {

	public NotifyTipEvent() {
		super();
	}
}
