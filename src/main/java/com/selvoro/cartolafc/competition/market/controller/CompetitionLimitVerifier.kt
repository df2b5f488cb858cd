/*
 * Declares suspend checks of whether the user's current leagues have reached the classic or the
 * knockout league limit, so callers must run them inside a coroutine. The companion factory wires
 * the default implementation.
 */
package com.selvoro.cartolafc.competition.market.controller

import com.selvoro.cartolafc.league.League
import app.pro.service.ProStatusFetcher
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository

interface CompetitionLimitVerifier {
    suspend fun isAtClassicLimit(myLeagues: List<League>): Boolean
    suspend fun isAtKnockoutLimit(myLeagues: List<League>): Boolean

    /**
     * Builds the implementation from the market status and PRO status repositories that their own
     * factories return.
     */
    companion object Factory {
        fun make(): CompetitionLimitVerifier {
            // The provider is assigned inside apply before createFetcher runs, so the fetcher is
            // created with the current Auth holder instance.
            val repository = ProStatusFetcher.ProStatusFetcherFactory().apply {
                provider = Auth.AuthHolder.instance
            }.createFetcher()
            val market = MarketStatusRepository.Factory.getInstance()
            return CompetitionLimitVerifierImpl(
                market,
                repository
            )
        }
    }
}
