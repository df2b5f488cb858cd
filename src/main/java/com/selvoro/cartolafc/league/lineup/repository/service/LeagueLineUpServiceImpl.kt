/*
 * Converts the league line-ups response, a map of entries, into LeagueLineUp objects, replacing
 * absent fields with empty lists or a captain id of zero.
 */
package com.selvoro.cartolafc.league.lineup.repository.service

import com.selvoro.cartolafc.api.league.id.lineup.LeagueByIdLineUpsServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import app.lineup4.LeagueLineUp
import app.lineup4.Substitution

class LeagueLineUpServiceImpl(private val api: LeagueByIdLineUpsServiceAPI): LeagueLineUpService {

    override suspend fun fetchAthletes(leagueId: Int): List<LeagueLineUp> {
        // A null response yields an empty list, and each map entry becomes one line-up whose id
        // comes from the entry key.
        return api.get(leagueId).suspendNullable()?.map {
            LeagueLineUp(
                it.key.toInt(),
                it.value.athleteIds ?: emptyList(),
                it.value.captainId ?: 0,
                it.value.substituteIds?.map { it.value.toInt() } ?: emptyList(),
                it.value.substitutions?.map { Substitution(it.positionId, it.switchedIn.id, it.switchedOut.id) } ?: emptyList()
            )
        } ?: emptyList()
    }

}
