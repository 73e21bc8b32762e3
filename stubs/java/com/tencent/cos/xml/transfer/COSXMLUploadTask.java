package com.tencent.cos.xml.transfer;

/** Stand-in for the Tencent COS XML v5 SDK (not served): an upload started by TransferManager. */
public class COSXMLUploadTask extends COSXMLTask {

    COSXMLUploadTask() {
    }
}
