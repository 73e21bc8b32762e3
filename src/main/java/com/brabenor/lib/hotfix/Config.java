/*
 * Constants for patch handling: two patch status strings, a patch key, and within SP_CONFIG a file
 * name, two key names and a separator string.
 */
package com.brabenor.lib.hotfix;

public class Config {

    public static final String PATCH_STATUS_PUBLISHED = "published";
    public static final String PATCH_STATUS_REVOKED = "revoked";
    public static final String KEY = "YOUR_AES_KEY_16B";//补丁密钥

    public static class SP_CONFIG {
        public static final String SP_FILE_NAME = "PATCH_ROBUST";
        public static final String PATCH_VERSIONS = "PATCH_VERSIONS";
        public static final String PATCH_KEY = "PATCH_KEY";
        public static final String SPLIT = "#@#";
    }
}
