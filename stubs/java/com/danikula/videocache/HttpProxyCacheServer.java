/*
 * Caches remote videos as whole files named by an MD5 of the URL. Each file is downloaded in the
 * background with OkHttp, and progress goes to listeners on the main thread. Unlike
 * AndroidVideoCache, it runs no local proxy, so a player streams from the network until the file
 * is complete.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for AndroidVideoCache (not served). There is no local proxy: getProxyUrl returns a
 * file:// URL when the video is already fully cached, else the original URL, and then caches the
 * video in the background (OkHttp GET into the cache directory). Listeners registered for a URL get
 * the cached percentage on the main thread, and 100 at once when the copy is already complete.
 * After each finished download the oldest files are removed beyond maxCacheFilesCount and
 * maxCacheSize.
 */
public class HttpProxyCacheServer {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final String PARTIAL_SUFFIX = ".download";

    private final File cacheRoot;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService downloads = Executors.newCachedThreadPool();
    private final Map<String, List<CacheListener>> listeners = new LinkedHashMap<>();
    private final Set<String> downloading = new HashSet<>();

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.maxCacheSize = builder.maxCacheSize;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /**
     * An uncached http(s) URL comes back unchanged while its download starts, whereas
     * AndroidVideoCache returns a URL of its local proxy, which caches the video as the player
     * streams it.
     */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        startDownload(url);
        return url;
    }

    public void registerCacheListener(final CacheListener listener, final String url) {
        if (listener == null || url == null) {
            return;
        }
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(url, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
        final File cached = cacheFile(url);
        if (cached.isFile()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCacheAvailable(cached, url, 100);
                }
            });
        }
    }

    public void unregisterCacheListener(CacheListener listener) {
        synchronized (listeners) {
            for (List<CacheListener> list : listeners.values()) {
                list.remove(listener);
            }
        }
    }

    private void startDownload(final String url) {
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        downloads.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url);
                } finally {
                    synchronized (downloading) {
                        downloading.remove(url);
                    }
                }
            }
        });
    }

    private void download(String url) {
        File target = cacheFile(url);
        File partial = new File(target.getPath() + PARTIAL_SUFFIX);
        cacheRoot.mkdirs();
        Request request = new Request.Builder().url(url).build();
        try (Response response = HTTP.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) Math.min(99, done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            notifyListeners(partial, url, percent);
                        }
                    }
                }
            }
            if (!partial.renameTo(target)) {
                partial.delete();
                return;
            }
        } catch (IOException | RuntimeException e) {
            partial.delete();
            return;
        }
        notifyListeners(target, url, 100);
        trim();
    }

    private void notifyListeners(final File file, final String url, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<CacheListener> current;
                synchronized (listeners) {
                    List<CacheListener> list = listeners.get(url);
                    current = list == null ? new ArrayList<CacheListener>() : new ArrayList<>(list);
                }
                for (CacheListener listener : current) {
                    listener.onCacheAvailable(file, url, percent);
                }
            }
        });
    }

    /** Removes the least recently used complete files beyond the count and size limits. */
    private synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        List<File> complete = new ArrayList<>();
        long totalSize = 0;
        for (File f : files) {
            if (f.isFile() && !f.getName().endsWith(PARTIAL_SUFFIX)) {
                complete.add(f);
                totalSize += f.length();
            }
        }
        File[] sorted = complete.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = sorted.length;
        for (File f : sorted) {
            boolean tooMany = maxCacheFilesCount > 0 && count > maxCacheFilesCount;
            boolean tooBig = maxCacheSize > 0 && totalSize > maxCacheSize;
            if (!tooMany && !tooBig) {
                break;
            }
            long size = f.length();
            if (f.delete()) {
                count--;
                totalSize -= size;
            }
        }
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, md5(url) + extension(url));
    }

    private static String extension(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot == path.length() - 1 || path.length() - dot > 6) {
            return "";
        }
        return path.substring(dot);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    public static class Builder {

        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount;

        public Builder(Context context) {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            this.cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        /**
         * Here trim applies both limits together. In AndroidVideoCache, maxCacheSize and
         * maxCacheFilesCount each replace the disk-usage policy, so the later call wins.
         */
        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
