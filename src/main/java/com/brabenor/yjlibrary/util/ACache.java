/*
 * Stores strings and serializable objects as files in one folder of the app's cache directory,
 * each file named by MD5.getStr2Md5 of its key. Each put turns the value into bytes, as UTF-8 text
 * or Java serialization, and hands them to write, which puts an 8-byte expiry time before them.
 * The get methods go through read, which checks that time and returns only the bytes after it.
 * write and read are synchronized on the single shared instance.
 */
package com.brabenor.yjlibrary.util;

import com.brabenor.yjlibrary.YJLibrary;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small file cache in the app's cache folder: one file per key holding the expiry time and the
 * value. Expired entries read as null and are deleted.
 */
public class ACache {

    private static final String FOLDER = "ACache";
    private static ACache instance;

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The folder is made here because write opens its FileOutputStream straight in it.
        cacheDir.mkdirs();
    }

    /**
     * The instance is built lazily on the first call, so YJLibrary must already hold a context by
     * then.
     */
    public static synchronized ACache get() {
        if (instance == null) {
            instance = new ACache(new File(YJLibrary.getInstance().getContext().getCacheDir(), FOLDER));
        }
        return instance;
    }

    private File fileOf(String key) {
        // The same key always maps to the same file, so put, read and remove all meet.
        return new File(cacheDir, MD5.getStr2Md5(key));
    }

    /**
     * Kept until overwritten.
     */
    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * Kept for saveTime seconds; 0 or less keeps it until overwritten.
     */
    public void put(String key, String value, int saveTime) {
        try {
            // A null value reaches write as null data, which deletes the entry instead of storing
            // it.
            write(key, value == null ? null : value.getBytes("UTF-8"), saveTime);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    public void put(String key, Serializable value, int saveTime) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffer, so toByteArray holds the whole object.
            out.close();
            // Serializing null stores a null reference, which getAsObject reads back as null.
            write(key, bytes.toByteArray(), saveTime);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object value = in.readObject();
            in.close();
            return value;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    private synchronized void write(String key, byte[] data, int saveTime) throws IOException {
        File file = fileOf(key);
        if (data == null) {
            file.delete();
            return;
        }
        // 0 means no expiry. With saveTime 60 and now at 1,000,000 ms, expireAt is 1,060,000. The
        // 1000L keeps the multiply in long.
        long expireAt = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        // Opening truncates any old file, so the new header and data replace both.
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.writeLong(expireAt);
            out.write(data);
        } finally {
            out.close();
        }
    }

    private synchronized byte[] read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expireAt = in.readLong();
            // An entry stays readable up to and including its expireAt millisecond.
            if (expireAt > 0 && System.currentTimeMillis() > expireAt) {
                // The stream is closed and nulled before the delete, so finally does not close it
                // again.
                in.close();
                in = null;
                file.delete();
                return null;
            }
            // The payload is the file minus its 8-byte header: a 20-byte file gives 12 bytes. A
            // file under 8 bytes fails readLong and returns null below.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
