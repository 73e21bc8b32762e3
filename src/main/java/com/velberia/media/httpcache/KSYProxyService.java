/*
 * Wraps a media caching proxy whose engine, held in proxy, exists only between startServer and
 * shutDownServer. Settings and listeners given before the start are kept in fields and copied into
 * the engine when startServer builds it. After that, setters and listener calls forward to the
 * engine directly. While no engine exists, queries answer null, false or 0. Cache queries read
 * per-URL records from proxy.d(): a list holding a file path and a completion flag, and a second
 * store whose field b serves as the expected length for download percentages.
 */
package com.velberia.media.httpcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.velberia.media.httpcache.a.a;
import com.velberia.media.httpcache.stats.OnLogEventListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class KSYProxyService {
    /**
     * Used as the limit whenever maxFilesCount is 0. The product is computed in int arithmetic,
     * which 536,870,912 fits, and only then widened to long.
     */
    private static final long DEFAULT_MAX_CACHE_SIZE = 512 * 1024 * 1024; // 512 * 1024 * 1024

    /**
     * Null before startServer and after shutDownServer. Every public method that needs the engine
     * checks for null first.
     */
    private j proxy;

    private File cacheRoot;

    private Context mContext;

    private long maxCacheSize;

    private long maxSingleFileSize;

    /**
     * A nonzero value makes startServer limit the cache by file count instead of maxCacheSize.
     */
    private int maxFilesCount;

    private boolean disableCache;

    private com.velberia.media.httpcache.stats.b_2 counter;

    /**
     * Keyed by URL, so a second registration for the same URL before the start replaces the first.
     */
    private HashMap<String, OnCacheStatusListener> onCacheStatusListeners = new HashMap<String, OnCacheStatusListener>();

    private List<OnErrorListener> onErrorListeners = new CopyOnWriteArrayList<OnErrorListener>();

    private List<OnLogEventListener> onLogEventListeners = new CopyOnWriteArrayList<OnLogEventListener>();

    private boolean enableStatModule;

    /**
     * cacheRoot is derived from the context as given, while mContext keeps the application
     * context. The counter is created once and handed to each engine that startServer builds.
     */
    public KSYProxyService(Context context) {
        super();
        this.cacheRoot = s.a(context);
        this.maxCacheSize = DEFAULT_MAX_CACHE_SIZE;
        this.maxFilesCount = 0;
        this.disableCache = false;
        this.mContext = context.getApplicationContext();
        this.counter = new com.velberia.media.httpcache.stats.b_2(mContext);
        this.enableStatModule = true;
    }

    /**
     * Passes the a value of every record in the list to proxy.c. cleanCaches calls this after s.a
     * on the root and before the b() calls on both stores.
     */
    private void gatherDeleteCacheMessages() {
        if (proxy == null) {
            return;
        }
        List<b_2> fileMsgList = proxy.d().e.a();
        for (b_2 fileMsg : fileMsgList) {
            proxy.c(fileMsg.a);
        }
    }

    /**
     * Multiplies in long before dividing so the fraction is kept, then clamps the result to
     * 0..100. A recorded length of 0 counts as complete instead of dividing by zero. Example:
     * 3,000,000 bytes on disk of 12,000,000 gives 300,000,000 / 12,000,000 = 25. A file longer
     * than the recorded length clamps to 100.
     */
    private int getFileCachingPercents(long fileLenth, long contentLength) {
        int percent;
        if (proxy == null) {
            percent = 0;
        } else if (contentLength == 0) {
            percent = 100;
        } else {
            percent = (int) (fileLenth * 100L / contentLength);
            if (percent < 0)
                percent = 0;
            if (percent > 100)
                percent = 100;
        }

        return percent;
    }

    public static String getVersion() {
        return "1.2.0";
    }

    /**
     * proxy.c() runs first whether or not the URL has records. Removal happens only when both
     * records exist, in this order: source info, then the file, then the list record. An
     * IOException skips the remaining removals, but proxy.c(url) still runs.
     */
    public void cleanCache(String url) {
        if (this.proxy == null) {
            return;
        }

        proxy.c();

        a cache = proxy.d().e;
        com.velberia.media.httpcache.b.c sourceInfoStorage = proxy.d().d;
        b_2 fileMsg = cache.a(url);
        r sourceInfo = sourceInfoStorage.a(url);

        if (fileMsg != null && sourceInfo != null) {
            File file = new File(fileMsg.b);
            try {
                sourceInfoStorage.b(url);
                s.b(file);
                cache.b(url);
            } catch (IOException e) {
                e.printStackTrace();
            }
            proxy.c(url);
        }
    }

    /**
     * An IOException at any step leaves every later step undone.
     */
    public void cleanCaches() {
        if (proxy == null) {
            return;
        }
        try {
            proxy.c();
            s.a(getCacheRoot());
            gatherDeleteCacheMessages();
            proxy.d().e.b();
            proxy.d().d.b();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getCacheFile(String originalUrl) {
        if (proxy == null) {
            return null;
        }
        if (isCached(originalUrl)) {
            a cache = this.proxy.d().e;
            b_2 fileMsg = cache.a(originalUrl);
            File file = new File(fileMsg.b);
            return file;
        }
        return null;
    }

    public File getCacheRoot() {
        // Reports the engine's root rather than the cacheRoot field, so a value passed to
        // setCacheRoot shows here only after the next start.
        return proxy == null ? null : proxy.d().a;
    }

    /**
     * Returns null when stopped but an empty map when running with no matching records. Only
     * records whose flag c is true are included, keyed by their a value.
     */
    public HashMap<String, File> getCachedFileList() {
        if (proxy == null) {
            return null;
        }
        List<b_2> fileMsgList = proxy.d().e.a();
        HashMap<String, File> fileList = new HashMap<String, File>();
        for (b_2 fileMsg : fileMsgList) {
            if (fileMsg.c) {
                fileList.put(fileMsg.a, new File(fileMsg.b));
            }
        }

        return fileList;
    }

    public Bitmap getCachedFileThumbnail(String originalUrl) {
        if (proxy == null) {
            return null;
        } else {
            if (isCached(originalUrl)) {
                a cache = proxy.d().e;
                b_2 fileMsg = cache.a(originalUrl);
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(fileMsg.b,
                                                                MediaStore.Video.Thumbnails.MINI_KIND);
                return bitmap;
            }
            return null;
        }
    }

    /**
     * Unlike the map queries, this answers 0 rather than null when stopped. An uncached URL with
     * both records gets the ratio of its on-disk length to sourceInfo.b. A URL missing either
     * record gets 0.
     */
    public Integer getCachingPercent(String originalUrl) {
        Integer percent;
        if (proxy == null) {
            percent = 0;
        } else {
            if (isCached(originalUrl)) {
                percent = 100;
            } else {
                com.velberia.media.httpcache.b.c sourceInfoStorage = proxy
                        .d().d;
                r sourceInfo = sourceInfoStorage.a(originalUrl);
                a cache = this.proxy.d().e;
                b_2 fileMsg = cache.a(originalUrl);
                if (sourceInfo == null || fileMsg == null) {
                    percent = 0;
                } else {
                    percent = getFileCachingPercents(new File(fileMsg.b).length(), sourceInfo.b);
                }
            }
        }

        return percent;
    }

    /**
     * Complements getCachedFileList: it takes only records with c false, and only those with
     * source info, so records lacking it are left out.
     */
    public HashMap<String, Integer> getCachingPercentsList() {
        if (proxy == null) {
            return null;
        }
        List<b_2> fileMsgList = proxy.d().e.a();
        HashMap<String, Integer> uncachedFilePercentList = new HashMap<String, Integer>();
        for (b_2 fileMsg : fileMsgList) {
            if (!fileMsg.c) {
                com.velberia.media.httpcache.b.c sourceInfoStorage = proxy.d().d;
                r sourceInfo = sourceInfoStorage.a(fileMsg.a);
                if (sourceInfo != null) {
                    uncachedFilePercentList.put(fileMsg.a, getFileCachingPercents(new File(fileMsg.b).length(), sourceInfo.b));
                }
            }
        }

        return uncachedFilePercentList;
    }

    public String getProxyUrl(String originalUrl) {
        return proxy == null ? null : proxy.a(originalUrl);
    }

    public String getProxyUrl(String originalUrl, boolean clearCache) {
        if (proxy == null) {
            return null;
        }
        if (clearCache) {
            cleanCache(originalUrl);
        }
        return proxy.a(originalUrl);
    }

    public boolean isCached(String url) {
        return proxy == null ? false : proxy.b(url);
    }

    /**
     * Before the start, the listener waits in the map and is replayed by startServer. Once
     * running, it goes straight to the engine and is not kept here, so a shutdown followed by a
     * restart does not re-register it. The other register methods follow the same rule.
     */
    public void registerCacheStatusListener(OnCacheStatusListener listener, String url) {
        if (proxy == null) {
            onCacheStatusListeners.put(url, listener);
        } else {
            proxy.a(listener, url);
        }
    }

    public void registerErrorListener(OnErrorListener listener) {
        if (proxy == null) {
            onErrorListeners.add(listener);
        } else {
            proxy.a(listener);
        }
    }

    public void registerLogEventListener(OnLogEventListener listener) {
        if (proxy == null) {
            onLogEventListeners.add(listener);
        } else {
            proxy.a(listener);
        }
    }

    public void setCacheRoot(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public void setEnableStatModule(boolean enabled) {
        this.enableStatModule = enabled;
        if (this.proxy != null) {
            this.proxy.b(enabled);
        }
    }

    /**
     * Resetting maxFilesCount makes the size limit apply at the next start, and a later
     * setMaxFilesCount switches back to a count limit. Neither call touches a running engine.
     */
    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
        this.maxFilesCount = 0;
    }

    public void setMaxFilesCount(int maxFilesCount) {
        this.maxFilesCount = maxFilesCount;
    }

    public void setMaxSingleFileSize(long maxSingleFileSize) {
        this.maxSingleFileSize = maxSingleFileSize;
        if (this.proxy != null) {
            this.proxy.a(maxSingleFileSize);
        }
    }

    /**
     * Also clears the pending collections, so listeners registered before the first start are not
     * replayed by a later startServer.
     */
    public void shutDownServer() {
        if (proxy != null) {
            proxy.b();
            proxy = null;
            onCacheStatusListeners.clear();
            onErrorListeners.clear();
            onLogEventListeners.clear();
        }
    }

    public void startPreDownload(String url) {
        if (proxy == null) {
            return;
        }
        proxy.f(url);
    }

    /**
     * Does nothing if already running. The builder's a(maxFilesCount) takes an int and
     * a(maxCacheSize) a long, so the argument's static type selects which limit is set. Pending
     * listeners and stored settings are then copied in, and the pending collections keep their
     * entries until shutDownServer.
     */
    public void startServer() {
        if (proxy == null) {
            if (maxFilesCount != 0) {
                proxy = new j.a(mContext)
                        .a(cacheRoot)
                        .a(maxFilesCount).a();
            } else {
                proxy = new j.a(mContext)
                        .a(cacheRoot)
                        .a(maxCacheSize).a();
            }
            Set<Map.Entry<String, OnCacheStatusListener>> entries = onCacheStatusListeners.entrySet();
            for (Map.Entry<String, OnCacheStatusListener> entry : entries) {
                proxy.a(entry.getValue(), entry.getKey());
            }

            if (maxSingleFileSize > 0) {
                proxy.a(maxSingleFileSize);
            }

            proxy.a(disableCache);

            proxy.a(counter);

            proxy.b(enableStatModule);

            for (OnErrorListener l : onErrorListeners) {
                proxy.a(l);
            }

            for (OnLogEventListener l : onLogEventListeners) {
                proxy.a(l);
            }
        }
    }

    public void stopPreDownload(String url) {
        if (proxy == null) {
            return;
        }
        proxy.g(url);
    }

    /**
     * Before the start, removes whatever listener is stored for the URL, ignoring the listener
     * argument.
     */
    public void unregisterCacheStatusListener(OnCacheStatusListener listener, String url) {
        if (proxy == null) {
            if (onCacheStatusListeners.containsKey(url)) {
                onCacheStatusListeners.remove(url);
            }
        } else {
            proxy.b(listener, url);
        }
    }

    public void unregisterErrorListener(OnErrorListener listener) {
        if (proxy == null) {
            onErrorListeners.remove(listener);
        } else {
            proxy.b(listener);
        }
    }

    public void unregisterLogEventListener(OnLogEventListener listener) {
        if (proxy == null) {
            onLogEventListeners.remove(listener);
        } else {
            proxy.b(listener);
        }
    }
}
