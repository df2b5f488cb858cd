/*
 * Holds one image variant's width, height and url, and makes it Parcelable. It writes the two ints
 * and then the url, and reads them back in that same order.
 */
package com.dortavik.multicontent.data.entity.recommendation

import android.os.Parcel
import android.os.Parcelable

internal data class Size(
    val width: Int,
    val height: Int,
    val url: String
) : Parcelable {
    class SizeCreator : Parcelable.Creator<Size> {
        /**
         * A url that reads back as null becomes an empty string, so the field is never null after
         * unparceling.
         */
        override fun createFromParcel(parcel: Parcel): Size =
            Size(
                parcel.readInt(), parcel.readInt(),
                parcel.readString().orEmpty()
            )

        override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Size> = SizeCreator()
    }
}
