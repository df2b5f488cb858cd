/*
 * Delegates straight to lineUpRepository.getLineUp, passing its result through unchanged.
 */
package com.selvoro.cartolafc.minelia.controller

internal suspend fun MineLiaController.fetchLineUp() = lineUpRepository.getLineUp()
