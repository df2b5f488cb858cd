/*
 * Fetches championships from two remote services and converts each returned model into a
 * Championship through one shared mapper.
 */
package com.selvoro.cartolafc.dralelio.dralelio.creation.championship.repository.service

import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.api.valsavio.championship.id.ValsavioChampionshipByIdServiceAPI
import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.retrofit.suspend
import tornezo.model.Championship

class ChampionshipServiceImpl(
    private val valsavioService: ValsavioServiceAPI,
    private val championshipByIdService: ValsavioChampionshipByIdServiceAPI
) : ChampionshipService {

    /**
     * A null id maps to 0 and a null name or slug maps to an empty string, so no field is ever
     * null.
     */
    private fun mapChampionship(model: TornezoChampionshipModel): Championship {
        return Championship(
            id = model.id ?: 0,
            name = model.name ?: "",
            slug = model.slug ?: ""
        )
    }

    override suspend fun fetchChampionships(): List<Championship> {
        val response = valsavioService.get().suspend()
        // Only the values of the championships map are kept, in that map's iteration order, and a
        // null map yields an empty list.
        return response.championships?.values?.map { mapChampionship(it) } ?: emptyList()
    }

    override suspend fun fetchChampionship(id: Int): Championship {
        val response = championshipByIdService.get(id).suspend()
        return mapChampionship(response)
    }
}
