/*
 * Converts tornezo responses from the public and authenticated services into domain objects for
 * closed and for open-or-running hunches, and posts a user's chosen option. Both list methods
 * fetch a nullable response and turn its championship map into integer keys. For each tornezo they
 * then look up its match, the match's championship and both clubs in the response's maps by
 * stringified id, using empty placeholders when a lookup misses. Authenticated calls get their
 * header token from getToken, which reads authService's credentials on every call. The
 * placeholders live in the companion object, are built lazily once and are then reused.
 */
package com.selvoro.cartolafc.tornezo.tornezo.repository.service

import com.selvoro.cartolafc.api.auth.valsavio.AuthValsavioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.closed.AuthValsavioClosedServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.save.AuthValsavioSaveServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.save.model.SaveTornezoBodyModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.api.valsavio.closed.ValsavioClosedServiceAPI
import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import domain.ChampionshipSummary
import domain.ClosedHunch
import domain.ClosedHunchOption
import domain.ClosedHunches
import domain.ClosedMatch
import domain.Club
import domain.HunchOption
import domain.Match
import domain.OpenHunch
import domain.OpenHunchOption
import domain.OpenHunches

/**
 * Keeps no state beyond the injected services, and each public method makes one service call per
 * invocation. The authenticated methods also read credentials through getToken before that call.
 */
