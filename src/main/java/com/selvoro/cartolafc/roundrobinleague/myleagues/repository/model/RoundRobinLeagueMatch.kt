/*
 * Pairs a home team and an away team for one fixture and flattens both into a Parcel, home first
 * and then away. The parcel constructor reads them back in that same order, so swapping the order
 * in either method would exchange the two teams.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable

data class RoundRobinLeagueMatch(val homeTeam: RoundRobinLeagueMatchTeam,
                                 val awayTeam: RoundRobinLeagueMatchTeam
) : Parcelable {
    constructor(parcel: Parcel) : this(
        RoundRobinLeagueMatchTeam.CREATOR.createFromParcel(parcel),
        RoundRobinLeagueMatchTeam.CREATOR.createFromParcel(parcel)
    )

    /**
     * Each team writes its own fields straight into the stream, with no separator or marker
     * between the two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        homeTeam.writeToParcel(parcel,flags)
        awayTeam.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoundRobinLeagueMatch> {
        override fun createFromParcel(parcel: Parcel): RoundRobinLeagueMatch {
            return RoundRobinLeagueMatch(parcel)
        }

        override fun newArray(size: Int): Array<RoundRobinLeagueMatch?> {
            return arrayOfNulls(size)
        }
    }
}
