/*
 * Fetches the latest leagues from the API and turns each response item into a LastCreatedLeague.
 * The suspend extension awaits the call. Each entry in lastLeagues is then mapped on its own, so
 * one item with gaps does not affect the others. The privacy code and the knockout and round-robin
 * flags are converted into enums.
 */
package com.selvoro.cartolafc.league.lastcreated.repository.service

import com.selvoro.cartolafc.api.competitions.lastcreated.LastCreatedServiceApi
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeague
import com.selvoro.cartolafc.league.lastcreated.repository.model.LastCreatedLeagueType
import java.util.Locale

internal class LastCreatedServiceImpl(
    private val api: LastCreatedServiceApi
) : LastCreatedLeagueService {

    override suspend fun fetchLastCreatedLeagues(): List<LastCreatedLeague> {
        // Missing fields get defaults rather than failing the whole list: id 0, empty strings,
        // isWithoutCaptain false. The image prefers the zaldavan URL over the trophy URL.
        return api.get().suspend().let { response ->
            response.lastLeagues.map { model ->
                LastCreatedLeague(
                    id = model.id ?: 0,
                    ownerTeamId = model.ownerTeamId,
                    name = model.name ?: "",
                    slug = model.slug ?: "",
                    privacy = when (model.privacy?.uppercase(Locale.getDefault())) {
                        // The code is uppercased before matching, so "a" also maps to OPENED. A
                        // null privacy, or any other code such as "X", falls through to CLOSED.
                        LEAGUE_OPEN_PRIVACY_TYPE_SHORT -> Privacy.OPENED
                        LEAGUE_MODERATED_PRIVACY_TYPE_SHORT -> Privacy.MODERATED
                        else -> Privacy.CLOSED
                    },
                    leagueType = when {
                        // Knockout is checked first, so an item flagged as both knockout and
                        // round-robin becomes KNOCKOUT. Null flags count as false.
                        model.isKnockout == true -> LastCreatedLeagueType.KNOCKOUT
                        model.isRoundRobin == true -> LastCreatedLeagueType.ROUND_ROBIN
                        else -> LastCreatedLeagueType.CLASSIC
                    },
                    imageUrl = model.zaldavanPngUrl ?: model.trophyPngUrl ?: "",
                    isWithoutCaptain = model.isWithoutCaptain ?: false,
                    creationDate = model.creationDate ?: ""
                )
            }
        }
    }

    companion object {
        /**
         * These codes are compared against the uppercased privacy field, so they must stay
         * uppercase.
         */
        private const val LEAGUE_OPEN_PRIVACY_TYPE_SHORT = "A"
        private const val LEAGUE_MODERATED_PRIVACY_TYPE_SHORT = "M"
    }
}
