/*
 * Fetches match lists from one of two remote services, either the current matches or those of a
 * given round, and turns the response into domain Match objects. Both public methods await the
 * call and hand the response to mapMatches, which pairs each match with its home and visiting
 * clubs from the response's club map and builds them through buildClubMatch. Missing fields are
 * replaced with zero, empty strings, empty lists or, for validity, true. The only state is the two
 * injected services.
 */
package com.selvoro.cartolafc.matches.matches.repository.service

import com.selvoro.cartolafc.api.clubs.model.ClubModel
import com.selvoro.cartolafc.api.matches.MatchesServiceAPI
import com.selvoro.cartolafc.api.matches.model.GetMatchesResponseModel
import com.selvoro.cartolafc.api.matches.round.MatchesByRoundServiceAPI
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.matches.matches.repository.Club
import com.selvoro.cartolafc.matches.matches.repository.Crest
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchStatus
import com.selvoro.cartolafc.matches.matches.repository.Result
import com.selvoro.cartolafc.matches.matches.repository.Transmission

@SuppressWarnings("LongMethod")
internal class MatchServiceImpl(
    private val matchesService: MatchesServiceAPI,
    private val matchesByRoundService: MatchesByRoundServiceAPI
) : MatchService {

    override suspend fun getMatches(): List<Match> = mapMatches(matchesService.get().suspend())

    override suspend fun getMatchesByRound(round: Int): List<Match> =
        mapMatches(matchesByRoundService.recoverMatchesByRound(round).suspend())

    private fun buildClubMatch(
        results: List<String>?,
        score: Int?,
        model: ClubModel?,
        position: Int?
    ): Club {
        val id = model?.id ?: 0
        val name = model?.name ?: ""
        val abbreviation = model?.abbreviation ?: ""
        // A null crest map or a missing size key gives an empty string for that size.
        val crest = Crest(
            size60 = model?.crests?.get("60x60") ?: "",
            size45 = model?.crests?.get("45x45") ?: "",
            size30 = model?.crests?.get("30x30") ?: ""
        )
        val fantasyName = model?.fantasyName ?: ""
        // Letter codes become results and any other code is dropped, so ["v", "x", "d"] yields
        // [VICTORY, DEFEAT] and the list can be shorter than the input.
        val result = results?.mapNotNull {
            when (it) {
                "d" -> Result.DEFEAT
                "e" -> Result.DRAW
                "v" -> Result.VICTORY
                else -> null
            }
        } ?: emptyList()
        // Score stays nullable, while a missing position becomes 0.
        return Club(
            id = id,
            name = name,
            abbreviation = abbreviation,
            position = position ?: 0,
            crest = crest,
            fantasyName = fantasyName,
            lastFiveResults = result,
            score = score
        )
    }

    /**
     * run and with both take the response as receiver, so matches, clubs and round below are the
     * response's own properties, and the single response-level round is copied into every match.
     */
    private fun mapMatches(model: GetMatchesResponseModel) =
        model.run {
            with(this) {
                // Club lookups use the id as a string key, so a null id looks up "null". An absent
                // club yields a Club of defaults, and a null matches list yields an empty list.
                matches?.map {
                    val houseClub = buildClubMatch(
                        it.houseClubResult,
                        it.houseClubScore,
                        clubs?.get("${it.houseClubId}"),
                        it.houseClubPosition
                    )
                    val visitingClub = buildClubMatch(
                        it.visitingClubResult,
                        it.visitingClubScore,
                        clubs?.get("${it.visitingClubId}"),
                        it.visitingClubPosition
                    )
                    // Status is upper-cased before matching, so "encerrada" still maps to
                    // FINISHED, and unrecognized values become UNKNOW.
                    Match(
                        id = it.id ?: 0,
                        championshipId = it.championshipId ?: 0,
                        houseClub = houseClub,
                        visitingClub = visitingClub,
                        date = it.date ?: "",
                        local = it.local ?: "",
                        isValid = it.isValid ?: true,
                        transmission = Transmission(
                            label = it.transmission.label ?: "",
                            url = it.transmission.url ?: ""
                        ),
                        round = round ?: 0,
                        status = when (it.status.uppercase()) {
                            "ENCERRADA" -> MatchStatus.FINISHED
                            "EM_ANDAMENTO" -> MatchStatus.RUNNING
                            "CRIADA" -> MatchStatus.CREATED
                            else -> MatchStatus.UNKNOW
                        }
                    )
                } ?: emptyList()
            }
        }
}
