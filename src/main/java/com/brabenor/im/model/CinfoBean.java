/*
 * Holds four text values and two int values for one record, each read and written through a plain
 * getter and setter with no validation, defaults or conversion.
 */
package com.brabenor.im.model;

public class CinfoBean {

    private String head;
    private String staff_name;
    private String wpt_userid;
    private String name;

    /**
     * Both ints start at 0 until their setters run. Nothing here limits them to 0 or 1, so any
     * meaning given to a value is up to the code that sets and reads it.
     */
    private int in_platform_blacklist;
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

    public int getIn_platform_blacklist() {
        return in_platform_blacklist;
    }

    public void setIn_platform_blacklist(int in_platform_blacklist) {
        this.in_platform_blacklist = in_platform_blacklist;
    }

    public int getError_greeting() {
        return error_greeting;
    }

    public void setError_greeting(int error_greeting) {
        this.error_greeting = error_greeting;
    }
}
