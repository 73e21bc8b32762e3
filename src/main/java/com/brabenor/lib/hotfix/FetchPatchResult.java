/*
 * Data holder for a patch listing: a list of entries, each with an id, version, download URL,
 * status string and MD5, read and written through plain getters and setters.
 */
package com.brabenor.lib.hotfix;

import java.util.List;

public class FetchPatchResult {
    /**
     * Null until setItems is called, and getItems hands back the same list reference with no copy.
     */
    private List<FetchPatchBean> items;

    public List<FetchPatchBean> getItems() {
        return items;
    }

    public void setItems(List<FetchPatchBean> items) {
        this.items = items;
    }

    public static class FetchPatchBean {
        private int id;
        /**
         * Kept as an int, so versions compare numerically rather than as text.
         */
        private int patchVersion;
        private String patchUrl;
        /**
         * Plain string with no checking, so any value from the source is kept as is.
         */
        private String patchStatus;
        private String patchMD5;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPatchVersion() {
            return patchVersion;
        }

        public void setPatchVersion(int patchVersion) {
            this.patchVersion = patchVersion;
        }

        public String getPatchUrl() {
            return patchUrl;
        }

        public void setPatchUrl(String patchUrl) {
            this.patchUrl = patchUrl;
        }

        public String getPatchStatus() {
            return patchStatus;
        }

        public void setPatchStatus(String patchStatus) {
            this.patchStatus = patchStatus;
        }

        public String getPatchMD5() {
            return patchMD5;
        }

        public void setPatchMD5(String patchMD5) {
            this.patchMD5 = patchMD5;
        }
    }
}
