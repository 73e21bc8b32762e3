/*
 * Lazily creates one shared video caching proxy server and reuses it for every later request. The
 * static holder class is initialised only on the first getInstance call, giving a single instance.
 */
package com.dalmeza.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

public class HttpProxyUtil {
    private HttpProxyCacheServer proxyServer;

    public HttpProxyCacheServer getProxy(Context context) {
        if (proxyServer == null) {
            // The context is read only on the first call; later calls return the existing server
            // whatever context they pass.
            String path = context.getExternalCacheDir() + "/videocache/";
            // Limits are 1024*1024*1000 = 1,048,576,000 bytes and twenty cached files.
            proxyServer = new HttpProxyCacheServer.Builder(context)
                    .maxCacheSize(1024 * 1024 * 1000)//1000M
                    .cacheDirectory(new File(path))
                    .maxCacheFilesCount(20)
                    .build();
        }
        return proxyServer;
    }

    public static HttpProxyUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HttpProxyUtil INSTANCE = new HttpProxyUtil();
    }
}
