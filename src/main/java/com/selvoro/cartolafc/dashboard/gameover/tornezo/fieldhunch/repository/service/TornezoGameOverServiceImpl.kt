/*
 * Converts the nullable API response into a ValsavioResponse, resolving each tornezo's match,
 * championship and clubs through the response's id-keyed lookup maps. Every absent field or failed
 * lookup is replaced by 0, an empty string or one of the shared empty placeholders from the
 * companion. The placeholders are built lazily once and reused on every call.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch.repository.service

import com.selvoro.cartolafc.api.gameover.TornezoGameOverServiceAPI
import com.selvoro.cartolafc.api.valsavio.model.GetValsavioResponseModel
import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import hunchmodel.Championship
import hunchmodel.ClosedMatch
import hunchmodel.Club
import hunchmodel.Tornezo
import hunchmodel.TornezoOption
import hunchmodel.ValsavioResponse
import hunchmodel.Match

class TornezoGameOverServiceImpl(private val api: TornezoGameOverServiceAPI) : GameOverService {

  override suspend fun getGameOverHighlightsValsavio(): ValsavioResponse {
    // A null body yields an empty championship map and an empty tornezo list rather than an error.
    val model: GetValsavioResponseModel? = api.get().suspendNullable()
    // Ids are looked up with toString, so a null id becomes the key "null". For example, a tornezo
    // whose matchId has no entry in matches gets EMPTY_MATCH, and an option whose id is not a
    // club, or whose club has no name, is labelled empate.
    return ValsavioResponse(
        mutableMapOf<Int, Championship>().apply {
          // Keys arrive as strings and are parsed with toInt, which throws NumberFormatException
          // on a non-numeric key.
          model?.championships?.entries?.forEach { entry ->
            put(entry.key.toInt(), entry.value.toChampionship())
          }
        },
        model?.valsavio?.map { tornezoModel ->
          Tornezo(
              game = tornezoModel.id ?: 0,
              type = tornezoModel.type ?: 0,
              match =
                  model.matches?.get(tornezoModel.matchId.toString())?.let { matchModel ->
                    Match(
                        id = matchModel.id ?: 0,
                        date = matchModel.date ?: "",
                        local = matchModel.local ?: "",
                        championship =
                            model.championships?.get(matchModel.championshipId.toString()).let {
                              // A missing championship id or entry falls back to
                              // EMPTY_CHAMPIONSHIP.
                              it?.toChampionship() ?: EMPTY_CHAMPIONSHIP
                            },
                        houseClub =
                            model.clubs?.get(matchModel.houseClubId.toString())?.let { clubModel ->
                              Club(
                                  clubModel.id ?: 0,
                                  clubModel.crests?.url ?: "",
                                  clubModel.name ?: "",
                                  clubModel.abbreviation ?: "")
                            } ?: EMPTY_CLUB,
                        guestClub =
                            model.clubs?.get(matchModel.guestClubId.toString())?.let { clubModel ->
                              Club(
                                  clubModel.id ?: 0,
                                  clubModel.crests?.url ?: "",
                                  clubModel.name ?: "",
                                  clubModel.abbreviation ?: "")
                            } ?: EMPTY_CLUB,
                        timestamp = matchModel.timeStamp ?: 0L)
                  } ?: EMPTY_MATCH,
              options =
                  tornezoModel.options?.map { select ->
                    TornezoOption(
                        id = select.id ?: 0,
                        text = model.clubs?.get(select.id.toString())?.name ?: "empate")
                  } ?: emptyList())
        } ?: emptyList())
  }

  /**
   * A null id, name or slug defaults to 0 or an empty string.
   */
  private fun TornezoChampionshipModel.toChampionship() =
      Championship(
          id = id ?: 0,
          name = name ?: "",
          slug = slug ?: "",
      )

  companion object {

    // The lazy delegates let EMPTY_MATCH reference EMPTY_CHAMPIONSHIP and EMPTY_CLUB even though
    // they are declared below it; as plain vals they would still be null when it is built.
    // EMPTY_MATCH is public and shared, so every unresolved match is the same instance.
    val EMPTY_MATCH by lazy {
      Match(
          id = 0,
          date = "",
          local = "",
          championship = EMPTY_CHAMPIONSHIP,
          houseClub = EMPTY_CLUB,
          guestClub = EMPTY_CLUB,
          timestamp = 0L,
      )
    }

    private val EMPTY_CLOSED_MATCH by lazy {
      ClosedMatch(
          championship = EMPTY_CHAMPIONSHIP,
          houseClub = EMPTY_CLUB,
          guestClub = EMPTY_CLUB,
      )
    }

    private val EMPTY_CHAMPIONSHIP by lazy {
      Championship(
          id = 0,
          name = "",
          slug = "",
      )
    }

    // Shared by every club lookup that misses, on both the house and guest sides.
    private val EMPTY_CLUB by lazy {
      Club(
          id = 0,
          url = "",
          name = "",
          abbreviation = "",
      )
    }
  }
}
