package com.tencent.cos.xml;

import android.content.Context;

/** Stand-in for the Tencent COS XML v5 SDK (not served): the service a TransferManager
 * uploads through; it only carries the configuration.
 */
public class CosXmlSimpleService {

    private final CosXmlServiceConfig config;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config) {
        this.config = config;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }
}
