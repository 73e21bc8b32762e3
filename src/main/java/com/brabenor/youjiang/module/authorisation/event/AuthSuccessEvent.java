/*
 * Empty marker event with no fields, signalling that authentication succeeded.
 */
package com.brabenor.youjiang.module.authorisation.event;

/**
 * @Des 认证成功
 */
public class AuthSuccessEvent {

    public AuthSuccessEvent() {
    }

}
