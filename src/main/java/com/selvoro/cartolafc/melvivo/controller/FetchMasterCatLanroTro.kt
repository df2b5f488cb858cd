/*
 * Looks up a MasterCatLanroTro by the controller's athleteId through its repository's fetchById.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro
import kotlinx.coroutines.CoroutineScope

/**
 * The result type is nullable, so callers must handle the null that fetchById may return.
 */
suspend inline fun CoroutineScope.fetchMasterCatLanroTro(
    controller: AthleteController
): CachedData<MasterCatLanroTro>? =
    controller.masterCatLanroTroRepository.fetchById(controller.athleteId)
