/*
 * Plain data holder for one user's profile: avatar, staff name, user id, name and two int flags.
 * Every field has a getter and setter with no checks. Strings that are never set stay null, and
 * flags that are never set stay 0.
 */
package com.evrenor.im.model;

public class CinfoBean {
    /**
     * 用户头像
     **/
    private String head;
    /**
     * 用户名字
     **/
    private String staff_name;
    /**
     * 用户ID
     **/
    private String wpt_userid;
    /**
     * 用户姓名
     **/
    private String name;
    /**
     * 是否在黑名单中
     */
    private int in_platform_blacklist;
    /**
     * 招呼语标记
     */
    private int error_greeting;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getWpt_userid() {
        return wpt_userid;
    }

    public void setWpt_userid(String wpt_userid) {
        this.wpt_userid = wpt_userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The blacklist flag comes back as a raw int. No range is enforced, so any value stored by the
     * setter is returned unchanged.
     */
    public int getIn_platform_blacklist() {
        return in_platform_blacklist;
    }

    public void setIn_platform_blacklist(int in_platform_blacklist) {
        this.in_platform_blacklist = in_platform_blacklist;
    }

    /**
     * The greeting flag is also a plain int with no validation. A bean whose setter was never
     * called reports 0.
     */
    public int getError_greeting() {
        return error_greeting;
    }

    public void setError_greeting(int error_greeting) {
        this.error_greeting = error_greeting;
    }
}
