/*
 * Suspending extension that returns matchRepository.getMatches as is, with no filtering done here.
 */
package com.selvoro.cartolafc.renmelio.controller

internal suspend fun RenmeLioController.fetchSelectedMatches() = matchRepository.getMatches()
