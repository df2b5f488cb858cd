/*
 * Holds one row of the bench comparison, a left and a right slot, as a list item.
 */
package app.lineup

import elravex.lineup.cards.LineupItem

data class BenchComparisonViewModel(val leftPosition: Athlete2, val rightPosition: Athlete2) : LineupItem {
    /**
     * Identity is both slot ids; hasSameContents then compares every data-class field of both
     * slots.
     */
    override fun isSameItem(other: LineupItem) =
        (other is BenchComparisonViewModel
            && leftPosition.id == other.leftPosition.id
            && rightPosition.id == other.rightPosition.id)

    override fun hasSameContents(other: LineupItem) = this == other
    override fun toString(): String {
        return "\nBenchComparisonViewModel(\nleftPosition=$leftPosition, \nrightPosition=$rightPosition)"
    }
}
