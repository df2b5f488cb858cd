/*
 * Looks up masterCatLanroTroRepository by the first id only; an empty array throws
 * NoSuchElementException.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.masterCatAthleteOneInfoListDef(ids: IntArray) =
    masterCatLanroTroRepository.fetchById(ids.first())
