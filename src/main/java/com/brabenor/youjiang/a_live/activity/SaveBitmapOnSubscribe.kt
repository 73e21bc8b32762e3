/*
 * Writes a bitmap as a JPEG to one fixed file in external storage and emits that file's absolute
 * path. Each run replaces the file the previous run wrote.
 */
package com.brabenor.youjiang.a_live.activity

import android.graphics.Bitmap
import android.os.Environment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

class SaveBitmapOnSubscribe(private val bitmap: Bitmap): ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val externalStorageDir = Environment.getExternalStorageDirectory()
        val filePath = externalStorageDir.absolutePath + "/liveScreen1.jpg"
        val file = File(filePath)
        // An existing regular file is removed first; a directory with that name is left alone.
        if (file.exists()) {
            if (file.isFile) {
                file.delete()
            }
        }
        val path = file.absolutePath
        // use closes the stream even if compress throws; Observable.create then passes the
        // exception to onError.
        FileOutputStream(path).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        emitter.onNext(path)
    }

}
