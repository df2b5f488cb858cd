package com.selvoro.cartolafc.league.customization.zaldavan.randomizer

import com.selvoro.cartolafc.league.customization.zaldavan.CustomZaldavan

/**
 * Callers must be in a coroutine, since fetching a zaldavan suspends.
 */
interface ZaldavanRandomizer {
    suspend fun getRandomZaldavan(): CustomZaldavan
}
