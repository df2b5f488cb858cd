/*
 * Implements the league service on top of three authenticated league APIs. Each request first
 * builds a token header from the current user through getToken, then awaits the call with suspend.
 * Extension mappers declared in the class turn responses into domain models: toLeagueDetail
 * assembles a LeagueDetail and sends every team-shaped field through toTeamEntry, while
 * toLordeTiaModel converts an outgoing league into the request model. On the moderate and update
 * calls, a bad-request failure is rethrown as LeagueOffensiveTextException carrying the server's
 * error message.
 */
package com.selvoro.cartolafc.league.myleagues.repository.service

import com.selvoro.cartolafc.api.auth.league.AuthLeagueServiceAPI
import com.selvoro.cartolafc.api.auth.league.model.LordeTiaModel
import com.selvoro.cartolafc.api.auth.league.model.KnockoutInviteModel
import com.selvoro.cartolafc.api.auth.league.model.TeamModel
import com.selvoro.cartolafc.api.auth.league.slug.AuthLeagueBySlugServiceAPI
import com.selvoro.cartolafc.api.auth.league.slug.model.GetAuthLeagueResponseModel
import com.selvoro.cartolafc.api.auth.leagues.AuthLeaguesServiceAPI
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.league.myleagues.repository.model.KnockoutPhase
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail
import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.league.Privacy
import com.selvoro.cartolafc.league.mapper.LeagueMapper
import league.results.LordeTia
import league.results.Highlights
import league.results.KnockoutInvite
import league.results.KnockoutKey
import league.results.Ranking
import league.results.Score
import league.results.Team
import league.results.Variation
import sponsors.mapping.SponsorEditorialMapper
import java.io.IOException

