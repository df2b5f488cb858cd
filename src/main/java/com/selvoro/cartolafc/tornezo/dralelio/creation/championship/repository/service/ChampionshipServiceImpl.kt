/*
 * Turns the API response into championship summaries by passing the call through suspend(),
 * reading its championships collection and mapping each entry into a summary.
 */
package com.selvoro.cartolafc.tornezo.dralelio.creation.championship.repository.service

import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import model.ChampionshipSummary

internal class ChampionshipServiceImpl(
    private val api: ValsavioServiceAPI
) : ChampionshipService {

    /**
     * If championships is null the result is an empty list; items with missing fields are kept
     * with id 0 and blank name and slug, not dropped, and each entry's first component is ignored.
     */
    override suspend fun get() =
        api.get()
            .suspend()
            .championships
            ?.let { serviceChampionships ->
                serviceChampionships.map { (_, serviceChampionship) ->
                    ChampionshipSummary(
                        id = serviceChampionship.id ?: 0,
                        name = serviceChampionship.name ?: "",
                        slug = serviceChampionship.slug ?: ""
                    )
                }
            } ?: listOf()
}
