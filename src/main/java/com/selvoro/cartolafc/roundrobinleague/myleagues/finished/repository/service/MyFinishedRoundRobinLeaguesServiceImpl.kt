/*
 * Fetches the signed-in user's finished round-robin leagues from the API and turns each response
 * item into a RoundRobinLeague. getFinishedLeagues first builds an auth token from the current
 * session, then awaits the request and maps the items. Each missing field becomes a fixed default
 * (0, false, an empty string or CLOSED), and description is passed through as is.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.finished.repository.service

import com.selvoro.cartolafc.api.auth.roundrobinleagues.finished.MyFinishedRoundRobinLeaguesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy
import java.util.Locale

internal class MyFinishedRoundRobinLeaguesServiceImpl(
    private val api: MyFinishedRoundRobinLeaguesServiceAPI,
    private val session: Auth
) : FinishedRoundRobinLeaguesService {

    suspend fun getToken(): String =
        ElravexHeader.buildToken(session.getCurrentUser().accessToken)

    override suspend fun getFinishedLeagues(): List<RoundRobinLeague> =
        api.get(getToken()).suspend().map {
            RoundRobinLeague(
                id = it.id ?: 0,
                slug = it.slug.orEmpty(),
                name = it.name.orEmpty(),
                description = it.description,
                privacy = when (it.privacy?.uppercase(Locale.ROOT)) {
                    "A" -> Privacy.OPENED
                    "F" -> Privacy.CLOSED
                    "M" -> Privacy.MODERATED
                    else -> Privacy.CLOSED
                },
                hasEnded = it.hasEnded ?: false,
                trophy = Trophy(
                    id = it.trophyType ?: 0,
                    pngUrl = it.trophyPngUrl.orEmpty(),
                    color = it.trophyColor ?: 0
                ),
                memberCount = it.memberCount ?: 0,
                isDoubleRound = it.isDoubleRound ?: false,
                ownerTeamId = it.ownerTeamId ?: 0,
                isRaffled = it.isRaffled ?: false,
                initialRound = it.initialRound ?: 0,
                finalRound = it.finalRound ?: 0,
                sponsorId = it.sponsorId ?: 0,
                rankingPosition = it.ranking?.position ?: 0,
                rankingVariation = it.ranking?.variation ?: 0
            )
        }
}
