package com.brabenor.youjiang.module.login.event;

/**
 * 登录成功之后 event
 */

public class LoginSuccessEvent {

}
