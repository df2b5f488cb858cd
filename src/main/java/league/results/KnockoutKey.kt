/*
 * Holds one knockout pairing of a house club and a visiting club, with its league, round and
 * phase.
 */
package league.results

import com.selvoro.cartolafc.league.myleagues.repository.model.KnockoutPhase

/**
 * The winner and both scores may be null, while the club ids, round and phase are always set.
 */
data class KnockoutKey(
    val keyId: Int,
    val leagueId: Int,
    val houseClubId: Int,
    val visitingClubId: Int,
    val winnerId: Int?,
    val roundId: Int,
    val phateType: KnockoutPhase,
    val houseClubScore: Double?,
    val visitingClubScore: Double?
)
