package com.brabenor.youjiang.tools.yjpaylibrary;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2: the map's "resultStatus" (9000 = paid), "result" and "memo".
 */
public class AlipayResult {

    private String resultStatus;

    private String result;

    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * resultStatus as a number, 0 when there is none.
     */
    public int getResultStatusCode() {
        return TextUtils.isEmpty(resultStatus) ? 0 : Integer.parseInt(resultStatus);
    }

    public boolean isPayOk() {
        return "9000".equals(resultStatus);
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
