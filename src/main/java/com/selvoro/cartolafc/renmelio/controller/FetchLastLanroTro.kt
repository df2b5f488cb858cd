/*
 * Looks up only the array's last id via fetchById; an empty array throws NoSuchElementException.
 */
package com.selvoro.cartolafc.renmelio.controller

internal suspend fun RenmeLioController.fetchLastLanroTro(list: IntArray) =
    masterCatLanroTroRepository.fetchById(list.last())
