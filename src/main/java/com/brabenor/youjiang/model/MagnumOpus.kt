/*
 * Holds a summary of one work with its images and makes it Parcelable, so the parcel constructor,
 * writeToParcel and CREATOR together let it pass between Android components.
 */
package com.brabenor.youjiang.model

import android.os.Parcel
import android.os.Parcelable

data class MagnumOpus(var id: String,
                      val cover: String,
                      val title: String,
                      val readNum: Int,
                      val commentNum: Int,
                      val introduction: String,
                      val imageList: List<MagnumOpusImage>) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would misread every later field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        ArrayList<MagnumOpusImage>().apply { source.readList(this, MagnumOpusImage::class.java.classLoader) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(cover)
        writeString(title)
        writeInt(readNum)
        writeInt(commentNum)
        writeString(introduction)
        writeList(imageList)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagnumOpus> = object : Parcelable.Creator<MagnumOpus> {
            override fun createFromParcel(source: Parcel): MagnumOpus = MagnumOpus(source)
            override fun newArray(size: Int): Array<MagnumOpus?> = arrayOfNulls(size)
        }
    }
}
