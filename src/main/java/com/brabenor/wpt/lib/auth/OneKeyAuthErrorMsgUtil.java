/*
 * Maps integer auth result codes to user-facing Chinese messages. Most codes share the generic
 * "try another login method" text, and a few have specific wording such as the daily limit,
 * network trouble or a request already in progress. One shared instance is reached through ins().
 */
package com.brabenor.wpt.lib.auth;

import java.util.HashMap;
import java.util.Map;

public class OneKeyAuthErrorMsgUtil {

    /**
     * This field is public and not final, but the map stores the value held at construction time,
     * so changing it later leaves existing entries unchanged.
     */
    public static String OTHER_LOGIN_TYPE = "登录失败，请尝试其他登录方式";

    /**
     * The map is public and mutable, so any caller can add or overwrite codes on the shared
     * instance.
     */
    public Map<Integer,String> codeMsgList = new HashMap<>();

    public static OneKeyAuthErrorMsgUtil ins(){
        // The holder class is loaded only on the first call, so the map is built lazily, once,
        // with thread safety coming from class initialisation.
        return AuthCodeMsgUtilHolder.ins;
    }

    /**
     * The constructor is public, so new instances can be made beside the shared one, and each
     * builds its own copy of the map.
     */
    public OneKeyAuthErrorMsgUtil(){
        codeMsgList.put(1000,"手机号验证一致");
        codeMsgList.put(1001,OTHER_LOGIN_TYPE);
        codeMsgList.put(1002,OTHER_LOGIN_TYPE);
        codeMsgList.put(1003,OTHER_LOGIN_TYPE);
        codeMsgList.put(1004,OTHER_LOGIN_TYPE);
        codeMsgList.put(1005,OTHER_LOGIN_TYPE);
        codeMsgList.put(1006,"今日已超次数，请尝试其他登录方式");
        codeMsgList.put(1007,OTHER_LOGIN_TYPE);
        codeMsgList.put(1008,OTHER_LOGIN_TYPE);
        codeMsgList.put(1009,OTHER_LOGIN_TYPE);
        codeMsgList.put(1010,"请求频繁，请重新登录");
        codeMsgList.put(1011,OTHER_LOGIN_TYPE);
        codeMsgList.put(2000,"获取token成功");
        codeMsgList.put(2001,OTHER_LOGIN_TYPE);
        codeMsgList.put(2002,OTHER_LOGIN_TYPE);
        codeMsgList.put(2003,"网络开小差，请检查网络");
        codeMsgList.put(2004,OTHER_LOGIN_TYPE);
        codeMsgList.put(2005,OTHER_LOGIN_TYPE);
        codeMsgList.put(2006,OTHER_LOGIN_TYPE);
        codeMsgList.put(2007,OTHER_LOGIN_TYPE);
        codeMsgList.put(2008,"正在获取token中，稍后再试");
        codeMsgList.put(2009,"正在认证中，稍后再试");
        codeMsgList.put(2010,OTHER_LOGIN_TYPE);
        codeMsgList.put(2011,OTHER_LOGIN_TYPE);
        codeMsgList.put(2012,OTHER_LOGIN_TYPE);
        codeMsgList.put(2013,"网络开小差，请检查网络");
        codeMsgList.put(2014,OTHER_LOGIN_TYPE);
        codeMsgList.put(2016,OTHER_LOGIN_TYPE);
        codeMsgList.put(4001,OTHER_LOGIN_TYPE);
        codeMsgList.put(4018,OTHER_LOGIN_TYPE);
        codeMsgList.put(4031,OTHER_LOGIN_TYPE);
        codeMsgList.put(4032,OTHER_LOGIN_TYPE);
        codeMsgList.put(4033,OTHER_LOGIN_TYPE);
        codeMsgList.put(5000,OTHER_LOGIN_TYPE);
        codeMsgList.put(6000,OTHER_LOGIN_TYPE);
        codeMsgList.put(6001,OTHER_LOGIN_TYPE);
        codeMsgList.put(6002,OTHER_LOGIN_TYPE);
        codeMsgList.put(6003,OTHER_LOGIN_TYPE);
        codeMsgList.put(7001,OTHER_LOGIN_TYPE);
        codeMsgList.put(7002,"操作频繁，请稍候");
        // HashMap ignores insertion order, so this entry placed after 7002 behaves like any other.
        codeMsgList.put(6004,"正在登录中，稍后再试");
        codeMsgList.put(-994,"网络开小差，请检查网络");
        codeMsgList.put(-996,"网络开小差，请检查网络");
        codeMsgList.put(-997,OTHER_LOGIN_TYPE);
    }

    public String getMsgByCode(int code){
        // The int is boxed to look up the key, and unmapped codes such as 2015 or 3000 return
        // null, so callers must handle a missing message.
        return codeMsgList.get(code);
    }

    static class AuthCodeMsgUtilHolder{
        private static OneKeyAuthErrorMsgUtil ins = new OneKeyAuthErrorMsgUtil();
    }

}
