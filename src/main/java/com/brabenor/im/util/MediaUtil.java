/*
 * Reads video metadata through MediaMetadataRetriever, builds random MD5-based names for uploaded
 * files, and deletes file trees.
 */
package com.brabenor.im.util;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import lombok.SneakyThrows;

public class MediaUtil {

  /**
   * Returns the duration in milliseconds. A bad path from setDataSource, or a missing duration
   * (parseLong on null), throws to the caller.
   */
  public  static  long getVideoTime(String path){
    MediaMetadataRetriever retr = new MediaMetadataRetriever();
    retr.setDataSource(path);
    String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    return Long.parseLong(time);
  }

  @SneakyThrows
  public static HashMap<String, String> getVideoInfo(String uri) {
    HashMap<String, String> info = new HashMap<>();
    if (TextUtils.isEmpty(uri)) {
      return info;
    }
    MediaMetadataRetriever mmr = null;
    try {
      mmr = new MediaMetadataRetriever();
      mmr.setDataSource(uri);
      String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
      String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
      String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
      String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      // A 90 or 270 degree rotation swaps the values so the map holds the displayed orientation: a
      // 1920x1080 stream rotated 90 reports width 1080 and height 1920.
      if ("90".equals(rotation) || "270".equals(rotation)){
        info.put("height", width);
        info.put("width",height);
      }else{
        info.put("height", height);
        info.put("width",width);
      }
      info.put("rotation", rotation);
      info.put("duration", duration);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The retriever is released in finally, on both the success and failure paths.
      if (mmr!=null)
        try { mmr.release(); } catch (Exception e) { e.printStackTrace(); } // newer SDKs declare IOException on release()
    }
    return info;
  }

  public static String getKeyMD5(String filePath) {
    String extensionName = Tools.getExtensionName(filePath);
    String system_date = System.currentTimeMillis() + "";
    // Math.random() * 9 + 1 lies in [1, 10), so the cast gives a six-digit number from 100000 to
    // 999999. It is appended to the current millis before hashing, and the extension follows the
    // hash.
    int md5Num = (int) ((Math.random() * 9 + 1) * 100000);
    String md5String = md5Num + "";
    system_date += md5String;
    return Tools.stringToMD5(system_date) + "." + extensionName;
  }

  public static String getKeyMD5ForWorksRelease() {
    String system_date = System.currentTimeMillis() + "";
    int md5Num = (int) ((Math.random() * 9 + 1) * 100000);
    String md5String = md5Num + "";
    system_date += md5String;
    return Tools.stringToMD5(system_date);
  }

  /**
   * Walks directories depth-first and deletes each existing non-directory file it reaches. An
   * exception at one level is printed and stops only that level's walk.
   */
  public static void deleteFile(File file) {
    try {
      if (file.isDirectory()) {
        File[] files = file.listFiles();

        for (int i = 0; i < files.length; i++) {
          deleteFile(files[i]);
        }
      } else if (file.exists()) {
        file.delete();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
