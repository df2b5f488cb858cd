package com.selvoro.cartolafc.competition.market.controller

import app.competitions.model.CompetitionsLimits
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository

class CompetitionLimitVerifierImpl(
    val marketStatusRepository: MarketStatusRepository,
    proStatusRepository: ProStatusRepository
) : CompetitionLimitVerifier {

    val proStatusRepository: ProStatusFetcher = proStatusRepository

    // True when the user already has as many own knockout leagues as the limit allows
    override suspend fun isAtKnockoutLimit(myLeagues: List<League>): Boolean {
        val knockouts = myLeagues.filter { it.isKnockout && !it.isSystemLeague() }
        // The cast throws if the returned data is null or not a CompetitionsLimits, so a missing
        // limits payload fails here rather than returning false.
        val limits = marketStatusRepository.getCompetitionLimits().data as CompetitionsLimits
        // Reached when the count equals the limit: with a pro limit of 5 and 5 own knockouts, 5 <
        // 5 is false, so the method returns true.
        val totalCreated = if (proStatusRepository.fetch().isPro) {
             knockouts.size < limits.pro
        }  else knockouts.size < limits.free
        return !totalCreated
    }

    // True when the user already has as many own classic leagues as the limit allows
    override suspend fun isAtClassicLimit(myLeagues: List<League>): Boolean {
        // Classic here means any league that is neither knockout nor system, so system leagues
        // never count toward the limit.
        val competitions = myLeagues.filter { !it.isKnockout && !it.isSystemLeague() }
        val limits = marketStatusRepository.getLeagueLimits().data as CompetitionsLimits
        val totalCreated = if (proStatusRepository.fetch().isPro) {
            competitions.size < limits.pro
        } else competitions.size < limits.free
        return !totalCreated
    }
}

/**
 * A system league is one the game runs (sponsored or editorial, or one no team owns), not one a
 * user created; it never counts toward the limits.
 */
private fun League.isSystemLeague() = isSponsored || isEditorial || ownerTeamId == null
