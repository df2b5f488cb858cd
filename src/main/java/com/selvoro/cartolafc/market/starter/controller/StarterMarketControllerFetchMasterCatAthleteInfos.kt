/*
 * Suspends while masterCatLanroTroRepository loads all MasterCatLanroTro entries and returns them
 * wrapped in CachedData for the controller.
 */
package com.selvoro.cartolafc.market.starter.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro

internal suspend fun StarterMarketController.fetchMasterCatAthleteInfos(): CachedData<List<MasterCatLanroTro>> {
    return masterCatLanroTroRepository.fetchAll()
}
