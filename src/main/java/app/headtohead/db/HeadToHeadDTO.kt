/*
 * Immutable head-to-head record; @JvmField exposes each property to Java as a public field, and
 * teamStatus maps team ids to status strings.
 */
package app.headtohead.db

data class HeadToHeadDTO(@JvmField val id : Int, @JvmField val rule: Int, @JvmField val title: String, @JvmField val ownerTeamId: Int,
                         @JvmField val description: String?, @JvmField val partnersTeamIds: List<Int>?,
                         @JvmField val opponentLeaderId: Int?, @JvmField val opponentsTeamIds: List<Int>?, @JvmField val createDate: String?,
                         @JvmField val teamStatus: Map<Int, String>)
