/*
 * Loads highlighted leagues from the highlight API with no auth token, awaiting the call and
 * mapping each returned item to a League.
 */
package com.selvoro.cartolafc.league.highlight.repository.service

import com.selvoro.cartolafc.league.mapper.LeagueMapper
import com.selvoro.cartolafc.api.leagues.highlight.HighlightServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.highlight.repository.HighlightService

internal class HighlightServiceImpl(private val api: HighlightServiceAPI) : HighlightService {
    /**
     * The list keeps the order in which the API returns the items.
     */
    override suspend fun fetchHighlights(): List<League> {
        return api.get()
            .suspend()
            .map(LeagueMapper::from)
    }
}
