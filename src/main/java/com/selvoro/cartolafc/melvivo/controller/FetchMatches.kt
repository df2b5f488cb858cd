package com.selvoro.cartolafc.melvivo.controller

import com.selvoro.cartolafc.athlete.Athlete
import kotlinx.coroutines.Deferred

/**
 * Suspends until the athlete resolves. A null athlete or club returns null without requesting any
 * match.
 */
internal suspend fun AthleteController.fetchMatches(athleteDef: Deferred<Athlete?>) =
    athleteDef.await()?.club?.let { matchRepository.getMatch(it.id) }
