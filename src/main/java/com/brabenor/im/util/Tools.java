/*
 * Small shared helpers for file extensions, map emptiness, UTF-8 MD5 hex digests, random
 * lowercase-alphanumeric strings and HTML-to-text conversion.
 */
package com.brabenor.im.util;

import android.text.Html;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;

public class Tools {

  /**
   * "a.jpg" gives "jpg". A name with no dot or a trailing dot comes back whole, and null or ""
   * comes back unchanged.
   */
  public static String getExtensionName(String filename) {
    if ((filename != null) && (filename.length() > 0)) {
      int dot = filename.lastIndexOf('.');
      if ((dot > -1) && (dot < (filename.length() - 1))) {
        return filename.substring(dot + 1);
      }
    }
    return filename;
  }

  public static boolean isEmpty(Map map) {
    return map == null || map.isEmpty();
  }

  /**
   * Hashes UTF-8 bytes into 32 lowercase hex characters, or returns "" on any failure.
   */
  public static String stringToMD5(String plainText) {

    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] secretBytes = md.digest(plainText.getBytes("UTF-8"));

      StringBuilder md5code = new StringBuilder(2 * secretBytes.length);
      for (byte secretByte : secretBytes) {
        int i = secretByte & 0xff;
        if (i < 0x10)
          md5code.append("0");
        md5code.append(Integer.toHexString(i));
      }
      return md5code.toString();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Each character is a digit or a lowercase letter with equal odds, and 97 is 'a', so nextInt(26)
   * + 97 spans a to z. A length of 0 gives "".
   */
  public static String createRandomCharData(int length) {
    StringBuilder sb = new StringBuilder();
    Random randdata = new Random();
    Random random = new Random();
    int data = 0;
    for (int i = 0; i < length; i++) {
      int index = random.nextInt(2);
      switch (index) {
        case 0:
          data = randdata.nextInt(10);
          sb.append(data);
          break;
        case 1:
          data = randdata.nextInt(26) + 97;
          sb.append((char) data);
          break;
        default:
          break;
      }
    }
    return sb.toString();
  }

  /**
   * Builds a dash-separated 8-4-4-4 random pattern and appends the millis with its first digit
   * dropped, so a 13-digit value leaves its last 12.
   */
  public static String randomPathSign() {
    long time = System.currentTimeMillis();
    String path = createRandomCharData(8) + "-" + createRandomCharData(4) + "-"
        + createRandomCharData(4) + "-"
        + createRandomCharData(4) + "-" + ("" + time).substring(1);
    return path;
  }
  /**
   * Html.fromHtml strips tags and decodes entities. If it throws, the input comes back unchanged.
   */
  public static String htmlReplace(String str) {
    try {
      return Html.fromHtml(str).toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return str;
  }

}
