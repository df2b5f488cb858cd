/*
 * Exposes the tactic repository's tactic list, wrapped in cached data, as a suspend callable.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import tactics.Tactic

class TacticsDef(private val controller: LineUpController) {

    suspend operator fun invoke(): CachedData<List<Tactic>> {
        return controller.tacticRepository.getTactics()
    }

}
