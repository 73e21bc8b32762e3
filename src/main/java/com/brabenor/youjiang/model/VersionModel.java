/*
 * Holds the version check result: the envelope's data contains an android object whose five fields
 * carry the upgrade values. The bean only carries these values and compares nothing itself.
 */
package com.brabenor.youjiang.model;

/**
 * Latest app version (RequestConfig.GET_VERSION). For Android: the newest inner version code, the
 * lowest one still allowed (older builds must upgrade), the download url and the upgrade texts.
 */
public class VersionModel {

    private int code;

    private String msg;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * android is null until set, so a reader needs both data and android to be non-null before
         * reading any version.
         */
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {

            /**
             * upgradeInnerVersion and forceUpgradeInnerVersion are ints, so a version absent from
             * the data reads as 0. For example, with a newest version of 12 and a lowest allowed
             * of 10, a build at code 11 sits between the two, while a build at 9 falls below the
             * lowest allowed one.
             */
            private int upgradeInnerVersion;

            private int forceUpgradeInnerVersion;

            /**
             * downUrl, upgradeTitle and upgradeMessage are null until set.
             */
            private String downUrl;

            private String upgradeTitle;

            private String upgradeMessage;

            public int getUpgradeInnerVersion() {
                return upgradeInnerVersion;
            }

            public void setUpgradeInnerVersion(int upgradeInnerVersion) {
                this.upgradeInnerVersion = upgradeInnerVersion;
            }

            public int getForceUpgradeInnerVersion() {
                return forceUpgradeInnerVersion;
            }

            public void setForceUpgradeInnerVersion(int forceUpgradeInnerVersion) {
                this.forceUpgradeInnerVersion = forceUpgradeInnerVersion;
            }

            public String getDownUrl() {
                return downUrl;
            }

            public void setDownUrl(String downUrl) {
                this.downUrl = downUrl;
            }

            public String getUpgradeTitle() {
                return upgradeTitle;
            }

            public void setUpgradeTitle(String upgradeTitle) {
                this.upgradeTitle = upgradeTitle;
            }

            public String getUpgradeMessage() {
                return upgradeMessage;
            }

            public void setUpgradeMessage(String upgradeMessage) {
                this.upgradeMessage = upgradeMessage;
            }
        }
    }
}
