/*
 * Pairs a tab name with a round number.
 */
package app.round2

data class RoundViewModel(
    val tabName: String,
    val round: Int
)
