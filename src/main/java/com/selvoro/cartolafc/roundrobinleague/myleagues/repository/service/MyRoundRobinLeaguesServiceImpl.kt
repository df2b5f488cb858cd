/*
 * Adapts three remote league APIs to the RoundRobinLeagueService contract. It turns nullable API
 * models into domain objects, filling defaults, and turns domain leagues back into request models.
 * Every public operation first builds an auth header from the current user with getAuthToken, then
 * calls one endpoint and awaits it with the suspend extension. For the two writes that send a
 * league name, a bad-request error becomes RoundRobinLeagueOffensiveTextException carrying the
 * server's error message. No state is held between calls beyond the injected APIs and auth
 * repository.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.service

import com.selvoro.cartolafc.api.auth.roundrobinleague.RoundRobinLeagueServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.model.RoundRobinLeagueModel
import com.selvoro.cartolafc.api.auth.roundrobinleague.model.TeamModel
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.RoundRobinLeagueBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model.RoundRobinLeagueBySlugPostModel
import com.selvoro.cartolafc.api.auth.roundrobinleague.slug.model.RoundRobinLeagueMatchTeamModel
import com.selvoro.cartolafc.api.auth.roundrobinleagues.MyRoundRobinLeaguesServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RankingTeam
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatch
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatchRound
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueMatchTeam
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.Team
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.trophy.Trophy
import java.io.IOException

internal class MyRoundRobinLeaguesServiceImpl(
    private val leaguesApi: MyRoundRobinLeaguesServiceAPI,
    private val roundRobinLeagueApi: RoundRobinLeagueServiceAPI,
    private val bySlugApi: RoundRobinLeagueBySlugServiceAPI,
    private val authRepository: Auth
) : RoundRobinLeagueService {

    /**
     * Reads the access token of the current user on each call and wraps it in the header format
     * the APIs expect. A NotLoggedException from the auth repository is not caught here or by any
     * caller, so it propagates out of every public operation.
     */
    @Throws(NotLoggedException::class)
    private suspend fun getAuthToken(): String =
        ElravexHeader.buildToken(authRepository.getCurrentUser().accessToken)

    /**
     * A null model or missing field yields 0, false or an empty string. For example, a null model
     * gives a Team with id 0 and an empty name and slug. facebookId is the one field left
     * nullable.
     */
    private fun toTeam(model: TeamModel?) = Team(
        id = model?.id ?: 0,
        isPro = model?.isPro ?: false,
        playerPhoto = model?.playerPhoto ?: "",
        name = model?.name ?: "",
        playerName = model?.playerName ?: "",
        slug = model?.slug ?: "",
        crestPng = model?.crestPngUrl ?: "",
        facebookId = model?.facebookId
    )

    // Privacy codes sent to the API: A = opened, F = closed, M = moderated
    private fun toLeagueModel(league: RoundRobinLeague) = RoundRobinLeagueModel(
        name = league.name,
        description = league.description,
        privacy = when (league.privacy) {
            Privacy.OPENED -> "A"
            Privacy.CLOSED -> "F"
            Privacy.MODERATED -> "M"
        },
        trophyType = league.trophy.id,
        trophyColor = league.trophy.color,
        memberCount = league.memberCount,
        isDoubleRound = league.isDoubleRound,
        sponsorId = league.sponsorId
    )

    /**
     * A missing team gives id 0. Score and pointsWon stay null instead of defaulting to 0, so an
     * absent value can still be told apart from a real zero.
     */
    private fun toMatchTeam(model: RoundRobinLeagueMatchTeamModel?) = RoundRobinLeagueMatchTeam(
        id = model?.teamId ?: 0,
        score = model?.score,
        pointsWon = model?.pointsWon
    )

    /**
     * Builds the same fields as toLeagueModel, with the same privacy codes, but as the request
     * type for the by-slug update used by renameLeague. Because neither when has an else branch, a
     * new Privacy value must be mapped both here and in toLeagueModel. The reverse parsing in
     * getLeagues and getLeagueDetail must also be kept in step.
     */
    private fun toBySlugPostModel(league: RoundRobinLeague) = RoundRobinLeagueBySlugPostModel(
        name = league.name,
        description = league.description,
        privacy = when (league.privacy) {
            Privacy.OPENED -> "A"
            Privacy.CLOSED -> "F"
            Privacy.MODERATED -> "M"
        },
        trophyType = league.trophy.id,
        trophyColor = league.trophy.color,
        memberCount = league.memberCount,
        isDoubleRound = league.isDoubleRound,
        sponsorId = league.sponsorId
    )

    /**
     * Privacy is parsed case-insensitively: "a" gives OPENED and "m" gives MODERATED. Any other
     * code, including "F" and null, falls to CLOSED. rankingPosition and rankingVariation stay
     * null when the response has no ranking block. Every other missing field defaults to 0, false
     * or an empty string.
     */
    @Throws(IOException::class)
    override suspend fun getLeagues() = leaguesApi.get(getAuthToken()).suspend()
        .map { model ->
            RoundRobinLeague(
                id = model.id ?: 0,
                slug = model.slug ?: "",
                name = model.name ?: "",
                description = model.description,
                privacy = when (model.privacy?.uppercase()) {
                    "A" -> Privacy.OPENED
                    "M" -> Privacy.MODERATED
                    else -> Privacy.CLOSED
                },
                hasEnded = model.hasEnded ?: false,
                trophy = Trophy(model.trophyType ?: 0, model.trophyPngUrl ?: "", model.trophyColor ?: 0),
                memberCount = model.memberCount ?: 0,
                isDoubleRound = model.isDoubleRound ?: false,
                ownerTeamId = model.ownerTeamId ?: 0,
                isRaffled = model.isRaffled ?: false,
                initialRound = model.initialRound ?: 0,
                finalRound = model.finalRound ?: 0,
                sponsorId = model.sponsorId ?: 0,
                rankingPosition = model.ranking?.position,
                rankingVariation = model.ranking?.variation
            )
        }

    /**
     * Creates the league on the server, which validates the name and description. It returns the
     * slug the server assigns.
     */
    @Throws(RoundRobinLeagueOffensiveTextException::class, IOException::class)
    override suspend fun moderateLeagueName(league: RoundRobinLeague): String {
        return try {
            roundRobinLeagueApi.post(getAuthToken(), toLeagueModel(league)).suspend().slug
        } catch (e: ElravexException.BadRequestException) {
            throw RoundRobinLeagueOffensiveTextException(e.errorMessage)
        } catch (e: IOException) {
            throw e
        }
    }

    /**
     * members and invitedTeams arrive as maps. Only their values are kept, in the map's iteration
     * order, and a missing map stays null instead of becoming an empty list. matches is keyed by
     * round id as a string. For example, key "5" with two entries becomes round 5 holding two
     * matches. A non-numeric key makes toInt throw NumberFormatException. Ranking rows default
     * each missing count to 0 and elravexScore to 0.0.
     */
    @Throws(IOException::class)
    override suspend fun getLeagueDetail(slug: String): RoundRobinLeagueDetail =
        bySlugApi.get(getAuthToken(), slug).suspend().let { model ->
            RoundRobinLeagueDetail(
                id = model.id ?: 0,
                slug = model.slug ?: "",
                name = model.name ?: "",
                description = model.description,
                privacy = when (model.privacy?.uppercase()) {
                    "A" -> Privacy.OPENED
                    "M" -> Privacy.MODERATED
                    else -> Privacy.CLOSED
                },
                hasEnded = model.hasEnded ?: false,
                trophy = Trophy(model.trophyType ?: 0, model.trophyPngUrl ?: "", model.trophyColor ?: 0),
                memberCount = model.memberCount ?: 0,
                isDoubleRound = model.isDoubleRound ?: false,
                ownerTeamId = model.ownerTeamId ?: 0,
                isRaffled = model.isRaffled ?: false,
                initialRound = model.initialRound ?: 0,
                finalRound = model.finalRound ?: 0,
                sponsorId = model.sponsorId ?: 0,
                members = model.members?.values?.map { toTeam(it) },
                invitedTeams = model.invitedTeams?.values?.map { toTeam(it) },
                ranking = model.ranking?.map { rankModel ->
                    RankingTeam(
                        teamId = rankModel.teamId ?: 0,
                        ranking = rankModel.ranking ?: 0,
                        variance = rankModel.variance ?: 0,
                        score = rankModel.score ?: 0,
                        wins = rankModel.wins ?: 0,
                        draws = rankModel.draws ?: 0,
                        defeats = rankModel.defeats ?: 0,
                        elravexScore = rankModel.elravexScore ?: 0.0
                    )
                },
                matches = model.matches?.map { entry ->
                    RoundRobinLeagueMatchRound(
                        championshipRoundId = entry.key.toInt(),
                        leagueMatches = entry.value.map { matchModel ->
                            RoundRobinLeagueMatch(
                                homeTeam = toMatchTeam(matchModel.homeTeam),
                                awayTeam = toMatchTeam(matchModel.awayTeam)
                            )
                        }
                    )
                },
                rankingLastUpdate = model.rankingLastUpdate
            )
        }

    @Throws(IOException::class)
    override suspend fun deleteLeague(slug: String) {
        // The slug alone identifies the league to delete. No response body is read.
        bySlugApi.delete(getAuthToken(), slug).suspend()
    }

    @Throws(IOException::class)
    override suspend fun removeTeams(list: List<Int>, slug: String) {
        // Sends the list of team ids to the ban endpoint for the league named by slug. An empty
        // list is passed through as is.
        bySlugApi.ban(getAuthToken(), slug, list).suspend()
    }

    @Throws(RoundRobinLeagueOffensiveTextException::class, IOException::class)
    override suspend fun renameLeague(league: RoundRobinLeague, slug: String) {
        // Updates the league named by slug with the fields from the given league. The slug is not
        // taken from the league object.
        try {
            bySlugApi.put(getAuthToken(), slug, toBySlugPostModel(league)).suspend()
        } catch (e: ElravexException.BadRequestException) {
            throw RoundRobinLeagueOffensiveTextException(e.errorMessage)
        }
    }

    @Throws(IOException::class)
    override suspend fun addTeams(list: List<Int>, slug: String) {
        // Sends the team ids to the invite endpoint of the league named by slug, mirroring
        // removeTeams.
        bySlugApi.invite(getAuthToken(), slug, list).suspend()
    }
}
