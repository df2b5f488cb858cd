/*
 * Groups the matches of one championship round under its round id and flattens them into a Parcel
 * as the id, then the match count, then each match. The parcel constructor reads the same sequence
 * and uses the count to decide how many matches to read.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable

data class RoundRobinLeagueMatchRound(val championshipRoundId: Int,
                                      val leagueMatches: List<RoundRobinLeagueMatch>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { RoundRobinLeagueMatch.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(championshipRoundId)
        // Unlike the lists in RoundRobinLeagueDetail, no presence flag comes before the size,
        // because leagueMatches is non-null; an empty round writes the id and then 0.
        parcel.writeInt(leagueMatches.size)
        for(l in leagueMatches){
            l.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoundRobinLeagueMatchRound> {
        override fun createFromParcel(parcel: Parcel): RoundRobinLeagueMatchRound {
            return RoundRobinLeagueMatchRound(parcel)
        }

        override fun newArray(size: Int): Array<RoundRobinLeagueMatchRound?> {
            return arrayOfNulls(size)
        }
    }
}
