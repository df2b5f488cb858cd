/*
 * Loads one round's pills from an authenticated API and converts the nullable response into
 * MasterCatPills. The auth token is built first, then the API is called with it and the round.
 * Both the score map and the valuation map have their string keys turned into Int keys. Missing
 * lists become empty, so a null response gives two empty maps.
 */
package com.selvoro.cartolafc.mastercat.pills.repository.service

import pills.AthleteScorePill
import pills.FeelingText
import pills.Incompatible
import pills.MasterCatPills
import pills.Potentials
import pills.ValuationPill
import com.selvoro.cartolafc.api.auth.mastercat.pills.AuthMasterCatAthletePillsServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.AuthRepository

class MasterCatPillsServiceImpl(
    private val api: AuthMasterCatAthletePillsServiceAPI,
    private val authRepository: AuthRepository
) : MasterCatPillsService {

    /**
     * Reads the stored auth on every call and wraps its token with ElravexHeader.buildToken to
     * form the request header value.
     */
    private suspend fun getAuthToken(): String {
        val auth = authRepository.getAuth()
        return ElravexHeader.buildToken(auth.token)
    }

    override suspend fun getPills(round: Int): MasterCatPills {
        // The response may be null here, and every field read below goes through safe calls.
        val response = api.get(
            getAuthToken(),
            round
        ).suspendNullable()

        // Each key is parsed with toInt, so a non-numeric key throws NumberFormatException. A
        // missing clubId becomes 0. Incompatible is always built, with three empty lists when
        // absent, while the potential min and max stay nullable.
        val scores = response?.score?.mapKeys { (key, _) -> key.toInt() }
            ?.mapValues { (_, value) ->
                AthleteScorePill(
                    clubId = value.clubId ?: 0,
                    feelingTexts = value.feelingTextModels?.map { feelingModel -> FeelingText(
                        weight = feelingModel.weight,
                        feeling = feelingModel.feeling,
                        description = feelingModel.description
                    )} ?: emptyList(),
                    hashtags = value.hashtags ?: emptyList(),
                    matchClubs = value.matchClubs ?: emptyList(),
                    incompatible = Incompatible(
                        attackDefense = value.incompatible?.attackDefense ?: emptyList(),
                        midDefense = value.incompatible?.midDefense ?: emptyList(),
                        defenseDefense = value.incompatible?.defenseDefense ?: emptyList()
                    ),
                    potentials = Potentials(
                        scorePotentialMin = value.potentials?.scorePotentialMin,
                        scorePotentialMax = value.potentials?.scorePotentialMax
                    )
                )
            } ?: emptyMap()

        // Mapped like the scores, except clubId is passed through unchanged and there are no
        // incompatible or potentials fields.
        val valuations = response?.valuation?.mapKeys { (key, _) -> key.toInt() }
            ?.mapValues { (_, value) ->
                ValuationPill(
                    clubId = value.clubId,
                    feelingTexts = value.feelingTextModels?.map { feelingModel -> FeelingText(
                        weight = feelingModel.weight,
                        feeling = feelingModel.feeling,
                        description = feelingModel.description
                    )} ?: emptyList(),
                    hashtags = value.hashtags ?: emptyList(),
                    matchClubs = value.matchClubs ?: emptyList()
                )
            } ?: emptyMap()

        // Either map can be empty, for instance when the response or that section is missing.
        return MasterCatPills(
            score = scores,
            valuation = valuations
        )
    }
}
