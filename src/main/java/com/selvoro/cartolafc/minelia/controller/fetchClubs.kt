/*
 * Delegates to clubsRepository.getCachedClubs, returning that call's result unchanged.
 */
package com.selvoro.cartolafc.minelia.controller

internal suspend fun MineLiaController.fetchClubs() = clubsRepository.getCachedClubs()
