package app.headtohead.db

/**
 * teamStatus maps a team id to its status string and is never null.
 */
data class HeadToHeadDTO(val id : Int, val rule: Int, val title: String, val ownerTeamId: Int,
                         val description: String?, val partnersTeamIds: List<Int>?,
                         val opponentLeaderId: Int?, val opponentsTeamIds: List<Int>?, val createDate: String?,
                         val teamStatus: Map<Int, String>)
