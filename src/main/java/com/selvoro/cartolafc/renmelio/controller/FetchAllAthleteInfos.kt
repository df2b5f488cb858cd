/*
 * Suspending controller extension that returns every entry from
 * masterCatLanroTroRepository.fetchAll, unchanged.
 */
package com.selvoro.cartolafc.renmelio.controller

internal suspend fun RenmeLioController.fetchAllAthleteInfos() =
    masterCatLanroTroRepository.fetchAll()
