/*
 * Scout holds one Int count for each of twenty scoring events on an athlete, and every count
 * defaults to zero. count, isEmpty and getTotal each read all twenty fields directly. getTotal
 * turns the counts into a Float score by multiplying each one by its weight in the companion
 * object. Instances can cross Android component boundaries as a Parcelable: writeToParcel writes
 * the fields in constructor order, and ParcelCreator reads them back by position into the
 * constructor. Those two orders must stay identical. The class is also Serializable.
 */
package com.selvoro.cartolafc.athlete

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all twenty constructor fields. A new field must
 * also be added to count, getTotal, isEmpty, writeToParcel and createFromParcel, or those methods
 * will silently leave it out.
 */
data class Scout(
    val goal: Int = 0, // G
    val assistance: Int = 0, // A
    val crossbarFinalizing: Int = 0, // FT
    val defendedFinalizing: Int = 0, // FD
    val wrongFinalizing: Int = 0, // FF
    val sufferedFoul: Int = 0, // FS
    val missedPenalty: Int = 0, // PP
    val impediment: Int = 0, // I
    val clubVictory: Int = 0, // V
    val sufferedPenalty: Int = 0, // PS
    val matchesWithoutConcedingGoal: Int = 0, // SG
    val penaltyDefense: Int = 0, // DP
    val defense: Int = 0, // DE
    val steal: Int = 0, // DS
    val ownGoal: Int = 0, // GC
    val redCard: Int = 0, // CV
    val yellowCard: Int = 0, // CA
    val concededGoal: Int = 0, // GS
    val foul: Int = 0, // FC
    val commitedPenalty: Int = 0 // PC
) : Parcelable, Serializable {

    /**
     * Counts how many event kinds are nonzero, not how many events happened. For example, goal=2
     * and yellowCard=1 gives 2. Because the test is != 0, a negative value also counts.
     */
    fun count(): Int {
        var count = 0
        if (goal != 0) count++ // G
        if (assistance != 0) count++ // A
        if (crossbarFinalizing != 0) count++ // FT
        if (defendedFinalizing != 0) count++ // FD
        if (wrongFinalizing != 0) count++ // FF
        if (sufferedFoul != 0) count++ // FS
        if (missedPenalty != 0) count++ // PP
        if (impediment != 0) count++ // I
        if (clubVictory != 0) count++ // V
        if (sufferedPenalty != 0) count++ // PS
        if (matchesWithoutConcedingGoal != 0) count++ // SG
        if (penaltyDefense != 0) count++ // DP
        if (defense != 0) count++ // DE
        if (steal != 0) count++ // DS
        if (ownGoal != 0) count++ // GC
        if (redCard != 0) count++ // CV
        if (yellowCard != 0) count++ // CA
        if (concededGoal != 0) count++ // GS
        if (foul != 0) count++ // FC
        if (commitedPenalty != 0) count++ // PC
        return count
    }

    /**
     * Each Int count is promoted to Float when multiplied by its weight. The terms are summed in a
     * different order from the constructor, but every field appears once. For example, goal=1,
     * assistance=1 and yellowCard=1 gives 8 + 5 - 1 = 12. Fractional weights can leave small float
     * rounding, so impediment=3 gives roughly -0.3.
     */
    fun getTotal(): Float {
        var total = 0f
        total += goal * ATTACK_GOAL_VALUE
        total += assistance * ATTACK_ASSISTANCE_VALUE
        total += crossbarFinalizing * ATTACK_CROSSBAR_FINALIZING_VALUE
        total += defendedFinalizing * ATTACK_DEFENDED_FINALIZING_VALUE
        total += sufferedPenalty * ATTACK_SUFFERED_PENALTY_VALUE
        total += wrongFinalizing * ATTACK_WRONG_FINALIZING_VALUE
        total += sufferedFoul * ATTACK_SUFFERED_FOUL_VALUE
        total += impediment * ATTACK_IMPEDIMENT_VALUE
        total += missedPenalty * ATTACK_MISSED_PENALTY_VALUE
        total += clubVictory * CLUB_VICTORY_VALUE
        total += penaltyDefense * DEFEND_PENALTY_DEFENSE_VALUE
        total += matchesWithoutConcedingGoal * DEFEND_MATCHES_WITHOUT_CONCEDING_GOAL_VALUE
        total += steal * DEFEND_STEAL_VALUE
        total += defense * DEFEND_DEFENSE_VALUE
        total += foul * DEFEND_FOUL_VALUE
        total += yellowCard * DEFEND_YELLOW_CARD_VALUE
        total += concededGoal * DEFEND_CONCEDED_GOAL_VALUE
        total += commitedPenalty * DEFEND_COMMITED_PENALTY_VALUE
        total += ownGoal * DEFEND_OWN_GOAL_VALUE
        total += redCard * DEFEND_RED_CARD_VALUE
        return total
    }

    /**
     * Returns true exactly when count() would return 0, so a default-constructed Scout() is empty.
     */
    fun isEmpty(): Boolean {
        return goal == 0
            && assistance == 0
            && crossbarFinalizing == 0
            && defendedFinalizing == 0
            && wrongFinalizing == 0
            && sufferedFoul == 0
            && missedPenalty == 0
            && impediment == 0
            && clubVictory == 0
            && sufferedPenalty == 0
            && matchesWithoutConcedingGoal == 0
            && penaltyDefense == 0
            && defense == 0
            && steal == 0
            && ownGoal == 0
            && redCard == 0
            && yellowCard == 0
            && concededGoal == 0
            && foul == 0
            && commitedPenalty == 0
    }

    /**
     * Returns 0 because the parcel carries only plain ints and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the twenty ints in constructor order, which createFromParcel relies on when it reads
     * by position. If one order changes without the other, values land in the wrong fields with no
     * error. The flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(goal)
        dest.writeInt(assistance)
        dest.writeInt(crossbarFinalizing)
        dest.writeInt(defendedFinalizing)
        dest.writeInt(wrongFinalizing)
        dest.writeInt(sufferedFoul)
        dest.writeInt(missedPenalty)
        dest.writeInt(impediment)
        dest.writeInt(clubVictory)
        dest.writeInt(sufferedPenalty)
        dest.writeInt(matchesWithoutConcedingGoal)
        dest.writeInt(penaltyDefense)
        dest.writeInt(defense)
        dest.writeInt(steal)
        dest.writeInt(ownGoal)
        dest.writeInt(redCard)
        dest.writeInt(yellowCard)
        dest.writeInt(concededGoal)
        dest.writeInt(foul)
        dest.writeInt(commitedPenalty)
    }

    /**
     * Holds a Float weight and a short initial string for each event. The initials match the
     * abbreviations in the field comments, and nothing inside this class reads them.
     */
    companion object {
        const val ATTACK_GOAL_VALUE = 8f
        const val ATTACK_ASSISTANCE_VALUE = 5f
        const val ATTACK_CROSSBAR_FINALIZING_VALUE = 3f
        const val ATTACK_DEFENDED_FINALIZING_VALUE = 1.2f
        const val ATTACK_SUFFERED_PENALTY_VALUE = 1f
        const val ATTACK_WRONG_FINALIZING_VALUE = 0.8f
        const val ATTACK_SUFFERED_FOUL_VALUE = 0.5f
        /**
         * Negative weights lower the total for each occurrence.
         */
        const val ATTACK_IMPEDIMENT_VALUE = -0.1f
        const val ATTACK_MISSED_PENALTY_VALUE = -4f

        const val CLUB_VICTORY_VALUE = 1f

        const val DEFEND_PENALTY_DEFENSE_VALUE = 7f
        const val DEFEND_MATCHES_WITHOUT_CONCEDING_GOAL_VALUE = 5f
        const val DEFEND_STEAL_VALUE = 1.2f
        const val DEFEND_DEFENSE_VALUE = 1f
        const val DEFEND_FOUL_VALUE = -0.3f
        const val DEFEND_YELLOW_CARD_VALUE = -1f
        const val DEFEND_CONCEDED_GOAL_VALUE = -1f
        const val DEFEND_COMMITED_PENALTY_VALUE = -1f
        const val DEFEND_OWN_GOAL_VALUE = -3f
        const val DEFEND_RED_CARD_VALUE = -3f

        /**
         * These initials are labels only and play no part in count, getTotal or parceling.
         */
        const val GOAL_INITIAL = "G"
        const val ASSISTANCE_INITIAL = "A"
        const val CROSSBAR_FINALIZING_INITIAL = "FT"
        const val DEFENDED_FINALIZING_INITIAL = "FD"
        const val SUFFERED_PENALTY_INITIAL = "PS"
        const val WRONG_FINALIZING_INITIAL = "FF"
        const val SUFFERED_FOUL_INITIAL = "FS"
        const val IMPEDIMENT_INITIAL = "I"
        const val MISSED_PENALTY_INITIAL = "PP"

        const val CLUB_VICTORY_INITIAL = "V"

        const val PENALTY_DEFENSE_INITIAL = "DP"
        const val MATCHES_WITHOUT_CONCEDING_GOAL_INITIAL = "SG"
        const val STEAL_INITIAL = "DS"
        const val DEFENSE_INITIAL = "DE"
        const val FOUL_INITIAL = "FC"
        const val YELLOW_CARD_INITIAL = "CA"
        const val CONCEDED_GOAL_INITIAL = "GS"
        const val COMMITED_PENALTY_INITIAL = "PC"
        const val OWN_GOAL_INITIAL = "GC"
        const val RED_CARD_INITIAL = "CV"

        @JvmField val CREATOR: Parcelable.Creator<Scout> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Scout> {
        override fun createFromParcel(dest: Parcel): Scout {
            // The twenty readInt calls fill the constructor parameters by position, so they must
            // follow the same order as the writeInt calls in writeToParcel.
            return Scout(
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt(),
                dest.readInt()
            )
        }

        /**
         * Gives the Parcel framework an array of the requested size with every slot null, to be
         * filled when it reads Scout arrays.
         */
        override fun newArray(size: Int): Array<Scout?> {
            return arrayOfNulls(size)
        }
    }
}
