/*
 * Holds the version-check reply as nested holders: data contains only an android entry, and that
 * entry holds the text fields used to decide on and offer an upgrade. Both data and android can be
 * null if the reply leaves them out, so readers must check each level before reading the fields.
 */
package com.brabenor.youjiang.module.update;

/**
 * Answer of the version check (RequestConfig.GET_CHECK_VERSION): for Android, the newest version
 * name ("upgrade"), its download address and the upgrade notes.
 */
public class UpdateBean {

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

        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {

            /**
             * Version name as text; comparing it with the installed version is left to the caller,
             * and as plain text "1.10" sorts before "1.9", so compare it part by part.
             */
            private String upgrade;

            /**
             * Address of the installer to download.
             */
            private String downUrl;

            /**
             * Notes shown to the user about the new version.
             */
            private String upgradeMessage;

            public String getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(String upgrade) {
                this.upgrade = upgrade;
            }

            public String getDownUrl() {
                return downUrl;
            }

            public void setDownUrl(String downUrl) {
                this.downUrl = downUrl;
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
