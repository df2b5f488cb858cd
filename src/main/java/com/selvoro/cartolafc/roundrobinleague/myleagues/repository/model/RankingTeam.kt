/*
 * Carries one table row between Android components by flattening it into a Parcel and rebuilding
 * it. writeToParcel writes the seven ints and then the double in constructor order, and the
 * creator reads them back positionally in that same order, so the two must always change together.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One line of a round robin league's table: the team's position and its change, points, wins,
 * draws, defeats and the sum of its round scores.
 */
data class RankingTeam(
    val teamId: Int,
    val ranking: Int,
    val variance: Int,
    val score: Int,
    val wins: Int,
    val draws: Int,
    val defeats: Int,
    val elravexScore: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingTeam> = RankingTeamCreator()
    }

    class RankingTeamCreator : Parcelable.Creator<RankingTeam> {
        override fun createFromParcel(source: Parcel): RankingTeam = RankingTeam(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readDouble()
        )

        override fun newArray(size: Int): Array<RankingTeam?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(teamId)
        writeInt(ranking)
        writeInt(variance)
        writeInt(score)
        writeInt(wins)
        writeInt(draws)
        writeInt(defeats)
        writeDouble(elravexScore)
    }
}
