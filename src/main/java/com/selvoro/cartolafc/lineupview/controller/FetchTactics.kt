/*
 * Suspending LineUpController extension that returns tactics from tacticRepository as CachedData.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import tactics.Tactic

suspend fun LineUpController.fetchTactics(): CachedData<List<Tactic>> {
    return tacticRepository.getTactics()
}
