/*
 * Suspending LineUpController extension that returns the tactic list, wrapped in CachedData, from
 * tacticRepository.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import tactics.Tactic

suspend fun LineUpController.tacticsDef(): CachedData<List<Tactic>> {
    return tacticRepository.getTactics()
}
