package com.brabenor.youjiang.model;

/**
 * 微信登录成功的消息推送
 */
public class WXLoginSuccEvent {
    /**
     * 0 点击授权后
     * 用户允许授权后拿到code
     * -4  拒绝授权时
     */
    public String respCode;
}
