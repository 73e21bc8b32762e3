/*
 * Computes MD5 digests of strings and files as lowercase hex text. getStr2Md5 turns the 16 digest
 * bytes into 32 hex characters, getStr2Md516Bit keeps the middle 16 of those, and getFile2Md5
 * reads the file in 8192-byte chunks.
 */
package com.brabenor.yjlibrary.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getStr2Md5(String str) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // The string is encoded with the platform default charset before hashing.
            md.update(str.getBytes());
            byte[] bytes = md.digest();//摘要结果
            int length = bytes.length;
            char[] out = new char[length * 2];
            //对字节进行转换
            int k = 0;
            for (int i = 0; i < length; i++) {
                byte bvale = bytes[i];
                // The high nibble comes first: byte 0xA5 widens to 0xFFFFFFA5, and the shift with
                // the mask gives 0xA, then the low nibble gives 5, producing "a5".
                out[k++] = hexDigits[bvale >>> 4 & 0x0f];
                out[k++] = hexDigits[bvale & 0x0f];
            }
            return new String(out);
        } catch (Exception e) {
            // Any exception, including one from a null input, returns null.
            return null;
        }
    }


    public static String getStr2Md516Bit(String str) {
        String md5Str = getStr2Md5(str);
        if (!TextUtils.isEmpty(md5Str) && md5Str.length() == 32) {
            // Characters 8 to 23 are the middle 16 of the 32-character hash; a failed hash gives
            // "".
            return md5Str.substring(8, 24);
        } else {
            return "";
        }
    }

    /**
     * 获取文件md5值
     *
     * @return 验证字符串(空字符串为获取文件md5失败)
     */
    public static String getFile2Md5(File file) {
        BigInteger bi = null;
        try {
            byte[] buffer = new byte[8192];
            int len = 0;
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            while ((len = fis.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            fis.close();
            byte[] b = md.digest();
            // Signum 1 makes the digest read as a positive number, so formatting gives plain hex
            // without a minus sign.
            bi = new BigInteger(1, b);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bi != null) {
            // BigInteger drops leading zeros. As in getStr2Md5, the result is padded to 32 chars.
            return String.format("%032x", bi);
        } else {
            LogUtil.e("获取md5失败");
            // The empty string is the only failure signal to the caller.
            return "";
        }
    }

}
