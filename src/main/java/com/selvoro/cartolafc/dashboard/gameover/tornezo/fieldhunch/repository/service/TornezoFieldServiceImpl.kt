/*
 * Fetches the game-over payload through the API and turns it into an ImageLoader, which holds a
 * championship map keyed by Int and one MisaRioPagerAdapter per entry of the payload's valsavio
 * list. Each entry's match, championship, home club and guest club are found by looking up string
 * ids in the payload's matches, championships and clubs maps. A missing object or field falls back
 * to zero, an empty string or one of the shared placeholders in the companion. A null response
 * therefore yields an empty map and an empty list.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.service

import com.selvoro.cartolafc.api.gameover.TornezoGameOverServiceAPI
import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import hunchmodel.Club
import hunchmodel.ImageLoader
import hunchmodel.Match
import hunchmodel.MisaRioPagerAdapter
import hunchmodel.MisaRioTabConfigurator
import hunchmodel.MisaRioTabSelectedListener
import hunchmodel.Option

class TornezoFieldServiceImpl(
    private val gameOverApi: TornezoGameOverServiceAPI,
) : TornezoFieldService {

    companion object {
        /**
         * Each lazy placeholder is built on first use and then shared, so every fallback hands out
         * the same instance. Laziness also lets emptyClosedMatch and emptyMatch use
         * emptyChampionship, which is declared below them.
         */
        val emptyClosedMatch by lazy {
            MisaRioTabSelectedListener(
                emptyChampionship,
                emptyClub,
                emptyClub
            )
        }
        val emptyMatch by lazy {
            Match(
                id = 0,
                date = "",
                club = "",
                championship = emptyChampionship,
                clubHome = emptyClub,
                clubGuest = emptyClub,
                timeStamp = 0L
            )
        }
        private val emptyChampionship by lazy {
            MisaRioTabConfigurator(
                id = 0,
                slug = "",
                name = ""
            )
        }
        val emptyClub by lazy {
            Club(
                id = 0,
                name = "",
                shield = "",
                shir = ""
            )
        }

        /**
         * Maps a null id to 0 and a null name or slug to an empty string.
         */
        private fun toChampionship(model: TornezoChampionshipModel) = MisaRioTabConfigurator(
            id = model.id ?: 0,
            name = model.name.orEmpty(),
            slug = model.slug.orEmpty()
        )
    }

    override suspend fun getGameOverHighlightsValsavio(): ImageLoader {
        val valsavio = gameOverApi.get().suspendNullable()

        // Keys arrive as strings and are parsed with toInt, so the key "12" becomes 12.
        val championshipMap = valsavio?.championships?.mapKeys {
            it.key.toInt()
        }?.mapValues {
            toChampionship(it.value)
        } ?: emptyMap()

        val misaRioPagerAdapter = valsavio?.valsavio?.map { valsavioDTO ->
            val id = valsavioDTO.id ?: 0
            val type = valsavioDTO.type ?: 0
            // A null matchId becomes the key "null", which finds nothing unless the map holds that
            // key, and emptyMatch is then used.
            val match = valsavio.matches?.get(valsavioDTO.matchId.toString())?.let {
                Match(
                    id = it.id ?: 0,
                    date = it.date.orEmpty(),
                    championship = valsavio.championships?.get(it.championshipId.toString())
                        ?.let(::toChampionship) ?: emptyChampionship,
                    club = it.local.orEmpty(),
                    clubHome = valsavio.clubs?.get(it.houseClubId.toString())?.let { club ->
                        Club(
                            id = club.id ?: 0,
                            name = club.name.orEmpty(),
                            shield = club.crests?.url.orEmpty(),
                            shir = club.abbreviation.orEmpty()
                        )
                    } ?: emptyClub,
                    clubGuest = valsavio.clubs?.get(it.guestClubId.toString())?.let { club ->
                        Club(
                            id = club.id ?: 0,
                            name = club.name.orEmpty(),
                            shield = club.crests?.url.orEmpty(),
                            shir = club.abbreviation.orEmpty()
                        )
                    } ?: emptyClub,
                    timeStamp = it.timeStamp ?: 0
                )
            } ?: emptyMatch
            // An option whose id matches no club stands for a draw
            val options = valsavioDTO.options?.map {
                // Option ids are looked up as strings in clubs, so id 5 takes the name of club
                // "5". A null id is stored as 0 but is looked up under the key "null".
                Option(id = it.id ?: 0, value = valsavio.clubs?.get(it.id.toString())?.name ?: "empate")
            } ?: emptyList()

            MisaRioPagerAdapter(
                id = id,
                tornezoType = type,
                match = match,
                options = options
            )
        } ?: emptyList()

        return ImageLoader(
            championship = championshipMap,
            misaRioPagerAdapter = misaRioPagerAdapter
        )
    }
}
