/*
 * Pairs the left and right lineup slots of one row as a list item for diffing.
 */
package app.lineup

import elravex.lineup.cards.LineupItem

data class AthleteComparisonViewModel(val leftAthlete: Athlete2, val rightAthlete: Athlete2) :
    LineupItem {
    /**
     * The same row means both ids match, so two EmptyBench slots with the default id -2 count as
     * the same item.
     */
    override fun isSameItem(other: LineupItem): Boolean {
        return (other is AthleteComparisonViewModel
                && leftAthlete.id == other.leftAthlete.id
                && rightAthlete.id == other.rightAthlete.id)
    }

    override fun hasSameContents(other: LineupItem) = this == other
    override fun toString(): String {
        return "\nAthleteComparisonViewModel(leftAthlete=\n$leftAthlete,\nrightAthlete=$rightAthlete)"
    }
}
