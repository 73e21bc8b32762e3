package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for Huawei HMS ScanKit (not served): receives decoded codes. */
public interface OnResultCallback {

    void onResult(HmsScan[] results);
}
