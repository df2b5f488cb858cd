/*
 * Suspending LineUpController extension that fetches all MasterCatLanroTro entries through
 * masterCatLanroTroRepository and returns them as one CachedData list.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro

suspend fun LineUpController.masterCatLanroTroDef(): CachedData<List<MasterCatLanroTro>> {
    return masterCatLanroTroRepository.fetchAll()
}
