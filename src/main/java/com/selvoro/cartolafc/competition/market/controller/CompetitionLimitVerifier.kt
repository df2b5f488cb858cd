package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.market.Market
import com.selvoro.cartolafc.team.team.pro.ProUserRepository

interface CompetitionLimitVerifier {
    suspend fun isAtClassicLimit(myLeagues: List<League>): Boolean
    suspend fun isAtKnockoutLimit(myLeagues: List<League>): Boolean

    /**
     * Builds the implementation from the market and pro-user repository that their own factories
     * return.
     */
    companion object Factory {
        fun make(): CompetitionLimitVerifier {
            val repository = ProUserRepository.make()
            val market = Market.Factory.make()
            return CompetitionLimitVerifierImpl(
                market,
                repository
            )
        }
    }
}
