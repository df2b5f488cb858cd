/*
 * Describes a sticker that Android can pass between components through a Parcel. writeToParcel
 * writes the title, file name, emoji list and size in that order. CREATOR reads them back in the
 * same order, so the two sides must change together.
 */
package com.selvoro.cartolafc.whatsapp

import android.os.Parcel
import android.os.Parcelable

data class Sticker @JvmOverloads constructor(
    val title: String?,
    val imageFileName: String?,
    val emojis: List<String>? = null,
    val size: Long = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageFileName)
        parcel.writeStringList(emojis)
        parcel.writeLong(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> =
            object : Parcelable.Creator<Sticker> {
                // A null emoji list written by writeStringList comes back as null from
                // createStringArrayList.
                override fun createFromParcel(`in`: Parcel) =
                    Sticker(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.createStringArrayList(),
                        `in`.readLong()
                    )

                override fun newArray(size: Int): Array<Sticker?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
