/*
 * Holds one stored postal address as public fields: recipient, country code and phone, province,
 * city, area and detail. It also has two default-address flags, which both start false.
 */
package com.brabenor.youjiang.model;

public class MyAddress {

    /**
     * id : 2467781539459067904
     * nationalCode : 86
     * isDefault : true
     * isReturnDefault : true
     */

    public String id;
    public String username;
    public String nationalCode;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String detail;
    public boolean isDefault;
    public boolean isReturnDefault;
}
