/*
 * Bundles a league's details, its ranking list, a selected ranking position, a league type code
 * and an opt-in flag into one immutable event payload.
 */
package br.com.ralratro.cartolafc.model.event

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO
import br.com.ralratro.cartolafc.model.entities.RankingLeagueVO

class RecoveredSponsorLeagueEvent(val leagueDetailsVO: LeagueDetailsVO,
                                  val rankingLeagueVOList: List<RankingLeagueVO>,
                                  val selectedRankingPosition: Int,
                                  val playerLeagueType: Int,
                                  val shouldShowOptIn: Boolean)
