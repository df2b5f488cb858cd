/*
 * Holds a league together with its member, invited and ranked teams, its match rounds and its
 * ranking update time, and flattens all of it into a Parcel and back. writeToParcel and the parcel
 * constructor must stay in lockstep field by field, because the stream has no names. Each nested
 * Team, RankingTeam and RoundRobinLeagueMatchRound writes and reads its own part of the same
 * stream in place. Each nullable list is written as a 0/1 flag and then, when present, a size and
 * each element, so a null list and an empty list stay distinct.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy

data class RoundRobinLeagueDetail(val id: Int,
                                  val slug: String,
                                  val name: String,
                                  val description: String?,
                                  val privacy: Privacy,
                                  val hasEnded: Boolean,
                                  val trophy: Trophy,
                                  val memberCount: Int,
                                  val isDoubleRound: Boolean,
                                  val ownerTeamId: Int,
                                  val isRaffled: Boolean,
                                  val initialRound: Int,
                                  val finalRound: Int,
                                  val sponsorId: Int?,
                                  val members: List<Team>?,
                                  val invitedTeams: List<Team>?,
                                  val ranking: List<RankingTeam>?,
                                  val matches: List<RoundRobinLeagueMatchRound>?,
                                  val rankingLastUpdate: String?) : Parcelable {

    // Each list is read as a presence flag, then its size, then its items.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        Privacy.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        Trophy.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // List(n) runs this block n times in index order, so each call consumes exactly one
            // Team from the stream; with a size of 0, no Team is read.
            Team.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            Team.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            RankingTeam.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            RoundRobinLeagueMatchRound.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    ) {
    }

    /**
     * The header fields up to sponsorId follow RoundRobinLeague's layout, but the lists come next
     * instead of the ranking ints, so a parcel written by one class cannot be read as the other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(slug)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(privacy.name)
        parcel.writeInt(if (hasEnded) 1 else 0)
        trophy.writeToParcel(parcel, flags)
        parcel.writeInt(memberCount)
        parcel.writeInt(if (isDoubleRound) 1 else 0)
        parcel.writeInt(ownerTeamId)
        parcel.writeInt(if (isRaffled) 1 else 0)
        parcel.writeInt(initialRound)
        parcel.writeInt(finalRound)
        if (sponsorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sponsorId)
        }
        // A null members list writes just 0. An empty list writes 1, then 0, and no elements. Two
        // teams write 1, then 2, then each team's fields in list order.
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(members.size)
            for (team in members) {
                team.writeToParcel(parcel, flags)
            }
        }
        if (invitedTeams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invitedTeams.size)
            for (team in invitedTeams) {
                team.writeToParcel(parcel, flags)
            }
        }
        if (ranking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ranking.size)
            for (team in ranking) {
                team.writeToParcel(parcel, flags)
            }
        }
        // Each element is a round that writes its own id, its match count and its matches, so the
        // rounds nest inside this list block.
        if (matches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matches.size)
            for (round in matches) {
                round.writeToParcel(parcel, flags)
            }
        }
        // Written last and so read last, after all four list blocks; writeString stores a null
        // here and readString returns it as null.
        parcel.writeString(rankingLastUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoundRobinLeagueDetail> {
        override fun createFromParcel(parcel: Parcel): RoundRobinLeagueDetail {
            return RoundRobinLeagueDetail(parcel)
        }

        override fun newArray(size: Int): Array<RoundRobinLeagueDetail?> {
            return arrayOfNulls(size)
        }
    }
}
