/*
 * Summarises a user's course listing: cover, name, owner nickname and avatar, a course count and a
 * uri.
 */
package com.brabenor.youjiang.model;

public class UserCenterCourseBean {

    /**
     * name : 55555
     * courseNum : 5
     * uri : PVoRYapeaV
     */

    public String cover;
    public String name;
    public String nickname;
    public String headimgurl;
    public int courseNum;
    public String uri;
}
