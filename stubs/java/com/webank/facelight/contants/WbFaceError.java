package com.webank.facelight.contants;

/** Stand-in for the WeBank face verification SDK (not served): an error of the face service. */
public class WbFaceError {

    private final String domain;
    private final String code;
    private final String desc;

    public WbFaceError(String domain, String code, String desc) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "WbFaceError{domain=" + domain + ", code=" + code + ", desc=" + desc + "}";
    }
}
