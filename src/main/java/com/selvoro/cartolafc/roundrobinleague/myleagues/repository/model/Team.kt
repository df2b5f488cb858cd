/*
 * Carries a team's profile data through a Parcel. TeamCreator must read the fields in the same
 * order and encoding that writeToParcel uses, or every later field is misread.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable

data class Team(
    val id: Int,
    val isPro: Boolean,
    val playerPhoto: String,
    val name: String,
    val playerName: String,
    val slug: String,
    val crestPng: String,
    val facebookId: Long?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = TeamCreator()
    }

    class TeamCreator : Parcelable.Creator<Team> {
        /**
         * The strings are asserted non-null with !!, so a parcel holding a null string in any of
         * these slots throws instead of building a Team.
         */
        override fun createFromParcel(source: Parcel): Team = Team(
            source.readInt(),
            source.readInt() != 0,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readLong()
        )

        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // The Boolean travels as an int, with 1 for true, and reading treats any nonzero value as
        // true.
        writeInt(if (isPro) 1 else 0)
        writeString(playerPhoto)
        writeString(name)
        writeString(playerName)
        writeString(slug)
        writeString(crestPng)
        if (facebookId == null) writeInt(0) else {
            writeInt(1)
            writeLong(facebookId)
        }
    }
}
