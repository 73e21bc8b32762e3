/*
 * Pairs a price string with its text and makes the pair parcelable, so it can travel inside
 * LiveLotteryCheck's freight list.
 */
package com.brabenor.youjiang.model

import android.os.Parcel
import android.os.Parcelable

data class LotteryFreight(val price: String,
                          val text: String):Parcelable{
    /**
     * Reads price, then text, matching writeToParcel's order; swapping either side would exchange
     * the two values.
     */
    constructor(source: Parcel) : this(
    source.readString(),
    source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(price)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryFreight> = object : Parcelable.Creator<LotteryFreight> {
            override fun createFromParcel(source: Parcel): LotteryFreight = LotteryFreight(source)
            override fun newArray(size: Int): Array<LotteryFreight?> = arrayOfNulls(size)
        }
    }
}
