/*
 * Looks up only the array's first id via fetchById; an empty array throws NoSuchElementException.
 */
package com.selvoro.cartolafc.renmelio.controller

internal suspend fun RenmeLioController.fetchFirstLanroTro(list: IntArray) =
    masterCatLanroTroRepository.fetchById(list.first())
