/*
 * Suspending LineUpController extension that returns the list from
 * masterCatLanroTroRepository.fetchAll, wrapped in CachedData.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro

suspend fun LineUpController.fetchMasterCatLanroTro(): CachedData<List<MasterCatLanroTro>> {
    return masterCatLanroTroRepository.fetchAll()
}
