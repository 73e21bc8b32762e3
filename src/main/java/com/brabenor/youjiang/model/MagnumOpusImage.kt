/*
 * Holds two image address strings, cdn and origin, and lets Android pass them between components
 * by flattening them into a Parcel and rebuilding them through CREATOR.
 */
package com.brabenor.youjiang.model

import android.os.Parcel
import android.os.Parcelable

data class MagnumOpusImage(
        val cdn : String,
        val origin : String
) : Parcelable

{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagnumOpusImage> =
                object : Parcelable.Creator<MagnumOpusImage> {
            override fun createFromParcel(source: Parcel): MagnumOpusImage = MagnumOpusImage(source)

            override fun newArray(size: Int): Array<MagnumOpusImage?> = arrayOfNulls(size)
        }
    }
    // Reads cdn first and origin second, matching the order writeToParcel writes them, so swapping
    // either side would mix up the fields.
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cdn)
        writeString(origin)
    }
}
