/*
 * Public-field holder for a search result's profile fields plus an isExist flag.
 */
package com.brabenor.youjiang.a_live.model;

public class LiveSearchBean {
    public String headImage;
    public String nickname;
    public String uri;
    public boolean isExist;
}
