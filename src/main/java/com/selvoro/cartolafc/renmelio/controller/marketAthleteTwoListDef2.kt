/*
 * Fetches one market athlete using only the last id; an empty array throws NoSuchElementException.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.marketAthleteTwoListDef2(ids: IntArray) =
    marketAthletesRepository.fetchAthleteById(ids.last())
