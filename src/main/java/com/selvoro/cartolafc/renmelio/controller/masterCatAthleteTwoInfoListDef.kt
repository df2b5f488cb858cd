/*
 * Looks up masterCatLanroTroRepository by the last id only; for a one-element array this equals
 * the first-id lookup.
 */
package com.selvoro.cartolafc.renmelio.controller

suspend fun RenmeLioController.masterCatAthleteTwoInfoListDef(ids: IntArray) =
    masterCatLanroTroRepository.fetchById(ids.last())
