package com.brabenor.youjiang.util.encrypt;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a text key, cipher text in Base64.
 */
public class AESUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @param content Base64 of the cipher text
     * @param key     16, 24 or 32 characters
     * @return the plain text, or null when it cannot be decrypted
     */
    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
