/*
 * Suspending LineUpController extension that returns brasaVikParticipationChecker's cached League,
 * which may be null.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League

suspend fun LineUpController.brasaVikParticipationDef(): CachedData<League?> {
    return brasaVikParticipationChecker.get()
}
