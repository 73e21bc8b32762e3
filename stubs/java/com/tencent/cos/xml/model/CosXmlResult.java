package com.tencent.cos.xml.model;

/** Stand-in for the Tencent COS XML v5 SDK (not served): result of a successful request,
 * with the URL the object can be read from.
 */
public class CosXmlResult {

    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + " " + httpMessage + "\n" + accessUrl;
    }
}
