/*
 * Serves MasterCatLanroTro data through a cache flow. fetchAll asks the cache for one fixed key
 * with a one-minute lifetime and passes the service fetch as the data source. fetchById reuses
 * that same cached list and filters it, so both calls share one cache entry. Any exception stored
 * with the cached result is carried over to the single match.
 */
package com.selvoro.cartolafc.mastercat.lanrotro.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import com.selvoro.cartolafc.mastercat.lanrotro.repository.service.MasterCatLanroTroService
import com.selvoro.cartolafc.mastercat.lanrotro.repository.service.MasterCatLanroTroServiceImpl
import java.io.IOException

class MasterCatLanroTroRepositoryImpl(
    service: MasterCatLanroTroServiceImpl,
    cache: CacheFlowImpl<List<MasterCatLanroTro>>
) : MasterCatLanroTroRepository {

    val service: MasterCatLanroTroService = service
    val cache: CacheFlow<List<MasterCatLanroTro>> = cache

    @Throws(IOException::class)
    override suspend fun fetchAll(): CachedData<List<MasterCatLanroTro>> {
        val key = "master_cat_athlete_info_id"

        return cache.execute(CacheOptions(
            cacheId = key,
            cacheDuration = 60000L, // 1 min
            serviceCall = { service.fetchAthleteInfos() }
        ))

    }

    @Throws(IOException::class)
    override suspend fun fetchById(id: Int): CachedData<MasterCatLanroTro>? {

        val athleteInfos = fetchAll()

        // Picks the first entry whose athleteId equals id; any later entries with the same id are
        // ignored.
        val filteredItem = athleteInfos.data.firstOrNull { it.athleteId == id }

        // When no entry matches, the method returns null instead of throwing.
        return filteredItem?.let {
            CachedData(it, athleteInfos.exception)
        }

    }
}
