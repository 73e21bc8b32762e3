/*
 * Extension functions that turn a byte array into lowercase hex or Base64 text, or compute its MD5
 * or SHA-1 digest as raw bytes.
 */
package com.brabenor.youjiang.ext

import android.annotation.SuppressLint
import android.util.Base64
import java.security.MessageDigest

/**
 * 字节数组扩展
 *
 */

fun ByteArray.toHexString(): String {
  val c = "0123456789abcdef".toCharArray()
  val out = CharArray(size * 2)
  for (i in indices) {
    // Masking with 0xff maps a negative byte such as -1 to 255, so both nibble indexes stay within
    // 0..15.
    val octet = this[i].toInt() and 0xff
    out[i * 2] = c[octet ushr 4]
    out[i * 2 + 1] = c[octet and 0x0f]
  }
  return String(out)
}

fun ByteArray.toBase64String(flags: Int = Base64.NO_WRAP): String {
  return Base64.encodeToString(this, flags)
}

@SuppressLint("GetInstance")
fun ByteArray.md5(): ByteArray {
  val digest = MessageDigest.getInstance("MD5")
  digest.update(this, 0, size)
  return digest.digest()
}

@SuppressLint("GetInstance")
fun ByteArray.sha1(): ByteArray {
  val digest = MessageDigest.getInstance("SHA-1")
  digest.update(this, 0, size)
  return digest.digest()
}
