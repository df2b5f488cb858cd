/*
 * One reset, given by its round number and a date string.
 */
package lineup.dto

data class Reset(
    val round: Int,
    val date: String
)
