/*
 * Packs a trophy's id, image URL string and color int into a Parcel and back, reading them in the
 * same order it writes them.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy

import android.os.Parcel
import android.os.Parcelable

data class Trophy(
    val id: Int,
    val pngUrl: String,
    val color: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trophy> = TrophyCreator()
    }

    class TrophyCreator : Parcelable.Creator<Trophy> {
        /**
         * pngUrl is asserted non-null, so a null string in the parcel throws here.
         */
        override fun createFromParcel(source: Parcel): Trophy = Trophy(source.readInt(), source.readString()!!, source.readInt())

        override fun newArray(size: Int): Array<Trophy?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(pngUrl)
        writeInt(color)
    }
}
