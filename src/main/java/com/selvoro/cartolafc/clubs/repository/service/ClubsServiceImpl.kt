/*
 * Loads clubs from two remote endpoints and converts each map-shaped response into a list of Club,
 * both in the same way.
 */
package com.selvoro.cartolafc.clubs.repository.service

import app.club.ClubMapper
import com.selvoro.cartolafc.api.clubs.AllClubsServiceAPI
import com.selvoro.cartolafc.api.clubs.market.ClubsServiceAPI
import com.selvoro.cartolafc.api.clubs.model.ClubModel
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.clubs.Club
import java.io.IOException

class ClubsServiceImpl(
    @JvmField val marketService: ClubsServiceAPI,
    @JvmField val allClubsService: AllClubsServiceAPI
) : ClubService {
    override suspend fun fetchClubs(): List<Club> {
        // Map keys are dropped, and each value becomes one Club in the map's iteration order. A
        // null body throws instead of returning an empty list.
        return (marketService.get().suspend() as HashMap<*, ClubModel>?)
            ?.map { item -> ClubMapper.toClub(item.value) }
            ?: throw IOException("null clubs")
    }

    override suspend fun getAll(): List<Club> {
        return (allClubsService.get().suspend() as HashMap<*, ClubModel>?)
            ?.map { item -> ClubMapper.toClub(item.value) }
            ?: throw IOException("null clubs")

    }
}
