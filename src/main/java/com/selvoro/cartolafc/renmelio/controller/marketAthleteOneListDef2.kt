/*
 * Fetches one market athlete using only the first id, the same lookup as marketAthleteOneListDef;
 * empty arrays throw NoSuchElementException.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.marketAthleteOneListDef2(ids: IntArray) =
    marketAthletesRepository.fetchAthleteById(ids.first())
