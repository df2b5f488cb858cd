/*
 * Holds one round's id together with its start and end dates, which are kept as strings.
 */
package round

data class Round(val startDate: String, val endDate: String, val roundId: Int) {
    override fun toString(): String {
        return "Round(startDate=$startDate, endDate=$endDate, id=$roundId)"
    }
}
