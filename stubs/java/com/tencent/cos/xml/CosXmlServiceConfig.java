package com.tencent.cos.xml;

/** Stand-in for the Tencent COS XML v5 SDK (not served): service settings (the 5.4/5.5-era
 * builder). App id, region and scheme make up the default storage host.
 */
public class CosXmlServiceConfig {

    private final String appid;
    private final String region;
    private final boolean https;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        this.appid = builder.appid;
        this.region = builder.region;
        this.https = builder.https;
        this.debuggable = builder.debuggable;
    }

    public String getAppid() {
        return appid;
    }

    public String getRegion() {
        return region;
    }

    public boolean isHttps() {
        return https;
    }

    public static class Builder {

        private String appid;
        private String region;
        private boolean https;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        /**
         * Stored but never read, so unlike in the COS XML SDK this setting turns on no debug
         * logging.
         */
        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
