/*
 * Fetches one market athlete using only the first id of the array; an empty array throws
 * NoSuchElementException.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.marketAthleteOneListDef(ids: IntArray) =
    marketAthletesRepository.fetchAthleteById(ids.first())
