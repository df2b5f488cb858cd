/*
 * Holds one club's data and lets it be passed as an Android Parcel or Java-serialized. The Parcel
 * constructor must read the fields in exactly the order that writeToParcel writes them, with the
 * crest strings nested inline between position and fantasyName.
 */
package com.selvoro.cartolafc.clubs

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Club(
    val id: Int,
    val name: String,
    val abbreviation: String,
    val position: Int,
    val crests: Crests,
    val fantasyName: String,
    val url: String
) : Serializable, Parcelable {

    /**
     * A null string read back becomes an empty string, so the text fields are non-null after
     * unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        Crests(parcel),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(abbreviation)
        parcel.writeInt(position)
        // The crests are written into this same parcel rather than as a separate parcelable, which
        // matches the Crests(parcel) call in the constructor.
        crests.writeToParcel(parcel, flags)
        parcel.writeString(fantasyName)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Club> {
            override fun createFromParcel(parcel: Parcel) = Club(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Club?>(size)
        }
    }
}
