/*
 * Holds one user or contact record as a mutable bean with no logic of its own: each getter returns
 * its field and each setter stores the argument unchanged, with no validation, so null strings and
 * any int value are accepted. Fields never set keep Java defaults, which is null for the strings
 * and 0 for the three int flags.
 */
package com.evrenor.im.model;

public class UserInfoBean {

    /**
     * id and user_id are two separate strings with separate accessors; nothing here ties one to
     * the other.
     */
    private String id;
    private String user_id;
    private String uri;
    private String name;
    private String head;
    /**
     * type and user_type, like device and device_type, are distinct strings with their own
     * accessors, and setting one never touches the other.
     */
    private String type;
    private String source;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers; a record
     * whose flag was never set reads 0.
     */
    private int is_star;
    /**
     * Kept apart from in_platform_blacklist; each has its own accessor and neither is derived from
     * the other.
     */
    private int in_blacklist;
    private int in_platform_blacklist;
    /**
     * Times such as last_msg_time, expiredTime and logout_time are held as raw strings; no parsing
     * or format check happens here, so callers must convert them themselves.
     */
    private String last_msg_time;
    private String login_agent;
    private String device;
    /**
     * The m_ and p_ prefixed fields, here and in the browserUuid pair, are parallel copies with
     * independent setters; setting one never updates its partner.
     */
    private String m_now_contact_shop;
    private String p_now_contact_shop;
    private String m_now_contact_staff;
    private String p_now_contact_staff;
    private String browserUuid_m;
    private String browserUuid_p;
    private String staff_id;
    private String expiredTime;
    /**
     * The levels are strings, not numbers, so they compare as text unless the caller converts
     * them.
     */
    private String buyer_level;
    private String member_level;
    private String logout_time;//下线时间
    private String device_type;
    private String user_type;

    /**
     * Accessors follow the field names letter for letter, underscores included, as in getStaff_id
     * for staff_id.
     */
    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getBuyer_level() {
        return buyer_level;
    }

    public void setBuyer_level(String buyer_level) {
        this.buyer_level = buyer_level;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getM_now_contact_shop() {
        return m_now_contact_shop;
    }

    public void setM_now_contact_shop(String m_now_contact_shop) {
        this.m_now_contact_shop = m_now_contact_shop;
    }

    public String getBrowserUuid_m() {
        return browserUuid_m;
    }

    public void setBrowserUuid_m(String browserUuid_m) {
        this.browserUuid_m = browserUuid_m;
    }

    public String getLogout_time() {
        return logout_time;
    }

    public void setLogout_time(String logout_time) {
        this.logout_time = logout_time;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLogin_agent() {
        return login_agent;
    }

    public void setLogin_agent(String login_agent) {
        this.login_agent = login_agent;
    }

    public String getP_now_contact_staff() {
        return p_now_contact_staff;
    }

    public void setP_now_contact_staff(String p_now_contact_staff) {
        this.p_now_contact_staff = p_now_contact_staff;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getM_now_contact_staff() {
        return m_now_contact_staff;
    }

    public void setM_now_contact_staff(String m_now_contact_staff) {
        this.m_now_contact_staff = m_now_contact_staff;
    }

    public String getLast_msg_time() {
        return last_msg_time;
    }

    public void setLast_msg_time(String last_msg_time) {
        this.last_msg_time = last_msg_time;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getP_now_contact_shop() {
        return p_now_contact_shop;
    }

    public void setP_now_contact_shop(String p_now_contact_shop) {
        this.p_now_contact_shop = p_now_contact_shop;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getBrowserUuid_p() {
        return browserUuid_p;
    }

    public void setBrowserUuid_p(String browserUuid_p) {
        this.browserUuid_p = browserUuid_p;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns 0 for a record whose flag was never set, the same as an explicit 0.
     */
    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getIn_blacklist() {
        return in_blacklist;
    }

    public void setIn_blacklist(int in_blacklist) {
        this.in_blacklist = in_blacklist;
    }

    public int getIn_platform_blacklist() {
        return in_platform_blacklist;
    }

    public void setIn_platform_blacklist(int in_platform_blacklist) {
        this.in_platform_blacklist = in_platform_blacklist;
    }
}
