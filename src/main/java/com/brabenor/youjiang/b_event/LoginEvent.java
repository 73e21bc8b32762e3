/*
 * Carries no data; its type alone marks a successful login.
 */
package com.brabenor.youjiang.b_event;

/**登录成功*/
public class LoginEvent {

	public LoginEvent() {
		super();
	}
}
