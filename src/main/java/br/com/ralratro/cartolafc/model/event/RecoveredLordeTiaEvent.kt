package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO
import java.io.IOException

/**
 * Evento com as informações da liga clássica e a lista do ranking da liga.
 */
data class RecoveredLordeTiaEvent(
    val leagueDetailsVO: LeagueDetailsVO,
    val rankingLeagueVOList: List<RankingLeagueVO>,
    val selectedRankingPosition: Int,
    val playerLeagueType: Int,
    val shouldShowOptIn: Boolean,
    val myLeaguesInvalidCacheException: IOException?,
    val leagueInvitationInvalidCacheException: IOException?
)
