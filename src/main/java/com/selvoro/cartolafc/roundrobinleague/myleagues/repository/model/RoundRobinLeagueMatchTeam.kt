/*
 * Holds one team's side of a round-robin match and moves it across a Parcel; the creator reads the
 * fields back in the exact order and encoding that writeToParcel writes them.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable

data class RoundRobinLeagueMatchTeam(val id: Int, val score: Double?, val pointsWon: Int?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundRobinLeagueMatchTeam> = MatchTeamCreator()
    }

    class MatchTeamCreator : Parcelable.Creator<RoundRobinLeagueMatchTeam> {
        /**
         * Each nullable field is preceded by an int flag: 0 means null and no value follows, so
         * the value read is skipped.
         */
        override fun createFromParcel(source: Parcel): RoundRobinLeagueMatchTeam = RoundRobinLeagueMatchTeam(
            source.readInt(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readInt()
        )

        override fun newArray(size: Int): Array<RoundRobinLeagueMatchTeam?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // A null score writes only the flag 0, while a score of 42.5 writes 1 and then 42.5, which
        // createFromParcel reads back as 42.5.
        if (score == null) writeInt(0) else {
            writeInt(1)
            writeDouble(score)
        }
        if (pointsWon == null) writeInt(0) else {
            writeInt(1)
            writeInt(pointsWon)
        }
    }
}
