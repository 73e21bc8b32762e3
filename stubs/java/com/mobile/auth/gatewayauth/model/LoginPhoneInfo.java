package com.mobile.auth.gatewayauth.model;

/** Stand-in for the Aliyun number auth SDK (not served): the masked number and carrier agreement. */
public class LoginPhoneInfo {

    private String phoneNumber;
    private String vendor;
    private String protocolName;
    private String protocolUrl;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVendor() {
        return vendor;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }
}
