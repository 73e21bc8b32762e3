package com.tencent.cos.xml.exception;

/** Stand-in for the Tencent COS XML v5 SDK (not served): a failure on this side (file or
 * network).
 */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message) {
        super(message);
    }
}
