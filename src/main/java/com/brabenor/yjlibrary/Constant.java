package com.brabenor.yjlibrary;

import android.os.Environment;

import java.io.File;

/**
 * Hosts and folders of the library. Hosts follow YJLibrary.SERVER_MODE (DEBUG and TEST use the
 * test hosts) and are read on every call, so a server switch applies at once. The Java system
 * property {@code yj.server} (for example "http://127.0.0.1:8080/") points every host at one
 * local server instead; see serverOverride().
 */
public class Constant {

    private static final String API_HOST_RELEASE = "https://api.app.example/";
    private static final String API_HOST_TEST = "https://api-test.app.example/";
    private static final String H5_HOST_RELEASE = "https://web.app.example/";
    private static final String H5_HOST_TEST = "https://web-test.app.example/";

    /**
     * API version directory of the app API; request paths like "index/n-socket-token" are
     * appended to it.
     */
    public static final String API_PATH = "app/v1.0/";
    public static final String PAY_PATH = "pay/v1.0/";

    private static final String FACE_KEY_LICENCE_RELEASE = "FACE_KEY_LICENCE_RELEASE";
    private static final String FACE_KEY_LICENCE_TEST = "FACE_KEY_LICENCE_TEST";

    private static final String ROOT_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "youjiang";
    /**
     * Saved pictures (image browser, chat pictures).
     */
    public static final String DEFAULT_IMG_FOLDER = ROOT_FOLDER + File.separator + "image";
    /**
     * Camera shots and compressed pictures before upload.
     */
    public static final String DEFAULT_IMAGE_CACHE_FOLDER = ROOT_FOLDER + File.separator + "cache";
    /**
     * Downloaded (watermarked) videos.
     */
    public static final String DEFAULT_VIDEO_FOLDER = ROOT_FOLDER + File.separator + "video";
    /**
     * The downloaded update package: a file, not a folder.
     */
    public static final String DEFAULT_UPDATE_PATH = ROOT_FOLDER + File.separator + "update" + File.separator + "youjiang.apk";

    /**
     * The value of the system property {@code yj.server}, ending with "/", or null when it is not
     * set. When set, every host of the app is this server.
     */
    public static String serverOverride() {
        String server = System.getProperty("yj.server");
        if (server == null || server.trim().length() == 0) {
            return null;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    private static boolean isTestServer() {
        return YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG || YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST;
    }

    private static String getApiHost() {
        String server = serverOverride();
        if (server != null) {
            return server;
        }
        return isTestServer() ? API_HOST_TEST : API_HOST_RELEASE;
    }

    /**
     * Base of the app API, ending with the version directory: host + "app/v1.0/".
     */
    public static String getBaseUrl() {
        return getApiHost() + API_PATH;
    }

    /**
     * Base of the pay API: host + "pay/v1.0/"; callers append "pay/payment" and the like.
     */
    public static String getYjBasePayUrl() {
        return getApiHost() + PAY_PATH;
    }

    /**
     * Host of the H5 pages; callers append "webApp/...".
     */
    public static String getBaseH5Url() {
        String server = serverOverride();
        if (server != null) {
            return server;
        }
        return isTestServer() ? H5_HOST_TEST : H5_HOST_RELEASE;
    }

    /**
     * Cookie part that routes requests to the chosen test sub-server; ends with ";" so the user
     * cookie can follow.
     */
    public static String getTestCookie() {
        return "yj_env_num=" + YJLibrary.getServerTestType() + ";";
    }

    /**
     * Licence of the face-verification SDK for the current environment.
     */
    public static String getFaceKeyLicence() {
        return isTestServer() ? FACE_KEY_LICENCE_TEST : FACE_KEY_LICENCE_RELEASE;
    }
}
