package com.tencent.cos.xml.transfer;

/** Stand-in for the Tencent COS XML v5 SDK (not served): transfer settings (defaults only). */
public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
