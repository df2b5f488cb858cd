/*
 * Fetches one market athlete using only the last id; for a one-element array it matches the
 * first-id lookup.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.marketAthleteTwoListDef(ids: IntArray) =
    marketAthletesRepository.fetchAthleteById(ids.last())
