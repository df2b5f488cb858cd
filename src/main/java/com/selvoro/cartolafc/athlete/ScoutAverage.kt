/*
 * Holds twenty per-scout averages for an athlete as doubles, each defaulting to zero, so they can
 * be passed between Android components as a Parcelable or written with Java serialization.
 * writeToParcel writes the fields one by one, and the nested creator reads them back by position
 * into the primary constructor, so the two orders must stay identical. The companion publishes
 * that creator under the name CREATOR, where Android's unparceling looks for it.
 */
package com.selvoro.cartolafc.athlete

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ScoutAverage(val goal: Double = 0.0,
                        val assistance: Double = 0.0,
                        val crossbarFinalizing: Double = 0.0,
                        val defendedFinalizing: Double = 0.0,
                        val wrongFinalizing: Double = 0.0,
                        val sufferedFoul: Double = 0.0,
                        val missedPenalty: Double = 0.0,
                        val impediment: Double = 0.0, val sufferedPenalty: Double = 0.0,
                        val clubVictory: Double = 0.0,
                        val matchesWithoutConcedingGoal: Double = 0.0,
                        val penaltyDefense: Double = 0.0,
                        val defense: Double = 0.0,
                        val steal: Double = 0.0,
                        val ownGoal: Double = 0.0,
                        val redCard: Double = 0.0,
                        val yellowCard: Double = 0.0,
                        val concededGoal: Double = 0.0,
                        val foul: Double = 0.0,
                        val commitedPenalty: Double = 0.0) : Parcelable, Serializable {
    /**
     * Writes exactly twenty doubles in declaration order and ignores flags. Any added, removed or
     * reordered property must be mirrored in createFromParcel, or values land in the wrong fields:
     * inserting one before goal would make goal receive the new value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(goal)
        parcel.writeDouble(assistance)
        parcel.writeDouble(crossbarFinalizing)
        parcel.writeDouble(defendedFinalizing)
        parcel.writeDouble(wrongFinalizing)
        parcel.writeDouble(sufferedFoul)
        parcel.writeDouble(missedPenalty)
        parcel.writeDouble(impediment)
        parcel.writeDouble(sufferedPenalty)
        parcel.writeDouble(clubVictory)
        parcel.writeDouble(matchesWithoutConcedingGoal)
        parcel.writeDouble(penaltyDefense)
        parcel.writeDouble(defense)
        parcel.writeDouble(steal)
        parcel.writeDouble(ownGoal)
        parcel.writeDouble(redCard)
        parcel.writeDouble(yellowCard)
        parcel.writeDouble(concededGoal)
        parcel.writeDouble(foul)
        parcel.writeDouble(commitedPenalty)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ScoutAverage> = ScoutAverageCreator()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ScoutAverageCreator : Parcelable.Creator<ScoutAverage> {
        override fun createFromParcel(parcel: Parcel): ScoutAverage {
            // Kotlin evaluates arguments left to right, so the twenty reads fill the parameters in
            // order, from goal first to commitedPenalty last.
            return ScoutAverage(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                                parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                                parcel.readDouble(), parcel.readDouble())
        }

        /**
         * Entries start as null until the framework fills them when unparceling arrays.
         */
        override fun newArray(size: Int): Array<ScoutAverage?> {
            return arrayOfNulls(size)
        }

    }
}
