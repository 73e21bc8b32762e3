/*
 * Public-field holder for a member's uri, head image and nickname.
 */
package com.brabenor.youjiang.a_live.model;

public class LiveMemberConfig {
    public String uri;
    public String headImage;
    public String nickname;
}
