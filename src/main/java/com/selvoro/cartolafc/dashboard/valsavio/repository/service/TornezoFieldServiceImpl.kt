/*
 * Turns the nullable response of the game-over service into an OpenValsavio domain object.
 * fetchValsavio makes one suspending call, then resolves each tornezo's match, championship and
 * clubs by using their numeric ids as string keys into the response's maps. A missing field or an
 * unresolved id falls back to zero, an empty string, an empty list or one of the shared
 * placeholders in the companion object, so the result holds no nulls.
 */
package com.selvoro.cartolafc.dashboard.valsavio.repository.service

import app.tornezo.Championship
import app.tornezo.Club2
import app.tornezo.Match
import app.tornezo.OpenTornezo
import app.tornezo.OpenValsavio
import app.tornezo.Option2
import com.selvoro.cartolafc.api.gameover.TornezoGameOverServiceAPI
import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.retrofit.suspendNullable

/**
 * Implements ValsavioService over the injected game-over API and keeps no state of its own between
 * calls.
 */
class TornezoFieldServiceImpl(
    private val gameOverService: TornezoGameOverServiceAPI
) : ValsavioService {

    override suspend fun fetchValsavio(): OpenValsavio {
        // A null response gives empty championships and an empty tornezo list instead of an error.
        val valsavio = gameOverService.get().suspendNullable()
        // Championship keys arrive as strings and are parsed to Int, so an entry keyed "7" ends up
        // under 7, with its model converted by toChampionship.
        val championships =
            valsavio?.championships?.map { it.key.toInt() to it.value.toChampionship() }?.toMap() ?: emptyMap()
        val tornezoList = if (valsavio != null) {
            valsavio.valsavio?.map {
                // Ids are turned into lookup keys with string templates, so a null id becomes the
                // key "null", which normally matches nothing and leaves the placeholder. Each
                // option's label is the name of the club whose id equals the option id; an option
                // with no such club is labelled "empate".
                OpenTornezo(
                    id = it.id ?: 0,
                    type = it.type ?: 0,
                    match = valsavio.matches?.get("${it.matchId}")?.let { match ->
                        Match(
                            id = match.id ?: 0,
                            date = match.date ?: "",
                            location = match.local ?: "",
                            championship = valsavio.championships?.get("${match.championshipId}")?.let { chpModel ->
                                chpModel.toChampionship()
                            } ?: emptyChampionship,
                            houseClub = valsavio.clubs?.get("${match.houseClubId}")?.let { houseClub ->
                                Club2(
                                    id = houseClub.id ?: 0,
                                    crestUrl = houseClub.crests?.url ?: "",
                                    name = houseClub.name ?: "",
                                    nameAbbreviation = houseClub.abbreviation ?: ""
                                )
                            } ?: emptyClub,
                            guestClub = valsavio.clubs?.get("${match.guestClubId}")?.let { guestClub ->
                                Club2(
                                    id = guestClub.id ?: 0,
                                    crestUrl = guestClub.crests?.url ?: "",
                                    name = guestClub.name ?: "",
                                    nameAbbreviation = guestClub.abbreviation ?: ""
                                )
                            } ?: emptyClub,
                            startTimestamp = match.timeStamp ?: 0L
                        )
                    } ?: emptyMatch,
                    options = it.options?.map { option ->
                        Option2(
                            id = option?.id ?: 0,
                            label = valsavio.clubs?.get("${option?.id}")?.name ?: "empate"
                        )
                    } ?: emptyList()
                )
            }
                ?: emptyList()
        } else {
            emptyList()
        }
        return OpenValsavio(
            championships = championships,
            openValsavio = tornezoList
        )
    }

    companion object {
        /**
         * Each placeholder is built once, on first use, and is then shared by every fetch;
         * emptyMatch uses the other two, and lazy initialisation lets it do so whatever the order
         * of declaration.
         */
        val emptyMatch by lazy {
            Match(
                id = 0,
                date = "",
                location = "",
                championship = emptyChampionship,
                houseClub = emptyClub,
                guestClub = emptyClub,
                startTimestamp = 0L
            )
        }

        val emptyChampionship by lazy {
            Championship(id = 0, name = "", slug = "")
        }

        val emptyClub by lazy {
            Club2(
                id = 0,
                crestUrl = "",
                name = "",
                nameAbbreviation = ""
            )
        }

        /**
         * Replaces a null id with 0 and a null name or slug with an empty string.
         */
        private fun TornezoChampionshipModel.toChampionship() =
            Championship(id = id ?: 0, name = name ?: "", slug = slug ?: "")
    }
}
