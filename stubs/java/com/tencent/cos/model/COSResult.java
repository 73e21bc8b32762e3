package com.tencent.cos.model;

/** Stand-in for the Tencent COS v4 SDK (a jar never on Maven): base of every result; code 0 is
 * success.
 */
public class COSResult {

    public int code;
    public String msg;
}
