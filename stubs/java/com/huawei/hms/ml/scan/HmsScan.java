package com.huawei.hms.ml.scan;

/** Stand-in for Huawei HMS ScanKit (not served): one decoded code. */
public class HmsScan {

    public String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }
}