class TornezoServiceImpl(
    private val valsavioService: ValsavioServiceAPI,
    private val valsavioClosedService: ValsavioClosedServiceAPI,
    private val authValsavioSaveService: AuthValsavioSaveServiceAPI,
    private val authValsavioService: AuthValsavioServiceAPI,
    private val authValsavioClosedService: AuthValsavioClosedServiceAPI,
    private val authService: Auth
) : TornezoService {

    @Suppress("LongMethod", "NestedBlockDepth")
    override suspend fun getClosedValsavio(): ClosedHunches {
        // A null response gives an empty championship map and an empty tornezo list rather than an
        // error.
        val response = valsavioClosedService.get().suspendNullable()
        // Integer keys are parsed from the response's string keys, so a non-numeric championship
        // key makes String.toInt throw here. A null championships map yields an empty map.
        val championships = response?.championships.toChampionshipMap()
        // Map lookups use id.toString(), so matchId 512 looks up key "512", while a null matchId
        // looks up "null" and normally falls through to emptyClosedMatch. The championship is read
        // from the raw response map, not from the converted map above.
        val valsavio = response?.valsavio?.map { tornezo ->
            val match = response.matches
                ?.get(tornezo.matchId.toString())
                ?.let { match ->
                    ClosedMatch(
                        id = match.id ?: 0,
                        date = match.date ?: "",
                        local = match.local ?: "",
                        championship = response.championships
                            ?.get(match.championshipId.toString())
                            ?.toChampionship() ?: emptyChampionship.value,
                        houseClub = response.clubs
                            ?.get(match.houseClubId.toString())
                            ?.let { club ->
                                Club(
                                    id = club.id ?: 0,
                                    crestUrl = club.crests?.url ?: "",
                                    name = club.name ?: "",
                                    abbreviation = club.abbreviation ?: ""
                                )
                            }
                            ?: getEmptyClub(),
                        guestClub = response.clubs
                            ?.get(match.guestClubId.toString())
                            ?.let { club ->
                                Club(
                                    id = club.id ?: 0,
                                    crestUrl = club.crests?.url ?: "",
                                    name = club.name ?: "",
                                    abbreviation = club.abbreviation ?: ""
                                )
                            }
                            ?: getEmptyClub(),
                        timeStamp = match.timeStamp ?: 0L,
                        homeScore = match.homeClubScore ?: 0,
                        guestScore = match.guestClubScore ?: 0
                    )
                }
                ?: emptyClosedMatch.value
            // Absent numeric fields become 0, so a tornezo without a correctOptionId reports 0 as
            // its correct option.
            ClosedHunch(
                id = tornezo.id ?: 0,
                type = tornezo.type ?: 0,
                match = match,
                options = tornezo.options?.map {
                    // A null option id becomes 0 and is looked up under "null", so it normally
                    // ends up named "empate". An option id of 262 takes the name of club "262"
                    // when that club exists.
                    HunchOption(
                        id = it.id ?: 0,
                        // an option without a matching club is the draw
                        name = response.clubs?.get(it.id.toString())?.name ?: "empate"
                    )
                } ?: listOf(),
                correctOptionId = tornezo.correctOptionId ?: 0
            )
        } ?: listOf()
        // The championship map and the tornezo list are built independently, so a tornezo may
        // reference a championship absent from the map and still carry the placeholder.
        return ClosedHunches(championships = championships, valsavio = valsavio)
    }

    /**
     * The response body is discarded; success is signalled only by returning without an exception.
     */
    override suspend fun saveTornezo(tornezoId: Int, optionId: Int) {
        try {
            authValsavioSaveService.post(getToken(), SaveTornezoBodyModel(tornezoId, optionId)).suspend()
        } catch (e: ElravexException.ConflictException) {
            throw AlreadyStartedMatchException()
        }
    }

    /**
     * Unlike the public tornezo lists, this uses suspend, not suspendNullable. A missing options
     * list still gives an empty result, and absent fields default to 0 or false.
     */
    override suspend fun getSelectedClosedOptions(): List<ClosedHunchOption> =
        authValsavioClosedService.get(getToken()).suspend().options?.map {
            // The service's score field becomes points, and a missing isCorrect is reported as
            // false rather than as unknown.
            ClosedHunchOption(
                tornezoId = it.tornezoId ?: 0,
                optionId = it.optionId ?: 0,
                points = it.score ?: 0,
                isCorrect = it.isCorrect ?: false
            )
        } ?: listOf()

    /**
     * Entries lacking tornezoId or optionId are kept with 0 in their place rather than dropped.
     */
    override suspend fun getSelectedOpenAndRunningOptions(): List<OpenHunchOption> =
        authValsavioService.get(getToken()).suspend().options?.map {
            // getToken runs before the request, so it reads credentials afresh each time this
            // method is called.
            OpenHunchOption(tornezoId = it.tornezoId ?: 0, optionId = it.optionId ?: 0)
        } ?: listOf()

    /**
     * This builds the same structure as getClosedValsavio, but with Match, which carries no scores,
     * and OpenHunch, which has no correct option.
     */
    override suspend fun getOpenAndRunningValsavio(): OpenHunches {
        // Unauthenticated, like getClosedValsavio, so the open list is fetched without getToken
        // and cannot reflect the user's selections. Those come from
        // getSelectedOpenAndRunningOptions.
        val response = valsavioService.get().suspendNullable()
        val championships = response?.championships.toChampionshipMap()
        val valsavio =
            response?.valsavio?.map { tornezo ->
                OpenHunch(
                    id = tornezo.id ?: 0,
                    type = tornezo.type ?: 0,
                    match = response.matches
                        ?.get(tornezo.matchId.toString())
                        ?.let { match ->
                            Match(
                                id = match.id ?: 0,
                                date = match.date ?: "",
                                local = match.local ?: "",
                                championship = response.championships
                                    ?.get(match.championshipId.toString())
                                    ?.toChampionship() ?: emptyChampionship.value,
                                houseClub = response.clubs
                                    ?.get(match.houseClubId.toString())
                                    ?.let { club ->
                                        Club(
                                            id = club.id ?: 0,
                                            crestUrl = club.crests?.url ?: "",
                                            name = club.name ?: "",
                                            abbreviation = club.abbreviation ?: ""
                                        )
                                    }
                                    ?: getEmptyClub(),
                                guestClub = response.clubs
                                    ?.get(match.guestClubId.toString())
                                    ?.let { club ->
                                        Club(
                                            id = club.id ?: 0,
                                            crestUrl = club.crests?.url ?: "",
                                            name = club.name ?: "",
                                            abbreviation = club.abbreviation ?: ""
                                        )
                                    }
                                    ?: getEmptyClub(),
                                timeStamp = match.timeStamp ?: 0L
                            )
                        } ?: emptyMatch.value,
                    options = tornezo.options?.map {
                        // Same naming rule as the closed list: the option id doubles as a club
                        // key, and a miss gives "empate".
                        HunchOption(
                            id = it.id ?: 0,
                            // an option without a matching club is the draw
                            name = response.clubs?.get(it.id.toString())?.name ?: "empate"
                        )
                    } ?: listOf()
                )
            } ?: listOf()

        return OpenHunches(championships = championships, valsavio = valsavio)
    }

    @Suppress("MagicNumber")
    companion object {
        /**
         * Because the initializer runs only on the first .value, it can use emptyChampionship and
         * emptyClub, which are declared below. A plain val here would read them before the
         * companion had set them. Kotlin's default lazy is synchronized, so concurrent callers
         * share a single instance.
         */
        private val emptyMatch = lazy {
            Match(
                id = 0,
                date = "",
                local = "",
                championship = emptyChampionship.value,
                houseClub = emptyClub.value,
                guestClub = emptyClub.value,
                timeStamp = 0L
            )
        }

        /**
         * Same as emptyMatch but with both scores at 0, so a missing closed match looks like a 0–0
         * result with id 0.
         */
        private val emptyClosedMatch = lazy {
            ClosedMatch(
                id = 0,
                date = "",
                local = "",
                championship = emptyChampionship.value,
                houseClub = emptyClub.value,
                guestClub = emptyClub.value,
                timeStamp = 0L,
                homeScore = 0,
                guestScore = 0
            )
        }

        /**
         * Shared by both empty match placeholders and by any championship lookup that misses, so
         * every such miss gets this same instance.
         */
        private val emptyChampionship = lazy {
            ChampionshipSummary(
                id = 0,
                slug = "",
                name = ""
            )
        }

        private val emptyClub = lazy {
            Club(
                id = 0,
                crestUrl = "",
                name = "",
                abbreviation = ""
            )
        }

        /**
         * Public accessor used by the club lookups above. It returns the same Club instance on
         * every call, not a fresh copy.
         */
        fun getEmptyClub() = emptyClub.value

        /**
         * Null id, name or slug become 0 or "", so a championship with only a name still converts.
         * Arguments are named, so the order differs from emptyChampionship without effect.
         */
        private fun TornezoChampionshipModel.toChampionship(): ChampionshipSummary = ChampionshipSummary(
            id = id ?: 0,
            name = name ?: "",
            slug = slug ?: ""
        )

        /**
         * For example, {"26": model} becomes {26: summary}. If two keys parse to the same integer,
         * such as "7" and "07", mapKeys keeps the later entry, so one championship silently
         * replaces the other.
         */
        private fun Map<String, TornezoChampionshipModel>?.toChampionshipMap(): Map<Int, ChampionshipSummary> =
            this?.mapKeys { (key, _) ->
                key.toInt()
            }?.mapValues { (_, value) ->
                value.toChampionship()
            } ?: mapOf()
    }

    /**
     * ElravexHeader.buildToken wraps the stored token for the request header. Because credentials
     * are fetched on every call, a token that changes between requests is used on the next one.
     */
    suspend fun getToken(): String = ElravexHeader.buildToken(authService.getCredentials().token)
}
