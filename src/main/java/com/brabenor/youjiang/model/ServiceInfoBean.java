/*
 * Holds the uri, avatar and nickname of a user shown as a service contact.
 */
package com.brabenor.youjiang.model;

public class ServiceInfoBean {
    public String uri; //用户的uri
    public String headimgurl;
    public String nickname;
}
