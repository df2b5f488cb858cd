/*
 * Gets the team from the controller's team repository, taking no arguments.
 */
package com.selvoro.cartolafc.melvivo.controller

internal suspend fun AthleteController.fetchTeam() = teamRepository.getTeam()
