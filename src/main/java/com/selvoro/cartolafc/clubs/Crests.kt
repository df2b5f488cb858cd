/*
 * Holds three crest image URLs of different sizes and parcels them as three strings in a fixed
 * order, written inline inside a Club's parcel.
 */
package com.selvoro.cartolafc.clubs

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Crests(
    val url60x60: String?,
    val url45x45: String?,
    val url30x30: String?
) : Serializable, Parcelable {

    /**
     * Unlike in Club, null strings stay null here, because these fields are nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url60x60)
        parcel.writeString(url45x45)
        parcel.writeString(url30x30)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Crests> {
            override fun createFromParcel(parcel: Parcel) = Crests(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Crests?>(size)
        }
    }
}
