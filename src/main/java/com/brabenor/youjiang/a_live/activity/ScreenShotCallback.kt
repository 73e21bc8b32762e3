/*
 * Receives TXLivePlayer snapshots, saves each non-null bitmap with SaveBitmapOnSubscribe and
 * reports the saved file's path to the optional listener.
 */
package com.brabenor.youjiang.a_live.activity

import android.graphics.Bitmap
import com.tencent.rtmp.TXLivePlayer
import com.brabenor.youjiang.a_live.interfaces.ScreenShotListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScreenShotCallback(private val listener: ScreenShotListener?) : TXLivePlayer.ITXSnapshotListener {

    override fun onSnapshot(bitmap: Bitmap?) {
        if (null != bitmap) {
            // The file is written on the IO scheduler and the listener runs on the main thread;
            // save errors are only printed.
            Observable.create(SaveBitmapOnSubscribe(bitmap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                listener?.onScreenShotGenerated(it)
            }, { it.printStackTrace() })
        }

    }

}
