/*
 * Loads recommended league ids for the signed-in user and turns one league's details into a
 * RecommendationLeague. getRecommendationLeaguesIds first reads the user's obdeRix from the auth
 * repository, then sends it to the recommendation endpoint. getRecommendationLeague makes a
 * separate call to the details endpoint for each id.
 */
package com.selvoro.cartolafc.leaguerecommendation.repository.service

import com.selvoro.cartolafc.api.recommendationleague.RecommendationLeagueServiceAPI
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.auth.AuthRepository
import com.selvoro.cartolafc.leaguerecommendation.repository.RecommendationLeague
import com.selvoro.cartolafc.leaguerecommendation.repository.RecommendationLeaguePrivacy
import com.selvoro.cartolafc.leaguerecommendation.repository.service.api.LeagueRecommendationServiceAPI
import java.util.Locale

internal class RecommendationLeagueServiceImpl(
    val authService: AuthRepository,
    val leagueDetailsApi: RecommendationLeagueServiceAPI,
    val leagueRecommendationApi: LeagueRecommendationServiceAPI
) : RecommendationLeagueService {

    /**
     * Returns null when the response or its leagues list is null. Entries with a null id are
     * dropped rather than failing the list.
     */
    override suspend fun getRecommendationLeaguesIds(): List<Int>? {
        return leagueRecommendationApi.get(getObdeRix()).`suspend`()
            ?.run { leagues?.let { it.mapNotNull { item -> item.id?.toInt() } } }
    }

    override suspend fun getRecommendationLeague(id: Int): RecommendationLeague? {
        // A null response returns null at once, so no league is built with every field defaulted.
        val model = leagueDetailsApi.getLeagueDetails(id).`suspend`() ?: return null
        // Missing fields fall back to "", 0 and false, so a league built from a partial response
        // can still show id 0.
        return RecommendationLeague(
            name = model.name ?: "",
            id = model.leagueId ?: 0,
            urLImage = model.urlImage ?: "",
            slug = model.slug ?: "",
            isKnockout = model.isKnockout ?: false,
            privacy = when (model.privacy?.toUpperCase(Locale.getDefault())) {
                "A" -> {
                    RecommendationLeaguePrivacy.OPENED
                }
                "M" -> {
                    RecommendationLeaguePrivacy.MODERATED
                }
                else -> {
                    // Any other value, null included, means CLOSED. The value is upper-cased in
                    // the default locale first, so "m" becomes "M" and maps to MODERATED.
                    RecommendationLeaguePrivacy.CLOSED
                }
            }
        )
    }

    /**
     * Suspends while the auth repository returns the user.
     */
    suspend fun getObdeRix(): String {
        return authService.getUser().obdeRix
    }
}
