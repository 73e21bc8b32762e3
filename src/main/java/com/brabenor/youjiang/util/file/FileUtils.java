/*
 * Creates app folders on external storage, deletes and checks single files, copies one file to a
 * new path, and lists a folder's .mp4 files newest first. Each create method checks that external
 * storage is mounted, or shows a short toast and returns false. It then makes BaseData.WPTPATH,
 * then WANWANPATH, then any leaf folder, in that order; File.mkdir makes no missing parent, so the
 * order matters when a later path lies inside an earlier one. copyFile writes through the shared
 * static output stream. getDirAllFileName sorts entries with sortFileByTime before it filters
 * them.
 */
package com.brabenor.youjiang.util.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.util.CloseStreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 文件帮助类
 */
public class FileUtils {
    /**
     * Output stream shared by every copyFile call: each call replaces it with a new stream to the
     * target and closes it in its finally block.
     */
    private static FileOutputStream sFileOutputStream;

    /**
     * 创建wpt音乐文件夹
     *
     */
    public static boolean createWanWanMusicDir(Context mContext) {
        // With no mounted storage nothing is created. The mkdir results below are ignored, so true
        // only means the storage was mounted, not that every folder now exists.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "请插入外部SD存储卡", Toast.LENGTH_SHORT).show();
            return false;
        }

        File file = new File(BaseData.WPTPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileWanwan = new File(BaseData.WANWANPATH);
        if (!fileWanwan.exists()) {
            fileWanwan.mkdir();
        }
        File fileMusic = new File(BaseData.MUSICPATH);
        if (!fileMusic.exists()) {
            fileMusic.mkdir();
        }
        return true;
    }

    /**
     * 创建wpt作品文件夹
     */
    public static boolean createWanWanWorksDir(Context mContext) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "请插入外部SD存储卡", Toast.LENGTH_SHORT).show();
            return false;
        }

        File file = new File(BaseData.WPTPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileWanwan = new File(BaseData.WANWANPATH);
        if (!fileWanwan.exists()) {
            fileWanwan.mkdir();
        }
        File fileWorksPath = new File(BaseData.WORKSPATH);
        if (!fileWorksPath.exists()) {
            fileWorksPath.mkdir();
        }
        return true;
    }

    /**
     * 创建wpt封面文件夹
     *
     */
    public static boolean createWanWanCoverDir(Context mContext) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "请插入外部SD存储卡", Toast.LENGTH_SHORT).show();
            return false;
        }

        File file = new File(BaseData.WPTPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileWanwan = new File(BaseData.WANWANPATH);
        if (!fileWanwan.exists()) {
            fileWanwan.mkdir();
        }
        File fileCover = new File(BaseData.COVERPATH);
        if (!fileCover.exists()) {
            fileCover.mkdir();
        }
        return true;
    }

    /**
     * 创建wpt文件夹
     *
     */
    public static boolean createWanWanDir(Context mContext) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "请插入外部SD存储卡", Toast.LENGTH_SHORT).show();
            return false;
        }
        File file = new File(BaseData.WPTPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        File fileWanwan = new File(BaseData.WANWANPATH);
        if (!fileWanwan.exists()) {
            fileWanwan.mkdir();
        }

        return true;
    }

    /**
     * 删除文件
     *
     */
    public static boolean deleteFile(String filePath) {
        // Stays false for a null or empty path, a directory or a missing file; otherwise it holds
        // the result of File.delete.
        boolean mResult = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                mResult = file.delete();
            }
        }
        return mResult;
    }

    /**
     * 文件是否存在
     *
     */
    public static boolean fileIsExists(String filePath) {

        // Only exists() is checked, so an existing directory also gives true.
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists()) {
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 复制单个文件
     *
     * @param strOldFilePath String 原文件路径 如：c:/old.txt
     * @param strNewFilePath String 复制后路径 如：f:/new.txt
     */
    public static void copyFile(String strOldFilePath, String strNewFilePath) {
        try {
            // 文件存在时
            File delNewFile = new File(strNewFilePath);
            // The old target is removed before the source is checked, so a missing source leaves
            // no file at the new path at all.
            if (delNewFile.exists()) {
                delNewFile.delete();
            }

            File file = new File(strOldFilePath);
            if (file.exists()) {

                InputStream inStream = new FileInputStream(strOldFilePath); // 读入原文件

                sFileOutputStream = new FileOutputStream(strNewFilePath);
                // Only the count returned by read is written, because the last read can be
                // partial: a 2500-byte file is copied as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int length;
                // 字节数 文件大小
                while ((length = (inStream.read(buffer))) != -1) {
                    sFileOutputStream.write(buffer, 0, length);

                }

                inStream.close();
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller cannot tell a partial or failed copy from a
            // good one.
            e.printStackTrace();

        } finally {
            // Runs on every path, including when this call opened no stream and the field still
            // holds an earlier stream or null.
            CloseStreamUtil.close(sFileOutputStream);
        }


    }

    //读取文件夹下的所有mp4文件路径，按修改时间降序
    public static List<HashMap<String, String>> getDirAllFileName(String dirPath) {
        // Stays empty when the path is not a directory or when anything below throws.
        List<HashMap<String, String>> filePathList = new ArrayList<>();
        try {
            File file = new File(dirPath);
            if (file.isDirectory()) {
                // listFiles returns null on an I/O error; sortFileByTime then throws, the catch
                // below handles it, and the list comes back empty.
                File[] files = file.listFiles();
                List<File> listFiles = sortFileByTime(files);
                for (File readFile : listFiles) {
                    // The match is case-sensitive, so a name ending in ".MP4" is skipped, and
                    // subfolders are never searched.
                    if (readFile.isFile() && readFile.getAbsolutePath().endsWith(".mp4")) {
                        HashMap<String, String> fileListHash = new HashMap<>();
                        // Each entry holds the absolute path under "path" and a "sel" flag that
                        // always starts as "-1".
                        fileListHash.put("path", readFile.getAbsolutePath());
                        fileListHash.put("sel", "-1");
                        filePathList.add(fileListHash);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePathList;
    }

    /**
     * 最新修改时间排序
     * 降序排列
     */
    private static List<File> sortFileByTime(File[] files) {
        List<File> fs = new ArrayList<>();
        for (File f : files) {
            fs.add(f);
        }

        // Returns 1 when f1 is older, so newer files sort first: times 100, 300 and 200 become
        // 300, 200, 100. Collections.sort is stable, so files with equal times keep the order
        // listFiles gave them.
        Collections.sort(fs, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                if (f1.lastModified() < f2.lastModified()) {
                    return 1;
                } else if (f1.lastModified() == f2.lastModified()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return fs;
    }
}
