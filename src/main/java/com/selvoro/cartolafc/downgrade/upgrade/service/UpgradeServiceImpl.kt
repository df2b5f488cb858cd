/*
 * Loads the current user's lost leagues and sends a chosen set of league ids back through a patch
 * request. Both public methods first build an auth header token from the current user's access
 * token, then call their own API.
 */
package com.selvoro.cartolafc.downgrade.upgrade.service

import com.selvoro.cartolafc.api.auth.subscriber.lostleagues.AuthSubscriberLostLeaguesServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.upgradepro.AuthSubscriberUpgradeServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.upgradepro.model.PatchUpgradeBodyModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import model.LostLeague

class UpgradeServiceImpl(
    private val lostLeaguesApi: AuthSubscriberLostLeaguesServiceAPI,
    private val upgradeApi: AuthSubscriberUpgradeServiceAPI,
    private val authRepository: Auth
) : UpgradeService {


    override suspend fun getLostLeagues(): List<LostLeague> {
        val token = getToken()


        // A null response gives an empty list. Each missing field falls back to an empty string, 0
        // or false, so every LostLeague has non-null values.
        return lostLeaguesApi.get(token).suspendNullable()?.map {
            LostLeague(
                imageUrl = it.imagemUrlToKeep.orEmpty(),
                count = it.countMembersToKeep ?: 0,
                leagueId = it.leagueIdToKeep ?: 0,
                name = it.nameToKeep.orEmpty(),
                isCaptain = it.isCapitanToKeep ?: false,
                isOwner = it.isOwnerTeamToKeep ?: false
            )
        }
            .orEmpty()
    }

    override suspend fun upgradeLeagues(leagues: List<Int>) {
        val token = getToken()
        // The ids are sent as given, with no check for an empty or duplicate list, and the
        // response is discarded.
        upgradeApi.patch(token, PatchUpgradeBodyModel(leagues)).suspend()

    }

    /**
     * The token is rebuilt from the current user on every call rather than cached, so each request
     * uses whatever access token the user holds at that moment.
     */
    private suspend fun getToken() = ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)
}
