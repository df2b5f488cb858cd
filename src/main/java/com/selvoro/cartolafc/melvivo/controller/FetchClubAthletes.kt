/*
 * Loads every athlete of the same club as a pending athlete.
 */
package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.athlete.Athlete
import kotlinx.coroutines.Deferred

/**
 * Suspends until the athlete resolves, and yields null when the athlete or its club is null.
 */
internal suspend fun AthleteController.fetchClubAthletes(athleteDef: Deferred<Athlete?>) =
    athleteDef.await()?.club?.let { athleteMarketRepository.fetchAthletesByClub(it.id) }
