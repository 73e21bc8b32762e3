package com.tencent.cos.model;

/** Stand-in for the Tencent COS v4 SDK (a jar never on Maven): base of every request. */
public class COSRequest {
}
