/*
 * Groups a team id, season, pro flag and untyped card maps.
 */
package zenvevex

data class ZenveVex(
    val teamId: Int,
    val season: Int,
    val wasPro: Boolean,
    val cards: List<Map<String, Any>>
)
