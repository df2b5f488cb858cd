/*
 * Takes no arguments and returns whatever athleteScoredRepository.getScored() produces, without
 * changing it.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.scoredAthleteListDef() = athleteScoredRepository.getScored()
