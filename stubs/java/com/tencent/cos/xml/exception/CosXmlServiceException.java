package com.tencent.cos.xml.exception;

/** Stand-in for the Tencent COS XML v5 SDK (not served): an error answer of the storage
 * server.
 */
public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
