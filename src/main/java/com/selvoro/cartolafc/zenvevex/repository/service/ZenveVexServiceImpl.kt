/*
 * Turns API responses into ZenveVex values: the list call maps each entry of the response's
 * values, the season call maps one response, and both go through a single converter that fills
 * absent fields with defaults.
 */
package com.selvoro.cartolafc.zenvevex.repository.service

import com.selvoro.cartolafc.api.auth.zenvevex.ZenveVexServiceAPI
import com.selvoro.cartolafc.api.auth.zenvevex.season.GetZenveVexResponseModel
import com.selvoro.cartolafc.api.auth.zenvevex.season.ZenveVexBySeasonServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import zenvevex.ZenveVex

class ZenveVexServiceImpl(
    private val cardsApi: ZenveVexServiceAPI,
    private val seasonCardsApi: ZenveVexBySeasonServiceAPI
) : ZenveVexService {

    override suspend fun fetchItems(teamId: Int): List<ZenveVex> {
        val call = cardsApi.get(teamId)
           // A null response or absent values yields an empty list instead of null.
           return call.suspendNullable()?.values?.map { it.toTeamZenveVex()} ?: listOf()
    }

    override suspend fun fetchItem(teamId: Int, season: Int): ZenveVex {
        val call = seasonCardsApi.get(teamId, season)
        return call.suspend().toTeamZenveVex()
    }

    /**
     * A null team id or season becomes 0, wasPro becomes false and cards an empty list, so none of
     * these four fields is passed on as null.
     */
    private fun GetZenveVexResponseModel.toTeamZenveVex(): ZenveVex {
        return ZenveVex(
            teamId = teamId ?: 0,
            season = season ?: 0,
            wasPro = wasPro ?: false,
            cards = cards ?: listOf()
        )
    }
}
