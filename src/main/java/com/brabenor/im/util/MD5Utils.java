/*
 * Produces lowercase hex MD5 digests, two characters per byte, of a string's bytes in the platform
 * default charset. ecodeTwice hashes the 32-character hex of the first digest, and ecode returns
 * "" if MD5 is unavailable.
 */
package com.brabenor.im.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

  public static String ecodeTwice(String content) {
    return ecode(ecode(content));
  }

  public static String ecode(String content) {
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] result = digest.digest(content.getBytes());
      StringBuilder builder = new StringBuilder();
      for (byte b : result) {
        // Masking turns a negative byte such as -1 into 255, giving "ff". The zero pad turns 0x0a
        // into "0a" rather than "a".
        int i = b & 0xff;
        String hex = Integer.toHexString(i);
        if (hex.length() < 2) {
          hex = "0" + hex;
        }
        builder.append(hex);
      }
      return builder.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }
}
