/*
 * Holds a list of patrimony resets and whether a reset is allowed.
 */
package lineup.dto

data class PatrimonyReset(
    val resets: List<Reset>,
    val allowed: Boolean
)
