package com.tencent.cos.model;

/** Stand-in for the Tencent COS v4 SDK (a jar never on Maven): result of an upload, with the URL
 * the object can be read from.
 */
public class PutObjectResult extends COSResult {

    public String access_url;
}