class MyLeaguesServiceImpl(
    val leaguesApi: AuthLeaguesServiceAPI,
    val leagueBySlugApi: AuthLeagueBySlugServiceAPI,
    val leagueApi: AuthLeagueServiceAPI,
    val authProvider: Auth
) : MyLeaguesService {

    /**
     * Each league in the response is converted with LeagueMapper.from, and the response order is
     * kept.
     */
    override suspend fun fetchLeagues(): List<League> {
        return leaguesApi
            .get(getToken())
            .suspend()
            .leagues
            .map { LeagueMapper.from(it) }
    }

    override suspend fun moderateLeagueText(
        league: LordeTia,
        text: String
    ): String {
        // Sends the text together with the converted league via PUT and returns the slug from the
        // response. Only BadRequestException is translated; any other failure propagates
        // unchanged.
        return try {
            leagueBySlugApi
                .put(getToken(), text, league.toLordeTiaModel())
                .suspend()
                .slug
        } catch (exception: ElravexException.BadRequestException) {
            throw LeagueOffensiveTextException(exception.errorMessage)
        }
    }

    override suspend fun fetchLeagueDetail(slug: String): LeagueDetail {
        return leagueBySlugApi
            .get(getToken(), slug)
            .suspend()
            .toLeagueDetail()
    }

    override suspend fun deleteLeague(slug: String) {
        leagueBySlugApi
            .delete(getToken(), slug)
            .suspend()
    }

    override suspend fun updateLeague(
        league: LordeTia
    ) {
        // The POST result is ignored, so success is signalled only by the call not throwing.
        try {
            leagueApi
                .post(getToken(), league.toLordeTiaModel())
                .suspend()
        } catch (exception: ElravexException.BadRequestException) {
            throw LeagueOffensiveTextException(exception.errorMessage)
        } catch (exception: IOException) {
            // The rethrown IOException is a new instance with no message or cause, so the original
            // network detail does not reach callers.
            throw IOException()
        }
    }

    /**
     * Works like fetchLeagueDetail, but the extra code is passed to the three-argument get
     * overload.
     */
    override suspend fun fetchLeagueDetailByCode(
        slug: String,
        code: String
    ): LeagueDetail {
        return leagueBySlugApi
            .get(getToken(), slug, code)
            .suspend()
            .toLeagueDetail()
    }

    override suspend fun fetchLeagueDetailByRanking(
        slug: String,
        type: RankingType
    ): LeagueDetail {
        return leagueBySlugApi
            .get(
                getToken(),
                slug,
                // Ranking type as the API's query value
                when (type) {
                    // The when is used as an expression over an enum, so it must list every
                    // RankingType. Adding a new ranking type stops compilation until it gets a
                    // query value here.
                    RankingType.CHAMPIONSHIP -> "campeonato"
                    RankingType.TURN -> "turno"
                    RankingType.MONTH -> "mes"
                    RankingType.ROUND -> "rodada"
                    RankingType.PATRIMONY -> "patrimonio"
                    RankingType.CAPTAIN -> "capitao"
                }
            )
            .suspend()
            .toLeagueDetail()
    }

    /**
     * The token is rebuilt on every request, so each call uses whatever access token the current
     * user holds at that moment.
     */
    suspend fun getToken(): String {
        return ElravexHeader.buildToken(authProvider.getCurrentUser().accessToken)
    }

    /**
     * A missing messageId becomes 0 and a missing date becomes an empty string. The team may be
     * null, because toTeamEntry accepts a null receiver.
     */
    fun KnockoutInviteModel.toKnockoutInviteEntry() = KnockoutInvite(
        messageId = messageId ?: 0,
        date = date ?: "",
        team = team.toTeamEntry()
    )

    /**
     * The receiver is nullable, so a null TeamModel still produces a Team: id 0, isPro false,
     * empty strings, patrimony 0.0, with ranking, score, variation, facebookId and
     * lastRoundLineupReady left null. Nested objects are built only when the model supplies them.
     */
    fun TeamModel?.toTeamEntry(): Team {
        return Team(
            id = this?.id ?: 0,
            isPro = this?.isPro ?: false,
            playerPhoto = this?.playerPhoto ?: "",
            name = this?.name ?: "",
            playerName = this?.playerName ?: "",
            slug = this?.slug ?: "",
            crestPng = this?.crestPngUrl ?: "",
            crestSvg = this?.crestSvgUrl ?: "",
            facebookId = this?.facebookId,
            patrimony = this?.patrimony ?: 0.0,
            ranking = this?.ranking?.let {
                Ranking(
                    round = it.round,
                    month = it.month,
                    turn = it.turn,
                    championship = it.championship,
                    captain = it.captain,
                    patrimony = it.patrimony
                )
            },
            score = this?.score?.let {
                // The model's shift feeds the domain turn field, and its championship feeds
                // championShip.
                Score(
                    round = it.round,
                    month = it.month,
                    turn = it.shift,
                    championShip = it.championship,
                    captain = it.captain
                )
            },
            // The last value repeats the captain variation
            variation = this?.variation?.let {
                // Each missing variation component defaults to 0.0. For example, a variation with
                // only captain = 1.5 becomes (0.0, 0.0, 0.0, 1.5, 1.5).
                Variation(
                    it.month ?: 0.0,
                    it.shift ?: 0.0,
                    it.championship ?: 0.0,
                    it.captain ?: 0.0,
                    it.captain ?: 0.0
                )
            },
            lastRoundLineupReady = this?.lastRoundLineupMounted
        )
    }

    fun LordeTia.toLordeTiaModel(): LordeTiaModel {
        return LordeTiaModel(
            name = name,
            description = description,
            privacy = when (privacy) {
                // Privacy is sent to the API as a one-letter code. This when is also exhaustive,
                // so a new Privacy value must be mapped here.
                Privacy.OPENED -> "A"
                Privacy.CLOSED -> "F"
                Privacy.MODERATED -> "M"
            },
            withoutCaptain = withoutCaptain,
            format = format,
            pattern = this.pattern,
            patterPrimaryColor = this.patterPrimaryColor,
            patternSecondaryColor = this.patternSecondaryColor,
            borderColor = this.borderColor,
            backgroundColor = this.backgroundColor,
            ornament = this.ornament
        )
    }

    /**
     * Missing flags and counters get defaults (isMember false, page 0, teams an empty list).
     * Invitations, friends, knockout keys and the player teams stay null when absent, so callers
     * must tell absent apart from empty for those fields.
     */
    fun GetAuthLeagueResponseModel.toLeagueDetail(): LeagueDetail {
        return LeagueDetail(
            isMember = isMember ?: false,
            league = LeagueMapper.from(league),
            page = page ?: 0,
            ownerTeam = ownerTeam?.toTeamEntry(),
            teams = teams?.map { it.toTeamEntry() } ?: listOf(),
            classicHighlights = classicHighlights?.let {
                // last, patrimony and first always produce a Team, falling back to the empty
                // default team when the model's value is null. monthLeader and turnLeader are null
                // when absent.
                Highlights(
                    last = it.lastPosition.toTeamEntry(),
                    patrimony = it.morePatrimony.toTeamEntry(),
                    first = it.firstPosition.toTeamEntry(),
                    monthLeader = it.monthLeader?.toTeamEntry(),
                    turnLeader = it.turnLeader?.toTeamEntry()
                )
            },
            classicPlayerTeam = classicPlayerTeam?.toTeamEntry(),
            knockoutInvitationsSent = knockoutInvitesSent?.map { it.toKnockoutInviteEntry() },
            knockoutInvitationsRequested = knockoutInvitesRequested?.map { it.toKnockoutInviteEntry() },
            knockoutPlayerTeam = knockoutPlayerTeam?.toTeamEntry(),
            knockoutKeys = knockoutKeys?.mapValues { (_, keys) ->
                keys.map {
                    // Map keys are kept and each list is converted entry by entry. Missing ids
                    // default to 0, while winnerId and both scores stay null so that an undecided
                    // tie remains distinguishable.
                    KnockoutKey(
                        keyId = it.keyId ?: 0,
                        leagueId = it.leagueId ?: 0,
                        houseClubId = it.houseClubId ?: 0,
                        visitingClubId = it.visitingClubId ?: 0,
                        winnerId = it.winnerId,
                        roundId = it.roundId ?: 0,
                        // Phase codes sent by the API
                        phateType = when (it.phaseType) {
                            "F" -> KnockoutPhase.FINAL
                            "S" -> KnockoutPhase.SEMI_FINAL
                            "T" -> KnockoutPhase.OTHER
                            "O" -> KnockoutPhase.EIGHTH_FINALS
                            "P" -> KnockoutPhase.FIRST_ROUND
                            "Q" -> KnockoutPhase.QUARTER_FINALS
                            else -> KnockoutPhase.OTHER
                        },
                        houseClubScore = it.houseClubScore,
                        visitingClubScore = it.visitingClubScore
                    )
                }
            },
            isPendingInvite = isPendingInvite,
            pendindInviteId = pendingInviteId,
            friends = friends?.map { it.toTeamEntry() },
            editorial = editorial?.let { SponsorEditorialMapper.toSponsorEditorial(it) }
        )
    }
}
