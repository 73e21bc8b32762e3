/*
 * Plain holder for the masked phone number, carrier code and agreement name and URL returned by a
 * number prefetch. getVendorName turns the carrier code into a display name, and toString is used
 * for logging.
 */
package com.brabenor.wpt.lib.auth;

public class OneKeyPhoneInfo {
    private String phoneNumber;
    private String vendor;
    private String protocolName;
    private String protocolUrl;

    public OneKeyPhoneInfo(String phoneNumber, String vendor, String protocolName, String protocolUrl) {
        this.phoneNumber = phoneNumber;
        this.vendor = vendor;
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getVendorName(){
        // A switch on a null String throws NullPointerException, so vendor must be set before this
        // is called.
        switch (vendor){
            case "CMCC": return "中国移动";
            case "CUCC": return "中国联通";
            case "CTCC": return "中国电信";
            // Any carrier code other than the three listed gives an empty string, not null, so
            // callers can display the result without a check.
            default: return "";
        }
    }

    @Override
    public String toString() {
        // Every field is printed, including the phone number, which is why it shows up in
        // AliAuthManager's log output.
        return "OneKeyPhoneInfo{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", vendor='" + vendor + '\'' +
                ", protocolName='" + protocolName + '\'' +
                ", protocolUrl='" + protocolUrl + '\'' +
                '}';
    }
}
