/*
 * Carries a lottery number, name, freight options and rule text, and can be flattened into and
 * rebuilt from an Android Parcel. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.brabenor.youjiang.model

import android.os.Parcel
import android.os.Parcelable

data class LiveLotteryCheck(val lottery: Int,
                            val name: String,
                            val freights: List<LotteryFreight>,
                            val rule: String):Parcelable{
    constructor(source: Parcel) : this(
    source.readInt(),
    source.readString(),
    ArrayList<LotteryFreight>().apply { source.readList(this,LotteryFreight::class.java.classLoader) },
    source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(lottery)
            writeString(name)
            writeList(freights)
            writeString(rule)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveLotteryCheck> = object : Parcelable.Creator<LiveLotteryCheck> {
            override fun createFromParcel(source: Parcel): LiveLotteryCheck = LiveLotteryCheck(source)
            override fun newArray(size: Int): Array<LiveLotteryCheck?> = arrayOfNulls(size)
        }
    }
}
