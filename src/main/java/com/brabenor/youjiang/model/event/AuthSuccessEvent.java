/*
 * Empty class with no fields or methods; only its type carries information.
 */
package com.brabenor.youjiang.model.event;

public class AuthSuccessEvent {
    /**
     * 认证成功消息
     */
}
