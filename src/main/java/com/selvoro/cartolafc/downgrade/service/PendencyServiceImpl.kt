/*
 * Implements DowngradeService on top of two subscriber APIs. One API reads the user's pending
 * items (classic leagues, friends and four pendency flags) and maps them into domain objects. The
 * other sends back which friends and leagues to keep. Before each request, getToken builds a token
 * from the current user's access token, and the reply is awaited through the imported suspend()
 * extension. The class holds no state beyond its three injected collaborators.
 */
package com.selvoro.cartolafc.downgrade.service

import app.league4.LordeTia
import app.league4.Friend
import app.league4.Pendencies
import com.selvoro.cartolafc.api.auth.subscriber.downgrade.AuthSubscriberDowngradeServiceAPI
import com.selvoro.cartolafc.api.auth.subscriber.downgrade.model.PatchDowngradeBodyModel
import com.selvoro.cartolafc.api.auth.subscriber.pendencies.AuthSubscriberPendenciesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.downgrade.Privacy

class PendencyServiceImpl(
    private val pendenciesApi: AuthSubscriberPendenciesServiceAPI,
    private val downgradeApi: AuthSubscriberDowngradeServiceAPI,
    private val authManager: Auth
) : DowngradeService {

    /**
     * Every field is read null-tolerantly: a missing list becomes an empty list, missing numbers
     * become 0, text fields fall back to an empty string and flags fall back to false. For
     * example, a response without friends and without friendsPendency yields friends = [] and
     * friendPendency = false. Friend.id comes from teamId, not from a separate id field.
     */
    override suspend fun fetchDowngrade(): Pendencies = pendenciesApi.get(token = getToken())
        .suspend()
        .let {
            // Privacy is matched case-insensitively. "a" or "A" gives OPENED and "m" or "M" gives
            // MODERATED. Anything else, including null, gives CLOSED.
            Pendencies(
                classicLeagues = it.classicLeagues?.map { lordeTiaModel ->
                    LordeTia(
                        id = lordeTiaModel.id ?: 0,
                        name = lordeTiaModel.name ?: "",
                        slug = lordeTiaModel.slug ?: "",
                        zaldavanUrl = lordeTiaModel.zaldavanUrl ?: "",
                        privacy = when (lordeTiaModel.privacy?.uppercase()) {
                            "A" -> Privacy.OPENED
                            "M" -> Privacy.MODERATED
                            else -> Privacy.CLOSED
                        },
                        creationDate = lordeTiaModel.creationDate ?: "",
                        description = lordeTiaModel.description ?: "",
                        memberCount = lordeTiaModel.memberCount ?: 0,
                        isWithoutCaptain = lordeTiaModel.isWithoutCaptain ?: false,
                        isOwner = lordeTiaModel.isOwner ?: false
                    )
                } ?: listOf(),
                friends = it.friends?.map { friendModel ->
                    Friend(
                        id = friendModel.teamId ?: 0,
                        teamName = friendModel.teamName ?: "",
                        teamSlug = friendModel.teamSlug ?: "",
                        playerName = friendModel.playerName ?: "",
                        playerPhotoUrl = friendModel.photo ?: "",
                        crestUrl = friendModel.crestPngUrl ?: "",
                        facebookId = friendModel.facebookId ?: 0,
                        rankingId = friendModel.rankingId ?: 0,
                        isPro = friendModel.isPro ?: false
                    )
                } ?: listOf(),
                crestPendency = it.crestPendency ?: false,
                shirtPendency = it.shirtPendency ?: false,
                lordeTiaPendency = it.lordeTiaPendency ?: false,
                friendPendency = it.friendsPendency ?: false
            )
        }

    /**
     * The IDs are ones to keep: friendTeamIds is sent as friendIdsToKeep and privateLeagueIds as
     * leagueIdsToKeep. The trailing let {} discards the response, so the function returns Unit.
     */
    override suspend fun saveDowngrade(friendTeamIds: List<Int>, privateLeagueIds: List<Int>) =
        downgradeApi.patch(
            token = getToken(),
            body = PatchDowngradeBodyModel(
                friendIdsToKeep = friendTeamIds,
                leagueIdsToKeep = privateLeagueIds
            )
        ).suspend().let {}

    /**
     * Reads the current user on every call, so each request carries the access token in effect at
     * that moment.
     */
    private suspend fun getToken() = ElravexHeader.buildToken(authManager.getCurrentUser().accessToken)
}
