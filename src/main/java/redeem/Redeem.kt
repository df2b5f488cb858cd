/*
 * Records an award id and date string, defaulting to 1 and empty.
 */
package redeem

data class Redeem(
    val awardId: Int = 1,
    val date: String = ""
)
