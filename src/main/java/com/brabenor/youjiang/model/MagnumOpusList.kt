/*
 * Wraps a list of MagnumOpus items so the whole list can travel in a Parcel: writeToParcel writes
 * it as a typed list, and the Parcel constructor rebuilds it with MagnumOpus.CREATOR.
 */
package com.brabenor.youjiang.model

import android.os.Parcel
import android.os.Parcelable

data class MagnumOpusList(
        val list: List<MagnumOpus>
) : Parcelable

{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagnumOpusList> =
                object : Parcelable.Creator<MagnumOpusList> {
            override fun createFromParcel(source: Parcel): MagnumOpusList = MagnumOpusList(source)

            override fun newArray(size: Int): Array<MagnumOpusList?> = arrayOfNulls(size)
        }
    }
    // Reads back the same typed list that writeToParcel wrote.
    constructor(source: Parcel) : this(
            source.createTypedArrayList(MagnumOpus.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(list)
    }
}
