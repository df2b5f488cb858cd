/*
 * Returns the full market status, with no athlete-specific arguments.
 */
package com.selvoro.cartolafc.melvivo.controller

internal suspend fun AthleteController.fetchFullStatus() = marketStatusRepository.getFullStatus()
