package model

/**
 * A classic league the subscriber lost when the PRO plan ended (the lost leagues answer); isCaptain
 * holds the answer's "sem_capitao" (a league without captain).
 */
data class LostLeague(
    val imageUrl: String,
    val count: Int,
    val leagueId: Int,
    val name: String,
    val isCaptain: Boolean,
    val isOwner: Boolean
)
