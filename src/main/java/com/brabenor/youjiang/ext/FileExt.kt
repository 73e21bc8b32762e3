/*
 * Ensures a path is a directory, deleting a same-named plain file first, and returns true only
 * when this call created the directory.
 */
package com.brabenor.youjiang.ext

import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.File

private const val TAG = "FileExt"

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 确保dir是个文件夹
 * 仅在本次新建文件夹成功时返回true，已是文件夹时返回false
 */
fun File.ensureDir(): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
            this
        ),
        null,
        changeQuickRedirect,
        true,
        5667,
        arrayOf<Class<*>>(File::class.java),
        java.lang.Boolean.TYPE
    )
    // A supported PatchProxy result supplies the Boolean return value directly.
    if (result.isSupported) {
        return result.result as Boolean
    }
    try {
        if (!isDirectory) {
            // 同名文件存在时先删除
            if (isFile) {
                delete()
            }
            // Returns the outcome of mkdirs, so a failed creation yields false, just as an
            // existing directory or a caught exception does.
            return mkdirs()
        }
    } catch (e: Exception) {
        Log.w(TAG, e.message)
    }
    return false
}
