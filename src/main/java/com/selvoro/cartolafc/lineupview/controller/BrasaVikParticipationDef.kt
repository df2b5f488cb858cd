/*
 * Exposes the controller's participation checker as a suspend callable that returns its cached,
 * possibly null, league.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League

class BrasaVikParticipationDef(private val controller: LineUpController) {

    suspend operator fun invoke(): CachedData<League?> {
        return controller.brasaVikParticipationChecker.get()
    }

}
